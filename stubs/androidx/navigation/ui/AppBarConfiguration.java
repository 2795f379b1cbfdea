// Stand-in for androidx.navigation.ui.AppBarConfiguration.
package androidx.navigation.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Set;

public final class AppBarConfiguration {
    public final Set<Integer> topLevelDestinations;
    public final DrawerLayout drawerLayout;

    /**
     * The library builds this only through its Builder.
     */
    public AppBarConfiguration(Set<Integer> topLevelDestinations, DrawerLayout drawerLayout) {
        this.topLevelDestinations = topLevelDestinations;
        this.drawerLayout = drawerLayout;
    }
}
