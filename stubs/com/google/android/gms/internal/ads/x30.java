// Stand-in for play-services-ads (not served): its executors under their R8 name;
// f runs a task at once on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class x30 {
    public static final Executor f = Runnable::run;
}
