// Stand-in for an in-app messaging event source under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package i2;

public interface n_2 {
    void d(md.i_2 emitter);
}
