/*
 * Picks by kind one of five deferred UI actions for a Runnable. They are a no-response toast, a
 * ProgressUtil step, showing the extra product's price, keeping a dropdown icon in step with its
 * popup, and one frame of a side sheet's settle. Kind 1 works with the nested tracker: the tracker
 * posts an i_2 of kind 1 on the sheet's view, and that run posts again for as long as the drag
 * helper keeps settling.
 */
package com.connectsdk.service.webos.lgcast.common.utils;

import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import checks.NullChecks;

import java.util.ArrayList;

import dropdown.DropdownIconDelegate;

import collections.ListUtils;

import billing.ProductDetailsModel;

import widget.DragHelper;

/**
 * The type of target must match the kind: 0 a ProgressUtil, 1 a SideSheetBehavior.c_2, 2 a
 * DropdownIconDelegate, 3 an ActivityPurchaseDortavo, and any other value an
 * ActivityVideoCastingScreenDortavo.
 */
public final class i_2
implements Runnable {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        String price = null;
        switch (kind) {
            default: {
                ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo = (ActivityVideoCastingScreenDortavo) target;
                boolean running = ActivityVideoCastingScreenDortavo.isRunning;
                NullChecks.checkParameter("this$0", activityVideoCastingScreenDortavo);
                Toast.makeText(activityVideoCastingScreenDortavo, "No Response From The Connected Device", 0).show();
                return;
            }
            case 3: {
                ActivityPurchaseDortavo activityPurchaseDortavo = (ActivityPurchaseDortavo) target;
                int noResult = ActivityPurchaseDortavo.NO_RESULT;
                NullChecks.checkParameter("this$0", activityPurchaseDortavo);
                TextView extraPriceView = activityPurchaseDortavo.getBinding().extraPrice;
                ProductDetailsModel extraProduct = activityPurchaseDortavo.extraProduct;
                ArrayList offers;
                ProductDetailsModel.Offer offer;
                ProductDetailsModel.PhaseList phases;
                // ListUtils.elementOrNull picks the offer. A missing product, offer list or offer
                // leaves phases null, which ends in an exception by the time items is read.
                if (extraProduct != null && (offers = extraProduct.offers) != null && (offer = (ProductDetailsModel.Offer) ListUtils.elementOrNull(offers)) != null) {
                    phases = offer.phases;
                } else {
                    phases = null;
                }
                NullChecks.checkNotNull(phases);
                ProductDetailsModel.Phase phase = (ProductDetailsModel.Phase) phases.items.get(0);
                // A null phase or a null formattedPrice goes through String.valueOf and shows the
                // literal text "null".
                extraPriceView.setText(String.valueOf(phase != null ? phase.formattedPrice : price));
                return;
            }
            case 2: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) target;
                // The popup state is read once and used for both the icon and the cached flag, so
                // the two always agree.
                boolean popupShowing = delegate.textView.isPopupShowing();
                delegate.setIconChecked(popupShowing);
                delegate.popupShowing = popupShowing;
                return;
            }
            case 1: {
                SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) target;
                // The posted flag is cleared first so that a, called below, may post the next
                // frame. While b stays true, a's guard posts nothing.
                tracker.b = false;
                SideSheetBehavior behavior = tracker.this$0;
                DragHelper dragHelper = behavior.i_3;
                // While continueSettling reports more movement, another frame is scheduled toward
                // the same target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.a(tracker.a);
                    return;
                }
                // Once settling stops, a sheet still in state 2 moves to the tracked target state.
                // Any other state is left as it is.
                if (behavior.h == 2) {
                    behavior.s(tracker.a);
                    return;
                }
                return;
            }
            case 0:
        }
        ProgressUtil.c((ProgressUtil) target);
    }

    // Material's side sheet behavior under the R8 names kind 1 reads (the real class keeps these
    // members private): the drag helper, the state (2 is settling) and the settling tracker, which
    // posts kind 1 on the sheet once per frame until the settle ends.
    static final class SideSheetBehavior {
        DragHelper i_3;
        int h;
        android.view.View view;

        void s(int state) {
            h = state;
        }

        static final class c_2 {
            final SideSheetBehavior this$0;
            int a;
            boolean b;

            c_2(SideSheetBehavior behavior) {
                this$0 = behavior;
            }

            /**
             * At most one frame is pending at a time. b stays true until the posted run clears it,
             * so repeated calls only update the target state.
             */
            void a(int targetState) {
                a = targetState;
                if (!b && this$0.view != null) {
                    // postOnAnimation runs the Runnable on the next animation frame. With a null
                    // view nothing is posted and b stays false.
                    this$0.view.postOnAnimation(new i_2(1, this));
                    b = true;
                }
            }
        }
    }
}
