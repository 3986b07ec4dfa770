// Stand-in for AppCompat's ActionMenuPresenter under an obfuscated name in the AppCompat package (not in
// the served AAR), named only by dead code (android.support.v4.media.g_2, app.core.MultiAdapter): members only.
package androidx.appcompat.widget;

import l.c0_2;

import menu.PendingView;

public class l_2 {
    public PendingView e;
    public c0_2 g;
    public Object j;
    public g_2 v;
    public Object x;
    public int A;
}
