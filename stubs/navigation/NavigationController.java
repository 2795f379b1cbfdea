// Stand-in for androidx.navigation.NavController: shows the fragment of a destination of a
// navigation graph (res/xml: <fragment android:id android:name android:label>, the first is the
// start) in the host container with the platform FragmentManager.
package navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;

public class NavigationController {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public static final WeakHashMap<Activity, NavigationController> controllers = new WeakHashMap<>();

    public interface DestinationListener {
        void onDestinationChanged(NavigationController controller, int destinationId, String label, Bundle args);
    }

    public final Activity activity;
    public final int containerId;
    /** Destination id to {fragment class, label}. */
    public final Map<Integer, String[]> destinations = new LinkedHashMap<>();
    public final ArrayDeque<Integer> backStack = new ArrayDeque<>();
    public final List<DestinationListener> listeners = new ArrayList<>();

    public NavigationController(Activity activity, int containerId, int graphId) {
        this.activity = activity;
        this.containerId = containerId;
        try (XmlResourceParser parser = activity.getResources().getXml(graphId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only fragment tags are read, so actions, arguments, nested graphs and other
                // destination kinds are ignored, unlike Jetpack Navigation.
                if (event == XmlPullParser.START_TAG && parser.getName().equals("fragment")) {
                    int label = parser.getAttributeResourceValue(ANDROID, "label", 0);
                    destinations.put(parser.getAttributeResourceValue(ANDROID, "id", 0), new String[]{parser.getAttributeValue(ANDROID, "name"),
                            label != 0 ? activity.getString(label) : parser.getAttributeValue(ANDROID, "label")});
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph", e);
        }
    }

    /** Adds a destination listener; it hears the current destination at once. */
    public void b(DestinationListener listener) {
        listeners.add(listener);
        Integer current = backStack.peek();
        if (current != null) {
            listener.onDestinationChanged(this, current, destinations.get(current)[1], null);
        }
    }

    public void removeListener(DestinationListener listener) {
        listeners.remove(listener);
    }

    /** Navigates to a destination of the graph, replacing the shown fragment. */
    public void m(int destinationId, Bundle args) {
        if (!destinations.containsKey(destinationId)) {
            throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown to this controller");
        }
        backStack.push(destinationId);
        show(destinationId, args);
    }

    /** Goes back to the previous destination; false at the start destination. */
    public boolean navigateUp() {
        if (backStack.size() <= 1) {
            return false;
        }
        backStack.pop();
        // Builds a new fragment for the previous destination with no arguments, whereas Jetpack
        // Navigation brings back the earlier fragment and its arguments.
        show(backStack.peek(), null);
        return true;
    }

    /** Shows the start destination, the screen that follows sign-in. */
    public void navigateNext() {
        m(destinations.keySet().iterator().next(), null);
    }

    private void show(int destinationId, Bundle args) {
        String[] destination = destinations.get(destinationId);
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination[0]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + destination[0], e);
        }
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
        for (DestinationListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, destinationId, destination[1], args);
        }
    }
}
