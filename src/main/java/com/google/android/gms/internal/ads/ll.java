/*
 * Merges two comma-separated values. Each side is stripped of outer commas, an empty side yields
 * the other, and two nonempty sides are joined by k_2.a with a comma between them.
 */
package com.google.android.gms.internal.ads;

import android.text.TextUtils;

public final class ll extends ml {
    @Override
    public final String a(String first, String second) {
        String trimmedValue = b(first);
        String trimmedValue2 = b(second);
        // If first holds only commas, b returns null, which TextUtils.isEmpty treats as empty, so
        // the trimmed second comes back.
        if (TextUtils.isEmpty(trimmedValue)) {
            return trimmedValue2;
        }
        if (TextUtils.isEmpty(trimmedValue2)) {
            return trimmedValue;
        }
        return com.connectsdk.service.webos.lgcast.common.connection.k_2.a(trimmedValue, ",", trimmedValue2);
    }

    // Strips leading and trailing commas; null when the value holds nothing but commas.
    public static final String b(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        int end = value.length();
        int begin = 0;
        int leading;
        for (leading = 0; leading < value.length() && value.charAt(leading) == ','; leading++) {}
        int previous;
        for (; end > 0; end = previous) {
            previous = end - 1;
            if (value.charAt(previous) != ',') {
                break;
            }
        }
        // Example ",,a,b,": leading is 2 and end is 5, giving "a,b". For ",,," leading is 3 and
        // end is 0, so null.
        if (end < leading) {
            return null;
        }
        // When neither end has a comma, the original string is returned without making a
        // substring.
        if (leading == 0) {
            if (end == value.length()) {
                return value;
            }
        } else {
            begin = leading;
        }
        return value.substring(begin, end);
    }
}
