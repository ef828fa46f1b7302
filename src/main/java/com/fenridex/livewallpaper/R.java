package com.fenridex.livewallpaper;

public final class R {
    public static final class array {
        public static final int leaf_falling_speed_list=0x7f050004;
        public static final int leaf_falling_speed_value=0x7f050005;
        public static final int leaf_moving_list=0x7f050006;
        public static final int leaf_moving_list1=0x7f050008;
        public static final int leaf_moving_value=0x7f050007;
        public static final int leaf_moving_value1=0x7f050009;
        public static final int livewallpaper_testpattern_names=0x7f050000;
        public static final int livewallpaper_testpattern_names1=0x7f050002;
        public static final int livewallpaper_testpattern_prefix=0x7f050001;
        public static final int livewallpaper_testpattern_prefix1=0x7f050003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bokeh=0x7f020000;
        public static final int ic_launcher_wallpaper=0x7f020001;
        public static final int img_1=0x7f020002;
        public static final int img_2=0x7f020003;
        public static final int img_3=0x7f020004;
        public static final int img_4=0x7f020005;
        public static final int moreapps=0x7f020006;
        public static final int open=0x7f020007;
        public static final int rateme=0x7f020008;
        public static final int remove_ads=0x7f020009;
        public static final int smallhearts=0x7f02000a;
        public static final int smallhearts_1=0x7f02000b;
        public static final int smallhearts_2=0x7f02000c;
        public static final int smallhearts_3=0x7f02000d;
        public static final int smallhearts_4=0x7f02000e;
        public static final int splash=0x7f02000f;
    }
    public static final class id {
        public static final int configure=0x7f080006;
        public static final int imageView1=0x7f080000;
        public static final int imageView2=0x7f080001;
        public static final int imageView3=0x7f080002;
        public static final int img_inapp=0x7f080004;
        public static final int relative_home=0x7f080003;
        public static final int scrollView1=0x7f080007;
        public static final int set_wallpaper=0x7f080005;
        public static final int webView1=0x7f080008;
    }
    public static final class layout {
        public static final int abc=0x7f030000;
        public static final int ad_layout=0x7f030001;
        public static final int main=0x7f030002;
        public static final int main_activity=0x7f030003;
        public static final int web_view=0x7f030004;
    }
    public static final class string {
        public static final int bokeh=0x7f060001;
        public static final int bokeh_desc=0x7f060002;
        public static final int leaf_direction_downward=0x7f060014;
        public static final int leaf_direction_downward1=0x7f060019;
        public static final int leaf_direction_upward=0x7f060013;
        public static final int leaf_direction_upward1=0x7f060018;
        public static final int leaf_falling_speed_summary=0x7f06000b;
        public static final int leaf_falling_speed_summary_prefix=0x7f06000c;
        public static final int leaf_falling_speed_title=0x7f06000a;
        public static final int leaf_moving_direction_summary=0x7f060011;
        public static final int leaf_moving_direction_summary1=0x7f060016;
        public static final int leaf_moving_direction_summary_prefix=0x7f060012;
        public static final int leaf_moving_direction_summary_prefix1=0x7f060017;
        public static final int leaf_moving_direction_title=0x7f060010;
        public static final int leaf_moving_direction_title1=0x7f060015;
        public static final int leaf_speed_fast=0x7f06000d;
        public static final int leaf_speed_medium=0x7f06000e;
        public static final int leaf_speed_slow=0x7f06000f;
        public static final int livewallpaper_settings=0x7f060003;
        public static final int livewallpaper_settings_summary=0x7f060005;
        public static final int livewallpaper_settings_summary1=0x7f060007;
        public static final int livewallpaper_settings_title=0x7f060004;
        public static final int livewallpaper_settings_title1=0x7f060006;
        public static final int set_wallpaper=0x7f060008;
        public static final int settings=0x7f060009;
        public static final int wallpapers=0x7f060000;
    }
    public static final class style {
        public static final int PreferencesTheme=0x7f070000;
    }
    public static final class xml {
        public static final int bokeh=0x7f040000;
        public static final int prefs=0x7f040001;
        public static final int wallpaper_settings=0x7f040002;
    }
}
