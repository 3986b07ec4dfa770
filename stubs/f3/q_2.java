// Stand-in for Glide's Transformation under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package f3;

public interface q_2 {
}
