// Stand-in for androidx.navigation.ui.AppBarConfiguration.
package m0;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Set;

public final class b_2 {
    public final Set<Integer> topLevelDestinations;
    public final DrawerLayout drawerLayout;

    public b_2(Set<Integer> topLevelDestinations, DrawerLayout drawerLayout) {
        this.topLevelDestinations = topLevelDestinations;
        this.drawerLayout = drawerLayout;
    }
}
