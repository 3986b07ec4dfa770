// Stand-in for a Kotlin function type under an obfuscated name, named only by dead code (app.ads.DispatchTask): members only.
package je;

public interface Action {
    Object invoke();
}
