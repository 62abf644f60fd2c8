/*
 * Holds the views of the single picture or video viewer: a back button and title, an ImageView and
 * a VideoView each in its own container, and a shimmer placeholder. inflate creates the tree
 * parentless and bind resolves every child through find. find throws on the first missing id, so a
 * built binding has no null fields. pictLayout and videoLayout are separate containers, so the
 * picture part and the video part can be shown or hidden independently.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout activity_picture_view_dortavo, the local picture and video viewer.
 */
public final class ActivityPictureViewDortavoBinding {
    private final ConstraintLayout rootView;
    public final View backBtn;
    public final FrameLayout frameLayout;
    public final TextView headerTitle;
    public final ImageView imageView;
    public final View pictLayout;
    /**
     * The Facebook Shimmer library's placeholder view itself, not a nested binding as in the list
     * screens.
     */
    public final ShimmerFrameLayout shimmer;
    public final View videoLayout;
    public final VideoView videoPlay;

    private ActivityPictureViewDortavoBinding(ConstraintLayout rootView, View backBtn,
            FrameLayout frameLayout, TextView headerTitle, ImageView imageView, View pictLayout,
            ShimmerFrameLayout shimmer, View videoLayout, VideoView videoPlay) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.frameLayout = frameLayout;
        this.headerTitle = headerTitle;
        this.imageView = imageView;
        this.pictLayout = pictLayout;
        this.shimmer = shimmer;
        this.videoLayout = videoLayout;
        this.videoPlay = videoPlay;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPictureViewDortavoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_picture_view_dortavo, null, false));
    }

    public static ActivityPictureViewDortavoBinding bind(View rootView) {
        // The ids mix styles: back_btn and header_title use underscores, the rest camelCase. The
        // field names differ from the first two, so renaming an id in the layout means updating
        // this line, not the field.
        return new ActivityPictureViewDortavoBinding((ConstraintLayout) rootView,
                find(rootView, R.id.back_btn), find(rootView, R.id.frameLayout),
                find(rootView, R.id.header_title), find(rootView, R.id.imageView),
                find(rootView, R.id.pictLayout), find(rootView, R.id.shimmer),
                find(rootView, R.id.videoLayout), find(rootView, R.id.videoPlay));
    }

    /**
     * The resource name in the message, such as ...:id/videoPlay, identifies the absent view. The
     * generic return lets each argument infer its class, and a view of another class fails with
     * ClassCastException at the call.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
