/*
 * Describes the UC channel to the base adapter: its channel code "UC", its account, basic, pay and
 * UI adapter classes, and a fixed SDK version string.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.account.AccountAdapterUC;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapterUC;
import com.drateno.sdk.pay.PayAdapterUC;
import com.drateno.sdk.ui.UIAdapterUC;

public class ChannelAdapterUC extends ChannelAdapterBase {

	@Override
	public String getChannelCode() {
		return "UC";
	}

	@Override
	public Class<?> getAccountAdapterClass() {
		return AccountAdapterUC.class;
	}

	@Override
	public Class<?> getBasicAdapterClass() {
		return BasicAdapterUC.class;
	}

	@Override
	public Class<?> getPayAdapterClass() {
		return PayAdapterUC.class;
	}

	@Override
	public Class<?> getUIAdapterClass() {
		return UIAdapterUC.class;
	}

	@Override
	public String getSDKVersion() {
		return "9.3.5.6.1";
	}

}
