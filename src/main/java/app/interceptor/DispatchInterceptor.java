/*
 * Runs when a template request reaches it and rewrites the pending response before resuming the
 * request. From the request's template source it builds a new ComponentData carrying the original
 * ext and a JSON header. It adds an embed branch from the first primary entry and a fallback
 * branch from the first secondary entry. The result, or the untouched response, is written back to
 * the DeferredCall, which request.dq receives to continue.
 */
package app.interceptor;

import com.bytedance.adsdk.ugeno.ox.c;
import com.bytedance.sdk.component.no.dq.dq_2;
import com.bytedance.sdk.component.no.ox.d;
import com.bytedance.sdk.component.no.ox.dq;
import com.bytedance.sdk.component.no.p.ox;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.component.ComponentData;

public final class DispatchInterceptor implements ox {

    public final ConfigInterceptor owner;
    public final ConfigInterceptor.DeferredCall callback;

    public DispatchInterceptor(
            ConfigInterceptor owner,
            ConfigInterceptor.DeferredCall callback
    ) {

        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void dq(dq_2 request) {
        // The request is not resumed, so the DeferredCall never reaches the next handler.
        if (this.owner.disabled) return;
        ConfigInterceptor.DeferredCall cb = this.callback;
        ComponentData resp = cb.response;
        // Without a response or a component, the response is handed on unchanged.
        if (resp != null && request != null) {
          ComponentData result = new ComponentData();
          c comp = resp.comp;
          if (comp != null) {
            result.ext = resp.ext;
            dq user = request.mn();
            // header also sets result.comp to comp.
            JSONObject info = ConfigInterceptor.header(comp, result, user);
            com.bytedance.sdk.component.no.ox.ox templates = d.INSTANCE.dq(request.p());
            List<dq> trunk = templates.dq(user, comp.o(), new HashMap());
            result.pkg = info;
            lookup: {
              if (!trunk.isEmpty()) {
                dq first = trunk.get(0);
                // A null first entry leaves the labelled block at once, so the fallback lookup is
                // skipped too; an empty list still goes on to it.
                if (first == null) {
                  break lookup;
                }
                ComponentData branch = new ComponentData();
                branch.pkg = ConfigInterceptor.header(comp, branch, first);
                branch.comp = comp;
                // Each branch is its own ComponentData with the same component and its own header.
                result.embed = branch;
              }
              List<dq> fallback = templates.d(user, comp.o(), new HashMap());
              if (!fallback.isEmpty()) {
                dq first = fallback.get(0);
                if (first != null) {
                  ComponentData branch = new ComponentData();
                  branch.pkg = ConfigInterceptor.header(comp, branch, first);
                  branch.comp = comp;
                  result.fallback = branch;
                }
              }
            }
            resp = result;
          }
        }
        // The rebuilt or unchanged response is stored on this call's callback before resuming.
        // DeferredCall then passes it to the next handler.
        cb.response = resp;
        request.dq(cb);
    }
}
