// Stand-in for the analytics library's consent gate: collection runs only while it is enabled.
package analytics;

public class ConsentGate {
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
