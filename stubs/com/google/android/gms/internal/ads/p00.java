// Stand-in for play-services-ads (not served): its rewarded ad callback
// (IRewardedAdCallback) under its R8 name.
package com.google.android.gms.internal.ads;

public interface p00 {
    void I();
    void w();
    void e1(j00 rewardItem);
    void a0(int errorCode);
    void r2(u5.l2_2 error);
    void n();
    void o();
}
