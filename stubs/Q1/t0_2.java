// Stand-in for the measurement library's consent types.
package Q1;

public enum t0_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
