// Stand-in for the AdMob SDK's AdError (loads and shows never fail here).
package com.google.android.gms.ads;

public class AdError {
    private int code;
    private String message;

    public AdError() {
    }

    /**
     * The domain is dropped in this stub, unlike AdMob's AdError, which keeps it.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
