/*
 * Runs one of several jobs, chosen by kind. Kinds 6, 8, 9, 11 and 13 parse a JSON photo list for a
 * game screen. Kinds 10 and 12 show a drawable that has loaded, and kind 7 performs a delayed
 * drawer navigation. The parsing kinds clear and refill the owner's parallel lists by index, then
 * start the first round on the main thread through runOnUiThread. A JSONException instead prints
 * the trace and shows the server error dialog with "jsonParse". owner and payload are cast without
 * checks, so each kind needs its matching types; any other kind does nothing.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityTournament;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Runnable shared by several screens; kind selects which task runs on owner with payload.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // FMK data: entry i of "Data" is photo i + 1 (ids are 1-based) with its fck, marry
                // and kill counts (A1, A2, A3). Then the first trio is shown on the main thread, as
                // from the stored list.
                ActivityFckMarryKill activity = (ActivityFckMarryKill) owner;
                try {
                    // payload must be a JSONObject whose "Data" array holds entries with "N" and
                    // an "A" array whose first object has A1, A2 and A3.
                    JSONArray data = ((JSONObject) payload).getJSONArray("Data");
                    // The lists are cleared before parsing. A JSONException part way through
                    // leaves them holding only the entries read so far.
                    activity.ids.clear();
                    activity.names.clear();
                    activity.fckCounts.clear();
                    activity.marryCounts.clear();
                    activity.killCounts.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject entry = data.getJSONObject(i);
                        JSONObject votes = entry.getJSONArray("A").getJSONObject(0);
                        // Example: with 5 entries, ids become 1 to 5 while the lists are indexed 0
                        // to 4, so list index i always pairs with id i + 1.
                        activity.ids.add(i + 1);
                        activity.names.add(entry.getString("N"));
                        activity.fckCounts.add(votes.getInt("A1"));
                        activity.marryCounts.add(votes.getInt("A2"));
                        activity.killCounts.add(votes.getInt("A3"));
                    }
                    // The tallies are replaced by new lists of zeros, one slot per photo, so they
                    // stay the same length as names.
                    activity.fckVotes = new ArrayList<>(Collections.nCopies(data.length(), 0));
                    activity.marryVotes = new ArrayList<>(Collections.nCopies(data.length(), 0));
                    activity.killVotes = new ArrayList<>(Collections.nCopies(data.length(), 0));
                    activity.pickLimit = activity.names.size();
                    // The trio, its views and the lists that Favourites and Top 10 use are set on
                    // the main thread, which alone may touch the views, unless the screen is closing.
                    activity.runOnUiThread(() -> {
                        if (activity.isFinishing()) return;
                        // The indices copied and loaded below are the ones left by
                        // choosePhotos(true).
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
                        // choosePhotos(false) and preloadPhotos run only after the first trio has
                        // been handed to loadPhotoInto and setupPhotoZoom.
                        activity.choosePhotos(false);
                        activity.preloadPhotos();
                        // buildTop10Lists runs only while top10Ready is false.
                        if (!activity.top10Ready) activity.buildTop10Lists();
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
                }
                break;
            }
            case 7:
                // Drawer navigation, posted by ActivityMain 360 ms after the tap: opens the
                // destination with the item's id in the activity's navigation host.
                NavigationUI.onNavDestinationSelected((MenuItem) payload, Navigation.findNavController((Activity) owner, R.id.fragmentContainerView));
                break;
            case 8: {
                // Tournament data: entry i of "Data" is photo i + 1 (ids are 1-based). The bracket
                // is drawn once: Individuals distinct positions at random, paired back to back.
                ActivityTournament tournament = (ActivityTournament) owner;
                try {
                    JSONArray data = ((JSONObject) payload).getJSONArray("Data");
                    tournament.photoIds.clear();
                    tournament.photoNames.clear();
                    // Positions 0 to n-1 are collected so the bracket can be drawn by shuffling
                    // them.
                    ArrayList<Integer> positions = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        tournament.photoIds.add(i + 1);
                        tournament.photoNames.add(data.getJSONObject(i).getString("N"));
                        positions.add(i);
                    }
                    // Later parses keep the existing bracket and only refresh the names. Example:
                    // with matchCount 4, the first 8 shuffled positions form pairs (0,1), (2,3)
                    // and so on, and the first pair becomes current. Data needs at least
                    // matchCount * 2 entries, or subList throws an IndexOutOfBoundsException that
                    // the JSONException handler does not catch.
                    if (tournament.bracketPositions == null) {
                        Collections.shuffle(positions);
                        tournament.bracketPositions = new ArrayList<>(positions.subList(0, tournament.matchCount * 2));
                        tournament.currentPosition1 = tournament.bracketPositions.get(0);
                        tournament.currentPosition2 = tournament.bracketPositions.get(1);
                    }
                    tournament.runOnUiThread(tournament::loadPhotos);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tournament.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
                }
                break;
            }
            case 9: {
                // Guess Who data: entry i of "Data" is photo i + 1 and gives its name. The first round
                // starts on the main thread, at a random photo.
                ActivityTriviaGuessWho guessWho = (ActivityTriviaGuessWho) owner;
                try {
                    JSONArray data = ((JSONObject) payload).getJSONArray("Data");
                    // Names are collected into a local list and swapped into photoNames on the
                    // main thread, so that list changes only there.
                    ArrayList<String> names = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++)
                        names.add(data.getJSONObject(i).getString("N"));
                    guessWho.runOnUiThread(() -> {
                        guessWho.photoNames.clear();
                        guessWho.photoNames.addAll(names);
                        guessWho.photoCount = names.size();
                        // A photo is picked before onRetry starts the round.
                        guessWho.pickRandomPhoto();
                        guessWho.onRetry();
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    guessWho.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
                }
                break;
            }
            case 10: {
                // Guess Who: the round's photo appears with three names, the right one on a random
                // card (pendingCount 1 to 3) and two other names of the selection on the others.
                ActivityTriviaGuessWho guessWho = (ActivityTriviaGuessWho) ((ImageTarget) owner).callback;
                guessWho.binding.photoViewPhoto.setImageDrawable((Drawable) payload);
                guessWho.binding.loadingView.setVisibility(View.GONE);
                // Example: with 5 names and lastShownIndex 2, others is a shuffle of [0,1,3,4]. If
                // pendingCount is 2, card 2 shows name 2 while cards 1 and 3 show others[0] and
                // others[2]. Fewer than 4 names can make others.get throw.
                ArrayList<Integer> others = new ArrayList<>();
                for (int i = 0; i < guessWho.photoNames.size(); i++)
                    if (i != guessWho.lastShownIndex) others.add(i);
                Collections.shuffle(others);
                guessWho.pendingCount = new Random().nextInt(3) + 1;
                TextView[] cards = {guessWho.binding.textViewTriviaName1, guessWho.binding.textViewTriviaName2, guessWho.binding.textViewTriviaName3};
                for (int card = 1; card <= 3; card++)
                    cards[card - 1].setText(guessWho.photoNames.get(card == guessWho.pendingCount ? guessWho.lastShownIndex : others.get(card - 1)));
                break;
            }
            case 11: {
                // Most Voted data: entry i of "Data" is photo i + 1, with its name and its fck,
                // marry and kill counts (A1, A2, A3). The first question starts once all are read,
                // unless the screen is closing.
                ActivityTriviaMostVoted mostVoted = (ActivityTriviaMostVoted) owner;
                try {
                    JSONArray data = ((JSONObject) payload).getJSONArray("Data");
                    mostVoted.photoNames.clear();
                    mostVoted.photoIds.clear();
                    mostVoted.photoTags.clear();
                    mostVoted.photoSources.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject entry = data.getJSONObject(i);
                        JSONObject votes = entry.getJSONArray("A").getJSONObject(0);
                        mostVoted.photoNames.add(entry.getString("N"));
                        // photoIds, photoTags and photoSources receive A1, A2 and A3 in that
                        // order, indexed like photoNames.
                        mostVoted.photoIds.add(votes.getInt("A1"));
                        mostVoted.photoTags.add(votes.getInt("A2"));
                        mostVoted.photoSources.add(votes.getInt("A3"));
                    }
                    mostVoted.choiceCount = data.length();
                    // choiceCount is set first, and pickRandomIndex runs on this thread before the
                    // question is posted.
                    mostVoted.pickRandomIndex();
                    mostVoted.runOnUiThread(() -> {
                        if (!mostVoted.isFinishing()) mostVoted.nextQuestion();
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    mostVoted.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
                }
                break;
            }
            case 12: {
                // Most Voted: the loaded photo replaces the progress indicator.
                ActivityTriviaMostVoted mostVoted = ((MostVotedImageTarget) owner).activity;
                // owner must be a MostVotedImageTarget and payload a Drawable.
                mostVoted.binding.photoViewPhoto.setImageDrawable((android.graphics.drawable.Drawable) payload);
                mostVoted.binding.loadingView.setVisibility(android.view.View.GONE);
                break;
            }
            case 13: {
                // Versus data: entry i of "Data" is photo i + 1, with its name and its fck, marry
                // and kill counts (A1, A2, A3). The first round starts once all are read.
                ActivityTriviaVersus versus = (ActivityTriviaVersus) owner;
                try {
                    JSONArray data = ((JSONObject) payload).getJSONArray("Data");
                    versus.names.clear();
                    versus.votesMode1.clear();
                    versus.votesMode2.clear();
                    versus.votesDefault.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject entry = data.getJSONObject(i);
                        JSONObject votes = entry.getJSONArray("A").getJSONObject(0);
                        versus.names.add(entry.getString("N"));
                        versus.votesMode1.add(votes.getInt("A1"));
                        versus.votesMode2.add(votes.getInt("A2"));
                        versus.votesDefault.add(votes.getInt("A3"));
                    }
                    // maxLength is set before chooseNewPositions runs, and onRetry is posted only
                    // after both.
                    versus.maxLength = data.length();
                    versus.chooseNewPositions();
                    versus.runOnUiThread(versus::onRetry);
                } catch (JSONException e) {
                    e.printStackTrace();
                    versus.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
                }
                break;
            }
            default:
                break;
        }
    }
}
