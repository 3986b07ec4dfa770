// Stand-in for the Firebase analytics connector under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package m8;

public class b_2 {
    public Object c;
    public Connector a;

    // Registers an analytics listener.
    public interface Connector {
        Object e(String origin, Object listener);
    }
}
