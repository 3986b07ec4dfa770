/*
 * Handles a failed lookup of a storage download URL: mode 0 is for the photo URL and any other
 * mode for the data URL. When online, it counts failures on the helper's retryCount. The first
 * retry runs at once, the next three are posted 200 ms later through DownloadRetryRunnable, and
 * the failure after that resets the count and reports onResult(false). When offline it reports
 * onResult(true) and leaves the count as it is.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import auth.AuthRetryHelper;
import network.NetworkUtils;

public final class StorageUrlFailureListener implements OnFailureListener {
	public final int mode;
	public final AuthRetryHelper task;

	public StorageUrlFailureListener(AuthRetryHelper request, int mode) {
		this.mode = mode;
		this.task = request;
	}

	@Override
	public final void onFailure(Exception e) {
		switch (mode) {
			case 0: {
				AuthRetryHelper task = this.task;
				Log.e("FirebaseDownload", "Storage: Failed retrieving photo URL");
				e.printStackTrace();

				if (NetworkUtils.isConnected((Activity) task.activity)) {
					// Example: a count of 0 becomes 1 and retries at once. Counts 2 to 4 retry
					// after a delay. A count that would become 5 gives up and goes back to 0.
					final int maxRetryCount = 4;
					final int retryCount = task.retryCount + 1;
					task.retryCount = retryCount;
					if (retryCount <= maxRetryCount) {
						if (retryCount == 1) {
							task.loadPhotoUrl();
						} else {
							// A delayed retry runs only if the activity is not finishing by then.
							new Handler(Looper.getMainLooper()).postDelayed(new DownloadRetryRunnable(task, 0), 200);
						}
					} else {
						task.retryCount = 0;
						((SignInCallback) task.listener).onResult(false);
					}
				} else {
					((SignInCallback) task.listener).onResult(true);
				}
				break;
			}
			default: {
				AuthRetryHelper task = this.task;
				Log.e("FirebaseDownload", "Storage: Failed retrieving data URL");
				e.printStackTrace();

				if (NetworkUtils.isConnected((Activity) task.activity)) {
					final int maxRetryCount = 4;
					final int retryCount = task.retryCount + 1;
					task.retryCount = retryCount;
					if (retryCount <= maxRetryCount) {
						if (retryCount == 1) {
							task.loadData();
						} else {
							// Same limit and delays as the photo branch, but the delayed retry
							// asks for the data again.
							new Handler(Looper.getMainLooper()).postDelayed(new DownloadRetryRunnable(task, 1), 200);
						}
					} else {
						task.retryCount = 0;
						((SignInCallback) task.listener).onResult(false);
					}
				} else {
					((SignInCallback) task.listener).onResult(true);
				}
				break;
			}
		}
	}
}
