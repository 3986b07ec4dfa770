// Stand-in for AppCompat's MenuPresenter.Callback under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package l;

public interface c0_2 {
    void c(p_2 menu, boolean allMenusAreClosing);

    boolean e(p_2 subMenu);
}
