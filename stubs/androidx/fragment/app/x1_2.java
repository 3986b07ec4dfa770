// Stand-in for a Mintegral settings lookup merged under an obfuscated name in the Fragment package (not
// in the served AAR), named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package androidx.fragment.app;

import com.mbridge.msdk.setting.AdChoiceConfig;

public class x1_2 {
    public static AdChoiceConfig f(String appId) {
        return null;
    }
}
