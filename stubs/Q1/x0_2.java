// Stand-in for the measurement library's event names: c the internal names, a the public names at the same index.
package Q1;

import com.google.android.gms.common.internal.ServiceHelpers;

public class x0_2 {
    public static final String[] c = {"_s", "_e", "_cmp", "_f", "_v"};
    public static final String[] a = {"session_start", "user_engagement", "campaign_details", "first_open", "first_visit"};

    /** A name as shown in logs: its public name when it has one. */
    public String f(String name) {
        String mapped = ServiceHelpers.Z(name, c, a);
        return mapped == null ? name : mapped;
    }

    /** An app id as shown in logs. */
    public String c(String appId) {
        return appId;
    }
}
