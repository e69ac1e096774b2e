/*
 * Keeps one Android Context in a final public field and exposes it wherever a ContextProvider is
 * expected.
 */
package app.core2;

import android.content.Context;

import app.provider.ContextProvider;

public final class ContextHolder implements ContextProvider {

    public final Context currentContext;

    public ContextHolder(Context context
    ) {
        super();
        this.currentContext = context;
    }
}
