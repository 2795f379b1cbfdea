// Stand-in for the measurement library's protobuf schema: writes a message's fields through a field writer.
package com.google.android.gms.internal.measurement;

import app.session.ComponentHolder;

public interface o3_2 {
    void g(Object message, ComponentHolder writer);
}
