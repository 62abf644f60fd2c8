/*
 * Serves as a task continuation. When task.k() holds, it sends the payload from a and event code k
 * through the logger taken from task.h() and returns TRUE. Otherwise it skips logging and returns
 * FALSE.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.util.Log;

public final class ll1 implements o7.a_2 {
    public final oa_2 a;
    public final int k;

    public ll1(oa_2 payloadSource, int eventCode) {
        this.a = payloadSource;
        this.k = eventCode;
    }

    @Override
    public final Object a(o7.g_2 task) {
        Boolean result;
        if (task.k()) {
            xm1 logger = (xm1) task.h();
            byte[] payload = ((sa_2) a.e()).f();
            int eventCode = this.k;
            try {
                try {
                    // Keeps the RemoteException handler valid when the calls declare no checked exception.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The five calls run only while logger.b is set, and in this order. A
                    // RemoteException from them is logged under GASS and leaves the TRUE result
                    // unchanged.
                    if (logger.b) {
                        logger.a.i0(payload);
                        logger.a.T(0);
                        logger.a.z(eventCode);
                        logger.a.e();
                        logger.a.n();
                    }
                } catch (RemoteException e) {
                    Log.d("GASS", "Clearcut log failed", e);
                }
            } catch (Throwable e) {
                throw e;
            }
            result = Boolean.TRUE;
        } else {
            result = Boolean.FALSE;
        }
        return result;
    }
}
