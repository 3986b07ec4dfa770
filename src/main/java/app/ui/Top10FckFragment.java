/*
 * Builds the Fck ranking list of the Top 10 screen from three parallel lists carried in the host
 * activity's intent, plus a "Selection" string passed on to Top10Adapter. onAttach keeps the
 * activity, onCreate reads the extras through it, and onCreateView turns them into PlayerEntry
 * rows for a vertical RecyclerView. The fragment lifecycle runs these three steps in that order.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LorvoTia.FMK.R;

import java.util.ArrayList;

import model.PlayerEntry;

/**
 * Shows the ranked entries passed in the launching intent as a list.
 */
public class Top10FckFragment extends Fragment {
    public FragmentActivity host;
    public String selection;
    /**
     * The empty defaults are replaced in onCreate by whatever the intent carries, including null.
     */
    public ArrayList positions = new ArrayList<>();
    public ArrayList names = new ArrayList<>();
    public ArrayList votes = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // host is set here, before onCreate reads the intent through it.
        host = this.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three lists are parallel. positions sets the row count, so shorter names or votes
        // throw IndexOutOfBoundsException. A missing extra leaves null and fails in onCreateView.
        Intent intent = host.getIntent();
        // selection is not read here; it is handed unchanged to the adapter.
        selection = intent.getStringExtra("Selection");
        positions = intent.getIntegerArrayListExtra("FckPositions");
        names = intent.getStringArrayListExtra("FckNames");
        votes = intent.getIntegerArrayListExtra("FckVotes");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.content_top10, container, false);

        // Example: positions [1,2,3], names [A,B,C] and votes [9,7,4] give three rows: (1,A,9),
        // (2,B,7) and (3,C,4).
        PlayerEntry[] entries = new PlayerEntry[positions.size()];
        for (int i = 0; i < positions.size(); i++)
            entries[i] = new PlayerEntry(((Integer) positions.get(i)).intValue(), (String) names.get(i), ((Integer) votes.get(i)).intValue());

        RecyclerView mRecyclerView = rootView.findViewById(R.id.recyclerView);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(host);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        Top10Adapter mAdapter = new Top10Adapter(host, entries, selection);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        return rootView;
    }
}
