// Stand-in for a snackbar internal (Material's Snackbar with an action) named only by dead code in
// app.ui.ClickDispatcher case 9.
package messagebar;

public class ActionMessageBar extends MessageBar {
}
