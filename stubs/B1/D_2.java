// Stand-in for Play services' support lifecycle fragment: e0 how far its host has come (1 created .. 5 destroyed), f0 its saved state.
package B1;

import android.os.Bundle;

public class D_2 {
    public int e0;
    public Bundle f0;
}
