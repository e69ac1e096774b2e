// Stand-in for the template registry of the Pangle ad SDK's component pipeline,
// which no registry serves: only what app.interceptor calls.
package com.bytedance.sdk.component.no.ox;

import java.util.HashMap;
import java.util.Map;

/**
 * One ox per key, made on first use.
 */
public final class d {
    public static final d INSTANCE = new d();

    private final Map<String, ox> byKey = new HashMap<>();

    public synchronized ox dq(String key) {
        ox lists = byKey.get(key);
        if (lists == null) {
            lists = new ox();
            byKey.put(key, lists);
        }
        return lists;
    }
}
