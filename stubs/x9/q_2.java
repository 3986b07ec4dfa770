// Stand-in for Gson's JsonIOException under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package x9;

public class q_2 extends RuntimeException {
    /**
     * The message is dropped, so getMessage gives null in this stub, unlike Gson's
     * JsonIOException, which keeps it.
     */
    public q_2(String message) {
    }
}
