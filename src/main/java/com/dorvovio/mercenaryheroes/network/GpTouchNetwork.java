/*
 * Holds the current purchase request in static fields. GpTouchRequestPurchase decodes the item
 * name bytes as KSC5601 and logs the request, then requestPurchase stores the sequence number, its
 * decimal string, the pay code and the name. The constructor stores itself and
 * GpTouchActivity.myActivity in statics, so every instance shares one state.
 */
package com.dorvovio.mercenaryheroes.network;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Button;

import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchActivity;

import java.io.UnsupportedEncodingException;

public class GpTouchNetwork {
	private static int pItemBuySeq;
	private static String pItemServerCode;
	private static String pItemName;
	private static int nResultCode = 99;

	private static Handler mHandler = new Handler();
	private static ProgressDialog mProgressDialog;
	private static Button mButton;

	protected static GpTouchActivity myActivity;
	private static GpTouchNetwork self = null;
	public static String pItemPaycode;

	public GpTouchNetwork(boolean bConnectMoblie) {
		self = this;
		myActivity = GpTouchActivity.myActivity;
	}
	
	public static void GpTouchRequestPurchase(int nItemBuySeq, final String pszItemPaycode, final byte[] pszItemName){
		String szItemName = null;
		try {
			// If KSC5601 is unsupported, the stack trace is printed and szItemName stays null, so
			// the log and pItemName both carry null.
			szItemName = new String(pszItemName,"KSC5601");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		System.out.println("[GPTOUCHNetwork][GPTOUCHRequestPurchase] requestPurchase id:"+nItemBuySeq+" code:"+pszItemPaycode+" name:"+szItemName);

		GpTouchNetwork.requestPurchase(nItemBuySeq, pszItemPaycode, szItemName);

	}
	
	static void requestPurchase(int nItemSeq, String szPayCode, String szItemName)
	{
		pItemBuySeq = nItemSeq;
		// The server code is the sequence number as decimal text; for example, 42 becomes "42".
		pItemServerCode = nItemSeq + "";
		pItemPaycode = szPayCode;
		pItemName = szItemName;
	}
}
