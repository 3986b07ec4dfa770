// Stand-in for Volley's ExecutorDelivery under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package z2;

import android.os.Handler;

public class f_2 {
    /**
     * The handler is ignored here, whereas Volley's ExecutorDelivery posts every response and
     * error to it.
     */
    public f_2(Handler handler) {
    }
}
