// Stand-in for the measurement library's protobuf output; hands the encoding on to protobuf-java's CodedOutputStream.
package com.google.android.gms.internal.measurement;

import app.session.ComponentHolder;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

public class q2_2 {
    public final CodedOutputStream a;
    /** The field writer that wraps this output (set by its constructor). */
    public ComponentHolder b;

    public q2_2(CodedOutputStream out) {
        a = out;
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** int32 field: a varint, negative values sign-extended to ten bytes. */
    public void C(int field, int value) {
        write(() -> a.writeInt32(field, value));
    }

    /** fixed32 field. */
    public void E(int field, int value) {
        write(() -> a.writeFixed32(field, value));
    }

    /** 64-bit varint field. */
    public void F(int field, long value) {
        write(() -> a.writeUInt64(field, value));
    }

    /** Field tag from a field number and a wire type. */
    public void I(int field, int wireType) {
        write(() -> a.writeTag(field, wireType));
    }

    /** Untagged 32-bit varint, such as a length. */
    public void J(int value) {
        write(() -> a.writeUInt32NoTag(value));
    }

    /** uint32 field: an unsigned varint. */
    public void K(int field, int value) {
        write(() -> a.writeUInt32(field, value));
    }

    public void g(byte value) {
        write(() -> a.writeRawByte(value));
    }

    /** Untagged length-delimited bytes. */
    public void n(n2_2 bytes) {
        write(() -> a.writeBytesNoTag(bytes.a));
    }

    /** fixed64 field. */
    public void z(int field, long value) {
        write(() -> a.writeFixed64(field, value));
    }
}
