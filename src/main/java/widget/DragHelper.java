package widget;

import androidx.customview.widget.ViewDragHelper;

/** androidx ViewDragHelper under the name the side sheet step of lgcast utils.i_2 reads. */
public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    // One step of a settle that is under way; true while the view is still moving
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
