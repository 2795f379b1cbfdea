// Stand-in for androidx.activity.result.ActivityResultRegistryOwner.
package c;

public interface j_2 {
}
