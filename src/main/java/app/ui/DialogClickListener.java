/*
 * Turns a click into one of nine screen actions, chosen by an integer mode fixed when the listener
 * is built. Modes other than 1 treat extra as the dialog to dismiss and value as the chosen
 * string, then act on that string. Mode 1 instead opens a photo popup for the tapped image, after
 * checks on the screen's vote and timing state. The listener keeps no state between clicks; every
 * branch reads and writes fields of the target it casts.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom;
import com.LorvoTia.FckMarryKill.ActivityTournament;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKill;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaGuessWho;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaMostVoted;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaVersus;
import com.LorvoTia.FckMarryKill.PhotoPopupLocal;

import auth.AuthRetryHelper;

public final class DialogClickListener implements View.OnClickListener {
	/**
	 * Picks the branch in onClick: 0 to 8 each name a screen type, and any other value falls to
	 * the versus-fragment branch. target, extra and value must match the types that branch casts
	 * to, or the click throws ClassCastException.
	 */
	public final int mode;
	public final Object target;
	public final KeyEvent.Callback extra;
	public final Object value;

	public DialogClickListener(Object target, KeyEvent.Callback extra, Object value, int mode) {
		this.mode = mode;
		this.target = target;
		this.extra = extra;
		this.value = value;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0: {
				ActivityFckMarryKill a = (ActivityFckMarryKill) target;
				Dialog dialog = (AlertDialog) extra;
				String selection = (String) value;
				// The dialog is dismissed before the action runs, so it closes even if the action
				// later throws.
				dialog.dismiss();

				int switchAction;
				// A string switch throws NullPointerException on a null value. An unknown string
				// maps to -1, which no case below handles, so the click only closes the dialog.
				switch (selection) {
					case "openFavorites":
						switchAction = 0;
						break;
					case "jsonParse":
						switchAction = 1;
						break;
					case "refresh":
						switchAction = 2;
						break;
					case "openTop10":
						switchAction = 3;
						break;
					case "shuffle":
						switchAction = 4;
						break;
					default:
						switchAction = -1;
						break;
				}

				switch (switchAction) {
					case 0: {
						a.openFavorites();
						break;
					}
					// "jsonParse" and "refresh" both reload through loadData. Both call postUpdate
					// first.
					case 1: {
						a.postUpdate();
						new AuthRetryHelper(a, a, a.selection).loadData();
						break;
					}
					case 2: {
						a.postUpdate();
						new AuthRetryHelper(a, a, a.selection).loadData();
						break;
					}
					case 3: {
						a.openTop10();
						break;
					}
					case 4: {
						a.handleShuffle();
						break;
					}
				}
				break;
			}
			case 1: {
				ActivityFckMarryKillCustom a = (ActivityFckMarryKillCustom) target;
				PhotoPopupLocal popupLocal = (PhotoPopupLocal) extra;
				ImageView photoView = (ImageView) value;
				// When inputEnabled is true the click does nothing: no round change and no popup.
				// This is checked before hasVoted.
				if (a.inputEnabled) break;
				// After a vote, a photo click moves to the next round instead of opening the
				// popup, and it does not stamp lastClickTime.
				if (a.hasVoted) {
					a.nextRound();
					break;
				}

				//Ignore clicks within one second of the last one
				if (SystemClock.elapsedRealtime() - a.lastClickTime < 1000) break;
				// Only clicks that pass every earlier check restart the one-second window. For
				// example, a click at 5000 ms is kept, one at 5600 ms is dropped, and one at 6100
				// ms is kept.
				a.lastClickTime = SystemClock.elapsedRealtime();

				// The maximize icons are hidden only when all three are still visible. INVISIBLE keeps
				// their layout space.
				if (a.binding.maximizePhoto1.getVisibility() == View.VISIBLE
						&& a.binding.maximizePhoto2.getVisibility() == View.VISIBLE
						&& a.binding.maximizePhoto3.getVisibility() == View.VISIBLE) {
					a.binding.maximizePhoto1.setVisibility(View.INVISIBLE);
					a.binding.maximizePhoto2.setVisibility(View.INVISIBLE);
					a.binding.maximizePhoto3.setVisibility(View.INVISIBLE);
				}

				// The popup gets the Drawable the tapped view already shows, so no image is loaded
				// again.
				Drawable previewDrawable = photoView.getDrawable();
				popupLocal.setImage(previewDrawable);
				popupLocal.show();
				break;
			}
			case 2: {
				ActivityTournament a = (ActivityTournament) target;
				Dialog dialog = (AlertDialog) extra;
				String selection = (String) value;
				dialog.dismiss();
				// "jsonParse" reloads the data and "refreshContinue" reloads the photos. Any other
				// string only closes the dialog.
				if (selection.equals("jsonParse")) {
					new AuthRetryHelper(a, a, a.selection).loadData();
				} else if (selection.equals("refreshContinue")) {
					a.loadPhotos();
				}
				break;
			}
			case 3: {
				ActivityTriviaGuessWho a = (ActivityTriviaGuessWho) target;
				Dialog dialog = (AlertDialog) extra;
				String selection = (String) value;
				dialog.dismiss();
				// Uses the same two strings as the tournament branch, but "refreshContinue" starts
				// a new round.
				if (selection.equals("jsonParse")) {
					new AuthRetryHelper(a, a, a.selection).loadData();
				} else if (selection.equals("refreshContinue")) {
					a.startRound();
				}
				break;
			}
			case 4: {
				ActivityTriviaMostVoted a = (ActivityTriviaMostVoted) target;
				Dialog dialog = (AlertDialog) extra;
				String selection = (String) value;
				dialog.dismiss();
				// "refreshContinue" fetches a new question here.
				if (selection.equals("jsonParse")) {
					new AuthRetryHelper(a, a, a.selection).loadData();
				} else if (selection.equals("refreshContinue")) {
					a.refreshQuestion();
				}
				break;
			}
			case 5: {
				ActivityTriviaVersus a = (ActivityTriviaVersus) target;
				Dialog dialog = (AlertDialog) extra;
				String selection = (String) value;
				dialog.dismiss();
				if (selection.equals("jsonParse")) {
					// This screen gives its category field, not a selection field, to the helper.
					new AuthRetryHelper(a, a, a.category).loadData();
				} else if (selection.equals("refreshContinue")) {
					a.onRoundFinished();
				}
				break;
			}
			case 6: {
				FragmentFckMarryKill a = (FragmentFckMarryKill) target;
				Dialog dialog = (AlertDialog) extra;
				String selection = (String) value;
				dialog.dismiss();
				// The fragment branches pass the chosen string straight to the fragment without
				// checking it.
				a.openSelection(selection);
				break;
			}
			case 7: {
				FragmentTriviaGuessWho a = (FragmentTriviaGuessWho) target;
				Dialog dialog = (AlertDialog) extra;
				String selection = (String) value;
				dialog.dismiss();
				a.startTrivia(selection);
				break;
			}
			case 8: {
				FragmentTriviaMostVoted a = (FragmentTriviaMostVoted) target;
				Dialog dialog = (AlertDialog) extra;
				String selection = (String) value;
				dialog.dismiss();
				a.startTrivia(selection);
				break;
			}
			// Every mode other than 0 to 8 ends up here, not just 9.
			default: {
				FragmentTriviaVersus a = (FragmentTriviaVersus) target;
				Dialog dialog = (AlertDialog) extra;
				String selection = (String) value;
				dialog.dismiss();
				a.startTrivia(selection);
				break;
			}
		}
	}
}
