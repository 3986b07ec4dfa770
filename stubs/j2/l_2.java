// Stand-in for a Firebase listener under its obfuscated name, named only by dead code (app.core.ConditionalTask): members only.
package j2;

public interface l_2 {
}
