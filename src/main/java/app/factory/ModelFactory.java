/*
 * Creates view-model factories; its instances carry no fields.
 */
package app.factory;

/**
 * Factory of a view model; kind picks the model.
 */
public final class ModelFactory {
    public ModelFactory(int kind) {
    }
}
