/*
 * Builds one pager page per entry in ids. Each page inflates favorites_swipe, loads the photo from
 * Firebase Storage through Glide, and fills in the name, number and vote counts from parallel
 * lists. ids, titles, the three count lists and baseUrl must be set before the pager asks for
 * items. Because getItemPosition returns POSITION_NONE, every page is rebuilt whenever the data
 * set changes.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.LorvoTia.FMK.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Pager adapter showing the favorite photos together with their name,
 * number and vote counts.
 */
public final class FavoritesPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final com.google.firebase.storage.StorageReference storageRef;
    /**
     * Holds numeric strings; titles and the counts lists are indexed by id minus one, not by page
     * position. For example, ids.get(0) = "7" reads titles.get(6).
     */
    public List ids;
    public List titles;
    public List fckCounts;
    public List marryCounts;
    public List killCounts;
    /**
     * true loads through PhotoLoadTarget, which also gets the background view; false loads through
     * PhotoTarget with the photo only.
     */
    public boolean useFirstLoader = true;
    /**
     * Written by FavoritesPageListener on every page selection.
     */
    public int pageIndex;
    public String baseUrl;
    public final ArrayList views = new ArrayList<>();

    public FavoritesPagerAdapter(Activity activity) {
        super();
        this.activity = activity;
        this.storageRef = com.google.firebase.storage.FirebaseStorage.a().c();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as changed, so notifyDataSetChanged drops and re-instantiates
        // all pages rather than keeping stale ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View viewLayout = layoutInflater.inflate(R.layout.favorites_swipe, container, false);
        ImageView backgroundImageView = viewLayout.findViewById(R.id.imageViewBackground);
        PhotoView photoView = viewLayout.findViewById(R.id.photoView);
        ImageView favoriteImage = viewLayout.findViewById(R.id.imageViewFavorite);
        LinearLayout favoriteInformationLayout = viewLayout.findViewById(R.id.linearLayoutFavoriteInformation);
        TextView textViewFavoriteName = viewLayout.findViewById(R.id.textViewFavoriteName);
        TextView textViewFavoritePosition = viewLayout.findViewById(R.id.textViewFavoritePosition);
        TextView textViewFavoriteFck = viewLayout.findViewById(R.id.textViewFavoritesFck);
        TextView textViewFavoriteMarry = viewLayout.findViewById(R.id.textViewFavoritesMarry);
        TextView textViewFavoriteKill = viewLayout.findViewById(R.id.textViewFavoritesKill);

        // Photo path is baseUrl + "/Photos/" + id + ".webp"; with baseUrl "x" and id "7", the
        // storage path is "x/Photos/7.webp".
        String url = baseUrl + "/Photos/";
        // When the activity is finishing, the layout is still inflated and returned, but it is
        // neither filled nor added to the container.
        if (!activity.isFinishing()) {
            if (useFirstLoader) {
                // Glide is bound to the application context rather than the activity, so the load
                // is not tied to the activity's lifecycle.
                Context context = activity.getApplicationContext();
                com.bumptech.glide.Glide.with(context).load(storageRef.a(new StringBuilder(url).append(ids.get(position)).append(".webp").toString()))
                        .into(new PhotoLoadTarget(this, photoView, backgroundImageView));
            }
            else {
                Context context = activity.getApplicationContext();
                com.bumptech.glide.Glide.with(context).load(storageRef.a(new StringBuilder(url).append(ids.get(position)).append(".webp").toString()))
                        .into(new PhotoTarget(this, photoView, 2));
            }
            textViewFavoriteName.setText((CharSequence) titles.get(Integer.parseInt((String) ids.get(position)) - 1));
            // "%,d" groups digits by the default locale, e.g. 1234567 becomes "1,234,567" in
            // English. The count entries must be integral, or the format throws
            // IllegalFormatConversionException.
            textViewFavoriteFck.setText(String.format(Locale.getDefault(), "%,d", fckCounts.get(Integer.parseInt((String) ids.get(position)) - 1)));
            textViewFavoriteMarry.setText(String.format(Locale.getDefault(), "%,d", marryCounts.get(Integer.parseInt((String) ids.get(position)) - 1)));
            textViewFavoriteKill.setText(String.format(Locale.getDefault(), "%,d", killCounts.get(Integer.parseInt((String) ids.get(position)) - 1)));
            // The number shown is the raw id string, not the page position.
            textViewFavoritePosition.setText(activity.getResources().getString(R.string.number, ids.get(position)));

            favoriteImage.setOnClickListener(new ActionClickListener(this, 0));

            // copy the name of the favorite to clipboard on tap
            favoriteInformationLayout.setOnClickListener(new ClickDispatcher(3, this, textViewFavoriteName));

            container.addView(viewLayout);
        }
        return viewLayout;
    }

    @Override
    public int getCount() {
        // ids must be set before the pager first asks for the count, or this call throws.
        return ids.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of favorites_swipe to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
