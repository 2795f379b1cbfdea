// Stand-in for the measurement service interface the client calls.
package Q1;

import android.os.Bundle;
import android.os.RemoteException;

public interface D_2 {
    /** The app instance id of the app. */
    String B(B1_2 app) throws RemoteException;

    /** Stores the default event parameters of the app. */
    void c_3(Bundle params, B1_2 app) throws RemoteException;
}
