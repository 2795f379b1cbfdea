// Stand-in for the analytics library's consent purposes, in the order the consent string writes them.
package analytics;

public enum ConsentPurpose {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
