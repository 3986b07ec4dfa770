// Stand-in for OMID's FriendlyObstructionPurpose bundled in AdColony, named only by dead code (app.ads.ActionTask): members only.
package com.iab.omid.library.adcolony.adsession;

public enum FriendlyObstructionPurpose {
    /**
     * Only OTHER here, while OMID also defines VIDEO_CONTROLS, CLOSE_AD and NOT_VISIBLE.
     */
    OTHER
}
