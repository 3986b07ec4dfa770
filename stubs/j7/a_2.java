// Stand-in for a Firebase component store under its obfuscated name, named only by dead code (app.core.ComponentHost): members only.
package j7;

public interface a_2 {
}
