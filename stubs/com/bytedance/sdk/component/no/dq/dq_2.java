// Stand-in for the request of the Pangle ad SDK's component pipeline, which no
// registry serves: only what app.interceptor calls.
package com.bytedance.sdk.component.no.dq;

import com.bytedance.sdk.component.no.ox.dq;
import com.bytedance.sdk.component.no.p.d;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A run's request: mn() is its item (the type with the config's values as parameters), p() the
 * registry key (the type), and dq(callback) resumes the run.
 */
public final class dq_2 {
    private final String type;
    private final JSONObject config;

    dq_2(String type, JSONObject config) {
        this.type = type;
        this.config = config;
    }

    public dq mn() {
        Map<String, String> params = new HashMap<>();
        if (config != null) {
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, config.optString(key));
            }
        }
        return new dq(type, params);
    }

    public String p() {
        return type;
    }

    public void dq(d callback) {
        callback.dq();
    }
}
