// Stand-in for DrawerLayout's drag callback under its obfuscated name, named only by dead code
// (androidx.activity.i_2 case 7): members only.
package androidx.drawerlayout.widget;

import drag.DragHelper;

public class b_2 {
    public DragHelper i;
    public int h;
    public DrawerLayout k;
}
