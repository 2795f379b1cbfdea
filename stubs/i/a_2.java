// Stand-in for the Play services holder of one value (here the application context).
package i;

import android.content.Context;

import config.ComponentConfig;

public final class a_2 implements ComponentConfig {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }

    @Override
    public Context context() {
        return (Context) a;
    }
}
