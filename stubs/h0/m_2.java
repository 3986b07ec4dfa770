// Stand-in for Core's font style extractor under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package h0;

public interface m_2 {
    boolean g(Object font);

    int l(Object font);
}
