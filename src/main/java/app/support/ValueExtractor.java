package app.support;

/**
 * Chooses which runtime value is read from the context.
 */
public interface ValueExtractor {
}
