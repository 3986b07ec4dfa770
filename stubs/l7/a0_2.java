// Stand-in for Firebase's shared executors under their obfuscated name, named only by dead code (app.core.ConditionalTask): members only.
package l7;

import java.util.concurrent.ExecutorService;

public class a0_2 {
    public static ExecutorService a;
}
