/*
 * An array-backed value store read by index; valueAt checks the index against the array length
 * only, not against count.
 */
package app.collection;

/**
 * Values kept in an array; count is the number in use, garbage marks removed slots.
 */
public final class IntSparseArray {
    public Object[] values = new Object[10];
    public int count;
    public boolean garbage;

    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
