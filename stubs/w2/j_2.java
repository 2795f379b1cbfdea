// Stand-in for the Play Core AppUpdateOptions.
package w2;

public final class j_2 {
    public j_2(int appUpdateType, boolean allowAssetPackDeletion) {
    }
}
