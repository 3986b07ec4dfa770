/*
 * Handles a found storage download URL and resets the helper's retryCount to 0. Mode 0 gives the
 * photo URL to the listener along with favoriteId. Any other mode gives the data URL with the
 * selection, then also saves it in the shared prefs.
 */
package app.ui;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import auth.AuthRetryHelper;

public final class StorageUrlSuccessListener implements OnSuccessListener {
	public final int mode;
	public final AuthRetryHelper request;

	public StorageUrlSuccessListener(AuthRetryHelper request, int mode) {
		this.mode = mode;
		this.request = request;
	}

	@Override
	public final void onSuccess(Object downloadUrl) {
		switch (mode) {
			case 0: {
				// The success value is cast to Uri, so any other result type throws here.
				Uri uri = (Uri) downloadUrl;
				request.listener.onMessage(request.favoriteId, uri.toString());
				request.retryCount = 0;
				Log.i("FirebaseDownload", "Storage: Photo URL retrieved");
				break;
			}
			default: {
				Uri uri = (Uri) downloadUrl;
				SignInCallback listener = request.listener;
				String selection = request.selection;
				listener.onAccountFound(selection, uri.toString());
				// The key is the selection lowercased in the default locale, so "Actors" is stored
				// under "download_url_actors". The listener is called before the URL is saved.
				AuthRetryHelper.prefs.edit().putString("download_url_" + selection.toLowerCase(), String.valueOf(uri)).apply();
				request.retryCount = 0;
				Log.i("FirebaseDownload", "Storage: Data URL retrieved");
				break;
			}
		}
	}
}
