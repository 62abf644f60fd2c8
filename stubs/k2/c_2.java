// Stand-in for play-services-ads (not served): the context of one ad under its R8
// name: its signals and response data.
package k2;

import com.google.android.gms.internal.ads.gf1;
import com.google.android.gms.internal.ads.pf1;

public final class c_2 {
    public final pf1 signals;
    public final gf1 requestData;
    public final Object extra;

    public c_2(pf1 signals, gf1 requestData, Object extra) {
        this.signals = signals;
        this.requestData = requestData;
        this.extra = extra;
    }
}
