// Stand-in for Play Core's connection to the Play Store service: runs each request at once.
package a6;

import g6.h_2;

public class i_2 {
    public void b(Runnable request, h_2 taskSource) {
        request.run();
    }
}
