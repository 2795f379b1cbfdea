// Stand-in for the measurement library's protobuf message base: size and bytes come from writing the message with its schema.
package com.google.android.gms.internal.measurement;

import app.session.ComponentHolder;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class d2_2 implements c3_2 {
    /** Serialized size under the given schema. */
    public int a(o3_2 schema) {
        return e(schema).length;
    }

    /** The message encoded under the given schema. */
    public byte[] e(o3_2 schema) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        schema.g(this, new ComponentHolder(new q2_2(out)));
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
