/*
 * Sits in a chain of ComponentHandlers and either forwards each response to next directly or first
 * routes it through a template request. When enabled, version passes the check and config is set,
 * handle packs the response and callbacks into a fresh DeferredCall. It then starts a request
 * whose DispatchInterceptor rebuilds the response, and the DeferredCall later hands the result to
 * next. Otherwise, and for every handleEvent, the arguments go straight to next. header is the
 * shared helper that turns a template entry into a JSON header.
 */
package app.interceptor;

import com.bytedance.adsdk.ugeno.ox.c;
import com.bytedance.sdk.component.no.dq.d;
import com.bytedance.sdk.component.no.ox.dq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.component.ComponentData;
import app.component.ComponentHandler;
import app.event.ComponentEvents;

public final class ConfigInterceptor
implements ComponentHandler {

    public JSONObject config;
    public boolean enabled;
    public final ComponentHandler next;
    /**
     * Set only by getCallback; handle builds its own DeferredCall instead.
     */
    public volatile DeferredCall cachedCallback;
    public String version;
    /**
     * Read by DispatchInterceptor, which stops a call without resuming it when this is true.
     */
    public boolean disabled;

    /**
     * Each handle call takes its own instance, which holds its response and callbacks across its
     * dispatch. dq forwards them to next when it is set.
     */
    public final class DeferredCall implements com.bytedance.sdk.component.no.p.d {

        @Override
        public final void dq() {
            if (next != null) {
                next.handle(this.response, this.successCallback, this.errorCallback);
            }
        }

        public ComponentData response;
        public ComponentHandler.SuccessCallback successCallback;
        public ComponentHandler.ErrorCallback errorCallback;
    }

    public ConfigInterceptor(ComponentHandler next) {
        this.enabled = true;
        this.disabled = false;
        this.next = next;
    }

    /**
     * Returns an empty object for a null src or on JSONException. Otherwise the object holds
     * "type" plus every param, and dest.comp is set to comp as a side effect.
     */
    public static JSONObject header(
            c comp,
            ComponentData dest,
            dq src
    ) {
        JSONObject header;
        try {
            header = new JSONObject();
            if (src != null) {
                Map<String, String> params = src.ox();
                String type = src.dq();
                dest.comp = comp;
                header.put("type", type);
                if (params == null || params.isEmpty()) {
                    return header;
                }
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    header.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            header = new JSONObject();
        }
        return header;
    }

    @Override
    public final void handle(ComponentData resp, ComponentHandler.SuccessCallback success, ComponentHandler.ErrorCallback fail) {
        boolean isFeatureEnabled;
        String currentVersion;
        // The version's leading number is compared: "3.1", "4" and "10" pass, "2.9" fails.
        if (this.enabled && (currentVersion = this.version) != null && currentVersion.matches("0*([3-9]|[1-9]\\d+)(\\D.*)?") && this.config != null) {
            isFeatureEnabled = true;
        } else {
            isFeatureEnabled = false;
        }
        if (isFeatureEnabled) {
            DeferredCall deferred = new DeferredCall();
            deferred.response = resp;
            deferred.successCallback = success;
            deferred.errorCallback = fail;
            JSONObject info = resp.pkg;
            if (info != null) {
                // The request is keyed by the response's "type" string and carries config and a
                // DispatchInterceptor bound to this call's DeferredCall.
                new d.dq(info.optString("type"))
                        .d(this.config)
                        .dq(new DispatchInterceptor(this, deferred))
                        .dq()
                        .dq();
            }
            return;
        }
        if (this.next != null) {
            this.next.handle(resp, success, fail);
        }
    }

    @Override
    public final void handleEvent(c comp, String value, ComponentEvents.Callback callback) {
        if (this.next != null) {
            this.next.handleEvent(comp, value, callback);
        }
    }

    public final DeferredCall getCallback() {
        if (cachedCallback != null) {
            return cachedCallback;
        }
        // The second check under the lock stops two threads that both saw null from creating
        // separate instances; the volatile field makes the published instance visible to other
        // threads.
        synchronized(DeferredCall.class) {
            if (cachedCallback != null) {
                return cachedCallback;
            }
            cachedCallback = new DeferredCall();
        }
        return cachedCallback;
    }

}
