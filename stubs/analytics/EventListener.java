// Stand-in for the analytics library's event listener interface.
package analytics;

import android.os.Bundle;

public interface EventListener {
    void logEvent(String origin, String name, Bundle bundle);
}
