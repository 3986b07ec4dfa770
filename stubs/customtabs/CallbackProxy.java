// Stand-in for Custom Tabs' callback wrapper, named only by dead code (android.support.v4.media.g_2): members only.
package customtabs;

import android.os.Bundle;
import android.os.RemoteException;

public class CallbackProxy {
    public Callback callback;

    // The remote callback.
    public interface Callback {
        void sendExtras(Bundle extras) throws RemoteException;
    }
}
