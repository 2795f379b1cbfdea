/*
 * Background WorkManager job that connects to Play Billing, asks for the user's in-app purchases
 * and reports a purchase to the server as an encoded XML purchase history. doWork only starts the
 * connection or the query. Results come back through PurchaseRestorer and PurchaseResponseHandler,
 * which hold this worker, and sendPurchaseHistory posts one purchase. It depends on
 * BaseApplication.instance already being set and on the static MessageEncoder.key, which
 * LoginFragment replaces on every login or registration.
 */
package com.galnerex.casino.service;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import app.notify.AppConfig;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.dialog.SettingStore;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.zzcn;
import com.galnerex.casino.android.BaseApplication;

import app.billing.PurchaseResponseHandler;
import app.billing.PurchaseRestorer;

import codec.MessageEncoder;

import app.network.HttpClientHolder;

import java.util.TreeMap;

import core.Holder;

import util.DateUtil;

public class PurchaseRetryWork extends Worker {
	public BillingClient billingClient;
	/**
	 * Both listeners wrap this worker. purchasesListener receives the result of startConnection,
	 * and billingListener is handed to the client builder in doWork.
	 */
	public final PurchaseRestorer purchasesListener = new PurchaseRestorer(this);
	public final PurchaseRestorer billingListener = new PurchaseRestorer(this);

	public PurchaseRetryWork(Context context, WorkerParameters parameters) {
		super(context, parameters);
	}

	// Builds the purchase history XML for the current game and posts it to the server
	public static void sendPurchaseHistory(PurchaseRetryWork work, String orderId, int purchaseState, long purchaseTime,
			String purchaseToken, String sku, int responseCode) {
		String email = SettingStore.getSettingOrDefault("email", "");
		String dateStr = DateUtil.format(purchaseTime);
		// The root tag depends on substrings of AppConfig.mobileUrl, tested in this order:
		// "sicbo", "baccarat", "predictor/dragon", then plain "dragon". The order matters because
		// a predictor/dragon URL also contains "dragon". For example, ".../predictor/dragon" gives
		// DragonPurchaseHistory and ".../dragon" gives DragonTigerPurchaseHistory. Any other
		// "predictor" URL gives BaccaratPurchaseHistory, and "roulette" gives
		// RoulettePurchaseHistory. A URL that matches none of these adds no root tag.
		StringBuilder builder = new StringBuilder(
				"<com.galnerex.casino.pojo.");
		if (!AppConfig.mobileUrl.contains("sicbo")) {
			if (!AppConfig.mobileUrl.contains("baccarat")) {
				if (AppConfig.mobileUrl.contains("predictor/dragon")) {
					builder.append("DragonPurchaseHistory>\n");
				} else if (AppConfig.mobileUrl.contains("dragon")) {
					builder.append("DragonTigerPurchaseHistory>\n");
				} else if (!AppConfig.mobileUrl.contains("predictor")) {
					if (AppConfig.mobileUrl.contains("roulette")) {
						builder.append("RoulettePurchaseHistory>\n");
					}
				} else {
					builder.append("BaccaratPurchaseHistory>\n");
				}

			} else {
				builder.append("BaccaratPurchaseHistory>\n");
			}
		} else {
			builder.append("SicboPurchaseHistory>\n");
		}
		builder.append("\t<email>");
		builder.append(email);
		builder.append("</email>\n\t<inappValidDate>");
		// The one formatted purchase time fills both inappValidDate and purchaseOrderDate.
		builder.append(dateStr);
		builder.append("</inappValidDate>\n\t\t<purchaseOrderId>");
		builder.append(orderId);
		builder.append("</purchaseOrderId>\n\t\t<purchaseState>");
		builder.append(purchaseState);
		builder.append("</purchaseState>\n\t\t<purchaseOrderDate>");
		builder.append(dateStr);
		builder.append("</purchaseOrderDate>\n\t\t<purchaseToken>");
		builder.append(purchaseToken);
		builder.append("</purchaseToken>\n\t\t<billingResponseCode>");
		builder.append(responseCode);
		builder.append("</billingResponseCode>\n\t\t<purchaseSku>");
		builder.append(sku);
		builder.append("</purchaseSku>\n");
		// These tests repeat the opening chain so that the closing tag matches the opening one,
		// and any change above must be made here too.
		if (!AppConfig.mobileUrl.contains("sicbo")) {
			if (!AppConfig.mobileUrl.contains("baccarat")) {
				if (AppConfig.mobileUrl.contains("predictor/dragon")) {
					builder.append("</com.galnerex.casino.pojo.DragonPurchaseHistory>\n");
				} else if (AppConfig.mobileUrl.contains("dragon")) {
					builder.append("</com.galnerex.casino.pojo.DragonTigerPurchaseHistory>");
				} else if (!AppConfig.mobileUrl.contains("predictor")) {
					if (AppConfig.mobileUrl.contains("roulette")) {
						builder.append("</com.galnerex.casino.pojo.RoulettePurchaseHistory>");
					}
				} else {
					builder.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
				}

			} else {
				builder.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
			}
		} else {
			builder.append("</com.galnerex.casino.pojo.SicboPurchaseHistory>");
		}
		// The message is encoded with whatever key is currently in the static MessageEncoder.key.
		// Only the encoded XML and the plain email are sent; there is no key parameter.
		String str = MessageEncoder.encode(builder.toString(), MessageEncoder.key);
		TreeMap<String, String> requestParams = new TreeMap<>();
		requestParams.put("xmlMessage", str);
		requestParams.put("email", email);
		Holder client = HttpClientHolder.instance.newRequest();
		client.callback = new PurchaseRestorer(work);
		client.send(AppConfig.mobileUrl.concat("/purchase/inapp"), requestParams);
	}

	@Override
	public final ListenableWorker.Result doWork() {
		BaseApplication instance = BaseApplication.instance;
		// A new client is built from the application instance on every run.
		BillingClient.Builder builder = new BillingClient.Builder(instance);
		builder.c = this.billingListener;
		builder.a = new zzcn();
		this.billingClient = builder.build();
		// If the client is not connected, startConnection reports back to purchasesListener. If it
		// is connected, the "inapp" purchases are queried directly and handed to
		// PurchaseResponseHandler.
		if (!this.billingClient.isReady()) {
			this.billingClient.startConnection(this.purchasesListener);
		} else {
			BillingClient client = this.billingClient;
			QueryPurchasesParams.Builder paramsBuilder = new QueryPurchasesParams.Builder(0);
			paramsBuilder.a = "inapp";
			client.queryPurchasesAsync(new QueryPurchasesParams(paramsBuilder), new PurchaseResponseHandler(this));
		}
		// Success is returned at once, before the asynchronous connection or query finishes, so
		// WorkManager's result never reflects the billing or network outcome.
		return new ListenableWorker.Result.Success(Data.EMPTY);
	}
}
