/*
 * Runs when the user confirms deleting a custom entry, for the men list (kind 0) or the women list
 * (any other kind). It takes the item's adapter position, drops that index from the fragment's
 * name list and its three vote lists, updates the RecyclerView and the empty view, and starts
 * deleting the stored image. It then rewrites all four lists as JSON into shared preferences. The
 * four lists are parallel by index, so every removal uses the same position.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomMen;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomWomen;

import json.FavoritesJsonWriter;
import json.JsonUtils;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	public final int kind;
	/**
	 * Declared as a plain RecyclerView.Adapter, but the constructor only accepts a
	 * CustomImageAdapter and onClick casts it back.
	 */
	public final RecyclerView.Adapter adapter;
	public final RecyclerView.ViewHolder holder;

	public ConfirmDeleteListener(CustomImageAdapter adapter, RecyclerView.ViewHolder holder, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface di, int which) {
		switch (kind) {
			case 0: {
				final CustomImageAdapter imageAdapter = (CustomImageAdapter) adapter;
				final MenImageViewHolder holder = (MenImageViewHolder) this.holder;
				final FragmentFckMarryKillCustomMen fckMarryKillCustomMen = (FragmentFckMarryKillCustomMen) imageAdapter.fragment;
				// Captured once before any list changes, so the four removals and the notify call
				// all use the same index.
				final int adapterPosition = holder.getBindingAdapterPosition();

				// The image path is built before the lists shrink. It is assembled from the files
				// directory, the "/custom_men_" prefix, the adapter's file name at this position
				// and ".webp".
				final String fileName = JsonUtils.join(new StringBuilder().append(fckMarryKillCustomMen.activity.getFilesDir()).append("/custom_men_"), (String) imageAdapter.fileNames.get(holder.getBindingAdapterPosition()), ".webp");

				fckMarryKillCustomMen.names.remove(adapterPosition);
				fckMarryKillCustomMen.adapter.notifyItemRemoved(adapterPosition);
				fckMarryKillCustomMen.votesFck.remove(adapterPosition);
				fckMarryKillCustomMen.votesMarry.remove(adapterPosition);
				fckMarryKillCustomMen.votesKill.remove(adapterPosition);
				// Runs after all four lists have shrunk, so deleting the last entry leaves them
				// empty together.
				fckMarryKillCustomMen.updateEmptyView();
				fckMarryKillCustomMen.deleteImageAsync(fileName);
				final FavoritesJsonWriter jsonWriter = new FavoritesJsonWriter();
				// Each key is removed and then rewritten in the same editor, and apply writes all
				// eight edits as one batch in the background, which keeps the stored names and
				// votes aligned.
				fckMarryKillCustomMen.activity.prefs.edit()
						.remove("fck_marry_kill_custom_men")
						.putString("fck_marry_kill_custom_men", jsonWriter.toJson(fckMarryKillCustomMen.names))
						.remove("fck_marry_kill_custom_men_votes_fck")
						.putString("fck_marry_kill_custom_men_votes_fck", jsonWriter.toJson(fckMarryKillCustomMen.votesFck))
						.remove("fck_marry_kill_custom_men_votes_marry")
						.putString("fck_marry_kill_custom_men_votes_marry", jsonWriter.toJson(fckMarryKillCustomMen.votesMarry))
						.remove("fck_marry_kill_custom_men_votes_kill")
						.putString("fck_marry_kill_custom_men_votes_kill", jsonWriter.toJson(fckMarryKillCustomMen.votesKill))
						.apply();
				break;
			}
			// Same steps for the women list, using the "custom_women_" prefixes; every kind other
			// than 0 ends up here.
			default: {
				final CustomImageAdapter imageAdapter = (CustomImageAdapter) adapter;
				final WomenImageViewHolder holder = (WomenImageViewHolder) this.holder;
				final FragmentFckMarryKillCustomWomen fckMarryKillCustomWomen = (FragmentFckMarryKillCustomWomen) imageAdapter.fragment;
				final int adapterPosition = holder.getBindingAdapterPosition();

				final String fileName = JsonUtils.join(new StringBuilder().append(fckMarryKillCustomWomen.activity.getFilesDir()).append("/custom_women_"), (String) imageAdapter.fileNames.get(holder.getBindingAdapterPosition()), ".webp");

				fckMarryKillCustomWomen.names.remove(adapterPosition);
				fckMarryKillCustomWomen.adapter.notifyItemRemoved(adapterPosition);
				fckMarryKillCustomWomen.votesFck.remove(adapterPosition);
				fckMarryKillCustomWomen.votesMarry.remove(adapterPosition);
				fckMarryKillCustomWomen.votesKill.remove(adapterPosition);
				fckMarryKillCustomWomen.updateEmptyView();
				fckMarryKillCustomWomen.deleteImageAsync(fileName);
				final FavoritesJsonWriter jsonWriter = new FavoritesJsonWriter();
				fckMarryKillCustomWomen.activity.prefs.edit()
						.remove("fck_marry_kill_custom_women")
						.putString("fck_marry_kill_custom_women", jsonWriter.toJson(fckMarryKillCustomWomen.names))
						.remove("fck_marry_kill_custom_women_votes_fck")
						.putString("fck_marry_kill_custom_women_votes_fck", jsonWriter.toJson(fckMarryKillCustomWomen.votesFck))
						.remove("fck_marry_kill_custom_women_votes_marry")
						.putString("fck_marry_kill_custom_women_votes_marry", jsonWriter.toJson(fckMarryKillCustomWomen.votesMarry))
						.remove("fck_marry_kill_custom_women_votes_kill")
						.putString("fck_marry_kill_custom_women_votes_kill", jsonWriter.toJson(fckMarryKillCustomWomen.votesKill))
						.apply();
			}
		}
	}
}
