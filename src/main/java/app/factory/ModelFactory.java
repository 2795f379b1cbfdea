package app.factory;

/**
 * Factory of a view model; kind picks the model.
 */
public final class ModelFactory {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }
}
