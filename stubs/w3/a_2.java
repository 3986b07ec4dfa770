// Stand-in for a factory interface under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package w3;

public interface a_2 {
    Object b();
}
