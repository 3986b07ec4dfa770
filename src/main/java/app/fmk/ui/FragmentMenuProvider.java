/*
 * Builds the options menu for one of eight screens, chosen by kind, and attaches a screen-specific
 * listener to each item it reacts to. Each listener receives this provider rather than the
 * fragment, then reads the fragment back through the public fragment field and casts it to its own
 * screen type. The selection-style screens read two flags from the host activity's prefs:
 * "dark_theme" sets the dark-mode check mark, and "remove_ads" decides whether the remove-ads item
 * is shown. Clicks are handled only by those per-item listeners; the provider's own selection
 * callback declines every item.
 */
package app.fmk.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKill;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomMen;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomWomen;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTournament;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaGuessWho;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaMostVoted;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaVersus;

/**
 * Builds the options menus of the about, selection, custom and invite screens
 * and wires their menu item listeners.
 */
@SuppressWarnings("NullableProblems")
public final class FragmentMenuProvider implements MenuProvider
{
    /**
     * The hosting fragment; its runtime type has to match kind, because every case and every
     * listener casts it to one screen's class, and a mismatch throws ClassCastException.
     */
    public final Fragment fragment;
    /**
     * Screen selector: 0 about, 1 selection, 2 custom men, 3 custom women, 4 invite, 5 tournament,
     * 6 guess-who trivia, 7 most-voted trivia, and any other value the versus trivia screen.
     */
    public final int kind;

