/*
 * Tests follow a purchase from GpTouchRequestPurchase to the nativePurchaseState callback, whose
 * arguments are a result and an event code. The outcome is steered through
 * BillingClient.answerPurchasesWith. tearDown puts back the cancelled answer because that setting
 * is static and would carry into the next test. The last test calls GpTouchNetwork directly
 * without launching the game.
 */
package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.dorvovio.mercenaryheroes.network.GpTouchNetwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Job 14: a purchase from the native game's request to its result. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @After
    public void tearDown() {
        BillingClient.answerPurchasesWith(BillingResponse.USER_CANCELED, null);
    }

    /**
     * The product number doubles as its paycode string, and the third argument is left empty.
     */
    private static Object[] purchase(int product) {
        Game.call("GpTouchRequestPurchase", product, String.valueOf(product), new byte[0]);
        return Game.last("nativePurchaseState");
    }

    @Test
    public void unpaidPurchaseIsCancelled() {
        Game.launch();
        // The default answer, USER_CANCELED, gives result 0 with event 1026.
        assertArrayEquals(new Object[] {0, 1026}, purchase(7));
    }

    @Test
    public void paidPurchaseStoresItsCodesBeforeTheGameHears() {
        Game.launch();
        BillingClient.answerPurchasesWith(BillingResponse.OK, "c2lnbmVk");
        // Paid gives 1 and 1024; the purchase JSON built by BillingClient holds productId "7", and
        // the signature comes back byte for byte.
        assertArrayEquals(new Object[] {1, 1024}, purchase(7));
        String code = new String((byte[]) Game.call("getPurchaseCode"), StandardCharsets.UTF_8);
        assertTrue(code, code.contains("\"productId\":\"7\""));
        assertArrayEquals("c2lnbmVk".getBytes(StandardCharsets.UTF_8), (byte[]) Game.call("getSignatureCode"));
    }

    @Test
    public void failuresReachTheirEvents() {
        Natives activity = Game.launch().get();
        BillingClient.answerPurchasesWith(BillingResponse.SERVICE_TIMEOUT, null);
        assertArrayEquals(new Object[] {-1, 1028}, purchase(7));
        BillingClient.answerPurchasesWith(BillingResponse.ERROR, null);
        assertArrayEquals(new Object[] {-1, 1025}, purchase(7));
        // Once bpDestory has run, the next purchase ends with -1 and 1027.
        activity.bpDestory();
        assertArrayEquals(new Object[] {-1, 1027}, purchase(7));
    }

    @Test
    public void networkRequestKeepsTheItem() {
        // The third argument is encoded in KSC5601 here; only the paycode is checked.
        GpTouchNetwork.GpTouchRequestPurchase(42, "pay42", "물약".getBytes(Charset.forName("KSC5601")));
        assertEquals("pay42", GpTouchNetwork.pItemPaycode);
    }
}
