// Stand-in for the template lists of the Pangle ad SDK's component pipeline,
// which no registry serves: only what app.interceptor calls.
package com.bytedance.sdk.component.no.ox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The items registered under one key: dq(...) gives the main ("trunk") list, d(...) the fallback
 * list. Nothing is registered unless the program adds it.
 */
public class ox {
    public final List<dq> trunk = new ArrayList<>();
    public final List<dq> fallback = new ArrayList<>();

    public List<dq> dq(dq item, String name, HashMap extra) {
        return trunk;
    }

    public List<dq> d(dq item, String name, HashMap extra) {
        return fallback;
    }
}
