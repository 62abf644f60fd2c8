// Stand-in for play-services-ads (not served): its flag values.
package shared;

import com.google.android.gms.internal.ads.bl;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<Object, Object> flags = new HashMap<>();

    private FlagRegistry() {
        flags.put(bl.c, 10000);
    }
}
