/*
 * Holds integer identifiers for app resources, grouped into nested classes by kind: colours,
 * drawables, view ids, layouts, integers, strings and styles. Every field is a compile-time
 * constant, so code that reads them gets the value inlined.
 */
package com.talvovex.listapp;

/**
 * The class is final and declares only static nested classes, so it groups constants rather than
 * holding state.
 */
public final class Resources {
	public static final class Colors {
		public static final int darkgray = 0x7f050002;
		public static final int gray = 0x7f050001;
		public static final int translucent = 0x7f050000;
	}
	public static final class Drawables {
		public static final int banner_default0 = 0x7f020001;
		public static final int banner_default1 = 0x7f020002;
		public static final int banner_default_exit = 0x7f020003;
		public static final int close = 0x7f020006;
	}
	public static final class Ids {
		/**
		 * Every value in this group is distinct, so each id names one view.
		 */
		public static final int btnBanner = 0x7f0a000a;
		public static final int btnBanner1 = 0x7f0a000d;
		public static final int btnBanner2 = 0x7f0a000e;
		public static final int btnClose = 0x7f0a000b;
		public static final int btnNo = 0x7f0a0010;
		public static final int btnYes = 0x7f0a000f;
		public static final int btntile = 0x7f0a000c;
		public static final int frame = 0x7f0a0000;
		public static final int menu_settings = 0x7f0a0017;
	}
	public static final class Layouts {
		public static final int activity_main = 0x7f030000;
		public static final int popup_dialog = 0x7f030003;
		public static final int popup_dialog_quit = 0x7f030004;
	}
	public static final class Integers {
		public static final int activity_main = 0x7f090000;
	}
	public static final class Strings {
		public static final int app_name = 0x7f060000;
		public static final int default_link = 0x7f060004;
		public static final int hello_world = 0x7f060001;
		public static final int menu_settings = 0x7f060002;
		public static final int title_activity_main = 0x7f060003;
	}
	public static final class Styles {
		public static final int Dialog = 0x7f070000;
		public static final int Dialog_Quit = 0x7f070001;
	}
}
