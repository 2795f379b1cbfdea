// Stand-in for AndroidX's ViewModel: onCleared runs when its owner is gone for good.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
