// Stand-in for the consumer that receives a background call's result.
package androidx.core.util;

public interface Consumer {
    void a(Object result);
}
