// Stand-in for the measurement library's app description: k the app id, l the measurement app id.
package Q1;

public class B1_2 {
    public final String k;
    public final String l;

    public B1_2(String appId, String measurementAppId) {
        k = appId;
        l = measurementAppId;
    }
}
