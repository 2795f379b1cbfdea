// Stand-in for the Play services task completion source.
package U1;

public final class i_2 {
    public final n_2 a = new n_2();

    public void setResult(Object result) {
        a.complete(result, null);
    }

    public void setException(Exception exception) {
        a.complete(null, exception);
    }
}
