/*
 * Runs a delayed retry for a helper. Mode 0 asks again for the photo URL and any other mode asks
 * again for the data, but neither runs once the helper's activity is finishing.
 */
package app.ui;

import auth.AuthRetryHelper;

public final class DownloadRetryRunnable implements Runnable {
	public final int mode;
	public final AuthRetryHelper task;

	public DownloadRetryRunnable(AuthRetryHelper task, int mode) {
		this.mode = mode;
		this.task = task;
	}

	@Override
	public final void run() {
		AuthRetryHelper helper = task;
		switch (mode) {
			case 0: {
				if (!helper.activity.isFinishing())
					helper.loadPhotoUrl();
				break;
			}
			default: {
				if (!helper.activity.isFinishing())
					helper.loadData();
				break;
			}
		}
	}
}
