/*
 * Runs the subscription purchase screen: it inflates and checks its layout, builds a billing
 * client, lets the user pick a plan and reports purchases to the game server. onViewCreated
 * creates the client and attaches an OptionClickListener with its own code to each button. The
 * static query methods ask the client for details of the current productId, with replies going to
 * productDetailsListener. A DelayedAction runs every ten seconds between onResume and onPause, and
 * pollPurchases queries in-app purchases a limited number of times before cancelling that task.
 * The send methods and openPaypalPage wrap data in XML encoded with MessageEncoder.key; the send
 * methods post it under AppConfig.mobileUrl, while openPaypalPage opens a page under
 * AppConfig.indexUrl.
 */
package app.purchase.ui;

import views.ViewFinder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.fragment.HostActivity;
import app.notify.AppConfig;
import app.dialog.SettingStore;

import app.compat.ColorCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.zzcn;
import com.galnerex.casino.R;
import com.galnerex.casino.android.BaseApplication;

import codec.MessageEncoder;
import databinding.SubscriptionBinding;
import handler.MainHandler;
import app.network.HttpClientHolder;
import core.Holder;
import util.DateUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class SubscriptionFragment extends BaseDrawerFragment
{
    public static final int DEFAULT_MODE = 0;

    public SubscriptionBinding binding;
    public final BillingCallbacks billingSetupListener;
    public final BillingCallbacks productDetailsListener;
    public final PurchaseUpdateHandler purchaseListener;
    public BillingClient billingClient;
    public final ConsumeHandler purchaseHandler;
    public final AcknowledgeHandler restoreHandler;
    /**
     * onPause cancels the timer and sets this field to null, because a cancelled Timer cannot
     * schedule again; onResume creates a new one when it finds null.
     */
    public Timer timer = new Timer();
    public ProductDetails productDetails;
    public TimerTask timerTask = null;
    /**
     * Counts pollPurchases queries. Once it passes 3 it resets to 0 and the poll task is
     * cancelled, so at most four queries run before polling stops.
     */
    public int retryCount = 0;
    public int pendingMode = 1;
    /**
     * The product that the detail queries ask for. onViewCreated replaces this initial value with
     * "one.trial".
     */
    public String productId = "one.day";
    /**
     * Read from R.array.sub_strings the first time the view is created and kept afterwards. Its
     * first three entries label the three day options.
     */
    public String[] planLabels= null;
    public long timestamp = 0;
    public final MainHandler actionHandler;

    /**
     * Every handler keeps a reference to this fragment. The BillingCallbacks with 4 is later
     * passed to the client's h(), and the one with 0 receives product-detail query replies.
     * Instances with 1, 2 and 3 are created per request in the send and poll methods.
     */
    public SubscriptionFragment()
    {
        // actionHandler is bound to the main looper, while the consume and acknowledge handlers
        // take the looper of whatever thread constructs the fragment.
        actionHandler = new MainHandler(this, Looper.getMainLooper(), 3);
        billingSetupListener = new BillingCallbacks(this, 4);
        productDetailsListener = new BillingCallbacks(this, 0);
        purchaseListener = new PurchaseUpdateHandler(this);
        purchaseHandler = new ConsumeHandler(this, Looper.myLooper());
        restoreHandler = new AcknowledgeHandler(this, Looper.myLooper());
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    /**
     * Looks up each required view in a fixed order, storing its ID in id before each lookup. The
     * first lookup that returns null drops out of the nesting to the throw, whose message names
     * that ID's resource. Several views are only checked for presence and are not passed to the
     * binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        final View inflate = inflater.inflate(R.layout.subscription, container, false);
        int id = R.id.buttonLayout;
        final Button button = (Button) ViewFinder.findView(inflate, R.id.buttonLayout);

        if (button != null)
        {
            id = R.id.confirmButton;
            final Button button2 = (Button) ViewFinder.findView(inflate, R.id.confirmButton);
            if (button2 != null)
            {
                id = R.id.dayChecked;
                final CheckBox checkBox = (CheckBox) ViewFinder.findView(inflate, R.id.dayChecked);
                if (checkBox != null)
                {
                    id = R.id.initialLabel;
                    if ((LinearLayout) ViewFinder.findView(inflate, R.id.initialLabel) != null)
                    {
                        id = R.id.initialLayout;
                        final LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, R.id.initialLayout);
                        if (linearLayout != null)
                        {
                            id = R.id.paidLayout;
                            final LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(inflate, R.id.paidLayout);
                            if (linearLayout2 != null)
                            {
                                id = R.id.oneDayOption;
                                final RadioButton radioButton = (RadioButton) ViewFinder.findView(inflate, R.id.oneDayOption);
                                if (radioButton != null)
                                {
                                    id = R.id.threeDaysOption;
                                    final RadioButton radioButton2 = (RadioButton) ViewFinder.findView(inflate, R.id.threeDaysOption);
                                    if (radioButton2 != null)
                                    {
                                        id = R.id.tenDaysOption;
                                        final RadioButton radioButton3 = (RadioButton) ViewFinder.findView(inflate, R.id.tenDaysOption);
                                        if (radioButton3 != null)
                                        {
                                            id = R.id.oneTrial;
                                            final RadioButton radioButton4 = (RadioButton) ViewFinder.findView(inflate, R.id.oneTrial);
                                            if (radioButton4 != null)
                                            {
                                                id = R.id.titleTextView;
                                                if ((TextView) ViewFinder.findView(inflate, R.id.titleTextView) != null)
                                                {
                                                    id = R.id.labelTextView;
                                                    if ((TextView) ViewFinder.findView(inflate, R.id.labelTextView) != null)
                                                    {
                                                        id = R.id.oneDayLabel;
                                                        if ((TextView) ViewFinder.findView(inflate, R.id.oneDayLabel) != null)
                                                        {
                                                            id = R.id.threeDaysLabel;
                                                            if ((TextView) ViewFinder.findView(inflate, R.id.threeDaysLabel) != null)
                                                            {
                                                                id = R.id.tenDaysLabel;
                                                                if ((TextView) ViewFinder.findView(inflate, R.id.tenDaysLabel) != null)
                                                                {
                                                                    id = R.id.oneDayDescription;
                                                                    if ((TextView) ViewFinder.findView(inflate, R.id.oneDayDescription) != null)
                                                                    {
                                                                        id = R.id.threeDaysDescription;
                                                                        if ((TextView) ViewFinder.findView(inflate, R.id.threeDaysDescription) != null)
                                                                        {
                                                                            id = R.id.tenDaysDescription;
                                                                            final TextView textView = (TextView) ViewFinder.findView(inflate, R.id.tenDaysDescription);
                                                                            if (textView != null)
                                                                            {
                                                                                id = R.id.emailLabel;
                                                                                if ((TextView) ViewFinder.findView(inflate, R.id.emailLabel) != null)
                                                                                {
                                                                                    // The root view must be a LinearLayout. The binding
                                                                                    // is stored on the fragment before the root is
                                                                                    // returned, and onViewCreated relies on it.
                                                                                    final LinearLayout linearLayout3 = (LinearLayout) inflate;
                                                                                    binding = new SubscriptionBinding(linearLayout3, button, button2, checkBox, linearLayout, linearLayout2, radioButton, radioButton2, radioButton3, radioButton4, textView);
                                                                                    return linearLayout3;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's ID. For
        // example, if only oneTrial is missing, the message ends with the resource name of
        // R.id.oneTrial.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }


    @Override
    public final void onResume()
    {
        super.onResume();
        try
        {
            // A new task is created on every resume because onPause cancels the previous one, and
            // a cancelled TimerTask cannot be scheduled again.
            timerTask = new DelayedAction(this, 1);
            if (timer == null)
            {
                timer = new Timer();
            }
            // The first run comes 10000 ms after resume, then again every 10000 ms until onPause.
            timer.schedule(timerTask, 10000L, 10000L);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        if(billingClient.d())
        {
            billingClient.c();
        }
        try
        {
            if (timer != null)
            {
                timer.cancel();
                // a cancelled timer cannot be scheduled again, so onResume makes a new one
                timer = null;
            }
            // Both fields end up null after a pause. The null timer is what makes onResume build a
            // fresh Timer.
            if (timerTask != null)
            {
                timerTask.cancel();
                timerTask = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the base version rather than calling it. It takes the title view and drawer from
     * the host, sets the subscription title, locks the drawer closed and starts from the trial
     * product.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        bindViews();
        titleView.setText(R.string.app_subscription_title);
        titleView.setVisibility(View.VISIBLE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Runs on every view creation, so a product chosen before the view was re-created is reset
        // to "one.trial".
        productId = "one.trial";
        // With trials enabled, the trial block is shown and paidLayout is disabled. Otherwise the
        // trial block is hidden and paidLayout is made visible.
        if(AppConfig.trialEnabled)
        {
            binding.trialLayout.setVisibility(View.VISIBLE);
            binding.paidLayout.setEnabled(false);
        }
        else
        {
            binding.trialLayout.setVisibility(View.GONE);
            binding.paidLayout.setVisibility(View.VISIBLE);
        }
        // The labels are loaded once and survive view re-creation. sub_strings needs at least
        // three entries, or the indexing below throws ArrayIndexOutOfBoundsException.
        if(planLabels == null) planLabels = getResources().getStringArray(R.array.sub_strings);
        binding.oneDayOption.setText(planLabels[0]);
        binding.threeDaysOption.setText(planLabels[1]);
        binding.tenDaysOption.setText(planLabels[2]);
        // A new billing client is built on each view creation. purchaseListener is set on the
        // builder, and billingSetupListener is handed to h() only when d() returns false.
        BillingClient.Builder builder = new BillingClient.Builder(getContext());
        builder.c = purchaseListener;
        builder.a = new zzcn();
        billingClient = builder.a();
        if (!billingClient.d()) billingClient.h(billingSetupListener);
        // OptionClickListener codes: 0 for the paypal button, 1 for confirm, and 2 to 5 for the
        // one-day, three-day, ten-day and trial options. The paypal button gets its listener but
        // stays invisible.
        binding.paypalButton.setOnClickListener(new OptionClickListener(this, 0));
        binding.confirmButton.setOnClickListener(new OptionClickListener(this, 1));
        binding.paypalButton.setVisibility(View.INVISIBLE);

        binding.oneDayOption.setOnClickListener(new OptionClickListener(this, 2));
        binding.threeDaysOption.setOnClickListener(new OptionClickListener(this, 3));
        binding.tenDaysOption.setOnClickListener(new OptionClickListener(this, 4));
        binding.trialOption.setOnClickListener(new OptionClickListener(this, 5));
    }

    /**
     * Builds a details query for the single product named by productId, with type "subs", and
     * sends it through f() with productDetailsListener receiving the reply. Any exception while
     * building or sending shows app_error_message in red in statusText.
     */
    public static void querySubscriptionProducts(SubscriptionFragment fragment)
    {
        try
        {
            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(0);
            productBuilder.a = fragment.productId;
            productBuilder.b = "subs";
            QueryProductDetailsParams.Product product = productBuilder.a();
            List<QueryProductDetailsParams.Product> productList = Arrays.asList(product);
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder(0);
            paramsBuilder.a(productList);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            BillingClient billingClient = fragment.billingClient;
            BillingCallbacks callbacks = fragment.productDetailsListener;
            billingClient.f(params, callbacks);

        }
        catch (Exception e)
        {
            fragment.binding.statusText.setText(R.string.app_error_message);
            fragment.binding.statusText.setTextColor(ColorCompat.getColor(fragment.getContext(), android.R.color.holo_red_light));
            e.printStackTrace();
        }
    }

    /**
     * Works like querySubscriptionProducts but with product type "inapp". Both methods share
     * productDetailsListener, so that one handler receives replies for both kinds of query.
     */
    public static void queryInAppProducts(SubscriptionFragment fragment)
    {
        try
        {
            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(0);
            productBuilder.a = fragment.productId;
            productBuilder.b = "inapp";
            QueryProductDetailsParams.Product product = productBuilder.a();
            List<QueryProductDetailsParams.Product> productList = Arrays.asList(product);
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder(0);
            paramsBuilder.a(productList);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            BillingClient billingClient = fragment.billingClient;
            BillingCallbacks callbacks = fragment.productDetailsListener;
            billingClient.f(params, callbacks);
        }
        catch (Exception e)
        {
            fragment.binding.statusText.setText(R.string.app_error_message);
            fragment.binding.statusText.setTextColor(ColorCompat.getColor(fragment.getContext(), android.R.color.holo_red_light));
            e.printStackTrace();
        }
    }

    /**
     * Reports a subscription purchase to mobileUrl + "/purchase/sub", and the reply goes to a new
     * BillingCallbacks with code 2. The same formatted purchaseTime fills both subValidDate and
     * purchaseOrderDate.
     */
    public static void sendSubscriptionPurchase(SubscriptionFragment fragment, String orderId, int purchaseState, long purchaseTime, String purchaseToken, String sku, int purchaseCode)
    {
        // An email that was never saved becomes an empty string, sent in both the XML and the
        // email entry.
        String email = SettingStore.getSettingOrDefault("email", "");
        String date = DateUtil.format(purchaseTime);
        StringBuilder xml = new StringBuilder();
        xml.append("<com.galnerex.casino.pojo.");
        // the root element depends on the game the server path belongs to
        if (AppConfig.mobileUrl.contains("sicbo"))
        {
            xml.append("SicboPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("baccarat"))
        {
            xml.append("BaccaratPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("predictor/dragon"))
        {
           // "predictor/dragon" is tested before plain "dragon" and "predictor", because a path
           // containing it would also match both of those. "sicbo" and "baccarat" are checked
           // first and win over all three. For example, a path ending in predictor/dragon gets
           // DragonPurchaseHistory, while a path containing just predictor gets
           // BaccaratPurchaseHistory.
           xml.append("DragonPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("dragon"))
        {
            xml.append("DragonTigerPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("predictor"))
        {
            xml.append("BaccaratPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("roulette"))
        {
            xml.append("RoulettePurchaseHistory>\n");
        }
        // Free-text values go through xmlText for escaping. The date and the numeric state and
        // code are appended as they are.
        xml.append("\t<email>");
        xml.append(xmlText(email));
        xml.append("</email>\n\t<subValidDate>");
        xml.append(date);
        xml.append("</subValidDate>\n\t\t<purchaseOrderId>");
        xml.append(xmlText(orderId));
        xml.append("</purchaseOrderId>\n\t\t<purchaseState>");
        xml.append(purchaseState);
        xml.append("</purchaseState>\n\t\t<purchaseOrderDate>");
        xml.append(date);
        xml.append("</purchaseOrderDate>\n\t\t<purchaseToken>");
        xml.append(xmlText(purchaseToken));
        xml.append("</purchaseToken>\n\t\t<billingResponseCode>");
        xml.append(purchaseCode);
        xml.append("</billingResponseCode>\n\t\t<purchaseSku>");
        xml.append(xmlText(sku));
        xml.append("</purchaseSku>\n");
        // The closing tag repeats the same keyword checks in the same order, so it always pairs
        // with the opening tag chosen above.
        if (AppConfig.mobileUrl.contains("sicbo"))
        {
            xml.append("</com.galnerex.casino.pojo.SicboPurchaseHistory>");
        }
        else if (AppConfig.mobileUrl.contains("baccarat"))
        {
            xml.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
        }
        else if (AppConfig.mobileUrl.contains("predictor/dragon"))
        {
            // Only this closing tag is followed by a newline.
            xml.append("</com.galnerex.casino.pojo.DragonPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("dragon"))
        {
            xml.append("</com.galnerex.casino.pojo.DragonTigerPurchaseHistory>");
        }
        else if (AppConfig.mobileUrl.contains("predictor"))
        {
            xml.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
        }
        else if (AppConfig.mobileUrl.contains("roulette"))
        {
            xml.append("</com.galnerex.casino.pojo.RoulettePurchaseHistory>");
        }
        // Encoded with whatever key was last stored in MessageEncoder.key. The request map carries
        // the encoded XML and the plain email.
        String encoded = MessageEncoder.encode(xml.toString(), MessageEncoder.key);
        TreeMap requestMap = new TreeMap();
        requestMap.put("xmlMessage", encoded);
        requestMap.put("email", email);
        Holder builder = HttpClientHolder.instance.newRequest();
        builder.callback = new BillingCallbacks(fragment,2);
        String appPath = AppConfig.mobileUrl;
        String url = appPath.concat("/purchase/sub");
        builder.send(url, requestMap);
    }

    /**
     * Mirrors sendSubscriptionPurchase, with four differences: inappValidDate replaces
     * subValidDate, the plan is sent as purchaseSku, the path is mobileUrl + "/purchase/inapp",
     * and the reply goes to BillingCallbacks code 1.
     */
    public static void sendInAppPurchase(SubscriptionFragment fragment, String orderId, int purchaseState, long purchaseTime, String purchaseToken, String plan, int purchaseCode)
    {
        String email = SettingStore.getSettingOrDefault("email", "");
        String date = DateUtil.format(purchaseTime);
        StringBuilder xml = new StringBuilder();
        xml.append("<com.galnerex.casino.pojo.");
        if (AppConfig.mobileUrl.contains("sicbo"))
        {
            xml.append("SicboPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("baccarat"))
        {
            xml.append("BaccaratPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("predictor/dragon"))
        {
            xml.append("DragonPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("dragon"))
        {
            xml.append("DragonTigerPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("predictor"))
        {
            xml.append("BaccaratPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("roulette"))
        {
            xml.append("RoulettePurchaseHistory>\n");
        }
        xml.append("\t<email>");
        xml.append(xmlText(email));
        xml.append("</email>\n\t<inappValidDate>");
        xml.append(date);
        xml.append("</inappValidDate>\n\t\t<purchaseOrderId>");
        xml.append(xmlText(orderId));
        xml.append("</purchaseOrderId>\n\t\t<purchaseState>");
        xml.append(purchaseState);
        xml.append("</purchaseState>\n\t\t<purchaseOrderDate>");
        xml.append(date);
        xml.append("</purchaseOrderDate>\n\t\t<purchaseToken>");
        xml.append(xmlText(purchaseToken));
        xml.append("</purchaseToken>\n\t\t<billingResponseCode>");
        xml.append(purchaseCode);
        xml.append("</billingResponseCode>\n\t\t<purchaseSku>");
        xml.append(xmlText(plan));
        xml.append("</purchaseSku>\n");
        if (AppConfig.mobileUrl.contains("sicbo"))
        {
            xml.append("</com.galnerex.casino.pojo.SicboPurchaseHistory>");
        }
        else if (AppConfig.mobileUrl.contains("baccarat"))
        {
            xml.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
        }
        else if (AppConfig.mobileUrl.contains("predictor/dragon"))
        {
            xml.append("</com.galnerex.casino.pojo.DragonPurchaseHistory>\n");
        }
        else if (AppConfig.mobileUrl.contains("dragon"))
        {
            xml.append("</com.galnerex.casino.pojo.DragonTigerPurchaseHistory>");
        }
        else if (AppConfig.mobileUrl.contains("predictor"))
        {
            xml.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
        }
        else if (AppConfig.mobileUrl.contains("roulette"))
        {
            xml.append("</com.galnerex.casino.pojo.RoulettePurchaseHistory>");
        }
        String encoded = MessageEncoder.encode(xml.toString(), MessageEncoder.key);
        TreeMap requestMap = new TreeMap();
        requestMap.put("xmlMessage", encoded);
        requestMap.put("email", email);
        Holder builder = HttpClientHolder.instance.newRequest();
        builder.callback = new BillingCallbacks(fragment,1);
        String appPath = AppConfig.mobileUrl;
        String url = appPath.concat("/purchase/inapp");
        builder.send(url, requestMap);
    }

 
    /**
     * Queries in-app purchases through g(), and each reply goes to a new BillingCallbacks with
     * code 3. When the client is missing or d() returns false, the method returns early without
     * using up an attempt.
     */
    public static void pollPurchases(SubscriptionFragment fragment)
    {
        if (fragment.billingClient == null || !fragment.billingClient.d())
        {
            return;
        }
        // stop polling after a few attempts
        if (fragment.retryCount > 3)
        {
            // Resetting to 0 lets a later schedule count its attempts from the start again.
            fragment.retryCount = 0;
            fragment.timerTask.cancel();
            return;
        }
        // Across successive calls the count goes 1, 2, 3, 4. The fifth call sees 4 > 3 and cancels
        // instead of querying.
        fragment.retryCount++;
        BillingClient billingClient = fragment.billingClient;
        QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(0);
        builder.a = "inapp";
        QueryPurchasesParams params = new QueryPurchasesParams(builder);
        billingClient.g(params, new BillingCallbacks(fragment, 3));
    }

    /**
     * Picks the plan from the checked option, testing trial first. If nothing is checked, it shows
     * a prompt and stops. Otherwise it encodes a member XML with the email and plan and opens
     * indexUrl + "/paypal/page" with ACTION_VIEW, passing the email and encoded message as query
     * parameters.
     */
    public final void openPaypalPage()
    {
        // The default of ten.days is kept only when tenDaysOption is checked, because the last
        // branch returns whenever it is not.
        String selectedPlan = "ten.days";
        if (binding.trialOption.isChecked())
        {
            selectedPlan = "one.trial";
        }
        else if (binding.oneDayOption.isChecked())
        {
            selectedPlan = "one.day";
        }
        else if (binding.threeDaysOption.isChecked())
        {
            selectedPlan = "three.days";
        }
        else if (!binding.tenDaysOption.isChecked())
        {
            showMessage(BaseApplication.instance.getString(R.string.app_subscription_option_selection));
            return;
        }
        String email = SettingStore.getSettingOrDefault("email", "");
        StringBuilder xml = new StringBuilder();
        xml.append("<com.galnerex.casino.pojo.Member> \n");
        xml.append("\t<email>");
        xml.append(xmlText(email));
        xml.append("</email>\n\t\t<subState>");
        xml.append(selectedPlan);
        xml.append("</subState>\n\t\t<memberType>");
        // memberType is always sent as "A" from this method.
        xml.append("A");
        xml.append("</memberType>\n");
        xml.append("</com.galnerex.casino.pojo.Member>");
        String encoded = MessageEncoder.encode(xml.toString(), MessageEncoder.key);
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(AppConfig.indexUrl);
        urlBuilder.append("/paypal/page?email=");
        urlBuilder.append(email);
        urlBuilder.append("&message=");
        urlBuilder.append(encoded);
        String url = urlBuilder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // host is supplied by the base class. A detached fragment throws IllegalStateException
        // instead of starting the intent.
        HostActivity activity = host;
        if (activity == null)
        {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        // The intent is started through the host's context with a null options bundle.
        activity.context.startActivity(intent, null);
    }

    /**
     * Escapes XML-special characters with htmlEncode. A null value passes through and is appended
     * later as the text "null".
     */
    private static String xmlText(String value)
    {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

}
