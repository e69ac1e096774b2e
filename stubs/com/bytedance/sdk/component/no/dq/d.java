// Stand-in for the run builder of the Pangle ad SDK's component pipeline, which
// no registry serves: only what app.interceptor calls. Nothing is fetched or shown.
package com.bytedance.sdk.component.no.dq;

import com.bytedance.sdk.component.no.p.ox;

import org.json.JSONObject;

/**
 * A pipeline run: dq() starts it, handing its request to the interceptor.
 */
public final class d {
    private final String type;
    private final JSONObject config;
    private final ox interceptor;

    d(String type, JSONObject config, ox interceptor) {
        this.type = type;
        this.config = config;
        this.interceptor = interceptor;
    }

    public void dq() {
        if (interceptor != null) {
            interceptor.dq(new dq_2(type, config));
        }
    }

    /**
     * Builder: new dq(type).d(config).dq(interceptor).dq() gives the run.
     */
    public static final class dq {
        private final String type;
        private JSONObject config;
        private ox interceptor;

        public dq(String type) {
            this.type = type;
        }

        public dq d(JSONObject config) {
            this.config = config;
            return this;
        }

        public dq dq(ox interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public d dq() {
            return new d(type, config, interceptor);
        }
    }
}
