// Stand-in for the Play Core update module's providers: 0 the listener registry, 1 the manager,
// 2 the context.
package inject;

import config.ComponentConfig;

import providers.ValueSource;
import com.google.android.play.core.appupdate.AppUpdateListenerRegistry;

public final class ModuleProvider implements ValueSource {
    public final ValueSource source;
    public final int kind;

    public ModuleProvider(ValueSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 0:
                return new AppUpdateListenerRegistry();
            case 2:
                return ((ComponentConfig) source.a()).context();
            default:
                return source.a();
        }
    }
}
