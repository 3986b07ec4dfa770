// Stand-in for an RxJava emitter under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package md;

public interface i_2 {
}
