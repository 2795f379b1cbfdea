// Stand-in for the measurement library's protobuf internals: the charset of string fields.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class E2_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private E2_2() {
    }
}
