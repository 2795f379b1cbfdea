// Stand-in for the Play Core install exception.
package y2;

import com.google.android.gms.common.api.ApiException;

public class a_2 extends ApiException {
    public a_2(int errorCode) {
        super(new Status(errorCode, "Install Error(" + errorCode + ")"));
    }
}
