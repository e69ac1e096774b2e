package app.provider;

/**
 * Type of the callback slot that app.core2.RefCounter holds.
 */
public interface ProviderCallback {
}
