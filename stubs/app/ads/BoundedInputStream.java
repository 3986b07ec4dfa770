// Stand-in for an AdColony SDK internal (a stream over a file range), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

import java.io.InputStream;

public class BoundedInputStream extends InputStream {
    public BoundedInputStream(InputStream input, int offset, int size) {
    }

    @Override
    public int read() {
        throw new UnsupportedOperationException();
    }
}
