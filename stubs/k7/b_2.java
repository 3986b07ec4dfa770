// Stand-in for a Firebase component cache under its obfuscated name, named only by dead code (app.core.ComponentHost): members only.
package k7;

public class b_2 implements a_2 {
}
