/*
 * Holds process-wide static callback and listener slots and a reference count that release lowers.
 */
package app.core2;

import androidx.annotation.RestrictTo;

import app.provider.ProviderCallback;
import app.provider.ProviderListener;

@RestrictTo(value={RestrictTo.Scope.LIBRARY})
public final class RefCounter {

    public static volatile ProviderCallback callback;
    public static int refCount;
    public static volatile ProviderListener listener;

    public static void release() {
        // The count stops at zero, so extra releases leave it unchanged.
        if (refCount > 0) {
            refCount--;
        }
    }

}
