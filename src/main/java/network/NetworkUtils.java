/*
 * Asks the system ConnectivityManager for the active network. With no active network, NetworkInfo
 * is null and the result is false. A network that exists but is still connecting also gives false.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check used before every download.
 */
public final class NetworkUtils {
    // True when the active network is connected.
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
