/*
 * Holds the views of the apps-and-websites list: back button, two ad containers, a nested shimmer
 * placeholder binding and the list. inflate creates the tree with no parent and passes it to bind,
 * which fetches each child with findViewById and casts the root to LinearLayout.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

import app.databinding.ShimmerLayoutBinding;

/**
 * View binding of R.layout.activity_browsers_dortavo (the apps and websites screen).
 */
public final class ActivityBrowsersDortavoBinding {
    private final LinearLayout rootView;
    public final View backBtn;
    public final LinearLayout layoutAd;
    public final RelativeLayout layoutBottomAd;
    /**
     * A nested binding rather than a view, so the included shimmer layout's own children are
     * reached through it.
     */
    public final ShimmerLayoutBinding layoutShimmer;
    public final RecyclerView recycleView;

    private ActivityBrowsersDortavoBinding(LinearLayout rootView, View backBtn, LinearLayout layoutAd,
            RelativeLayout layoutBottomAd, ShimmerLayoutBinding layoutShimmer, RecyclerView recycleView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.layoutAd = layoutAd;
        this.layoutBottomAd = layoutBottomAd;
        this.layoutShimmer = layoutShimmer;
        this.recycleView = recycleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBrowsersDortavoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_browsers_dortavo, null, false));
    }

    public static ActivityBrowsersDortavoBinding bind(View rootView) {
        // There is no presence check here. findViewById gives null for an id the layout lacks, and
        // that value goes straight into the field or into ShimmerLayoutBinding.bind. A root that
        // is not a LinearLayout throws ClassCastException.
        return new ActivityBrowsersDortavoBinding((LinearLayout) rootView, rootView.findViewById(R.id.backBtn),
                rootView.findViewById(R.id.layoutAd), rootView.findViewById(R.id.layoutBottomAd),
                ShimmerLayoutBinding.bind(rootView.findViewById(R.id.layoutShimmer)),
                rootView.findViewById(R.id.recycleView));
    }
}
