// Stand-in for the Play Core update component's module configuration.
package config;

import android.content.Context;

public interface ComponentConfig {
    Context context();
}
