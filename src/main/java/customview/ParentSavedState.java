/*
 * Base class for a view's saved state that keeps the parent view's state in a field next to
 * AbsSavedState's own.
 */
package customview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** androidx AbsSavedState, with the parent's state as a field. */
public abstract class ParentSavedState extends AbsSavedState {
    /**
     * Read back once from getSuperState in each constructor.
     */
    public final Parcelable superState;

    protected ParentSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.superState = getSuperState();
    }

    protected ParentSavedState(Parcelable superState) {
        super(superState);
        this.superState = getSuperState();
    }
}
