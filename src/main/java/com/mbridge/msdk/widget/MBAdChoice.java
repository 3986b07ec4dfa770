/*
 * A clickable image view that shows an ad-choice icon for a campaign and opens a feedback dialog
 * when tapped. setCampaign works out a privacy, icon and link URL from the campaign, its ad choice
 * info and an optional config object. Only when all three are non-empty does it fetch the icon
 * through ImageLoader and show the bitmap. performClick passes the stored campaign and a listener
 * to AdActionUtils.showFeedbackDialog, so a click before setCampaign, or after it is given a
 * non-CampaignEx value, passes a null campaign.
 */
package com.mbridge.msdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.fragment.app.x1_2;

import com.mbridge.msdk.setting.AdChoiceConfig;
import com.mbridge.msdk.setting.SdkEnv;
import com.mbridge.msdk.foundation.feedback.FeedbackDialogEventListener;
import com.mbridge.msdk.foundation.controller.ControllerManager;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.image.ImageLoader;
import com.mbridge.msdk.foundation.same.net.config.NetConfig;
import com.mbridge.msdk.foundation.tools.AdActionUtils;
import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends MBImageView {
    /**
     * Each constructor keeps the context and runs initView, so the view scales and accepts clicks
     * the same way whether it is built in code or inflated from XML.
     */
    public MBAdChoice(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MBAdChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MBAdChoice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * These fields start empty and are filled by setCampaign; the TextUtils.isEmpty checks treat
     * empty and null the same.
     */
    private String iconUrl = "";
    private String linkUrl = "";
    private String privacyUrl = "";
    private CampaignEx campaign;
    private final Context context;
    /**
     * Set through setFeedbackDialogEventListener; if it is still null at click time, a no-op
     * listener is created once and kept for later clicks.
     */
    private FeedbackDialogEventListener feedbackListener;

    private void initView() {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Without this, taps would not reach performClick.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        if (feedbackListener == null) {
            feedbackListener = new FeedbackDialogEventListener() {

                @Override
                public final void onShow() {
                }

                @Override
                public final void onFailed(String msg) {

                }

                @Override
                public final void onDismiss() {
                }
            };
        }
        AdActionUtils.showFeedbackDialog(this.campaign, feedbackListener, 4, "");
        return true;
    }

    /**
     * Only CampaignEx values are used; any other value, null included, clears the stored campaign
     * and leaves the three URLs as they were.
     */
    public void setCampaign(Campaign campaign) {
        boolean isDetailsDataComplete = false;
        if (campaign instanceof CampaignEx) {
            this.campaign = (CampaignEx) campaign;
            AdChoiceConfig adChoiceConfig = x1_2.f(SdkEnv.get());
            this.campaign = (CampaignEx) campaign;
            // Privacy URL: campaign, then its ad choice info, then settings, then the network default
            if (this.campaign != null) {
                this.privacyUrl = this.campaign.getPrivacyUrl();
                // For example, with an empty campaign privacy URL and ad choice info holding "p",
                // privacyUrl becomes "p". If both are empty and adChoiceConfig is null, the
                // network default is used.
                if (TextUtils.isEmpty(this.privacyUrl)) {
                    CampaignEx.AdChoiceInfo adchoice = this.campaign.getAdchoice();
                    if (adchoice != null) {
                        this.privacyUrl = adchoice.getPrivacyUrl();
                    }
                    if (TextUtils.isEmpty(this.privacyUrl) && adChoiceConfig != null) {
                        this.privacyUrl = adChoiceConfig.getPrivacyUrl();
                    }
                    if (TextUtils.isEmpty(this.privacyUrl)) {
                        this.privacyUrl = NetConfig.getInstance().defaultPrivacyUrl;
                    }
                }
            } else if (adChoiceConfig != null) {
                this.privacyUrl = adChoiceConfig.getPrivacyUrl();
            }
            this.campaign = (CampaignEx) campaign;
            // Icon and link URLs fall back from the campaign's ad choice info to the settings;
            // unlike the privacy URL, they have no network default. Both are cleared first, so a
            // reused view keeps nothing from an earlier campaign.
            this.iconUrl = "";
            if (this.campaign != null) {
                CampaignEx.AdChoiceInfo adchoice2 = this.campaign.getAdchoice();
                if (adchoice2 != null) {
                    this.iconUrl = adchoice2.getIconUrl();
                }
                if (TextUtils.isEmpty(this.iconUrl) && adChoiceConfig != null) {
                    this.iconUrl = adChoiceConfig.getIconUrl();
                }
            } else if (adChoiceConfig != null) {
                this.iconUrl = adChoiceConfig.getIconUrl();
            }
            this.campaign = (CampaignEx) campaign;
            this.linkUrl = "";
            if (this.campaign != null) {
                CampaignEx.AdChoiceInfo adchoice3 = this.campaign.getAdchoice();
                if (adchoice3 != null) {
                    this.linkUrl = adchoice3.getLinkUrl();
                }
                if (TextUtils.isEmpty(this.linkUrl) && adChoiceConfig != null) {
                    this.linkUrl = adChoiceConfig.getLinkUrl();
                }
            } else if (adChoiceConfig != null) {
                this.linkUrl = adChoiceConfig.getLinkUrl();
            }
            // For example, a resolved icon and privacy URL with an empty link URL leave the flag
            // false, so no bitmap is fetched.
            if (!TextUtils.isEmpty(this.iconUrl) && !TextUtils.isEmpty(this.privacyUrl) && !TextUtils.isEmpty(this.linkUrl)) {
                isDetailsDataComplete = true;
            }
            // The icon URL is handed over even when the data is incomplete, and it may be empty
            // here.
            setImageUrl(this.iconUrl);
            // Only load the icon when all ad choice URLs are known
            if (isDetailsDataComplete && context != null) {
                // The loader is obtained with the controller's context, not the view's; the result
                // arrives later through this listener.
                ImageLoader.getInstance(ControllerManager.getInstance().getContext()).load(this.iconUrl, new ImageLoader.ImageListener() {
                    @Override
                    public final void onErrorResponse(String message) {
                    }

                    @Override
                    public final void onSuccessResponse(Bitmap bitmap, boolean isFromCache) {
                        // A null bitmap leaves the current image unchanged, just as an error does.
                        if (bitmap == null) {
                            return;
                        }
                        MBAdChoice.this.setImageBitmap(bitmap);
                    }
                });
            }
        } else {
            this.campaign = null;
        }
    }


    /**
     * This affects later clicks only; passing null makes the next click create the no-op default.
     */
    public void setFeedbackDialogEventListener(FeedbackDialogEventListener feedbackDialogEventListener) {
        this.feedbackListener = feedbackDialogEventListener;
    }
}
