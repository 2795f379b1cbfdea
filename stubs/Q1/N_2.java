// Stand-in for the measurement library's log argument wrapper of an app id.
package Q1;

public class N_2 {
    public final String a;

    public N_2(String appId) {
        a = appId;
    }

    @Override
    public String toString() {
        return a;
    }
}
