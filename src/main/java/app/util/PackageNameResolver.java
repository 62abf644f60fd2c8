/*
 * Returns the package that owns a known string resource, and falls back to the context's own
 * package name when that resource id cannot be found.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

public final class PackageNameResolver {
    public static String resolvePackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }
}
