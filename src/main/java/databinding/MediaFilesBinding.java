/*
 * Holds the photo and video browser's views. inflate builds the layout, and bind looks up ten
 * child views by id through find and passes them to the private constructor, which keeps them in
 * public fields. find throws at the first id the layout lacks, so a built binding has every field
 * set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout activity_media_files_dortavo, the photo and video browser.
 */
public final class MediaFilesBinding {
    private final ConstraintLayout rootView;
    public final View album;
    public final View all;
    public final View btnManage;
    public final FrameLayout frameLayout;
    public final TextView headerTitle;
    public final View imgBack;
    public final View layoutManage;
    public final ImageView picIcon;
    public final ShimmerFrameLayout shimmer;
    public final ViewPager2 viewPager;

    private MediaFilesBinding(ConstraintLayout rootView, View album, View all, View btnManage,
            FrameLayout frameLayout, TextView headerTitle, View imgBack, View layoutManage,
            ImageView picIcon, ShimmerFrameLayout shimmer, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.album = album;
        this.all = all;
        this.btnManage = btnManage;
        this.frameLayout = frameLayout;
        this.headerTitle = headerTitle;
        this.imgBack = imgBack;
        this.layoutManage = layoutManage;
        this.picIcon = picIcon;
        this.shimmer = shimmer;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MediaFilesBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller attaches getRoot().
        return bind(inflater.inflate(R.layout.activity_media_files_dortavo, null, false));
    }

    public static MediaFilesBinding bind(View rootView) {
        // Each find call's inferred type comes from its constructor parameter. header_title must
        // be a TextView, picIcon an ImageView, shimmer a ShimmerFrameLayout, viewPager a
        // ViewPager2 and frameLayout a FrameLayout; another class throws ClassCastException. The
        // root must be a ConstraintLayout.
        return new MediaFilesBinding((ConstraintLayout) rootView,
                find(rootView, R.id.album), find(rootView, R.id.all), find(rootView, R.id.btnManage),
                find(rootView, R.id.frameLayout), find(rootView, R.id.header_title),
                find(rootView, R.id.imgBack), find(rootView, R.id.layoutManage),
                find(rootView, R.id.picIcon), find(rootView, R.id.shimmer), find(rootView, R.id.viewPager));
    }

    /**
     * A miss throws NullPointerException naming the id by its full resource name, so the error
     * tells which view the layout lacks.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
