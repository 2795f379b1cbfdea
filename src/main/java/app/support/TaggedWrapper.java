/*
 * One class serves many unrelated roles: the tag set at construction names the role, and value
 * holds the single object that role works on. Each method casts value to its own role's type, so
 * calling it on a wrapper built for another role fails with ClassCastException. Font roles choose
 * the entry nearest a requested weight and italic, copy it to a temporary file and build a
 * Typeface from it. Other roles deliver network responses on an executor, read a big-endian
 * buffer, relay menu, drawer and navigation events, log profile-installer results, apply polling
 * replies to a table screen, and pass window insets and platform ContentInfo through. Several
 * constructors choose the value's implementation by API level.
 */
package app.support;

import androidx.core.graphics.FontStyleAccessor;

import androidx.core.provider.FontInfo;

import androidx.core.view.WindowInsetsCompatImpl;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ContentInfoCompatImpl;
import androidx.core.view.MenuProvider;
import androidx.core.view.WindowInsetsBuilderImpl20;
import androidx.core.view.WindowInsetsBuilderImpl29;
import androidx.core.view.WindowInsetsBuilderImpl30;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsControllerImpl20;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.dialog.SettingStore;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.fragment.BaseFragment;
import app.fragment.HostActivity;

import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.baccarat.live.ui.home.TableFragment;

import androidx.appcompat.app.ToolbarActionBarItemListener;

import androidx.appcompat.view.menu.MenuPresenterCallback;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.SubmenuCloseStep;
import androidx.appcompat.view.menu.MenuBuilderCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import androidx.appcompat.widget.ToolbarMenuItemClickListener;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.NavigationItemListener;
import com.android.volley.DeliveryFollowUp;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ToolbarMenuViewListener;

import org.json.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.ResponseDeliveryRunnable;
import collection.ValueTriple;
import androidx.core.view.WindowInsetsControllerImpl30;
import androidx.core.view.inputmethod.InputContentInfoImpl25;
import androidx.core.util.Preconditions;
import androidx.core.content.res.FontCallback;
import androidx.core.content.res.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontFileResourceEntry;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.emoji2.viewsintegration.EmojiTextViewHelperImpl;
import androidx.coordinatorlayout.widget.CoordinatorLayoutParams;
import androidx.profileinstaller.DiagnosticsCallback;
import androidx.appcompat.view.menu.CascadingMenuInfo;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.widget.ActionMenuViewItemClickListener;
import navutil.ActivityNavigation;
import markers.LibraryMarker;
import client.StateCodeListener;
import com.galnerex.casino.R;

public class TaggedWrapper implements MenuItemHoverListener, MenuPresenterCallback, MenuBuilderCallback, NavigationItemListener, OnApplyWindowInsetsListener, ContentInfoCompatImpl, AccessibilityViewCommand, function.Mapper, DiagnosticsCallback, StateCodeListener, LibraryMarker, app.network.ResponseListener {

    /**
     * Volatile, so a reference written by one thread is seen by other threads without locking.
     */
    public static volatile TaggedWrapper sInstance;

    /**
     * Fixed at construction; only toString reads it, and it prints the content info when the tag
     * is 12.
     */
    public final int tag;

    /**
     * Holds the role's object, for example a ConcurrentHashMap for font records, an
     * ExecutorDelivery for responses or a ByteBuffer for reading; each method casts it to the type
     * its role expects.
     */
    public Object value;

