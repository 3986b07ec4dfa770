// Stand-in for a Firebase Storage task snapshot under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher).
package com.google.firebase.storage;

public class o_2 {
}
