// Stand-in for a coroutine timeout holder under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package nf;

import java.util.concurrent.TimeUnit;

public class m_2 {
    public m_2(Object value, TimeUnit unit) {
    }
}
