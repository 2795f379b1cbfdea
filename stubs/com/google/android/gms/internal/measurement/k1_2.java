// Stand-in for the measurement library's event parameter message: name, then a string, integer or double value.
package com.google.android.gms.internal.measurement;

public class k1_2 extends d2_2 {
    /** Fields: 1 name, 2 string value, 3 integer value, 4 double value. */
    public static final o3_2 SCHEMA = (message, writer) -> {
        k1_2 param = (k1_2) message;
        if (param.a != null) {
            writer.writeBytes(1, new n2_2(param.a.getBytes(E2_2.a)));
        }
        if (param.b != null) {
            writer.writeBytes(2, new n2_2(param.b.getBytes(E2_2.a)));
        }
        if (param.c != null) {
            writer.writeInt64(3, param.c);
        }
        if (param.d != null) {
            writer.writeDouble(4, param.d);
        }
    };

    public String a;
    public String b;
    public Long c;
    public Double d;

    public static j1_2 F() {
        return new j1_2();
    }
}
