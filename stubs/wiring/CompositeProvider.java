// Stand-in for the Play Core update module's manager provider.
package wiring;

import config.ComponentConfig;

import providers.ValueSource;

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
        return new w2.e_2((w2.h_2) service.a(), (w2.c_2) registry.a(), ((ComponentConfig) config.a()).context());
    }
}
