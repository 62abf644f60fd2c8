/*
 * Holds the views of the games screen: back button, ad slots, the nested shimmer placeholder, a
 * list header, loading and empty views, and the RecyclerView. inflate builds the layout parentless
 * and bind looks up each child by id. bind passes the children in the constructor's order and
 * casts the root to LinearLayout.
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
 * View binding of R.layout.activity_games_dortavo (the games screen and its list observer).
 */
public final class ActivityGamesDortavoBinding {
    private final LinearLayout rootView;
    public final View backBtn;
    public final View emptyView;
    public final LinearLayout layoutAd;
    public final RelativeLayout layoutBottomAd;
    /**
     * Built from the view found under layoutShimmer, so the included placeholder's children come
     * through its own binding.
     */
    public final ShimmerLayoutBinding layoutShimmer;
    public final View listHeader;
    /**
     * loadingView, emptyView and recyclerView are separate views. The binding sets no visibility,
     * so whichever code drives the list chooses which of them shows.
     */
    public final View loadingView;
    public final RecyclerView recyclerView;

    private ActivityGamesDortavoBinding(LinearLayout rootView, View backBtn, View emptyView, LinearLayout layoutAd,
            RelativeLayout layoutBottomAd, ShimmerLayoutBinding layoutShimmer, View listHeader, View loadingView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.emptyView = emptyView;
        this.layoutAd = layoutAd;
        this.layoutBottomAd = layoutBottomAd;
        this.layoutShimmer = layoutShimmer;
        this.listHeader = listHeader;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGamesDortavoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_games_dortavo, null, false));
    }

    public static ActivityGamesDortavoBinding bind(View rootView) {
        // Arguments are positional, and several neighbouring parameters are plain View. Swapping
        // two lookups here would still compile and bind the wrong views. An id absent from the
        // layout gives null from findViewById, which is stored as is.
        return new ActivityGamesDortavoBinding((LinearLayout) rootView, rootView.findViewById(R.id.backBtn),
                rootView.findViewById(R.id.emptyView), rootView.findViewById(R.id.layoutAd),
                rootView.findViewById(R.id.layoutBottomAd),
                ShimmerLayoutBinding.bind(rootView.findViewById(R.id.layoutShimmer)),
                rootView.findViewById(R.id.listHeader), rootView.findViewById(R.id.loadingView),
                rootView.findViewById(R.id.recyclerView));
    }
}
