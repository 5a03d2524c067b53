/*
 * Starts a UC payment by turning the order info into an SDKParams map and passing it, with the
 * activity, to UCGameSdk.defaultSdk().pay. The callback goes into a static field shared by all
 * instances, and each call overwrites it. In this file it is invoked only when the SDK call
 * throws. The adapter also reports that orders need querying and that it runs in "offline" mode.
 */
package com.drateno.sdk.pay;

import android.app.Activity;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.kit.SysUtils;
import com.drateno.sdk.kit.YLog;

import org.w3c.dom.Element;

import java.util.Locale;

public class PayAdapterUC extends PayAdapterBase {
	public static ChannelSDKCallback payCallback;

	private static final String NOTIFY_URL = "http://payment.api.payvendor.example/payment/channel/uc/callback";
	private static final String NOTIFY_URL_TEST = "https://api-payment-test.payvendor.example/payment/channel/uc/callback";

	@Override
	public void pay(Activity activity, ChannelPayInfo payInfo, Element payElement, String extraParam, User user,
                    ChannelSDKCallback callback) {
		payCallback = callback;

		//补充参数
		String appOrderCode = payInfo.getOrderId();
		// The price goes as a plain amount with two decimals, so 6 becomes "6.00".
		String price = String.format(Locale.US, "%.2f", payInfo.getProductPrice());
		SDKParams struParams = new SDKParams();
		struParams.put("app_name", SysUtils.getAppName(activity));
		struParams.put("product_name", payInfo.getProductName());			// 产品名称
		struParams.put("order_amount", price);								// 产品价格
		struParams.put("notify_url", NOTIFY_URL);							// 服务器回调地址
		struParams.put("cp_order_id", appOrderCode);						// 商户系统订单号
		
		//调用支付
		try {
			UCGameSdk.defaultSdk().pay(activity, struParams);
		} catch(Exception e){
			YLog.i("ChannelAdapterUC" + "pay charge failed - Exception: " + e.toString());
			// Reports result code 0 with the exception message, then clears the field so the
			// callback fires only once.
			if(payCallback != null){
				payCallback.onResult(0,  0, e.getMessage());
				payCallback = null;
			}
		}
	}

    @Override
    public boolean needQueryOrder(Activity activity) {
        return true;
    }

    @Override
    public String getSdkMode(Activity activity) {
        return "offline";
    }
}
