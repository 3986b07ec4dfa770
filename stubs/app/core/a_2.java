// Stand-in for Firebase's deferred-component handler under its obfuscated name, named only by dead code (app.core.ComponentHost): members only.
package app.core;

public class a_2 {
    public a_2(ComponentHost host) {
    }
}
