// Stand-in for the Crashlytics and Remote Config value builders, named only by dead code (app.callback.CallbackDispatcher): members only.
package builders;

public class ParamBuilder {
    public Object first;
    public Object second;
    public String third;
    public Object fourth;

    public ParamBuilder(int kind) {
        throw new UnsupportedOperationException();
    }

    public Object buildAssignment() {
        throw new UnsupportedOperationException();
    }

    public Object buildImage() {
        throw new UnsupportedOperationException();
    }
}
