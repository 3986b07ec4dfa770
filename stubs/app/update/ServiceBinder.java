// Stand-in for Play Core's service connection (see a6.i_2), under the name the update check uses.
package app.update;

import a6.i_2;

import g6.h_2;

public final class ServiceBinder extends i_2 {
    public void post(Runnable request, h_2 taskSource) {
        b(request, taskSource);
    }
}
