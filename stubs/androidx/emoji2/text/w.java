// Stand-in for an AdColony heartbeat timer merged under an obfuscated name in the Emoji2 package (not in
// the served AAR), named only by dead code (app.ads.ActionTask, app.ads.DispatchTask): members only.
package androidx.emoji2.text;

public class w {
    public long b;

    public w(Object config) {
    }

    public long a() {
        throw new UnsupportedOperationException();
    }
}
