// Stand-in for Firebase's Deferred provider interface under its obfuscated name, named only by dead code (app.core.ComponentHost): members only.
package r8;

public interface b_2 {
}
