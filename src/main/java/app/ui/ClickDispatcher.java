/*
 * Routes clicks from many views through one listener, where type picks the action and owner and
 * payload are cast to whatever that action expects. Cases 0 to 2 serve three trivia activities:
 * each click is debounced on the activity's lastClickTime, then a "jsonParse" payload starts
 * AuthRetryHelper and "refreshContinue" moves the game on. Case 3 copies a favorite's name, and
 * cases 4 and 5 open a local photo popup. Cases 6 and 7 start a tournament, and case 8 hands off
 * to PhotoPopupTournament. Case 9 forwards a click to a message bar's listener, and any other type
 * goes to the IronSource listener.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomMen;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomWomen;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTournament;
import com.LorvoTia.FckMarryKill.PhotoPopupLocal;
import com.LorvoTia.FckMarryKill.PhotoPopupTournament;

import messagebar.ActionMessageBar;
import messagebar.MessageBar;
import auth.AuthRetryHelper;

/**
 * Shared click listener; the type selects which action runs for the given
 * owner and payload.
 */

public final class ClickDispatcher implements View.OnClickListener {
    // 0..9 select an action; any other value handles an IronSource view click.
    public final int type;
    /**
     * Neither field has a fixed type; each case casts both, so building a dispatcher with the
     * wrong owner and payload for its type fails with ClassCastException on the first click.
     */
    public final Object owner;
    public final Object payload;

    public ClickDispatcher(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View clicked) {
        switch (type) {
            case 0: {
                ActivityTriviaGuessWho host = (ActivityTriviaGuessWho) owner;
                String selection = (String) payload;
                // Debounce example: with lastClickTime at 10,000 ms, a click at 10,400 gives 400 <
                // 600 and is ignored. A click at 10,600 proceeds and becomes the new reference.
                // The time is stored before the action runs, so a second tap during it is dropped
                // too.
                if (SystemClock.elapsedRealtime() - host.lastClickTime < 600L)
                    return;
                host.lastClickTime = SystemClock.elapsedRealtime();
                // Any other payload string still updates the timestamp but triggers nothing.
                if (selection.equals("jsonParse"))
                    new AuthRetryHelper(host, host, host.selection).start();
                else if (selection.equals("refreshContinue"))
                    host.startRound();
                break;
            }
            // Same flow as case 0, except that the continue action calls refreshQuestion.
            case 1: {
                ActivityTriviaMostVoted host = (ActivityTriviaMostVoted) owner;
                String selection = (String) payload;
                if (SystemClock.elapsedRealtime() - host.lastClickTime < 600L)
                    return;
                host.lastClickTime = SystemClock.elapsedRealtime();
                if (selection.equals("jsonParse"))
                    new AuthRetryHelper(host, host, host.selection).start();
                else if (selection.equals("refreshContinue"))
                    host.refreshQuestion();
                break;
            }
            case 2: {
                // Same flow as case 0, but the retry passes category rather than selection, and
                // the continue action calls onRoundFinished.
                ActivityTriviaVersus host = (ActivityTriviaVersus) owner;
                String selection = (String) payload;
                if (SystemClock.elapsedRealtime() - host.lastClickTime < 600L)
                    return;
                host.lastClickTime = SystemClock.elapsedRealtime();
                if (selection.equals("jsonParse"))
                    new AuthRetryHelper(host, host, host.category).start();
                else if (selection.equals("refreshContinue"))
                    host.onRoundFinished();
                break;
            }
            case 3: {
                FavoritesPagerAdapter host = (FavoritesPagerAdapter) owner;
                TextView textView = (TextView) payload;
                if (null != textView.getText()) {
                    // copy name of the favorite to clipboard
                    ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip is labelled "name", and the same text is formatted into the
                    // copied_to_clipboard toast.
                    ClipData clip = ClipData.newPlainText("name", textView.getText().toString());
                    clipboard.setPrimaryClip(clip);

                    // pop up a toast for confirmation of copying
                    Toast toast = Toast.makeText(host.activity, host.activity.getResources().getString(R.string.copied_to_clipboard, textView.getText().toString()), Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            }
            case 4: {
                CustomImageAdapter imageAdapter = (CustomImageAdapter) owner;
                MenImageViewHolder holder = (MenImageViewHolder) payload;
                long now = SystemClock.elapsedRealtime();
                FragmentFckMarryKillCustomMen host = (FragmentFckMarryKillCustomMen) imageAdapter.fragment;
                // The window here is 1000 ms and uses the fragment's lastClickTime.
                // CustomImageLongClickListener uses the same field, so a tap right after a long press is
                // ignored.
                if (now - host.lastClickTime < 1000L) return;
                host.lastClickTime = SystemClock.elapsedRealtime();
                PhotoPopupLocal dialog = new PhotoPopupLocal(host.activity);
                // The popup gets whatever drawable the holder's image view has at the moment of
                // the tap.
                dialog.setImage(holder.imageView.getDrawable());
                dialog.show();
                break;
            }
            case 5: {
                CustomImageAdapter imageAdapter = (CustomImageAdapter) owner;
                WomenImageViewHolder holder = (WomenImageViewHolder) payload;
                long now = SystemClock.elapsedRealtime();
                // The holder type and the fragment type must agree: case 4 is MenImageViewHolder with
                // the men fragment, case 5 is WomenImageViewHolder with the women fragment.
                FragmentFckMarryKillCustomWomen host = (FragmentFckMarryKillCustomWomen) imageAdapter.fragment;
                if (now - host.lastClickTime < 1000L) return;
                host.lastClickTime = SystemClock.elapsedRealtime();
                PhotoPopupLocal dialog = new PhotoPopupLocal(host.activity);
                dialog.setImage(holder.imageView.getDrawable());
                dialog.show();
                break;
            }
            case 6: {
                FragmentTournament host = (FragmentTournament) owner;
                Button button = (Button) payload;
                if (SystemClock.elapsedRealtime() - host.timestamp < 1000L) return;
                host.timestamp = SystemClock.elapsedRealtime();
                // The button shrinks to 96% and DelayedTaskDispatcher type 19 is posted 200 ms
                // later; startTournament runs right away and does not wait for that task.
                button.setScaleX(0.96f);
                button.setScaleY(0.96f);
                new Handler().postDelayed(new DelayedTaskDispatcher(button, 19), 200);
                host.startTournament();
                break;
            }
            case 7: {
                FragmentTournament host = (FragmentTournament) owner;
                // This case has no debounce: the dialog is dismissed first, then the tournament
                // starts.
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                host.startTournament();
                break;
            }
            case 8: {
                PhotoPopupTournament.copyName((PhotoPopupTournament) owner, (TextView) payload);
                break;
            }
            case 9: {
                // The owner is cast to ActionMessageBar but held as a MessageBar, which is enough
                // for dispatchEvent.
                MessageBar host = (ActionMessageBar) owner;
                View.OnClickListener userListener = (View.OnClickListener) payload;
                // forward the click, then notify the bar
                userListener.onClick(clicked);
                host.dispatchEvent(1);
                break;
            }
            default: {
                com.ironsource.sdk.k.e_2 host = (com.ironsource.sdk.k.e_2) owner;
                com.ironsource.sdk.k.e_2.b_2 viewName = (com.ironsource.sdk.k.e_2.b_2) payload;

                // When field a is null, the click has no effect.
                if (host.a != null) {
                    host.a.a(viewName);
                }
                break;
            }
        }
    }
}
