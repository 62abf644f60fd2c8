package attrs;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Material's MaterialAttributes under the name LineHeightTextView calls. */
public final class AttrResolver {
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
