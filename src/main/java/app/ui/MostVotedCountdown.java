/*
 * Runs one tick of a question countdown measured in milliseconds. Above one second, each run takes
 * off 1000, copies the result to timerDelay, shows the whole seconds left and posts the activity's
 * countdownRunnable again after 1000 ms. At 1000 ms or less it closes the question unless it was
 * already answered: it shows 0, enables the next button, marks the question answered, then
 * highlights the card with the most votes and shows all three counts for this index.
 */
package app.ui;

import android.graphics.Color;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;

import java.util.Locale;

public final class MostVotedCountdown implements Runnable {
	public final ActivityTriviaMostVoted activity;
	public final int index;
	/**
	 * Only this instance's timeLeft goes down. The next tick runs whatever countdownRunnable the
	 * activity holds at that moment.
	 */
	public int timeLeft;

	public MostVotedCountdown(ActivityTriviaMostVoted activity, int timeLeft, int index) {
		this.activity = activity;
		this.index = index;
		this.timeLeft = timeLeft;
	}

	@Override
	public final void run() {
		ActivityTriviaMostVoted a = activity;
		if (!a.isFinishing()) {
			int current = timeLeft;
			// A start of 5000 shows 4, 3, 2 and 1 on successive runs. The run that finds 1000 then
			// shows 0 and ends the question.
			if (current <= 1000) {

				// The answered flag keeps a question that was already answered from being scored
				// again.
				if (!a.answered) {
					a.handler.removeMessages(0);
					a.binding.timerText.setText("0");
					a.enableNextButton();
					a.answered = true;

					// The three activity fields hold the vote counts of the three options at
					// index. Each list element must be an Integer for the cast to work.
					a.pendingCount = (Integer) a.photoIds.get(index);
					a.pendingStep = (Integer) a.photoTags.get(index);
					a.retryCount = (Integer) a.photoSources.get(index);

					// photoCounter becomes the card with the strictly highest count; a tie for
					// the highest goes to the first tied card, so 10, 10, 5 gives 1 and 5, 10, 10
					// gives 2. Any value other than 1 or 2 highlights the third card.
					if (a.pendingCount > a.pendingStep && a.pendingCount > a.retryCount) {
						a.photoCounter = 1;
					} else if (a.pendingStep > a.pendingCount && a.pendingStep > a.retryCount) {
						a.photoCounter = 2;
					} else if (a.retryCount > a.pendingCount && a.retryCount > a.pendingStep) {
						a.photoCounter = 3;
					} else {
						a.photoCounter = a.pendingCount >= a.pendingStep && a.pendingCount >= a.retryCount ? 1 : 2;
					}

					int correct = a.photoCounter;
					if (correct == 1) {
						// Only the winning card's color is set. The other two cards keep whatever
						// color they had.
						a.binding.card1.setCardBackgroundColor(Color.parseColor("#32CD32"));
					} else if (correct == 2) {
						a.binding.card2.setCardBackgroundColor(Color.parseColor("#32CD32"));
					} else {
						a.binding.card3.setCardBackgroundColor(Color.parseColor("#32CD32"));
					}

					// Counts use the default locale's grouping, so 12345 shows as "12,345" in
					// English locales.
					a.binding.votes1Text.setText(a.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", a.pendingCount)));
					a.binding.votes2Text.setText(a.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", a.pendingStep)));
					a.binding.votes3Text.setText(a.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", a.retryCount)));
				}
			} else {
				// timerDelay gets the same reduced value as timeLeft before the next tick is
				// posted.
				a.timerDelay = timeLeft = current - 1000;
				a.handler.postDelayed(a.countdownRunnable, 1000);
				a.binding.timerText.setText(String.valueOf(timeLeft / 1000));

				// From 4000 ms down, the timer text switches color. Nothing here switches it back.
				if (timeLeft <= 4_000) {
					a.binding.timerText.setTextColor(a.getResources().getColor(R.color.other_buttons));
				}
			}
		}
	}
}
