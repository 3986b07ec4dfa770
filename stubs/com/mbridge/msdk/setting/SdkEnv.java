// Stand-in for Mintegral's SDK environment, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.setting;

public class SdkEnv {
    public static String get() {
        return null;
    }
}
