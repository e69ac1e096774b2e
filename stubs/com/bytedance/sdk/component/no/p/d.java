// Stand-in for a callback interface of the Pangle ad SDK's component pipeline,
// which no registry serves: only what app.interceptor calls.
package com.bytedance.sdk.component.no.p;

/**
 * Resumes a pipeline run once an interceptor is done.
 */
public interface d {
    void dq();
}
