// Stand-in for the Firebase common registrar's version extractors; h picks what is read from the context.
package J2;

public class h_2 implements app.support.e_2 {
    public final int h;

    public h_2(int h) {
        this.h = h;
    }
}
