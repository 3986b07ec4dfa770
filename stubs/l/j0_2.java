// Stand-in for AppCompat's SubMenuBuilder under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package l;

public abstract class j0_2 extends p_2 {
    public Item A;

    // The submenu's item.
    public static class Item {
        public int a;
    }
}
