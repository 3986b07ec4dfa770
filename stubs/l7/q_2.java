// Stand-in for a Firebase client under its obfuscated name, named only by dead code (app.core.ConditionalTask): members only.
package l7;

import java.util.concurrent.Executor;

public class q_2 {
    public Executor l;
}
