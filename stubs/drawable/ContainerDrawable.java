// Stand-in for an animated container drawable, named only by dead code (androidx.activity.i_2 case 2): members only.
package drawable;

public class ContainerDrawable {
    public void animate(boolean running) {
        throw new UnsupportedOperationException();
    }

    public void invalidateSelf() {
        throw new UnsupportedOperationException();
    }
}
