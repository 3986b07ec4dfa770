// Stand-in for a Firebase reCAPTCHA config failure under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package e7;

public class m_2 extends Exception {
}
