// Stand-in for com.samsung.multiscreen.util.RunUtil of the Samsung Smart View (MSF) SDK (not on
// Maven Central).
package com.samsung.multiscreen.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RunUtil {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }
}
