package com.connectsdk.service.webos.lgcast.common.connection;

import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.connectsdk.service.webos.lgcast.common.utils.i_2;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Built with the rate dialog's button text, it names the button after the stars: no stars reads
 * "No Thanks", which the rate listeners take as a decline. Built with the purchase screen, it
 * takes the lifetime product's details and shows its price.
 */
public final class l_2 implements MaterialRatingBar.OnRatingChangeListener, ProductDetailsResponseListener {
    public final Object target;

    public l_2(TextView rateText) {
        this.target = rateText;
    }

    public l_2(ActivityPurchaseDortavo activity) {
        this.target = activity;
    }

    @Override
    public final void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        ((TextView) this.target).setText(rating == 0.0f ? R.string.no_thanks : R.string.rate_us);
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ActivityPurchaseDortavo activity = (ActivityPurchaseDortavo) this.target;
        if (billingResult.getResponseCode() == 0 && !productDetailsList.isEmpty()) {
            activity.extraProduct = productDetailsList.get(0);
            // Its price goes up on the screen
            activity.runOnUiThread(new i_2(3, activity));
        }
    }
}
