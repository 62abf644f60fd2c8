/*
 * Text view that applies a line height from text appearances, wrapping its context with a
 * MaterialThemeOverlay first. When the textAppearanceLineHeightEnabled theme flag is true or
 * absent, construction uses the appearance's line height only if the view's own attributes set
 * none. Later setTextAppearance calls apply the new appearance's line height. resolveDimension
 * reads both sources, and applyLineHeight leaves the current line height alone when nothing
 * resolves.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            int[] styleable = R.styleable.MaterialTextView;
            TypedArray attributes = theme.obtainStyledAttributes(attributeSet, styleable, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 of MaterialTextView are tried in that order; -1 means neither held a
            // usable dimension.
            boolean hasLineHeight = resolveDimension(themedContext, attributes, 1, 2) != -1;
            attributes.recycle();
            // Only fall back to the text appearance's line height when the view sets none itself
            if (!hasLineHeight) {
                TypedArray appearanceAttributes = theme.obtainStyledAttributes(attributeSet, styleable, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance resource; -1 means the view names none, and
                // then nothing is applied.
                final int resourceId = appearanceAttributes.getResourceId(0, -1);
                appearanceAttributes.recycle();
                if (resourceId != -1) {
                    applyLineHeight(resourceId, theme);
                }
            }
        }
    }

    /**
     * Returns the first non-negative pixel size among the given indices, or -1 if none resolves or
     * no index is given. The loop stops early: if index 1 yields 24 px, index 2 is never read.
     */
    public static int resolveDimension(Context context, TypedArray typedArray, int... indices) {
        int dimension = -1;
        for (int index = 0; index < indices.length && dimension < 0; index++) {
            int attr = indices[index];
            TypedValue typedValue = new TypedValue();
            // Type 2 is a theme attribute reference, resolved against the context's theme
            if (!typedArray.getValue(attr, typedValue) || typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
                // An attribute that is missing or not a reference is read directly, and yields -1
                // when it is absent.
                dimension = typedArray.getDimensionPixelSize(attr, -1);
            } else {
                int[] attrs = {typedValue.data};
                Resources.Theme theme = context.getTheme();
                TypedArray resolved = theme.obtainStyledAttributes(attrs);
                dimension = resolved.getDimensionPixelSize(0, -1);
                resolved.recycle();
            }
        }
        return dimension;
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int resId) {
        // The super call runs first, so a line height found here overrides whatever the base
        // appearance set.
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }

    public final void applyLineHeight(int resId, Resources.Theme theme) {
        int lineHeight;
        TypedArray attributes = theme.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        lineHeight = resolveDimension(getContext(), attributes, 1, 2);
        attributes.recycle();

        // A negative result means the appearance defines no line height, and the view's existing
        // value is kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
