// Stand-in for the profile installer's diagnostics callback.
package androidx.profileinstaller;

public interface DiagnosticsCallback {
    /** The profile is compressed. */
    void f();

    /** The install ended with the result code; data is the throwable for the failure codes. */
    void m(int code, Object data);
}
