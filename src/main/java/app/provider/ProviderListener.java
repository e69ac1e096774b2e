package app.provider;

/**
 * Type of the listener slot that app.core2.RefCounter holds.
 */
public interface ProviderListener {
}
