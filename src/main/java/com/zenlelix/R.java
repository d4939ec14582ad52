package com.zenlelix;

public final class R {
    public static final class anim {
        public static final int botones_down=0x7f040000;
        public static final int botones_up=0x7f040001;
        public static final int slide_left_in=0x7f040002;
        public static final int slide_left_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int textoSettings=0x7f050000;
    }
    public static final class drawable {
        public static final int _thumb=0x7f020000;
        public static final int button_bg=0x7f020001;
        public static final int fondo=0x7f020002;
        public static final int ic_locked=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int push_icon=0x7f020005;
        public static final int star=0x7f020006;
        public static final int thumb=0x7f020007;
        public static final int titulo=0x7f020008;
    }
    public static final class id {
        public static final int btnBack=0x7f090017;
        public static final int btnExit=0x7f09000c;
        public static final int btnNextLevel=0x7f090007;
        public static final int btnPlay=0x7f090009;
        public static final int btnRate=0x7f09000b;
        public static final int btnRetry=0x7f090008;
        public static final int btnSave=0x7f090016;
        public static final int btnSetAsWallpaper=0x7f090004;
        public static final int btnSettings=0x7f09000a;
        public static final int btnShowHint=0x7f090005;
        public static final int gvLevels=0x7f09000d;
        public static final int imageView=0x7f090000;
        public static final int ivLock=0x7f09000f;
        public static final int ivThumb=0x7f09000e;
        public static final int llBotones=0x7f090003;
        public static final int mnSetWallpaper=0x7f090022;
        public static final int mnVerImagen=0x7f090021;
        public static final int puzzleView=0x7f090006;
        public static final int skbColumns=0x7f090015;
        public static final int skbRows=0x7f090012;
        public static final int textView=0x7f090001;
        public static final int txtColumns=0x7f090013;
        public static final int txtNroColumns=0x7f090014;
        public static final int txtNroRows=0x7f090011;
        public static final int txtRows=0x7f090010;
        public static final int viewpager=0x7f090002;
        public static final int xappad_bannerview=0x7f090019;
        public static final int xappad_bannerviewimg=0x7f09001a;
        public static final int xappad_bannerviewtext=0x7f09001b;
        public static final int xappad_customtextview=0x7f09001c;
        public static final int xappad_customtextviewcta=0x7f09001e;
        public static final int xappad_customtextviewdescription=0x7f09001f;
        public static final int xappad_customtextviewsmalltext=0x7f090020;
        public static final int xappad_customtextviewtitle=0x7f09001d;
        public static final int xappad_mainview=0x7f090018;
    }
    public static final class layout {
        public static final int airpush_notify=0x7f030000;
        public static final int lyt_foto=0x7f030001;
        public static final int lyt_game=0x7f030002;
        public static final int lyt_home=0x7f030003;
        public static final int lyt_imagen=0x7f030004;
        public static final int lyt_levels=0x7f030005;
        public static final int lyt_levels_item=0x7f030006;
        public static final int lyt_settings=0x7f030007;
        public static final int xappad_notification=0x7f030008;
    }
    public static final class menu {
        public static final int context_menu=0x7f080000;
        public static final int context_menu_wallpaper=0x7f080001;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int btnBack=0x7f06000d;
        public static final int btnExit=0x7f060005;
        public static final int btnHint=0x7f06000c;
        public static final int btnMore=0x7f060011;
        public static final int btnNext=0x7f060009;
        public static final int btnOk=0x7f060004;
        public static final int btnPlay=0x7f060006;
        public static final int btnRate=0x7f060012;
        public static final int btnRetry=0x7f06000a;
        public static final int btnSave=0x7f060008;
        public static final int btnSettings=0x7f060007;
        public static final int btnUnlock=0x7f060013;
        public static final int btnWallpaper=0x7f06000b;
        public static final int hello=0x7f060000;
        public static final int ttlCabecera=0x7f060010;
        public static final int txtColumns=0x7f06000f;
        public static final int txtNoMoreLevels=0x7f060003;
        public static final int txtRows=0x7f06000e;
        public static final int txtWallpaperSet=0x7f060002;
    }
    public static final class style {
        public static final int styleButton=0x7f070000;
    }
}
