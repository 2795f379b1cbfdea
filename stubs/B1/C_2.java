// Stand-in for Play services' lifecycle fragment: i how far its host has come (1 created .. 5 destroyed), j its saved state.
package B1;

import android.os.Bundle;

public class C_2 {
    public int i;
    public Bundle j;
}