    public TaggedWrapper(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * Chooses the family entry nearest the requested style and builds a Typeface from it through
     * the shared TypefaceCompat.a implementation. A created Typeface is cached, and the family is
     * recorded in this wrapper's map under the typeface's native handle; tag 10 creates that map.
     * Returns null when the family has no entries.
     */
    public Typeface createTypeface(Context context, FontFamilyFilesResourceEntry family, Resources resources, int style) {
        // FontStyleAccessor(1) makes selectClosest read FontFileResourceEntry fields, so family.a
        // must hold entries of that type.
        FontFileResourceEntry entry = (FontFileResourceEntry) selectClosest(family.a, style, new FontStyleAccessor(1));
        if (entry == null) {
            return null;
        }
        // TypefaceCompat.a is itself a TaggedWrapper, whose createFromResources copies the font
        // resource to a temporary file and loads it from there.
        TaggedWrapper impl = TypefaceCompat.a;
        int resourceId = entry.f;
        String fileName = entry.a;
        Typeface typeface = impl.createFromResources(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            // Only a Typeface that was actually created reaches the cache.
            String cacheKey = TypefaceCompat.b(resources, resourceId, fileName, 0, style);
            TypefaceCompat.b.c(cacheKey, typeface);
        }
        // The native handle is read by reflection from a platform field; if that fails, the error
        // is logged and the handle stays 0.
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (IllegalAccessException | NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A handle of 0 means there was no typeface or the field could not be read, and neither
        // case is recorded in the map.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) this.value).put(nativeInstance, family);
        }
        return typeface;
    }

    /**
     * Sets responseDelivered under the request's lock before the runnable is queued, so the flag
     * is already true when delivery runs on the executor held in value. The follow-up callback
     * travels with the runnable.
     */
    public final void dispatchResponse(Request request, Response response, DeliveryFollowUp callback) {
        synchronized (request.errorListenerLock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((Executor) this.value).execute(new ResponseDeliveryRunnable(request, response, callback, 4, 0));
    }

    /**
     * Makes the fragment manager run its queued transactions now; value must be a HostActivity
     * whose context is an Activity.
     */
    public final void finishPending() {
        ((android.app.Activity) ((HostActivity) this.value).context).getFragmentManager().executePendingTransactions();
    }

    /**
     * FontStyleAccessor(0) makes selectClosest read FontInfo fields; an empty array gives null.
     */
    public FontInfo findBestEntry(int style, FontInfo[] fonts) {
        return (FontInfo) selectClosest(fonts, style, new FontStyleAccessor(0));
    }

    /**
     * Reads four bytes at the current position and advances it by 4; masking makes the result
     * unsigned, so bytes that read as -1 return 4294967295.
     */
    public final long readUint32() {
        return ((ByteBuffer) this.value).getInt() & 4294967295L;
    }

    /**
     * Moves the position forward without reading; a target past the limit, or below zero for a
     * negative count, throws IllegalArgumentException.
     */
    public final void skipBuffer(int count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    /**
     * Tag 26 stores an ExecutorDelivery built on the given handler.
     */
    public TaggedWrapper(Handler handler) {
        this.tag = 26;
        this.value = new ExecutorDelivery(handler);
    }

    /**
     * An SubMenuBuilder closes its k() menu before the callback is told.
     */
    @Override
    public final void a(MenuBuilder menuItemData, boolean closeAll) {
        if (menuItemData instanceof SubMenuBuilder) {
            menuItemData.k().c(false);
        }
        // The presenter's l callback hears of the close only when one is set.
        MenuPresenterCallback callback = ((ActionMenuPresenter) this.value).l;
        if (callback != null) {
            callback.a(menuItemData, closeAll);
        }
    }

    /**
     * Ignores its input; the result depends only on the r field of the fragment's current
     * activity.
     */
    @Override
    public final Object apply(Object input) {
        BaseFragment fragment = (BaseFragment) this.value;
        return fragment.requireActivity().r;
    }

    /**
     * Returns false for the presenter's own menu j. Any other menu must be a SubMenuBuilder: its
     * A.a is stored in F, and the presenter's l callback gives the answer, which is false when no
     * callback is set.
     */
    @Override
    public final boolean b(MenuBuilder menuItemData) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.value;
        if (menuItemData == presenter.j) {
            return false;
        }
        presenter.F = ((SubMenuBuilder) menuItemData).A.a;
        MenuPresenterCallback callback = presenter.l;
        return callback != null && callback.b(menuItemData);
    }

    @Override
    public final void c(MenuBuilder menuItemData, MenuItemImpl item) {
        ((CascadingMenuPopup) this.value).n.removeCallbacksAndMessages(null);
        int size = ((CascadingMenuPopup) this.value).p.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menuItemData == ((CascadingMenuInfo) ((CascadingMenuPopup) this.value).p.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        // A menu that is not in the popup's list p schedules nothing.
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // With three entries and the menu at index 0, nextInfo is entry 1; when the menu is the
        // last entry it is null.
        CascadingMenuInfo nextInfo = nextIndex < ((CascadingMenuPopup) this.value).p.size() ? (CascadingMenuInfo) ((CascadingMenuPopup) this.value).p.get(nextIndex) : null;
        SubmenuCloseStep runnable = new SubmenuCloseStep(this, nextInfo, item, menuItemData, 0);
        Handler handler = ((CascadingMenuPopup) this.value).n;
        // The step runs 200 ms from now, with the menu as its token, so h can cancel it by
        // removing messages for that menu.
        long uptime = SystemClock.uptimeMillis() + 200;
        handler.postAtTime(runnable, menuItemData, uptime);
    }

    /**
     * d, e, k and q pass through to the wrapped platform ContentInfo, which tag 12 stores.
     */
    @Override
    public final ClipData d() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final int e() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final void f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Forwards to the view's C callback when one is set, and otherwise does nothing.
     */
    @Override
    public final void g(MenuBuilder menuItemData) {
        MenuBuilderCallback menuCallback = ((ActionMenuView) this.value).C;
        if (menuCallback != null) {
            menuCallback.g(menuItemData);
        }
    }

    /**
     * Removes only the messages tokened by this menu, which cancels a close step that c scheduled
     * for it.
     */
    @Override
    public final void h(MenuBuilder menuItemData, MenuItem menuItem) {
        ((CascadingMenuPopup) this.value).n.removeCallbacksAndMessages(menuItemData);
    }

    /**
     * Offers the item first to each MenuProvider registered on the toolbar, stopping at the first
     * that handles it, and then to the toolbar's P listener. Returns false when the view has no H
     * listener or when nothing handles the item.
     */
    @Override
    public final boolean i(MenuBuilder menuItemData, MenuItem menuItem) {
        ActionMenuViewItemClickListener listener = ((ActionMenuView) this.value).H;
        if (listener != null) {
            Toolbar toolbar = ((ToolbarMenuViewListener) listener).h;
            // The list is copy-on-write, so iteration runs over a snapshot and is not disturbed if
            // providers are added or removed during the loop.
            for (MenuProvider provider : (CopyOnWriteArrayList<MenuProvider>) toolbar.N.j) {
                if (provider.onMenuItemSelected(menuItem)) {
                    return true;
                }
            }
            ToolbarMenuItemClickListener toolbarListener = toolbar.P;
            return toolbarListener != null && ((ToolbarActionBarItemListener) toolbarListener).h.c.onMenuItemSelected(0, menuItem);
        }
        return false;
    }

    @Override
    public final boolean j(View view) {
        ((DrawerLayout) this.value).getClass();
        // Returns true only after b(view, true) has run, which happens when DrawerLayout.l accepts
        // the view and g does not report 2 for it.
        if (!DrawerLayout.l(view) || ((DrawerLayout) this.value).g(view) == 2) {
            return false;
        }
        ((DrawerLayout) this.value).b(view, true);
        return true;
    }

    @Override
    public final ContentInfo k() {
        return (ContentInfo) this.value;
    }

    /**
     * Drawer item handler; every path returns true. The sender and billing screens open only when
     * an e-mail setting is stored, and otherwise the user is sent to the login screen. The login
     * item goes there directly. The market item opens a store page, two social items open their
     * pages and prefer the installed app, and any other item is consumed with no action.
     */
    @Override
    public final boolean l(MenuItem menuItem) {
        navigation.NavigationController navController = ActivityNavigation.q((MainActivity) this.value);
        if (menuItem.getItemId() == R.id.nav_sender) {
            if (SettingStore.getSettingOrDefault("email", null) != null) {
                navController.m(R.id.nav_sender, null);
                return true;
            }
        } else {
            if (menuItem.getItemId() == R.id.nav_market) {
                MainActivity mainActivity = (MainActivity) this.value;
                mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.examplestudio.baccarat.predictor2")));
                return true;
            }
            if (menuItem.getItemId() == R.id.nav_billing) {
                if (SettingStore.getSettingOrDefault("email", null) != null) {
                    navController.m(R.id.nav_billing, null);
                    return true;
                }
            } else if (menuItem.getItemId() != R.id.nav_login) {
                if (menuItem.getItemId() == R.id.facebook) {
                    // The link depends on the installed app's versionCode: at or above 3002850 a
                    // facewebmodal link, below it a page link. If the app is missing,
                    // NameNotFoundException leaves the web address in place.
                    PackageManager packageManager = ((MainActivity) this.value).getApplicationContext().getPackageManager();
                    String pageUri = "https://www.facebook.com/examplestudio";
                    try {
                        if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                            pageUri = "fb://facewebmodal/f?href=https://www.facebook.com/examplestudio";
                        } else {
                            pageUri = "fb://page/examplestudio";
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(pageUri));
                    MainActivity mainActivity2 = (MainActivity) this.value;
                    mainActivity2.startActivity(intent);
                    return true;
                }
                if (menuItem.getItemId() == R.id.telegram) {
                    Intent telegramIntent = new Intent("android.intent.action.VIEW");
                    telegramIntent.setData(Uri.parse("https://t.me/examplestudio_channel"));
                    // Binding the intent to the app's package makes startActivity throw
                    // ActivityNotFoundException when that app is absent. The catch then sends the
                    // same link with no package, so any handler, such as a browser, can open it.
                    telegramIntent.setPackage("org.telegram.messenger");
                    try {
                        ((MainActivity) this.value).startActivity(telegramIntent);
                        return true;
                    } catch (ActivityNotFoundException ignored) {
                        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/examplestudio_channel"));
                        ((MainActivity) this.value).startActivity(browserIntent);
                        return true;
                    }
                }
                // Items not matched above are consumed without any action.
                return true;
            }
        }
        // Reached for this destination itself and when no e-mail is stored
        navController.m(R.id.nav_login, null);
        return true;
    }

    /**
     * Maps an install result code to its name and logs it, then stores the code as the receiver's
     * result. Codes 6, 7 and 8 log at error level with data as the Throwable, and every other code
     * logs at debug level. Code 9 and unknown codes log an empty message.
     */
    @Override
    public final void m(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            // For these codes, data must be a Throwable or null, or the cast fails.
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(code);
    }

    /**
     * Applies a polling reply to the table screen by branching on resultCode. A code of 2 shows
     * the receiving status and applies the data. Codes 0, -1 and -3 clear the board and remove all
     * pending handler work, and -2, -4 and -8 do the same and also show their own status. Other
     * codes below -4 switch to an indeterminate waiting display. Any exception is swallowed.
     */
    @Override
    public final void onResponse(JSONObject response) {
        TableFragment tableFragment = (TableFragment) this.value;
        // The time is stamped before parsing, so a reply that fails to parse still updates it.
        tableFragment.tickInterval = System.currentTimeMillis();
        try {
            // getInt throws JSONException when resultCode is missing or not numeric; the catch
            // swallows it and the screen is otherwise left as it was.
            int resultCode = response.getInt("resultCode");
            if (resultCode == 2) {
                tableFragment.binding.statusText.setText(R.string.table_status_receiving);
                ((TableFragment) this.value).binding.progressBar.setIndeterminate(false);
                ((TableFragment) this.value).applyServerData(response);
            } else if (resultCode == 0 || resultCode == -1 || resultCode == -3) {
                ((TableFragment) this.value).clearBoard();
                ((TableFragment) this.value).handler.removeCallbacksAndMessages(null);
            } else if (resultCode == -2) {
                tableFragment.clearBoard();
                ((TableFragment) this.value).handler.removeCallbacksAndMessages(null);
                ((TableFragment) this.value).binding.statusText.setText(R.string.table_status_not_subscribed);
            } else if (resultCode == -4) {
                tableFragment.clearBoard();
                ((TableFragment) this.value).handler.removeCallbacksAndMessages(null);
                ((TableFragment) this.value).binding.statusText.setText(R.string.table_status_sent);
            } else if (resultCode == -8) {
                tableFragment.clearBoard();
                ((TableFragment) this.value).handler.removeCallbacksAndMessages(null);
                ((TableFragment) this.value).binding.statusText.setText(R.string.table_status_other_device);
            } else {
                // Reached for codes other than 2, 0, -1, -2, -3, -4 and -8. For example, 1 or 5
                // return here, while -5 or -9 fall through to the waiting display.
                if (resultCode >= -4) {
                    return;
                }
                tableFragment.binding.progressBar.setIndeterminate(true);
                TableFragment.resetDisplay((TableFragment) this.value);
                ((TableFragment) this.value).binding.statusText.setText(R.string.table_status_waiting);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void o(int code) {
    }

    @Override
    public void p(int code) {
    }

    @Override
    public final int q() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Stamps the time as onResponse does and counts the failure. From the 11th counted failure on,
     * all pending handler work is removed. Nothing in this class resets counter.
     */
    @Override
    public final void onError(VolleyError requestError) {
        ((TableFragment) this.value).tickInterval = System.currentTimeMillis();
        TableFragment tableFragment = (TableFragment) this.value;
        tableFragment.counter++;
        if (tableFragment.counter > 10) {
            tableFragment.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Acts only when the insets differ from the stored u, so equal insets return at once without a
     * layout pass. Otherwise it stores them, sets v when d() is positive, updates the draw flag
     * and requests layout.
     */
    @Override
    public final WindowInsetsCompat s(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        if (!Objects.equals(coordinatorLayout.u, insets)) {
            coordinatorLayout.u = insets;
            boolean hasTopInset = insets.d() > 0;
            coordinatorLayout.v = hasTopInset;
            // Drawing stays enabled when v is set or a background exists. For example, insets
            // whose d() is 24 keep drawing on even with no background.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            WindowInsetsCompatImpl insetsImpl = insets.a;
            if (!insetsImpl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                int index = 0;
                while (true) {
                    if (index < childCount) {
                        View childAt = coordinatorLayout.getChildAt(index);
                        WeakHashMap weakHashMap = ViewCompat.a;
                        if (!childAt.getFitsSystemWindows() || ((CoordinatorLayoutParams) childAt.getLayoutParams()).a == null || !insetsImpl.m()) {
                            index++;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
            return insets;
        }
        return insets;
    }

    @Override
    public final String toString() {
        // Tag 12 prints the platform ContentInfo inside ContentInfoCompat{...}, and every other
        // tag uses Object's default text.
        switch (this.tag) {
            case 12:
                StringBuilder sb = new StringBuilder("ContentInfoCompat{");
                sb.append((ContentInfo) this.value);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * An empty array returns null, and an IOException while opening returns null. The stream is
     * passed to TypefaceCompatUtil.e in every case.
     */
    public Typeface createFromProvider(Context context, FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        // Only the closest entry is opened; the other entries in the array are ignored.
        FontInfo bestEntry = findBestEntry(style, fonts);
        InputStream inputStream = null;
        try {
            // Opens the chosen entry's URI a through the content resolver; createFromStream then
            // copies it into a temporary file.
            inputStream = context.getContentResolver().openInputStream(bestEntry.a);
            return createFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            TypefaceCompatUtil.e(inputStream);
        }
    }

    public TaggedWrapper(FontCallback delegate) {
        this.tag = 9;
        this.value = delegate;
    }

    public TaggedWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.tag = 15;
        // Picks the implementation by API level: InputContentInfoImpl25 from 25 on, ValueTriple below.
        this.value = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoImpl25(contentUri, description, linkUri) : new ValueTriple(contentUri, description, linkUri, 6);
    }

    /**
     * A null ContentInfo throws NullPointerException here rather than at first use.
     */
    public TaggedWrapper(ContentInfo contentInfo) {
        this.tag = 12;
        this.value = (ContentInfo) Objects.requireNonNull(contentInfo);
    }

    /**
     * On API 30 and above the platform-backed controller is used and also keeps the view in k;
     * below that a compat controller is built for the view.
     */
    public TaggedWrapper(View view) {
        this.tag = 13;
        WindowInsetsControllerImpl20 controller;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerImpl30 platformController = new WindowInsetsControllerImpl30(view);
            controller = platformController;
            platformController.k = view;
        } else {
            controller = new WindowInsetsControllerImpl20(view);
        }
        this.value = controller;
    }

    public TaggedWrapper(WindowInsetsController windowInsetsController) {
        this.tag = 13;
        // The controller is built with no view, and the existing platform controller is kept in l
        // instead.
        WindowInsetsControllerImpl30 platformController = new WindowInsetsControllerImpl30((View) null);
        platformController.l = windowInsetsController;
        this.value = platformController;
    }

    public TaggedWrapper(TextView textView) {
        this.tag = 21;
        Preconditions.e(textView, "textView cannot be null");
        this.value = new EmojiTextViewHelperImpl(textView);
    }

    public TaggedWrapper(ByteBuffer byteBuffer) {
        this.tag = 20;
        this.value = byteBuffer;
        // Changes the order of the caller's own buffer, so readUint32 reads the most significant
        // byte first; anyone else holding the buffer sees the same order.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Copies the stream into a temporary file from TypefaceCompatUtil.m and builds the Typeface
     * from that file. Returns null when no file is available, when the copy reports failure or
     * when creation throws a RuntimeException. The file is deleted in finally, and the stream is
     * left open for the caller to close.
     */
    public Typeface createFromStream(Context context, InputStream inputStream) {
        File tempFile = TypefaceCompatUtil.m(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.g(tempFile, inputStream)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Uses the same temporary-file flow as createFromStream, but fills the file from the resource
     * id through TypefaceCompatUtil.f.
     */
    public Typeface createFromResources(Context context, Resources resources, int resourceId, String path, int style) {
        File tempFile = TypefaceCompatUtil.m(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.f(tempFile, resources, resourceId)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public TaggedWrapper(int tag) {
        this.tag = tag;
        // Tag 10 creates the map that createTypeface fills; tag 1 gets a deque, and any tag not
        // listed gets a HashSet.
        if (tag == 1) {
            this.value = new ArrayDeque();
        } else if (tag == 10) {
            this.value = new ConcurrentHashMap();
        } else if (tag == 14) {
            int sdkInt = Build.VERSION.SDK_INT;
            // API 30 and above get the 30 builder, 29 gets the 29 builder, and anything lower gets
            // the 20 builder.
            this.value = sdkInt >= 30 ? new WindowInsetsBuilderImpl30() : sdkInt >= 29 ? new WindowInsetsBuilderImpl29() : new WindowInsetsBuilderImpl20();
        } else {
            this.value = new HashSet();
        }
    }

    // Picks the entry whose weight and italic flag come closest to the requested style.
    public static Object selectClosest(Object[] entries, int style, FontStyleAccessor accessor) {
        // Bit 0 of style asks for bold, giving weight 700 instead of 400, and bit 1 asks for
        // italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object entry : entries) {
            // A non-zero h on the accessor reads the fields of FontFileResourceEntry, and zero reads those of FontInfo,
            // so the array must match the accessor.
            int kind = accessor.h;
            // Weight distance counts double and an italic mismatch adds 1. For style 3 (700
            // italic), an entry at 600 italic scores 200 while a 700 upright entry scores 1, so
            // the upright one wins.
            int score = (Math.abs((kind != 0 ? ((FontFileResourceEntry) entry).b : ((FontInfo) entry).c) - targetWeight) * 2) + ((kind != 0 ? ((FontFileResourceEntry) entry).c : ((FontInfo) entry).d) == italic ? 0 : 1);
            // The strict comparison keeps the earlier entry on a tie, and an empty array returns
            // null.
            if (best == null || bestScore > score) {
                bestScore = score;
                best = entry;
            }
        }
        return best;
    }
}
