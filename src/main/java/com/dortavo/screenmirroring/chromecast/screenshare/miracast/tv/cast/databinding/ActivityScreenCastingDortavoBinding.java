/*
 * Holds the views of the screen-casting hub: a back button, buttons for audio, photos and videos,
 * and the text for the connected device's name. inflate builds the layout with no parent, and bind
 * fills each field by findViewById after casting the root to LinearLayout.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/**
 * View binding of R.layout.activity_screen_casting_dortavo (the screen-casting hub).
 */
public final class ActivityScreenCastingDortavoBinding {
    private final LinearLayout rootView;
    public final View backBtn;
    public final View btnAudios;
    public final View btnPhotos;
    public final View btnVideos;
    /**
     * Typed as TextView because the hub writes the device's friendly name into it; the buttons
     * take only click listeners, so plain View suffices for them.
     */
    public final TextView txtDeviceName;

    private ActivityScreenCastingDortavoBinding(LinearLayout rootView, View backBtn, View btnAudios, View btnPhotos,
            View btnVideos, TextView txtDeviceName) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnAudios = btnAudios;
        this.btnPhotos = btnPhotos;
        this.btnVideos = btnVideos;
        this.txtDeviceName = txtDeviceName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityScreenCastingDortavoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_screen_casting_dortavo, null, false));
    }

    public static ActivityScreenCastingDortavoBinding bind(View rootView) {
        // No null check is made: an id absent from the layout leaves its field null.
        return new ActivityScreenCastingDortavoBinding((LinearLayout) rootView, rootView.findViewById(R.id.backBtn),
                rootView.findViewById(R.id.btnAudios), rootView.findViewById(R.id.btnPhotos),
                rootView.findViewById(R.id.btnVideos), rootView.findViewById(R.id.txtDeviceName));
    }
}
