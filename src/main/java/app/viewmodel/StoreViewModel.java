/*
 * ViewModel owning an IntSparseArray store and a shared INITIALIZER, a ModelFactory built with 0.
 * onCleared resets the store in place.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.collection.IntSparseArray;
import app.factory.ModelFactory;
import app.types.TypeChecks;

public final class StoreViewModel
extends ViewModel {
    public static final ModelFactory INITIALIZER = new ModelFactory(0);
    public final IntSparseArray store = new IntSparseArray();

    @Override
    public final void onCleared() {
        IntSparseArray store = this.store;
        if (store.size() > 0) {
            TypeChecks.checkCast(store.valueAt(0));
            throw null;
        }
        // Nulls each of the first count value slots so their objects can be collected, then resets
        // count and the garbage flag. The values array itself stays allocated.
        int count = store.count;
        Object[] values = store.values;
        for (int i = 0; i < count; ++i) {
            values[i] = null;
        }
        store.count = 0;
        store.garbage = false;
    }
}
