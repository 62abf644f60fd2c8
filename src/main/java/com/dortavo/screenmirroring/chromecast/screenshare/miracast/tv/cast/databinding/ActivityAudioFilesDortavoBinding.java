/*
 * Wraps the audio-files layout so a screen reaches its back button, three tab views and pager as
 * fields instead of repeated lookups. inflate builds the view tree without a parent and hands it
 * to bind. bind looks up each child by id and stops at the first absent one, so a finished binding
 * never holds a null view.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/**
 * View binding of layout activity_audio_files_dortavo, the audio files screen.
 */
public final class ActivityAudioFilesDortavoBinding {
    private final ConstraintLayout rootView;
    public final View firstTab;
    public final View imgBack;
    public final View secondTab;
    public final View thirdTab;
    public final ViewPager2 viewPager;

    private ActivityAudioFilesDortavoBinding(ConstraintLayout rootView, View firstTab, View imgBack,
            View secondTab, View thirdTab, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.firstTab = firstTab;
        this.imgBack = imgBack;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and false, the tree is attached nowhere until getRoot() is handed on, for
     * example to setContentView.
     */
    public static ActivityAudioFilesDortavoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_audio_files_dortavo, null, false));
    }

    public static ActivityAudioFilesDortavoBinding bind(View rootView) {
        // The root must be the layout's ConstraintLayout; any other view type throws
        // ClassCastException at this cast.
        return new ActivityAudioFilesDortavoBinding((ConstraintLayout) rootView,
                find(rootView, R.id.firstTab), find(rootView, R.id.imgBack), find(rootView, R.id.secondTab),
                find(rootView, R.id.thirdTab), find(rootView, R.id.viewPager));
    }

    /**
     * Generic so that each constructor argument infers its own view class. A missing id throws
     * with the resource name, such as ...:id/viewPager, instead of leaving a null field.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
