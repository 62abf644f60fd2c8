package dropdown;

import android.widget.AutoCompleteTextView;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Material's dropdown end icon delegate, as far as the dropdown step of lgcast utils.i_2 uses it:
 * the text view whose popup it follows, the popup state it last saw and the end icon's check.
 */
public final class DropdownIconDelegate {
    public final AutoCompleteTextView textView;
    public final CheckableImageButton endIcon;
    public boolean popupShowing;

    public DropdownIconDelegate(AutoCompleteTextView textView, CheckableImageButton endIcon) {
        this.textView = textView;
        this.endIcon = endIcon;
    }

    public void setIconChecked(boolean checked) {
        endIcon.setChecked(checked);
    }
}
