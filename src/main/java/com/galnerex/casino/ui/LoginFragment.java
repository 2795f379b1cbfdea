/*
 * Login and registration screen. It validates the form, builds a Member XML message describing the
 * user and device, encodes it with a fresh random key and posts it to the server's /login or
 * /register path. onCreate registers the account-chooser launcher, onCreateView builds the
 * LoginBinding, and onViewCreated wires the click handlers and launches the chooser, so these must
 * run in that lifecycle order. Every validation failure re-enables both buttons. The chosen key is
 * stored in the static MessageEncoder.key, where later encoders such as PurchaseRetryWork pick it
 * up.
 */
package com.galnerex.casino.ui;

import views.ViewFinder;

import app.notify.AppConfig;

import databinding.LoginBinding;

import base.BaseActivity;

import app.home.handlers.MenuHandler;

import android.accounts.AccountManager;
import android.content.Intent;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.support.TaggedWrapper;

import launcher.ResultLauncher;

import fragment.BackCallback;
import app.fragment.FragmentLauncher;
import fragment.FragmentViewOwner;

import contract.StartForResult;

import app.purchase.ui.BaseDrawerFragment;
import base.ClickHandler;
import app.purchase.ui.LoginCallback;

import navigation.NavigationController;

import navutil.NavigationLookup;

import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import prefs.PreferenceReader;

import app.dialog.SettingStore;

import codec.MessageEncoder;

import app.network.HttpClientHolder;

import core.Holder;

import util.DateUtil;
import com.galnerex.casino.R;

public class LoginFragment extends BaseDrawerFragment {
	public static final int DEFAULT_MODE;
	public LoginBinding binding;
	/**
	 * The LoginCallback fields differ only by their int. accountChooserCallback is registered for
	 * the account-picker result in onCreate, and loginResultCallback and registerResultCallback
	 * receive the server replies.
	 */
	public final LoginCallback accountChooserCallback = new LoginCallback(
			this, 2);
	public ResultLauncher accountPicker;
	public final BackCallback backCallback = new BackCallback(
			this, true, 2);
	public final MenuHandler loginCallback = new MenuHandler(1, this);
	public final LoginCallback loginResultCallback = new LoginCallback(
			this, 3);
	public long pendingSince = 0L;
	public final LoginCallback permissionCallback = new LoginCallback(
			this, 0);
	public final LoginCallback pickerCallback = new LoginCallback(
			this, 1);
	public final LoginCallback registerResultCallback = new LoginCallback(
			this, 4);
	public String pendingToken = null;
	public NavigationController layoutBinding;
	/**
	 * attemptCount and lastAttemptTime drive the login lockout and last only as long as this
	 * fragment instance.
	 */
	public int attemptCount = 0;
	public long lastAttemptTime = 0L;

	static {
		DEFAULT_MODE = 0;
	}

	// Checks build properties for common emulator signatures
	public static boolean isEmulator() {
		// Returns true at once when both BRAND and DEVICE start with "generic". Otherwise each
		// later property is tested in turn, and a single match returns true, so false needs every
		// check to miss. For example, a device whose HARDWARE contains "ranchu" counts as an
		// emulator whatever its model. PRODUCT is also matched against plain "sdk", so any product
		// name containing those letters counts.
		if (!Build.BRAND.startsWith("generic")
				|| !Build.DEVICE.startsWith("generic")) {
			String str = Build.FINGERPRINT;
			if (!str.startsWith("generic") && !str.startsWith("unknown")) {
				str = Build.HARDWARE;
				if (!str.contains("goldfish") && !str.contains("ranchu")) {
					str = Build.MODEL;
					if (!str.contains("google_sdk") && !str.contains("Emulator")
							&& !str.contains("Android SDK built for x86") && !Build.MANUFACTURER.contains("Genymotion")) {
						str = Build.PRODUCT;
						if (!str.contains("sdk_google") && !str.contains("google_sdk") && !str.contains("sdk")
								&& !str.contains("sdk_x86") && !str.contains("vbox86p") && !str.contains("emulator")
								&& !str.contains("simulator"))
							return false;
					}
				}
			}
		}
		return true;
	}

