// Stand-in for Gson's ObjectConstructor under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package z9;

public interface n_2 {
    Object h();
}
