/*
 * Builds the Marry ranking list of the Top 10 screen from the host activity's intent. onAttach
 * keeps the activity and onCreate reads the Marry extras and "Selection". onCreateView then builds
 * one PlayerEntry per index and shows them in a vertical RecyclerView through Top10Adapter. The
 * lifecycle runs these steps in order, so the lists are in place before the view is built.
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
 * Shows the Marry ranking, passed in the host activity's intent, as a list.
 */
public class Top10MarryFragment extends Fragment {

    public FragmentActivity activity;

    /**
     * The typed lists let the values unbox when the rows are built; a null element throws then.
     */
    public ArrayList<Integer> marryPositions = new ArrayList<Integer>();
    public ArrayList<String> marryNames = new ArrayList<String>();
    public ArrayList<Integer> marryVotes = new ArrayList<Integer>();

    public String selection;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, which reads the intent through this field.
        activity = getActivity();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = activity.getIntent();
        // selection is only forwarded to Top10Adapter.
        selection = intent.getStringExtra("Selection");

        // These replace the empty defaults. A missing extra gives null, and onCreateView then
        // fails on size().
        marryPositions = intent.getIntegerArrayListExtra("MarryPositions");
        marryNames = intent.getStringArrayListExtra("MarryNames");
        marryVotes = intent.getIntegerArrayListExtra("MarryVotes");
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_top10, container, false);
        // The three lists are parallel by index. Names and votes must be at least as long as
        // positions.
        final PlayerEntry[] players = new PlayerEntry[marryPositions.size()];
        for (int i = 0; i < marryPositions.size(); i++) {
            // Example: with marryPositions [1,2,3], marryNames [A,B,C] and marryVotes [8,6,2], the
            // rows are (1,A,8), (2,B,6) and (3,C,2); the row count follows marryPositions.
            players[i] = new PlayerEntry(marryPositions.get(i), marryNames.get(i), marryVotes.get(i));
        }

        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives the activity stored in onAttach as its context.
        final Top10Adapter top10Adapter = new Top10Adapter(activity, players, selection);
        recyclerView.setAdapter(top10Adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return view;
    }
}
