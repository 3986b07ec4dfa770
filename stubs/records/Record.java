// Stand-in for a Firebase transport record, named only by dead code (app.callback.CallbackDispatcher).
package records;

public class Record {
}
