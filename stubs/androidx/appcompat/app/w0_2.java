// Stand-in for an AdColony SDK file helper merged under an obfuscated name in the AppCompat package (not
// in the served AAR), named only by dead code (app.ads.ActionTask): members only.
package androidx.appcompat.app;

import java.io.File;
import java.io.IOException;

public class w0_2 {
    public static void h(String filepath, String data, boolean utf8) throws IOException {
        throw new UnsupportedOperationException();
    }

    public static boolean j(File file) {
        throw new UnsupportedOperationException();
    }

    public static StringBuilder b(String filepath, boolean utf8) throws IOException {
        throw new UnsupportedOperationException();
    }

    public static void f(w0_2 helper) {
        throw new UnsupportedOperationException();
    }
}
