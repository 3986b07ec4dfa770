// Stand-in for a snackbar internal (Material's transient bottom bar) named only by dead code in
// app.ui.ClickDispatcher case 9; declares just the member named there.
package messagebar;

public class MessageBar {
    public void dispatchEvent(int event) {
    }
}
