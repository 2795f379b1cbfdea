// Stand-in for the Play Core install exception.
package y2;

public class a_2 extends A1.c_2 {
    public a_2(int errorCode) {
        super(new Status(errorCode, "Install Error(" + errorCode + ")"));
    }
}
