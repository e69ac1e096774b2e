package app.component;

import com.bytedance.adsdk.ugeno.ox.c;

import org.json.JSONObject;

/**
 * A response travelling along the ComponentHandler chain: its component, the package header
 * (holding "type"), extra data, and the embedded and fallback branches that the dispatch may add.
 */
public final class ComponentData {
    public c comp;
    public JSONObject pkg;
    public JSONObject ext;
    public ComponentData embed;
    public ComponentData fallback;
}
