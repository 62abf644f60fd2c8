package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the name the Java holders import. */
public final class StringUtils {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
