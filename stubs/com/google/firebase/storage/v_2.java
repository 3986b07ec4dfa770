// Stand-in for a Firebase Storage listener dispatch interface under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.google.firebase.storage;

public interface v_2 {
    void b(Object listener, o_2 snapshot);
}
