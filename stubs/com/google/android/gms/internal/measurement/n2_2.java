// Stand-in for the measurement library's immutable byte string, held as a protobuf-java ByteString.
package com.google.android.gms.internal.measurement;

import com.google.protobuf.ByteString;

public class n2_2 {
    public final ByteString a;

    public n2_2(byte[] bytes) {
        a = ByteString.copyFrom(bytes);
    }

    /** Size in bytes. */
    public int p() {
        return a.size();
    }
}
