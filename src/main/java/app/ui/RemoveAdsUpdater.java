/*
 * Sets the remove-ads screen's five purchase buttons and status line to match one state: every
 * button gets the same enabled flag and alpha, and the status text shows the enabled or disabled
 * wording. Button labels are rewritten only in the disabled case, each according to whether its
 * matching purchase field is set. Because it changes views, it must run on the main thread, for
 * example by being posted there as a Runnable.
 */
package app.ui;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityRemoveAds;

import databinding.ActivityRemoveAdsBinding;

public final class RemoveAdsUpdater implements Runnable {

    public final ActivityRemoveAds activity;
    /**
     * Drives both the buttons' enabled state and the status wording, so the two always change
     * together.
     */
    public final boolean enabled;
    /**
     * Applied unchanged to all five buttons; View alpha runs from 0 for invisible to 1 for opaque.
     */
    public final float alpha;

    public RemoveAdsUpdater(ActivityRemoveAds activity, boolean enabled, float alpha) {
        this.activity = activity;
        this.enabled = enabled;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        ActivityRemoveAds activity = this.activity;
        boolean enabled = this.enabled;
        float alpha = this.alpha;
        String status;

        activity.binding.purchase1Button.setEnabled(enabled);
        activity.binding.purchase2Button.setEnabled(enabled);
        activity.binding.purchase3Button.setEnabled(enabled);
        activity.binding.purchase4Button.setEnabled(enabled);
        activity.binding.purchase5Button.setEnabled(enabled);

        activity.binding.purchase1Button.setAlpha(alpha);
        activity.binding.purchase2Button.setAlpha(alpha);
        activity.binding.purchase3Button.setAlpha(alpha);
        activity.binding.purchase4Button.setAlpha(alpha);
        activity.binding.purchase5Button.setAlpha(alpha);

        // When enabled is true the button labels are not touched, so text set by an earlier run
        // stays.
        if (enabled) {
            ActivityRemoveAdsBinding binding12 = activity.binding;
            // remove_ads_ad_status is a format string that takes the enabled or disabled word as
            // its only argument.
            status = activity.getString(R.string.remove_ads_ad_status, activity.getString(R.string.remove_ads_ad_status_enabled));
            binding12.statusText.setText(status);
        } else {
            ActivityRemoveAdsBinding binding13 = activity.binding;
            status = activity.getString(R.string.remove_ads_ad_status, activity.getString(R.string.remove_ads_ad_status_disabled));
            binding13.statusText.setText(status);
            // Each purchaseN field is checked for null on its own. For example, with only
            // purchase2 set, button 2 reads remove_ads_active and buttons 1, 3, 4 and 5 read
            // remove_ads_buy.
            if (activity.purchase1 != null) {
                activity.binding.purchase1Button.setText(activity.getString(R.string.remove_ads_active));
            } else {
                activity.binding.purchase1Button.setText(activity.getString(R.string.remove_ads_buy));
            }
            if (activity.purchase2 != null) {
                activity.binding.purchase2Button.setText(activity.getString(R.string.remove_ads_active));
            } else {
                activity.binding.purchase2Button.setText(activity.getString(R.string.remove_ads_buy));
            }
            if (activity.purchase3 != null) {
                activity.binding.purchase3Button.setText(activity.getString(R.string.remove_ads_active));
            } else {
                activity.binding.purchase3Button.setText(activity.getString(R.string.remove_ads_buy));
            }
            if (activity.purchase4 != null) {
                activity.binding.purchase4Button.setText(activity.getString(R.string.remove_ads_active));
            } else {
                activity.binding.purchase4Button.setText(activity.getString(R.string.remove_ads_buy));
            }
            if (activity.purchase5 != null) {
                activity.binding.purchase5Button.setText(activity.getString(R.string.remove_ads_active));
            } else {
                activity.binding.purchase5Button.setText(activity.getString(R.string.remove_ads_buy));
            }
        }
    }
}
