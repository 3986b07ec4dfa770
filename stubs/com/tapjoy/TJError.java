// Stand-in for Tapjoy's TJError, named only by dead code (android.support.v4.media.g_2): members only.
package com.tapjoy;

public class TJError {
    public int code;
    public String message;
}
