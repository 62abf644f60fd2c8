/*
 * Holds the album picture layout's views as typed fields, each looked up once by id. inflate
 * builds the view tree without a parent, and bind resolves every required view or fails at once.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/**
 * View binding of layout activity_album_picture_dortavo, the photos or videos of one album.
 */
public final class ActivityAlbumPictureDortavoBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, so a root of any other type throws
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final View backBtn;
    public final TextView headerTitle;
    public final View loadingView;
    public final RecyclerView recyclerView;

    private ActivityAlbumPictureDortavoBinding(ConstraintLayout rootView, View backBtn,
            TextView headerTitle, View loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.headerTitle = headerTitle;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAlbumPictureDortavoBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays detached and the XML root's
        // layout params are not applied; the caller passes getRoot() to setContentView or to a
        // container.
        return bind(inflater.inflate(R.layout.activity_album_picture_dortavo, null, false));
    }

    public static ActivityAlbumPictureDortavoBinding bind(View rootView) {
        return new ActivityAlbumPictureDortavoBinding((ConstraintLayout) rootView,
                find(rootView, R.id.back_btn), find(rootView, R.id.header_title),
                find(rootView, R.id.loadingView), find(rootView, R.id.recyclerView));
    }

    /**
     * A missing view fails here with its resource name, for example a layout without loadingView
     * names that id, so no field is ever left null.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
