// Stand-in for Firebase In-App Messaging's logger under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package ha;

public class m_2 {
    public static void X(String message) {
        throw new UnsupportedOperationException();
    }
}
