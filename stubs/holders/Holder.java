// Stand-in for a Firebase installations result holder, named only by dead code (app.callback.CallbackDispatcher).
package holders;

public class Holder {
}
