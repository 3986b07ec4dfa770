// Stand-in for Mintegral's controller manager, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class ControllerManager {
    public static ControllerManager getInstance() {
        throw new UnsupportedOperationException();
    }

    public Context getContext() {
        return null;
    }
}
