// Stand-in for the Play Core update module's manager provider.
package wiring;

import config.ComponentConfig;

import providers.ValueSource;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateListenerRegistry;
import com.google.android.play.core.appupdate.AppUpdateService;

public final class CompositeProvider implements ValueSource {
    public final ValueSource service;
    public final ValueSource registry;
    public final ValueSource config;

    public CompositeProvider(ValueSource service, ValueSource registry, ValueSource config, int kind) {
        this.service = service;
        this.registry = registry;
        this.config = config;
    }

    @Override
    public Object a() {
        return new AppUpdateManager((AppUpdateService) service.a(), (AppUpdateListenerRegistry) registry.a(), ((ComponentConfig) config.a()).context());
    }
}