    /**
     * The argument order is kind then fragment, the reverse of the listener constructors, which
     * take the provider first and kind second.
     */
    public FragmentMenuProvider(int kind, Fragment fragment)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater)
    {
        // Each case calls menu.clear() before inflating, so running onCreateMenu again on the same
        // menu rebuilds it rather than adding a second copy of every item.
        switch (this.kind)
        {
            case 0:
            {
                // FragmentAbout.
                menu.clear();
                // findItem returns null for an id missing from the inflated resource, so each menu
                // file must define every id looked up in its case, or the
                // setOnMenuItemClickListener calls throw NullPointerException.
                menuInflater.inflate(R.menu.menu_about, menu);
                MenuItem menuItemSocialFacebook = menu.findItem(R.id.menuItemSocialFacebook);
                MenuItem menuItemSocialTwitter = menu.findItem(R.id.menuItemSocialTwitter);
                MenuItem menuItemSocialInstagram = menu.findItem(R.id.menuItemSocialInstagram);
                MenuItem menuItemWebsite = menu.findItem(R.id.menuItemWebsite);
                // These kinds match AboutMenuItemListener's switch: 0, 1 and 2 are the social
                // items, and 3 reaches its default branch, the website.
                menuItemSocialFacebook.setOnMenuItemClickListener(new AboutMenuItemListener(this, 0));
                menuItemSocialTwitter.setOnMenuItemClickListener(new AboutMenuItemListener(this, 1));
                menuItemSocialInstagram.setOnMenuItemClickListener(new AboutMenuItemListener(this, 2));
                menuItemWebsite.setOnMenuItemClickListener(new AboutMenuItemListener(this, 3));
                break;
            }
            case 1:
            {
                // FragmentFckMarryKill.
                menu.clear();
                menuInflater.inflate(R.menu.menu_selection, menu);
                MenuItem menuItemRemoveAds = menu.findItem(R.id.menuItemRemoveAds);
                MenuItem menuItemDarkMode = menu.findItem(R.id.menuItemDarkMode);
                FragmentFckMarryKill fkm = (FragmentFckMarryKill) this.fragment;
                // The check mark mirrors the stored preference and treats a missing "dark_theme"
                // key as dark on; the toggle itself is done by FckMarryKillMenuItemListener
                // through the activity.
                menuItemDarkMode.setChecked(fkm.activity.prefs.getBoolean("dark_theme", true));
                // When "remove_ads" is true, the item is hidden and gets no listener; a missing
                // key counts as false, so the item shows.
                if (fkm.activity.prefs.getBoolean("remove_ads", false))
                {
                    menuItemRemoveAds.setVisible(false);
                }
                else
                {
                    menuItemRemoveAds.setOnMenuItemClickListener(new FckMarryKillMenuItemListener(this, 0));
                }
                // The dark-mode listener is attached in both branches, so it works whether or not
                // ads were removed.
                menuItemDarkMode.setOnMenuItemClickListener(new FckMarryKillMenuItemListener(this, 1));
                break;
            }
            case 2:
            {
                // FragmentFckMarryKillCustomMen.
                menu.clear();
                // Both custom screens inflate the same menu resource; only the listener class
                // differs between case 2 and case 3.
                menuInflater.inflate(R.menu.menu_selection_custom, menu);
                MenuItem menuItemRemoveAllPhotos = menu.findItem(R.id.menuItemRemoveAllPhotos);
                MenuItem menuItemRemoveAds = menu.findItem(R.id.menuItemRemoveAds);
                // Kind 0 is the remove-all-photos action and kind 1 the remove-ads action; the
                // custom screens have no dark-mode item to check.
                menuItemRemoveAllPhotos.setOnMenuItemClickListener(new CustomMenMenuItemListener(this, 0));
                if (((FragmentFckMarryKillCustomMen) this.fragment).activity.prefs.getBoolean("remove_ads", false))
                {
                    menuItemRemoveAds.setVisible(false);
                }
                else
                {
                    menuItemRemoveAds.setOnMenuItemClickListener(new CustomMenMenuItemListener(this, 1));
                }
                break;
            }
            case 3:
            {
                // FragmentFckMarryKillCustomWomen.
                menu.clear();
                menuInflater.inflate(R.menu.menu_selection_custom, menu);
                MenuItem menuItemRemoveAllPhotos = menu.findItem(R.id.menuItemRemoveAllPhotos);
                MenuItem menuItemRemoveAds = menu.findItem(R.id.menuItemRemoveAds);
                // Same wiring as case 2, but through CustomWomenMenuItemListener, whose
                // confirmation dialog passes kind 2 to CustomListDialogClickListener.
                menuItemRemoveAllPhotos.setOnMenuItemClickListener(new CustomWomenMenuItemListener(this, 0));
                if (((FragmentFckMarryKillCustomWomen) this.fragment).activity.prefs.getBoolean("remove_ads", false))
                {
                    menuItemRemoveAds.setVisible(false);
                }
                else
                {
                    menuItemRemoveAds.setOnMenuItemClickListener(new CustomWomenMenuItemListener(this, 1));
                }
                break;
            }
            case 4:
            {
                // FragmentInviteAFriend.
                menu.clear();
                // The invite menu has social items only, with no ads or theme entries, so no
                // preference is read here.
                menuInflater.inflate(R.menu.menu_invite_a_friend, menu);
                MenuItem menuItemSocialFacebook = menu.findItem(R.id.menuItemSocialFacebook);
                MenuItem menuItemSocialTwitter = menu.findItem(R.id.menuItemSocialTwitter);
                MenuItem menuItemSocialInstagram = menu.findItem(R.id.menuItemSocialInstagram);
                menuItemSocialFacebook.setOnMenuItemClickListener(new InviteFriendMenuItemListener(this, 0));
                menuItemSocialTwitter.setOnMenuItemClickListener(new InviteFriendMenuItemListener(this, 1));
                // This item gets kind 2, which InviteFriendMenuItemListener handles in its default
                // branch.
                menuItemSocialInstagram.setOnMenuItemClickListener(new InviteFriendMenuItemListener(this, 2));
                break;
            }
            case 5:
            {
                // FragmentTournament.
                menu.clear();
                menuInflater.inflate(R.menu.menu_selection, menu);
                MenuItem menuItemRemoveAds = menu.findItem(R.id.menuItemRemoveAds);
                MenuItem menuItemDarkMode = menu.findItem(R.id.menuItemDarkMode);
                // Cases 5 through 7 and the default repeat case 1's shape on their own fragment
                // types and listener classes, each using kind 0 for remove-ads and kind 1 for dark
                // mode.
                FragmentTournament tournament = (FragmentTournament) this.fragment;
                menuItemDarkMode.setChecked(tournament.activity.prefs.getBoolean("dark_theme", true));
                if (tournament.activity.prefs.getBoolean("remove_ads", false))
                {
                    menuItemRemoveAds.setVisible(false);
                }
                else
                {
                    menuItemRemoveAds.setOnMenuItemClickListener(new TournamentMenuItemListener(this, 0));
                }
                menuItemDarkMode.setOnMenuItemClickListener(new TournamentMenuItemListener(this, 1));
                break;
            }
            case 6:
            {
                // FragmentTriviaGuessWho.
                menu.clear();
                menuInflater.inflate(R.menu.menu_selection, menu);
                MenuItem menuItemRemoveAds = menu.findItem(R.id.menuItemRemoveAds);
                MenuItem menuItemDarkMode = menu.findItem(R.id.menuItemDarkMode);
                FragmentTriviaGuessWho triviaGuessWho = (FragmentTriviaGuessWho) this.fragment;
                menuItemDarkMode.setChecked(triviaGuessWho.activity.prefs.getBoolean("dark_theme", true));
                if (triviaGuessWho.activity.prefs.getBoolean("remove_ads", false))
                {
                    menuItemRemoveAds.setVisible(false);
                }
                else
                {
                    menuItemRemoveAds.setOnMenuItemClickListener(new TriviaGuessWhoMenuItemListener(this, 0));
                }
                menuItemDarkMode.setOnMenuItemClickListener(new TriviaGuessWhoMenuItemListener(this, 1));
                break;
            }
            case 7:
            {
                // FragmentTriviaMostVoted.
                menu.clear();
                menuInflater.inflate(R.menu.menu_selection, menu);
                MenuItem menuItemRemoveAds = menu.findItem(R.id.menuItemRemoveAds);
                MenuItem menuItemDarkMode = menu.findItem(R.id.menuItemDarkMode);
                FragmentTriviaMostVoted triviaMostVoted = (FragmentTriviaMostVoted) this.fragment;
                menuItemDarkMode.setChecked(triviaMostVoted.activity.prefs.getBoolean("dark_theme", true));
                if (triviaMostVoted.activity.prefs.getBoolean("remove_ads", false))
                {
                    menuItemRemoveAds.setVisible(false);
                }
                else
                {
                    menuItemRemoveAds.setOnMenuItemClickListener(new TriviaMostVotedMenuItemListener(this, 0));
                }
                menuItemDarkMode.setOnMenuItemClickListener(new TriviaMostVotedMenuItemListener(this, 1));
                break;
            }
            // Any kind outside 0 to 7 lands here, so a wrong kind fails on the
            // FragmentTriviaVersus cast instead of being skipped.
            default:
            {
                // FragmentTriviaVersus -- dark-mode is checked and listened to, same shape
                // as FragmentFckMarryKill / FragmentTournament.
                menu.clear();
                menuInflater.inflate(R.menu.menu_selection, menu);
                MenuItem menuItemRemoveAds = menu.findItem(R.id.menuItemRemoveAds);
                MenuItem menuItemDarkMode = menu.findItem(R.id.menuItemDarkMode);
                FragmentTriviaVersus triviaVersus = (FragmentTriviaVersus) this.fragment;
                menuItemDarkMode.setChecked(triviaVersus.activity.prefs.getBoolean("dark_theme", true));
                if (triviaVersus.activity.prefs.getBoolean("remove_ads", false))
                {
                    menuItemRemoveAds.setVisible(false);
                }
                else
                {
                    menuItemRemoveAds.setOnMenuItemClickListener(new TriviaVersusMenuItemListener(this, 0));
                }
                menuItemDarkMode.setOnMenuItemClickListener(new TriviaVersusMenuItemListener(this, 1));
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem)
    {
        // Returning false declines every item here; clicks are handled by the listeners set in
        // onCreateMenu.
        return false;
    }

    /**
     * Nothing is refreshed before the menu shows, so the check mark and the remove-ads visibility
     * reflect the prefs as read when onCreateMenu last ran.
     */
    @Override
    public final void onPrepareMenu(Menu menu) {}

    @Override
    public final void onMenuClosed(Menu menu) {}
}
