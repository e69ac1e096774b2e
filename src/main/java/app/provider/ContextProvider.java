package app.provider;

/**
 * Something that holds the context it was given (see app.core2.ContextHolder).
 */
public interface ContextProvider {
}
