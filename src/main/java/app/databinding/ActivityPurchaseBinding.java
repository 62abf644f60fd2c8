/*
 * Holds the purchase screen's views in final fields, set once by a constructor that takes
 * seventeen views. The other fourteen public fields take no arguments of their own. Each is
 * pointed at one of those same objects, so several names share one view, and a change made through
 * any of them shows on the screen the same way.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.activity_purchase_dortavo (built by ActivityPurchaseDortavo). The
 * handlers of the purchase screen read some of its views under their own names, so those views
 * are reachable under both.
 */
public final class ActivityPurchaseBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout btnPlan1;
    public final LinearLayout btnPlan2;
    public final LinearLayout btnPlan3;
    public final AppCompatButton btnPurchase;
    public final ImageView iconDismiss;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView txtDiscount;
    public final TextView txtLifeTimeAmount;
    public final TextView txtMonthAmount;
    public final TextView txtYearAmount;
    public final TextView txtYearPerMonth;

    // The plan cards
    public final LinearLayout layoutOfferFirst;
    public final LinearLayout layoutOfferSecond;
    public final LinearLayout layoutOfferThird;
    public final LinearLayout offerOne;
    public final LinearLayout offerTwo;
    public final LinearLayout offerThree;
    // The purchase button
    public final TextView tvContinue;
    public final TextView tvAction;
    // The close icon and the prices
    public final ImageView ivClose;
    public final TextView tvPrice;
    public final TextView yearlyPrice;
    public final TextView discountText;
    public final TextView perMonthPrice;
    public final TextView extraPrice;

    public ActivityPurchaseBinding(ConstraintLayout rootView, LinearLayout btnPlan1, LinearLayout btnPlan2,
            LinearLayout btnPlan3, AppCompatButton btnPurchase, ImageView iconDismiss, TextView text1, TextView text2,
            TextView text3, TextView text4, TextView text5, TextView text6, TextView txtDiscount,
            TextView txtLifeTimeAmount, TextView txtMonthAmount, TextView txtYearAmount, TextView txtYearPerMonth) {
        this.rootView = rootView;
        this.btnPlan1 = btnPlan1;
        this.btnPlan2 = btnPlan2;
        this.btnPlan3 = btnPlan3;
        this.btnPurchase = btnPurchase;
        this.iconDismiss = iconDismiss;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.txtDiscount = txtDiscount;
        this.txtLifeTimeAmount = txtLifeTimeAmount;
        this.txtMonthAmount = txtMonthAmount;
        this.txtYearAmount = txtYearAmount;
        this.txtYearPerMonth = txtYearPerMonth;
        // Each plan card gets two more names. E.g. offerTwo and layoutOfferSecond both refer to
        // btnPlan2, so hiding one hides all three.
        this.layoutOfferFirst = btnPlan1;
        this.layoutOfferSecond = btnPlan2;
        this.layoutOfferThird = btnPlan3;
        this.offerOne = btnPlan1;
        this.offerTwo = btnPlan2;
        this.offerThree = btnPlan3;
        // AppCompatButton extends TextView, so the purchase button fits these TextView fields;
        // code using them sees only TextView methods.
        this.tvContinue = btnPurchase;
        this.tvAction = btnPurchase;
        // ivClose is the dismiss icon itself, so a click listener set through either name replaces
        // the one set through the other.
        this.ivClose = iconDismiss;
        // Check the price mapping before editing: tvPrice is the month amount, perMonthPrice is
        // the year-per-month text rather than the month amount, and extraPrice is the lifetime
        // amount.
        this.tvPrice = txtMonthAmount;
        this.yearlyPrice = txtYearAmount;
        this.discountText = txtDiscount;
        this.perMonthPrice = txtYearPerMonth;
        this.extraPrice = txtLifeTimeAmount;
    }

    /**
     * Returns the root layout passed to the constructor, the one view with no public field.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
