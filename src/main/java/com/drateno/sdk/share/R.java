package com.drateno.sdk.share;

public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int drateno_sdk_share_icon_facebook = 0x7f0101a4;
		public static final int drateno_sdk_share_icon_instagram = 0x7f0101a5;
		public static final int drateno_sdk_share_icon_qq = 0x7f0101a6;
		public static final int drateno_sdk_share_icon_qzon = 0x7f0101a7;
		public static final int drateno_sdk_share_icon_sinaweibo = 0x7f0101a8;
		public static final int drateno_sdk_share_icon_twitter = 0x7f0101a9;
		public static final int drateno_sdk_share_icon_wechat = 0x7f0101aa;
		public static final int drateno_sdk_share_icon_wechatmoments = 0x7f0101ab;

	}

	public static final class string {
		private string() {};

		public static final int drateno_sharefailure = 0x7f0200f7;

		public static final int alert_fb = 0x7f020029;
		public static final int alert_uninstalled = 0x7f02002a;

	}

	public static final class xml {
		private xml() {}

		public static final int drateno_provider_paths = 0x7f040008;
	}

}
