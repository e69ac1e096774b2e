// Stand-in for the thread-pool helper of the Pangle ad SDK, which no registry
// serves: only what app.core2.ResultTask calls.
package com.bytedance.sdk.component.o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ox_2 {

    private ox_2() {
    }

    /**
     * A cached pool: threads are made on demand and reused while idle.
     */
    public static ExecutorService d(ThreadFactory factory) {
        return Executors.newCachedThreadPool(factory);
    }
}
