// Stand-in for a component class of the Pangle ad SDK's template engine, which
// no registry serves: only what app.interceptor calls. No ad is shown.
package com.bytedance.adsdk.ugeno.ox;

/**
 * A template component; o() is its name, the key of its template lookups.
 */
public class c {
    private final String name;

    public c(String name) {
        this.name = name;
    }

    public String o() {
        return name;
    }
}
