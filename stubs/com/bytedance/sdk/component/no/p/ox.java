// Stand-in for the interceptor interface of the Pangle ad SDK's component pipeline, which no
// registry serves: only what app.interceptor calls.
package com.bytedance.sdk.component.no.p;

import com.bytedance.sdk.component.no.dq.dq_2;

/**
 * Sees a pipeline run's request; resumes it through request.dq(callback).
 */
public interface ox {
    void dq(dq_2 request);
}
