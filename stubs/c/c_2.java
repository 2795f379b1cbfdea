// Stand-in for androidx.activity.result.ActivityResultCallback.
package c;

public interface c_2 {
    void a(Object result);
}