	// Escapes characters that would break the XML message
	private static String escapeXml(String value) {
		// "&" is replaced first so that the entities made by the later replacements are not
		// escaped again. For example, "a<b&c" becomes "a&lt;b&amp;c", whereas escaping "<" first
		// would turn its "&lt;" into "&amp;lt;". Quotes are left unchanged.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		bindViews();
		BaseActivity activity = requireActivity();
		MenuHandler menuHandler = this.loginCallback;
		FragmentViewOwner owner = getViewLifecycleOwner();
		activity.menuHost.addMenuProvider(menuHandler, owner);
		// The title names both modes because one form serves login and registration. Visibility 0
		// is View.VISIBLE, and lock mode 1 keeps the drawer locked closed.
		titleView.setText(getString(R.string.login_title) + " / " + getString(R.string.register_title));
		titleView.setVisibility(0);
		drawerLayout.setDrawerLockMode(1);
		binding.loginButton.setOnClickListener(new ClickHandler(this, 0));
		binding.registerButton.setOnClickListener(new ClickHandler(this, 1));
		TextView infoView = binding.infoText;
		// Flag 63 is Html.FROM_HTML_MODE_COMPACT, so the info string's markup is rendered with
		// compact block spacing.
		Spanned spanned = Html.fromHtml(getString(R.string.login_info), 63);
		infoView.setText(spanned);
		AppConfig.init(getContext());
		layoutBinding = NavigationLookup.findController(view);
		// The register button is enabled when the setting is absent or exactly "T". Any other
		// value leaves it in the state the layout gives it.
		String canRegister = SettingStore.getInstance().querySetting("can_register");
		if ((canRegister == null) || (canRegister.equals("T"))) {
			binding.registerButton.setEnabled(true);
		}
		binding.emailText.setOnClickListener(new ClickHandler(this, 2));
		// Opens the system account chooser, limited to Google accounts, as soon as the view
		// exists. accountPicker is created in onCreate, and the chosen account reaches
		// accountChooserCallback.
		Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null,
				null, null);
		accountPicker.launch(intent);
	}

	public void onClickLogin(View view) {
		attemptCount += 1;
		// After more than three attempts, further attempts within five minutes are refused
		if (attemptCount > 3) {
			long time = System.currentTimeMillis() - lastAttemptTime;
			if (time < 300000L) {
				// A refused attempt also refreshes the timestamp, so every tap during the lockout
				// restarts the 300000 ms wait.
				lastAttemptTime = System.currentTimeMillis();
				showMessage(getString(R.string.login_locked_out));
				return;
			}
			// After a quiet period the count drops to 0 and this attempt proceeds. The next three
			// taps then count 1 to 3, so four attempts in all pass before the check applies again.
			attemptCount = 0;
		}
		lastAttemptTime = System.currentTimeMillis();
		this.binding.loginButton.setEnabled(false);
		this.binding.registerButton.setEnabled(false);
		// A random UUID string has 36 characters with hyphens. Taking the first 32 keeps the
		// hyphens at positions 8, 13, 18 and 23 and drops the last four characters. The same key
		// is stored statically and sent alongside the message as the secureKey parameter.
		String secureKey = UUID.randomUUID().toString().substring(0, 32);
		MessageEncoder.key = secureKey;
		String inputEmail = this.binding.emailText.getText().toString();
		// Flag 2 is Pattern.CASE_INSENSITIVE, so upper-case addresses pass. The pattern is
		// compiled again on every call.
		if ((inputEmail == null) || (inputEmail.trim().length() == 0)
				|| (!Pattern.compile("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?", 2)
				.matcher(inputEmail).matches())) {
			showMessage(getString(R.string.login_invalid_email));
			binding.loginButton.setEnabled(true);
			binding.registerButton.setEnabled(true);
			return;
		}
		String inputPassword = ((EditText) binding.passwordText).getText().toString();
		// Only length is checked: at least three characters after trimming. So "  ab " fails while
		// "abc" passes, and the untrimmed value is what gets sent.
		if ((inputPassword == null) || (inputPassword.trim().length() < 3)) {
			showMessage(getString(R.string.login_short_password));
			binding.loginButton.setEnabled(true);
			binding.registerButton.setEnabled(true);
			return;
		}
		// Devices flagged by isEmulator are refused with the same resource message onClickRegister
		// uses, before any device data is read.
		if (isEmulator()) {
			showMessage(getString(2131951846));
			binding.loginButton.setEnabled(true);
			binding.registerButton.setEnabled(true);
			return;
		}
		String inputAndroidId = Settings.Secure.getString(getContext().getContentResolver(), "android_id");
		String inputTimezone = TimeZone.getDefault().getID();
		String inputLanguage = Locale.getDefault().toString();
		String inputResultCode = Integer.toString(AppConfig.resultCode);
		// Login tolerates a missing push token by sending an empty pushKey, whereas registration
		// stops without one.
		String storedPushToken = PreferenceReader.getPreference("push_token", "");
		String updateDateStr = DateUtil.currentDate();
		// Only the email and password go through escapeXml. The Android ID, time zone, language,
		// result code, push token and date are inserted as they are.
		String xmlMessage = MessageEncoder.encode(
				"<com.galnerex.casino.pojo.Member> \n"
				+ "\t<email>" + escapeXml(inputEmail) + "</email>\n"
				+ "\t\t<password>" + escapeXml(inputPassword) + "</password>\n"
				+ "\t\t<androidId>" + inputAndroidId + "</androidId>\n"
				+ "\t\t<timeZone>" + inputTimezone + "</timeZone>\n"
				+ "\t\t<language>" + inputLanguage + "</language>\n"
				+ "\t\t<resultCode>" + inputResultCode + "</resultCode>\n"
				+ "\t\t<pushKey>" + storedPushToken + "</pushKey>\n"
				+ "\t\t<androidUpdateDate>" + updateDateStr + "</androidUpdateDate>\n"
				+ "</com.galnerex.casino.pojo.Member>",
			secureKey);
		TreeMap<String, String> requestParams = new TreeMap<>();
		requestParams.put("xmlMessage", xmlMessage);
		requestParams.put("secureKey", secureKey);
		HttpClientHolder instance1 = HttpClientHolder.instance;
		Holder client = instance1.newRequest();
		client.callback = loginResultCallback;
		// Both buttons stay disabled here while loginResultCallback waits for the reply. AppConfig
		// was initialised in onViewCreated.
		client.send(AppConfig.mobileUrl.concat("/login"), requestParams);
	}

	public void onClickRegister(View view) {
		// Registration has no attempt limit. Both buttons are disabled first, and each failed
		// check below re-enables them before returning.
		binding.registerButton.setEnabled(false);
		binding.loginButton.setEnabled(false);
		String inputEmail = binding.emailText.getText().toString();
		if ((inputEmail == null) || (inputEmail.trim().length() == 0)
				|| (!Pattern.compile("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?", 2)
				.matcher(inputEmail).matches())) {
			showMessage(getString(R.string.login_invalid_email));
			binding.registerButton.setEnabled(true);
			binding.loginButton.setEnabled(true);
			return;
		}

		String inputPassword = ((EditText) binding.passwordText).getText().toString();
		String inputConfirm = ((EditText) binding.passwordConfirmText)
				.getText().toString();
		// Both password fields need at least three characters after trimming. They must then match
		// exactly, untrimmed, so "abc" and "abc " are rejected as different.
		if ((inputPassword == null) || (inputPassword.trim().length() < 3)
				|| (inputConfirm == null)
				|| (inputConfirm.trim().length() < 3)) {
			showMessage(getString(R.string.login_short_password));
			binding.registerButton.setEnabled(true);
			binding.loginButton.setEnabled(true);
			return;
		}
		if (!inputPassword.equals(inputConfirm)) {
			showMessage(getString(R.string.login_password_mismatch));
			binding.registerButton.setEnabled(true);
			binding.loginButton.setEnabled(true);
			return;
		}
		String inputNickname = ((EditText) binding.nicknameText)
				.getText().toString();
		if ((inputNickname == null) || (inputNickname.trim().length() == 0)) {
			showMessage(getString(R.string.login_empty_nickname));
			binding.registerButton.setEnabled(true);
			binding.loginButton.setEnabled(true);
			return;
		}
		if (isEmulator()) {
			showMessage(getString(2131951846));
			binding.registerButton.setEnabled(true);
			binding.loginButton.setEnabled(true);
			return;
		}

		// A null default means an absent preference and a blank one both stop registration.
		String inputPushkey = PreferenceReader.getPreference("push_token", null);
		if ((inputPushkey == null) || (inputPushkey.trim().length() == 0)) {
			showMessage(getString(R.string.login_no_push_key));
			binding.registerButton.setEnabled(true);
			binding.loginButton.setEnabled(true);
			return;
		}
		String inputAndroidId = Settings.Secure.getString(getContext().getContentResolver(), "android_id");
		String inputTimezone = TimeZone.getDefault().getID();
		// The value is built as language, underscore, country, which differs from login's
		// Locale.toString(). For a locale with no country this gives "en_" where login sends "en".
		String inputLanguage = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
		String inputResultCode = Integer.toString(AppConfig.resultCode);
		String inputUpdateDate = DateUtil.currentDate();
		// The key is generated only after every check passes, so failed validation leaves the
		// previous static key in place.
		String secureKey = UUID.randomUUID().toString().substring(0, 32);
		MessageEncoder.key = secureKey;

		String xmlMessage =
			MessageEncoder.encode("<com.galnerex.casino.pojo.Member> \n\t<email>"
				+ escapeXml(inputEmail)
				+ "</email>\n\t\t<password>"
				+ escapeXml(inputPassword)
				+ "</password>\n\t\t<nickname>"
					+ escapeXml(inputNickname)
					+ "</nickname>\n\t\t<timeZone>"
					+ inputTimezone
					+ "</timeZone>\n\t\t<language>"
					+ inputLanguage
					+ "</language>\n\t\t<androidId>"
					+ inputAndroidId
					+ "</androidId>\n\t\t<resultCode>"
					+ inputResultCode
					+ "</resultCode>\n\t\t<pushKey>"
					+ inputPushkey
					+ "</pushKey>\n\t\t<androidUpdateDate>"
					+ inputUpdateDate
					+ "</androidUpdateDate>\n</com.galnerex.casino.pojo.Member>",
				secureKey);

		TreeMap<String,String> requestParams = new TreeMap<>();
		requestParams.put("xmlMessage", xmlMessage);
		requestParams.put("secureKey", secureKey);

		HttpClientHolder instance1 = HttpClientHolder.instance;
		Holder client = instance1.newRequest();
		client.callback = registerResultCallback;
		client.send(AppConfig.mobileUrl.concat("/register"), requestParams);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requireActivity().getBackDispatcher().addCallback(this, backCallback);
		StartForResult contract = new StartForResult();
		LoginCallback callback = accountChooserCallback;
		TaggedWrapper wrapper = new TaggedWrapper(22, this);
		// Registration is refused once state is above 1, so this must happen during creation.
		if (state > 1) {
			throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
		}
		else {
			// The same AtomicReference goes to the FragmentLauncher and to the ResultLauncher,
			// linking the registration to accountPicker. If state is at least 0 the registration
			// runs now; otherwise it waits in preAttachedListeners.
			AtomicReference atomicReference = new AtomicReference<>();
			FragmentLauncher launcher = new FragmentLauncher(this, wrapper, atomicReference, contract, callback);
			if (state >= 0) {
				launcher.execute();
			} else {
				preAttachedListeners.add(launcher);
			}
			ResultLauncher resultLauncher = new ResultLauncher(this, atomicReference, contract, 2);
			accountPicker = resultLauncher;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
		View view = inflater.inflate(R.layout.fragment_login, group, false);
		// i always holds the id of the view being looked up, so when a lookup returns null the
		// exception below names exactly that view. The label views are only checked for presence
		// and are not kept in the binding.
		int i = R.id.login_button;
		Button loginButton = (Button) ViewFinder.findChildViewById(view, R.id.login_button);
		if (loginButton != null) {
			i = R.id.register_button;
			Button registerButton = (Button) ViewFinder.findChildViewById(view, R.id.register_button);
			if (registerButton != null) {
				i = R.id.login_email;
				EditText firstInput = (EditText) ViewFinder.findChildViewById(view, R.id.login_email);
				if (firstInput != null) {
					i = R.id.login_password;
					EditText secondInput = (EditText) ViewFinder.findChildViewById(view, R.id.login_password);
					if (secondInput != null) {
						i = R.id.login_password_confirm;
						EditText thirdInput = (EditText) ViewFinder.findChildViewById(view, R.id.login_password_confirm);
						if (thirdInput != null) {
							i = R.id.login_nickname;
							EditText fourthInput = (EditText) ViewFinder.findChildViewById(view, R.id.login_nickname);
							if (fourthInput != null) {
								LinearLayout rootLayout = (LinearLayout) view;
								i = R.id.login_label_email;
								if ((TextView) ViewFinder.findChildViewById(view, R.id.login_label_email) != null) {
									i = R.id.login_label_password;
									if ((TextView) ViewFinder.findChildViewById(view, R.id.login_label_password) != null) {
										i = R.id.login_label_confirm;
										if ((TextView) ViewFinder.findChildViewById(view, R.id.login_label_confirm) != null) {
											i = R.id.login_label_nickname;
											if ((TextView) ViewFinder.findChildViewById(view, R.id.login_label_nickname) != null) {
												i = R.id.text_info;
												TextView infoView = (TextView) ViewFinder.findChildViewById(view, R.id.text_info);
												if (infoView != null) {
													i = R.id.login_label_code;
													if ((TextView) ViewFinder.findChildViewById(view, R.id.login_label_code) != null) {
														// The root LinearLayout is passed twice, as the
														// binding root and as one of its views.
														binding = new LoginBinding(rootLayout, loginButton, registerButton, firstInput, secondInput, thirdInput, fourthInput, rootLayout, infoView);
														return rootLayout;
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
		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
