// Stand-in for play-services-ads (not served): its reward item (IRewardItem)
// under its R8 name.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface j00 extends IInterface {
}
