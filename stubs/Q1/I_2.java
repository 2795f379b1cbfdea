// Stand-in for the measurement library's logger: m errors, p warnings, r info, s and u debug.
package Q1;

public class I_2 {
    public final L_2 m = new L_2();
    public final L_2 p = new L_2();
    public final L_2 r = new L_2();
    public final L_2 s = new L_2();
    public final L_2 u = new L_2();

    /** An app id marked for log output. */
    public static N_2 q(String appId) {
        return new N_2(appId);
    }
}
