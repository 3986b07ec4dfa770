/*
 * Immutable holder of the remove-ads screen views, filled once by its constructor. The five
 * purchase options run in parallel: purchase1Button, buy1 and price1 belong to option 1, and so on
 * up to 5. Code that shows or buys one option must therefore use the same index in all three
 * groups.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_remove_ads, made by ActivityRemoveAds.onCreate from the views it finds.
 */
public final class ActivityRemoveAdsBinding {
    public final ConstraintLayout root;
    // buttonRemoveAdsBuy_1..5
    public final Button purchase1Button, purchase2Button, purchase3Button, purchase4Button, purchase5Button;
    // frameLayoutAdContainerView
    public final FrameLayout adContainer;
    // progressBarRemoveAdsPrice_1..5, shown until the price arrives
    public final ProgressBar buy1, buy2, buy3, buy4, buy5;
    // textViewAdStatus
    public final TextView statusText;
    // textViewRemoveAdsPrice_1..5
    public final TextView price1, price2, price3, price4, price5;

    /**
     * Parameters come as root, five buttons, the ad frame, five progress bars, the status text and
     * five prices. Each run of five has one type, so an off-by-one within a run at the call site
     * compiles but shows prices or progress bars on the wrong option.
     */
    public ActivityRemoveAdsBinding(ConstraintLayout root, Button purchase1Button, Button purchase2Button,
                            Button purchase3Button, Button purchase4Button, Button purchase5Button,
                            FrameLayout adContainer, ProgressBar buy1, ProgressBar buy2, ProgressBar buy3,
                            ProgressBar buy4, ProgressBar buy5, TextView statusText, TextView price1,
                            TextView price2, TextView price3, TextView price4, TextView price5) {
        this.root = root;
        this.purchase1Button = purchase1Button;
        this.purchase2Button = purchase2Button;
        this.purchase3Button = purchase3Button;
        this.purchase4Button = purchase4Button;
        this.purchase5Button = purchase5Button;
        this.adContainer = adContainer;
        this.buy1 = buy1;
        this.buy2 = buy2;
        this.buy3 = buy3;
        this.buy4 = buy4;
        this.buy5 = buy5;
        this.statusText = statusText;
        this.price1 = price1;
        this.price2 = price2;
        this.price3 = price3;
        this.price4 = price4;
        this.price5 = price5;
    }
}
