package com.dorvovio.mercenaryheroes.billingClient;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchGameInit;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchRenderer;
import com.dorvovio.mercenaryheroes.network.GpTouchConstants;

import java.util.List;

/**
 * Wraps the billing client for in-app purchases. Each result reaches the native game through
 * GpTouchRenderer.handlePurchaseState as a GpTouchConstants ack and event code. No purchase is
 * verified here: the native game checks the purchase code and signature it reads back.
 */
public class BillingManager implements PurchasesUpdatedListener {

	private static final String TAG = "BillingManager";

	private final Activity mActivity;
	private final BillingClient mBillingClient;

	public BillingManager(Activity activity) {
		mActivity = activity;
		mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(int responseCode) {
				Log.d(TAG, "billing setup finished: " + responseCode);
			}

			@Override
			public void onBillingServiceDisconnected() {
				Log.d(TAG, "billing service disconnected");
			}
		});
	}

	/**
	 * The product id is the key as decimal text, as GpTouchNetwork makes its server code. A client
	 * that isn't connected, or a flow that can't open, is a dialog error.
	 */
	public void requestPurchase(int key) {
		BillingFlowParams params = BillingFlowParams.newBuilder()
				.setSku(String.valueOf(key))
				.setType(BillingClient.SkuType.INAPP)
				.build();
		if (!mBillingClient.isReady()
				|| mBillingClient.launchBillingFlow(mActivity, params) != BillingResponse.OK) {
			sendPurchaseState(GpTouchConstants.GPTOUCH_IAP_ACK_ERROR, GpTouchConstants.GPTOUCH_IAP_DLG_ERROR_EVENT);
		}
	}

	public void destroy() {
		mBillingClient.endConnection();
	}

	@Override
	public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
		switch (responseCode) {
		case BillingResponse.OK:
			if (purchases != null) {
				for (Purchase purchase : purchases) {
					handlePurchase(purchase);
				}
			}
			break;
		case BillingResponse.USER_CANCELED:
			sendPurchaseState(GpTouchConstants.GPTOUCH_IAP_ACK_CANCLE, GpTouchConstants.GPTOUCH_IAP_PURCHASE_CANCEL_EVENT);
			break;
		case BillingResponse.SERVICE_TIMEOUT:
			sendPurchaseState(GpTouchConstants.GPTOUCH_IAP_ACK_ERROR, GpTouchConstants.GPTOUCH_IAP_TIMEOUT_EVENT);
			break;
		default:
			sendPurchaseState(GpTouchConstants.GPTOUCH_IAP_ACK_ERROR, GpTouchConstants.GPTOUCH_IAP_ERROR_EVENT);
			break;
		}
	}

	/**
	 * The purchase code and signature are stored before the native game hears of the purchase,
	 * and the purchase is consumed so that the item can be bought again.
	 */
	private void handlePurchase(Purchase purchase) {
		GpTouchGameInit.SetPurchaseCode(purchase.getOriginalJson());
		GpTouchGameInit.SetSignatureCode(purchase.getSignature());
		sendPurchaseState(GpTouchConstants.GPTOUCH_IAP_ACK_OK, GpTouchConstants.GPTOUCH_IAP_PURCHASE_EVENT);
		mBillingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(int responseCode, String purchaseToken) {
				Log.d(TAG, "consumed " + purchaseToken + ": " + responseCode);
			}
		});
	}

	private void sendPurchaseState(int state, int event) {
		GpTouchRenderer.mRenderer.handlePurchaseState(state, event);
	}
}
