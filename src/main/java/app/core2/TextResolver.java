/*
 * Holds an owner action, an enabled flag that is always true and an empty map; resolve hands text
 * back unchanged.
 */
package app.core2;

import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.NoOpAction;

import java.util.HashMap;

public class TextResolver {

    public final boolean enabled;

    public final HashMap cache;

    public final NoOpAction owner;

    public TextResolver(
            NoOpAction owner
    ) {

        this.enabled = true;
        this.cache = new HashMap<Object, Object>();

        this.owner = owner;
    }

    /**
     * No lookup happens, so null comes back as null.
     */
    public String resolve(String text) {
        return text;
    }
}
