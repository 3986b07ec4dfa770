// Stand-in for Play Core's asset-pack storage under its obfuscated name, named only by dead code
// (androidx.activity.i_2 else branch): members only.
package com.google.android.play.core.assetpacks;

import com.android.billingclient.api.x_2;

import java.io.File;
import java.util.List;

public class o_2 {
    public static x_2 c;
    public Version b;

    public List<File> e() {
        throw new UnsupportedOperationException();
    }

    public static void f(File file) {
        throw new UnsupportedOperationException();
    }

    public static int b(File file, boolean create) {
        throw new UnsupportedOperationException();
    }

    // The app version the packs belong to.
    public interface Version {
        int a();
    }
}
