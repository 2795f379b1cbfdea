// Stand-in for the analytics library's service-side context that a kind-14 holder carries.
package analytics;

public class ServiceContext {
}
