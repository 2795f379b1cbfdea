/*
 * Runs the whole app once against a local service seeded from a JSON file, then reports what ended
 * up on screen as console text and as a PNG image. The service starts first so its URL can go into
 * AppConfig.mobileUrl before the activity is set up. The main looper is then pumped with real
 * sleeps so replies made on network threads can arrive. printTexts walks the drawer header, the
 * drawer items and the shown fragment, and the latest dialog, if it is still showing, is reported
 * and drawn over a dimmed screen.
 */
package com.galnerex.baccarat.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.notify.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import service.BaccaratService;

/**
 * The start: runs the app against the service stand-in on loopback, prints the visible screen
 * and writes target/screen.png. Run with `mvn -B test -Dstart.skip=false` (not part of the tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        // The data file comes from the start.data system property and falls back to the bundled
        // table data; start returns the base URL the app is pointed at.
        String url = BaccaratService.start(System.getProperty("start.data", "src/test/resources/table-data.json"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Set after buildActivity but before setup(), so the activity's create and resume steps
        // already see this URL.
        AppConfig.mobileUrl = url;
        MainActivity activity = controller.setup().get();
        // Forty rounds of a 100 ms real sleep plus 100 ms of looper time give about four seconds
        // for work on other threads to post its results; idleFor alone would not wait for those
        // threads.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        System.out.println("=== Screen (service " + url + ") ===");
        System.out.println("Title: " + activity.messageView.getText() + "  [" + activity.getTitle() + "]");
        System.out.println("Drawer header:");
        printTexts(activity.navigationView.presenter.headerLayout, "  ");
        System.out.println("Drawer items:");
        printTexts(activity.navigationView.itemList, "  ");
        // Whichever destination sits in nav_host_fragment after start is reported, and null is
        // printed as nothing.
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        System.out.println("Shown: " + (shown == null ? "nothing" : shown.getClass().getSimpleName()));
        if (shown != null && shown.getView() != null) {
            printTexts(shown.getView(), "  ");
        }
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) {
            WebView page = popup.findViewById(2131296934);
            // Robolectric's WebView renders nothing, so the page is identified by the last URL its
            // shadow recorded.
            System.out.println("Popup open: " + (page == null ? "" : shadowOf(page).getLastLoadedUrl()));
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, fixed by the w360dp-h640dp qualifier;
        // the white fill gives transparent areas a background in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (popup != null && popup.isShowing()) {
            View dialog = popup.getWindow().getDecorView();
            // A half-transparent black wash marks the dim behind the dialog, then the canvas is
            // shifted so the dialog is drawn centred: a 300 px wide dialog on a 360 px wide screen
            // starts at x = 30.
            canvas.drawColor(0x80000000);
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        new File("target").mkdirs();
        // try-with-resources closes the file even if compress throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
        controller.pause().stop().destroy();
        BaccaratService.stop();
    }

    /**
     * Prints the text of every non-empty TextView in depth-first order, all with the same indent.
     * A view that is not VISIBLE is skipped together with its whole subtree, so hidden panels add
     * nothing.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
