/*
 * Named int identifiers, grouped into nested classes by resource kind: layouts, animations,
 * strings, styles, raw files, view ids, drawables, colours and integers. Other code refers to a
 * resource through a name such as Resources.Layout.row. Every field is a public static final int
 * with a constant initializer, so Java treats it as a compile-time constant and copies its value
 * into each class that reads it. A changed value therefore reaches a caller only after that caller
 * is recompiled too.
 */
package com.talvovex.line;

public final class Resources {
	
    /**
     * Layout ids, looked up by the layout names listed here.
     */
    public static final class Layout {
        public static final int activity_main=0x7f030000;
        public static final int game_screen=0x7f030001;
        public static final int loadgamedialog=0x7f030002;
        public static final int popup_dialog=0x7f030003;
        public static final int popup_dialog_quit=0x7f030004;
        public static final int row=0x7f030005;
    }
    public static final class Anim {
        public static final int scale_up=0x7f040000;
        public static final int slide_down=0x7f040001;
        public static final int slide_up=0x7f040002;
    }
    /**
     * This nested class is named String, so inside Resources a bare String means this class and
     * not java.lang.String. Code added here that needs text must write java.lang.String.
     */
    public static final class String {
        public static final int about=0x7f060005;
        public static final int app_name=0x7f060000;
        public static final int default_link=0x7f060004;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int title_activity_main=0x7f060003;
    }
    public static final class Style {
        public static final int Dialog=0x7f070000;
        public static final int Dialog_Quit=0x7f070001;
        public static final int MDialog=0x7f070002;
    }
    public static final class Raw {
        public static final int splash=0x7f080000;
    }
    /**
     * View ids. Several names here also appear in Layout or Drawable, for example delete_btn and
     * load_btn. Each group is a separate class, so Id.delete_btn and Drawable.delete_btn are
     * different constants.
     */
    public static final class Id {
        public static final int ads=0x7f0a0002;
        public static final int ask=0x7f0a0007;
        public static final int btnBanner=0x7f0a000a;
        public static final int btnBanner1=0x7f0a000d;
        public static final int btnBanner2=0x7f0a000e;
        public static final int btnClose=0x7f0a000b;
        public static final int btnNo=0x7f0a0010;
        public static final int btnYes=0x7f0a000f;
        public static final int btndivmob=0x7f0a0003;
        public static final int btntile=0x7f0a000c;
        public static final int decorate_image=0x7f0a0011;
        public static final int delete_btn=0x7f0a0016;
        public static final int divmobbanner=0x7f0a0001;
        public static final int empty_text=0x7f0a0006;
        public static final int filename_text=0x7f0a0012;
        public static final int frame=0x7f0a0000;
        public static final int game_id=0x7f0a0004;
        public static final int load_btn=0x7f0a0015;
        public static final int menu_settings=0x7f0a0017;
        public static final int no_btn=0x7f0a0009;
        public static final int savegame_list=0x7f0a0005;
        public static final int score_text=0x7f0a0013;
        public static final int touch_view=0x7f0a0014;
        public static final int yes_btn=0x7f0a0008;
    }
    public static final class Drawable {
        public static final int banner=0x7f020000;
        public static final int banner_default0=0x7f020001;
        public static final int banner_default1=0x7f020002;
        public static final int banner_default_exit=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int border=0x7f020005;
        public static final int close=0x7f020006;
        public static final int confirm_dialog=0x7f020007;
        public static final int delete_btn=0x7f020008;
        public static final int flag=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int load_btn=0x7f02000b;
        public static final int loadgame_text=0x7f02000c;
        public static final int more_talvovex_game_banner=0x7f02000d;
    }
        public static final class Color {
        public static final int darkgray=0x7f050002;
        public static final int gray=0x7f050001;
        public static final int translucent=0x7f050000;
    }
    /**
     * Attr is empty. Code can name the class, but it has no constants to read.
     */
    public static final class Attr {
        }
        /**
         * Like String above, this nested Integer hides java.lang.Integer inside Resources. Boxed
         * integers written here must use the full name.
         */
        public static final class Integer {
        public static final int activity_main=0x7f090000;
    }
}
