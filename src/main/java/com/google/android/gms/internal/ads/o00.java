/*
 * Binder stub base for the rewarded-ad callback interface named in its constructor. H4 maps
 * incoming transaction codes 1 to 7 onto abstract callback methods. Codes 3, 4 and 5 first read an
 * argument from data and pass data to jf_2.b before the callback runs.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class o00 extends if__2 implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean H4(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                I();
                break;
            case 2:
                w();
                break;
            case 3:
                {
                    IBinder binder = data.readStrongBinder();
                    j00 rewardItem;
                    // A null binder passes null on. A binder whose local interface is already a
                    // j00 is used directly, and any other binder is wrapped in an i00.
                    if (binder == null) {
                        rewardItem = null;
                    } else {
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                        rewardItem = localInterface instanceof j00 ? (j00) localInterface : new i00(binder);
                    }
                    jf_2.b(data);
                    e1(rewardItem);
                    break;
                }
            case 4:
                {
                    int readInt = data.readInt();
                    jf_2.b(data);
                    a0(readInt);
                    break;
                }
            case 5:
                {
                    u5.l2_2 parcelable = (u5.l2_2) jf_2.a(data, u5.l2_2.CREATOR);
                    jf_2.b(data);
                    r2(parcelable);
                    break;
                }
            case 6:
                n();
                break;
            case 7:
                o();
                break;
            // Unknown codes return false and write nothing to reply. Handled codes write a
            // no-exception header and return true.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
