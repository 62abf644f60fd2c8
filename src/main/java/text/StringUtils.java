package text;

import kotlin.text.StringsKt;

/**
 * kotlin.text string helpers under the name the Java holders call.
 */
public final class StringUtils {
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }
}
