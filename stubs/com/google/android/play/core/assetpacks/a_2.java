// Stand-in for Play Core's API exception (error code and API kind), as the review and update blocks make it.
package com.google.android.play.core.assetpacks;

public final class a_2 extends Exception {
    public a_2(int errorCode, int api) {
        super("Play Core error " + errorCode);
    }
}
