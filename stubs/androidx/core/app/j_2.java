// Stand-in for Core's ActivityRecreator under an obfuscated name in the Core package (not in the served
// AAR), named only by dead code (android.support.v4.media.g_2): members only.
package androidx.core.app;

import java.lang.reflect.Method;

public class j_2 {
    public static Method d;
    public static Method e;
}
