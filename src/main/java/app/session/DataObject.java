package app.session;

/**
 * Base of the app's data records.
 */
public abstract class DataObject {
}
