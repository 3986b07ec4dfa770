/*
 * Builds the Kill ranking list of the Top 10 screen. onAttach keeps the activity, and onCreate
 * reads the Kill extras and "Selection" from its intent. onCreateView then pairs the lists by
 * index into PlayerEntry rows for a vertical RecyclerView backed by Top10Adapter.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LorvoTia.FMK.R;

import java.util.ArrayList;

import model.PlayerEntry;

/**
 * Shows the kill ranking from parallel lists passed in the launching intent.
 */
public class Top10KillFragment extends Fragment {

	/**
	 * These are raw lists, so each element is cast when the rows are built.
	 */
	public ArrayList killPositions = new ArrayList();
	public ArrayList killVotes = new ArrayList();
	public ArrayList killNames = new ArrayList();
	public FragmentActivity activity;
	public String selection;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The activity is kept here because onCreate reads its intent next.
		this.activity = getActivity();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent intent = this.activity.getIntent();
		// selection is passed straight to Top10Adapter and not read here.
		selection = intent.getStringExtra("Selection");

		// These extras replace the empty defaults. A missing extra yields null, and onCreateView
		// then throws on size().
		killPositions = intent.getIntegerArrayListExtra("KillPositions");
		killNames = intent.getStringArrayListExtra("KillNames");
		killVotes = intent.getIntegerArrayListExtra("KillVotes");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.content_top10, container, false);

		// The loop is sized by killPositions. killNames and killVotes need at least as many
		// entries, and a null vote throws when it is unboxed.
		final PlayerEntry[] killEntries = new PlayerEntry[killPositions.size()];
		for (int i = 0; i < killPositions.size(); i++) {
			// Example: with killPositions [1,2], killNames [A,B] and killVotes [5,3], the rows are
			// (1,A,5) and (2,B,3).
			killEntries[i] = new PlayerEntry((int) killPositions.get(i), (String) killNames.get(i), (int) killVotes.get(i));
		}

		final RecyclerView killRecyclerView = v.findViewById(R.id.recyclerView);
		killRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		// The adapter takes the activity kept in onAttach as its context.
		killRecyclerView.setAdapter(new Top10Adapter(activity, killEntries, selection));
		killRecyclerView.setItemAnimator(new DefaultItemAnimator());

		return v;
	}
}
