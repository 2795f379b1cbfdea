// Stand-in for Volley's Response: the parsed result a, or the error c; d marks an intermediate response.
package U0;

public final class m_2 {
    public final Object a;
    public final n_2 c;
    public boolean d;

    public m_2(Object result, n_2 error) {
        this.a = result;
        this.c = error;
    }
}
