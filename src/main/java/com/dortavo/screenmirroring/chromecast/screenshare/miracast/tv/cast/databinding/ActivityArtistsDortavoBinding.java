/*
 * Maps the artist songs layout onto typed fields. inflate creates the tree unattached, bind
 * resolves the required views, and the private constructor only stores them, so the fields never
 * change after bind.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/**
 * View binding of layout activity_artists_dortavo, the songs of one artist.
 */
public final class ActivityArtistsDortavoBinding {
    /**
     * The artists screen passes this root to setContentView through getRoot.
     */
    private final ConstraintLayout rootView;
    public final View backBtn;
    public final TextView headerTitle;
    public final View progressView;
    public final View emptyView;
    public final RecyclerView recyclerView;

    private ActivityArtistsDortavoBinding(ConstraintLayout rootView, View backBtn, TextView headerTitle,
            View progressView, View emptyView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.headerTitle = headerTitle;
        this.progressView = progressView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityArtistsDortavoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root has no layout params until it is added to the window or
        // to a container.
        return bind(inflater.inflate(R.layout.activity_artists_dortavo, null, false));
    }

    public static ActivityArtistsDortavoBinding bind(View rootView) {
        // All five child views are required. Java evaluates the arguments from left to right, so
        // the first id missing in that order is the one reported.
        return new ActivityArtistsDortavoBinding((ConstraintLayout) rootView,
                find(rootView, R.id.back_btn), find(rootView, R.id.header_title),
                find(rootView, R.id.progressView), find(rootView, R.id.emptyView),
                find(rootView, R.id.recyclerView));
    }

    /**
     * getResourceName returns the id as "package:type/entry", and the exception message carries
     * that text. An id with no resource at all makes that call throw Resources.NotFoundException
     * instead.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
