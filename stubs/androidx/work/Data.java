// Stand-in for WorkManager's Data: the key-value data of a work item (only the empty one is used).
package androidx.work;

public final class Data {
    public static final Data EMPTY = new Data();
}
