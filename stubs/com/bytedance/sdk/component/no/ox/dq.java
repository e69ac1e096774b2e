// Stand-in for a pipeline item of the Pangle ad SDK's component pipeline, which
// no registry serves: only what app.interceptor calls.
package com.bytedance.sdk.component.no.ox;

import java.util.Map;

/**
 * An item: dq() is its type, ox() its parameters.
 */
public class dq {
    private final String type;
    private final Map<String, String> params;

    public dq(String type, Map<String, String> params) {
        this.type = type;
        this.params = params;
    }

    public String dq() {
        return type;
    }

    public Map<String, String> ox() {
        return params;
    }
}
