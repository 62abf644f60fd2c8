/*
 * Holds the saved-board list screen's views: inflate builds the layout, and bind finds the back,
 * add and create buttons, the empty-state layout and the list through find, keeping them in public
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/**
 * View binding of layout activity_whiteboard_list_dortavo, the list of saved boards.
 */
public final class ActivityWhiteboardListBinding {
    private final ConstraintLayout rootView;
    public final View backBtn;
    public final View btnAdd;
    public final View btnCreate;
    public final View layoutEmpty;
    public final RecyclerView recyclerView;

    private ActivityWhiteboardListBinding(ConstraintLayout rootView, View backBtn, View btnAdd,
            View btnCreate, View layoutEmpty, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnAdd = btnAdd;
        this.btnCreate = btnCreate;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityWhiteboardListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_whiteboard_list_dortavo, null, false));
    }

    public static ActivityWhiteboardListBinding bind(View rootView) {
        // Lookups run left to right through find, so the first missing id stops the build.
        // recyclerView must be a RecyclerView, or the cast at the constructor call throws
        // ClassCastException. The root must be a ConstraintLayout.
        return new ActivityWhiteboardListBinding((ConstraintLayout) rootView,
                find(rootView, R.id.back_btn), find(rootView, R.id.btnAdd),
                find(rootView, R.id.btnCreate), find(rootView, R.id.layoutEmpty),
                find(rootView, R.id.recyclerView));
    }

    /**
     * Throws NullPointerException with the id's resource name instead of returning null, so every
     * field of a built binding is set.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
