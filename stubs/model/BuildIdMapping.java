// Stand-in for a Crashlytics build-id mapping, named only by dead code (app.callback.CallbackDispatcher): members only.
package model;

public class BuildIdMapping {
    public BuildIdMapping(String arch, String libraryName, String buildId) {
        throw new UnsupportedOperationException();
    }
}
