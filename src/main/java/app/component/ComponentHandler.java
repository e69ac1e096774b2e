package app.component;

import com.bytedance.adsdk.ugeno.ox.c;

import app.event.ComponentEvents;

/**
 * A link in the chain that handles component responses and events (see ConfigInterceptor). The
 * callbacks are handed on along the chain unread.
 */
public interface ComponentHandler {

    interface SuccessCallback {
    }

    interface ErrorCallback {
    }

    void handle(ComponentData resp, SuccessCallback success, ErrorCallback fail);

    void handleEvent(c comp, String value, ComponentEvents.Callback callback);
}
