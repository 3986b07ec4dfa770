// Stand-in for Firebase's Deferred under its obfuscated name, named only by dead code (app.core.ComponentHost): members only.
package f7;

public class s_2 {
    public void a(Object handler) {
        throw new UnsupportedOperationException();
    }
}
