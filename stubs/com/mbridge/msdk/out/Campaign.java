// Stand-in for Mintegral's Campaign, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.out;

public class Campaign {
}
