// Stand-in for Play Core's OnSuccessListener, under the second name the app uses (see app.tasks.SuccessListener).
package tasks;

import app.tasks.SuccessListener;

public interface SuccessCallback extends SuccessListener {
}
