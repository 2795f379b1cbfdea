/*
 * Robolectric tests that reach into view and library internals. Inset handling is driven through
 * ViewSupport.dispatchInsets for NavigationView, AppBarLayout and CoordinatorLayout; these tests
 * check that work repeats only when the inset values change. ComponentHolder adapters wrap a swipe
 * behavior, a content-provider row loader and a service client, and their effects are checked on
 * views, maps and recorded requests. The Rows provider returns a requested number of rows and
 * records each cursor, so the loader's map building and cursor closing can be checked.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import client.ServiceClient;
import collection.CompactMap;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import graphics.InsetValues;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import result.Event;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsData;

@RunWith(RobolectricTestRunner.class)
public class ViewInternalsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only top and bottom insets are set; left and right are always 0.
     */
    static WindowInsetsData insets(int top, int bottom) {
        return new WindowInsetsData(new InsetValues(0, top, 0, bottom), false);
    }

    @Test
    public void navigationViewPadsItsMenuOnlyWhenTheInsetsChange() {
        NavigationView view = new NavigationView(context);
        View menu = view.presenter.menuView;
        // The first dispatch consumes the insets and pads the menu by 50 and 30; with no inset
        // foreground the view skips drawing.
        assertTrue(ViewSupport.dispatchInsets(view, insets(50, 30)).impl.consumed);
        assertEquals(50, menu.getPaddingTop());
        assertEquals(30, menu.getPaddingBottom());
        assertTrue(view.willNotDraw());
        // The top inset stays at 50, so the next dispatch leaves the hand-set top padding of 7
        // alone and only the changed bottom is applied.
        menu.setPadding(0, 7, 0, 0);
        view.insetForeground = new ColorDrawable();
        ViewSupport.dispatchInsets(view, insets(50, 20));
        assertEquals(7, menu.getPaddingTop());
        assertEquals(20, menu.getPaddingBottom());
        // Setting an inset foreground makes the view draw.
        assertFalse(view.willNotDraw());
        // Once the header has a child, the menu's top padding goes to 0 even though the top inset
        // is 70.
        view.presenter.headerLayout.addView(new View(context));
        ViewSupport.dispatchInsets(view, insets(70, 20));
        assertEquals(0, menu.getPaddingTop());
    }

    @Test
    public void appBarRedrawsOnlyWhenItsInsetsChange() {
        AppBarLayout bar = new AppBarLayout(context, null);
        // A status-bar foreground plus fitsSystemWindows is what makes the bar take insets and
        // draw.
        bar.statusBarForeground = new ColorDrawable();
        bar.setFitsSystemWindows(true);
        WindowInsetsData first = insets(40, 0);
        assertSame(first, ViewSupport.dispatchInsets(bar, first));
        assertSame(first, bar.lastInsets);
        assertFalse(bar.willNotDraw());
        // Insets with equal values but a new object leave lastInsets unchanged and do not turn
        // drawing back on.
        bar.setWillNotDraw(true);
        ViewSupport.dispatchInsets(bar, insets(40, 0));
        assertSame(first, bar.lastInsets);
        assertTrue(bar.willNotDraw());
    }

    @Test
    public void coordinatorTakesInsetsOnlyWhenTheyChange() {
        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        View child = new View(context);
        child.setFitsSystemWindows(true);
        coordinator.addView(child);
        coordinator.setFitsSystemWindows(true);
        // A first layout pass clears the layout request, so the assertion below shows the insets
        // requesting a new one.
        coordinator.layout(0, 0, 100, 100);
        WindowInsetsCompat first = new WindowInsetsCompat(new InsetValues(0, 24, 0, 0), false);
        assertSame(first, ViewSupport.dispatchInsets(coordinator, first));
        assertSame(first, coordinator.u);
        assertTrue(coordinator.v);
        assertTrue(coordinator.isLayoutRequested());
        // After another layout, equal insets must neither replace the stored object nor request
        // layout again.
        coordinator.layout(0, 0, 100, 100);
        ViewSupport.dispatchInsets(coordinator, new WindowInsetsCompat(new InsetValues(0, 24, 0, 0), false));
        assertSame(first, coordinator.u);
        assertFalse(coordinator.isLayoutRequested());
    }

    @Test
    public void swipeMovesTheViewOffByItsWidth() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        ComponentHolder command = new ComponentHolder(25, behavior);
        // Without this flag, RTL layout direction is ignored and the RTL cases would act like LTR.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        // Each case is swipe direction, layout direction and expected left edge: the
        // 100-pixel-wide view moves off by its width, and the sign flips with either the direction
        // or the layout.
        int[][] cases = {{0, View.LAYOUT_DIRECTION_LTR, 100}, {0, View.LAYOUT_DIRECTION_RTL, -100},
                {1, View.LAYOUT_DIRECTION_LTR, -100}, {1, View.LAYOUT_DIRECTION_RTL, 100}};
        for (int[] c : cases) {
            behavior.swipeDirection = c[0];
            View view = new View(context);
            view.setLayoutDirection(c[1]);
            view.layout(0, 0, 100, 10);
            assertTrue(command.onViewSwiped(view));
            assertEquals(c[2], view.getLeft());
            // A swiped view also ends fully transparent.
            assertEquals(0f, view.getAlpha(), 0f);
        }
    }

    /**
     * Every cursor handed out is kept so the test can check afterwards that the loader closed them
     * all.
     */
    static final List<MatrixCursor> cursors = new ArrayList<>();

    public static class Rows extends ContentProvider {
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            // The "/none" path returns no cursor at all, which the loader must treat as an empty
            // result.
            if (uri.getPath().equals("/none")) return null;
            MatrixCursor cursor = new MatrixCursor(columns);
            // The last path segment sets the row count; keys repeat every 250 rows, so in 300 rows
            // the later value for a key overwrites the earlier one.
            for (int i = 0; i < Integer.parseInt(uri.getLastPathSegment()); i++) cursor.addRow(new Object[] {"k" + i % 250, "v" + i});
            cursors.add(cursor);
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Map<?, ?> rows(String path) {
        N1_2 loader = new N1_2(context.getContentResolver(), Uri.parse("content://rows" + path));
        return (Map<?, ?>) new ComponentHolder(0, loader).readAllRows();
    }

    @Test
    public void readAllRowsMapsKeysToValuesAndClosesTheCursor() {
        Robolectric.setupContentProvider(Rows.class, "rows");
        assertEquals(Collections.emptyMap(), rows("/none"));
        assertEquals(Collections.emptyMap(), rows("/0"));
        // Three rows give a CompactMap, while 300 rows give a different map type.
        assertTrue(rows("/3") instanceof CompactMap);
        Map<?, ?> large = rows("/300");
        assertFalse(large instanceof CompactMap);
        assertEquals(250, large.size());
        // k1 first maps to v1 and is then overwritten by row 251.
        assertEquals("v251", large.get("k1"));
        for (MatrixCursor cursor : cursors) assertTrue(cursor.isClosed());
    }

    @Test
    public void dispatchEventRequestsTheServiceOrReportsTheFailure() {
        ServiceClient client = new ServiceClient();
        ComponentHolder glue = new ComponentHolder(0, client);
        glue.dispatchEvent(new Event(8));
        glue.dispatchEvent(new Event(0));
        // The two dispatches together produce exactly one service request, carrying the client's
        // scopes.
        assertEquals(Collections.singletonList(client.scopes), client.requests);
        List<Event> failures = new ArrayList<>();
        // Once a failure listener is set, an event with code 8 reaches it instead of producing a
        // request.
        client.failureListener = new ComponentHolder(0, (connection.FailureHandler) failures::add);
        Event failure = new Event(8);
        glue.dispatchEvent(failure);
        assertEquals(Collections.singletonList(failure), failures);
    }
}
