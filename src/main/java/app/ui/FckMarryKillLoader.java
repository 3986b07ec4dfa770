/*
 * Performs one loading step on an ActivityFckMarryKill, writing directly into its binding, lists
 * and flags. The cache path fills the name and count lists from stored JSON, sizes the vote lists
 * to match, then picks and loads the first three photos. Every path that cannot use the cache,
 * whether offline, too few entries, no flag, or a parse error, falls back to a fresh
 * AuthRetryHelper.loadData().
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import databinding.ActivityFckMarryKillBinding;
import auth.AuthRetryHelper;
import network.NetworkUtils;

/**
 * Mode 0 hides the retry buttons and shows the progress bars. Mode 1 builds the game from cached
 * JSON or falls back to a fresh load. Any other mode re-requests data.
 */
public final class FckMarryKillLoader implements Runnable {
	public final int mode;
	public final ActivityFckMarryKill activity;

	public FckMarryKillLoader(ActivityFckMarryKill activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0: {
				// views can be null, for instance before the binding is set up. In that case this
				// mode changes nothing.
				ActivityFckMarryKillBinding v = activity.views;
				if (v != null) {
					v.retryButton1.setVisibility(View.GONE);
					v.retryButton2.setVisibility(View.GONE);
					v.retryButton3.setVisibility(View.GONE);

					v.progressBarPhoto1.setVisibility(View.VISIBLE);
					v.progressBarPhoto2.setVisibility(View.VISIBLE);
					v.progressBarPhoto3.setVisibility(View.VISIBLE);
				}
				break;
			}
			case 1: {
				// The cache is used only when the launch intent carries true under the key built
				// from selection. A missing extra reads as false and leads to a fresh load.
				boolean isFromVersus = activity.launchIntent.getBooleanExtra("DownloadedJSON_" + activity.selection, false);
				activity.getIntent().removeExtra("DownloadedJSON_" + activity.selection);

				try {
					if (isFromVersus) {
						// When offline, this returns right after asking for a fresh load and never
						// reads the cache.
						if (!NetworkUtils.isConnected(activity)) {
							new AuthRetryHelper(activity, activity, activity.selection).loadData();
							return;
						}

						// A missing preference gives "", and org.json rejects that with a
						// JSONException. The catch below then turns it into a fresh load.
						JSONArray data = new JSONArray(activity.prefs.getString("downloaded_" + activity.selectionKey, ""));
						final int len = data.length();
						// Only a cache with more than 400 entries is used. For example, 400
						// entries load fresh, while 401 entries build the game.
						if (len > 400) {
							for (int i = 0;
								 i < len;
								 i++) {
								JSONObject obj = data.getJSONObject(i);

								// Ids are 1-based: entry 0 gets id 1.
								activity.ids.add(i + 1);
								activity.names.add(obj.getString("N"));

								// Every element of "A" adds one value to each of the three count
								// lists, so those lists grow by A's length for each entry, not by
								// one.
								JSONArray votes = obj.getJSONArray("A");
								for (int j = 0;
									 j < votes.length();
									 j++) {
									JSONObject voteObj = votes.getJSONObject(j);

									activity.fckCounts.add(voteObj.getInt("A1"));
									activity.marryCounts.add(voteObj.getInt("A2"));
									activity.killCounts.add(voteObj.getInt("A3"));
								}
							}
							// The three vote lists are replaced with len zeros, one per entry,
							// whatever they held before.
							activity.fckVotes = new ArrayList<>(Collections.nCopies(len, 0));
							activity.marryVotes = new ArrayList<>(Collections.nCopies(len, 0));
							activity.killVotes = new ArrayList<>(Collections.nCopies(len, 0));
							// pickLimit is the size of names after the loop, which also counts any
							// names that were already in the list.
							activity.pickLimit = activity.names.size();

							// The index fields read after choosePhotos(true) are stored as the
							// selected ones and used for all three background and zoom views.
							// choosePhotos(false) runs only after favoritesReady is set.
							activity.choosePhotos(true);
							activity.firstSelected = activity.firstIndex;
							activity.secondSelected = activity.secondIndex;
							activity.thirdSelected = activity.thirdIndex;
							activity.loadPhotoInto(activity.views.imageViewBackgroundPhoto1, activity.firstIndex);
							activity.loadPhotoInto(activity.views.imageViewBackgroundPhoto2, activity.secondIndex);
							activity.loadPhotoInto(activity.views.imageViewBackgroundPhoto3, activity.thirdIndex);
							activity.setupPhotoZoom(activity.views.photoViewPhoto1, activity.firstIndex);
							activity.setupPhotoZoom(activity.views.photoViewPhoto2, activity.secondIndex);
							activity.setupPhotoZoom(activity.views.photoViewPhoto3, activity.thirdIndex);
							activity.favoritesReady = true;
							activity.choosePhotos(false);
							activity.preloadPhotos();
							// The top-10 lists are built only when top10Ready is false.
							if (!activity.top10Ready) activity.buildTop10Lists();
						} else {
							new AuthRetryHelper(activity, activity, activity.selection).loadData();
						}
					} else {
						new AuthRetryHelper(activity, activity, activity.selection).loadData();
					}
				} catch (JSONException en) {
					// Any missing key or bad value during parsing ends up here too. The lists may
					// already be partly filled when the fresh load starts.
					en.printStackTrace();
					new AuthRetryHelper(activity, activity, activity.selection).loadData();
				}
				break;
			}
			default: {
				if (!activity.isFinishing()) {
					try {
						AuthRetryHelper request = new AuthRetryHelper(activity, activity, activity.selection);
						// The activity's loadCount becomes the new request's retry count, so the
						// retry limit applies across reloads.
						request.retryCount = activity.loadCount;
						request.loadData();
					} catch (Exception er) {
						er.printStackTrace();
					}
					// This is logged whether or not loadData threw.
					Log.e("ActivityFckMarryKill", "Load failed: Refreshing");
				}
				break;
			}
		}
	}
}
