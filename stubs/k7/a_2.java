// Stand-in for a Firebase component cache under its obfuscated name, named only by dead code (app.core.ComponentHost): members only.
package k7;

public interface a_2 {
}
