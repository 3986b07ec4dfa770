// Stand-in for Play Core's component provider, under the name the update check uses.
package app.update;

public interface ComponentProvider {
    Object provide();
}
