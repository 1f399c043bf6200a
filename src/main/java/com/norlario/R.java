package com.norlario;

public final class R {
    public static final class attr {
        public static final int behindOffset = 0x7f01002a;
        public static final int behindScrollScale = 0x7f01002c;
        public static final int behindWidth = 0x7f01002b;
        public static final int fadeDegree = 0x7f010032;
        public static final int fadeEnabled = 0x7f010031;
        public static final int mode = 0x7f010027;
        public static final int selectorDrawable = 0x7f010034;
        public static final int selectorEnabled = 0x7f010033;
        public static final int shadowDrawable = 0x7f01002f;
        public static final int shadowWidth = 0x7f010030;
        public static final int touchModeAbove = 0x7f01002d;
        public static final int touchModeBehind = 0x7f01002e;
        public static final int viewAbove = 0x7f010028;
        public static final int viewBehind = 0x7f010029;
    }

    public static final class color {
        public static final int bg_color = 0x7f0a0000;
        public static final int bj = 0x7f0a0001;
        public static final int contents_text = 0x7f0a0014;
        public static final int encode_view = 0x7f0a0027;
        public static final int grgray = 0x7f0a0031;
        public static final int header = 0x7f0a0032;
        public static final int help_button_view = 0x7f0a0033;
        public static final int help_view = 0x7f0a0034;
        public static final int possible_result_points = 0x7f0a003b;
        public static final int province_line_border = 0x7f0a003d;
        public static final int result_image_border = 0x7f0a003f;
        public static final int result_minor_text = 0x7f0a0040;
        public static final int result_points = 0x7f0a0041;
        public static final int result_text = 0x7f0a0042;
        public static final int result_view = 0x7f0a0043;
        public static final int sbc_header_text = 0x7f0a0048;
        public static final int sbc_header_view = 0x7f0a0049;
        public static final int sbc_layout_view = 0x7f0a004a;
        public static final int sbc_list_item = 0x7f0a004b;
        public static final int sbc_page_number_text = 0x7f0a004c;
        public static final int sbc_snippet_text = 0x7f0a004d;
        public static final int share_text = 0x7f0a0053;
        public static final int share_view = 0x7f0a0054;
        public static final int status_text = 0x7f0a005f;
        public static final int status_view = 0x7f0a0060;
        public static final int transparent = 0x7f0a0066;
        public static final int viewfinder_frame = 0x7f0a0075;
        public static final int viewfinder_laser = 0x7f0a0076;
        public static final int viewfinder_mask = 0x7f0a0077;
        public static final int white = 0x7f0a0080;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
    }

    public static final class drawable {
        public static final int center_bg = 0x7f02001a;
        public static final int dialog = 0x7f020022;
        public static final int down_bg = 0x7f020026;
        public static final int repost_center = 0x7f020150;
        public static final int repost_center_pressed = 0x7f020151;
        public static final int repost_down = 0x7f020152;
        public static final int repost_down_pressed = 0x7f020153;
        public static final int repost_up = 0x7f020154;
        public static final int repost_up_pressed = 0x7f020155;
        public static final int round_bg = 0x7f020158;
        public static final int up_bg = 0x7f02024c;
        public static final int wheel_bg = 0x7f020255;
        public static final int wheel_val = 0x7f020256;
    }

    public static final class id {
        public static final int TextViewInfo = 0x7f0b021e;
        public static final int action_settings = 0x7f0b0298;
        public static final int auto_focus = 0x7f0b0000;
        public static final int buttom = 0x7f0b00f6;
        public static final int button1 = 0x7f0b012c;
        public static final int button2 = 0x7f0b012b;
        public static final int button_left = 0x7f0b00da;
        public static final int button_one = 0x7f0b00f8;
        public static final int button_right = 0x7f0b00db;
        public static final int decode = 0x7f0b0001;
        public static final int decode_failed = 0x7f0b0002;
        public static final int decode_succeeded = 0x7f0b0003;
        public static final int downtext = 0x7f0b012a;
        public static final int edit = 0x7f0b0129;
        public static final int encode_failed = 0x7f0b0004;
        public static final int encode_succeeded = 0x7f0b0005;
        public static final int fullscreen = 0x7f0b001e;
        public static final int group = 0x7f0b00d9;
        public static final int img = 0x7f0b00e6;
        public static final int launch_product_query = 0x7f0b0007;
        public static final int left = 0x7f0b001c;
        public static final int margin = 0x7f0b001f;
        public static final int prog = 0x7f0b0128;
        public static final int quit = 0x7f0b0008;
        public static final int radio0 = 0x7f0b0126;
        public static final int radio1 = 0x7f0b0127;
        public static final int restart_preview = 0x7f0b0009;
        public static final int return_scan_result = 0x7f0b000a;
        public static final int right = 0x7f0b001d;
        public static final int search_book_contents_failed = 0x7f0b000c;
        public static final int search_book_contents_succeeded = 0x7f0b000d;
        public static final int selected_view = 0x7f0b000e;
        public static final int slidingmenumain = 0x7f0b0240;
        public static final int text = 0x7f0b00f5;
        public static final int textView4 = 0x7f0b0095;
        public static final int textinfo = 0x7f0b0124;
        public static final int title = 0x7f0b005f;
        public static final int troot = 0x7f0b021d;
        public static final int view_two = 0x7f0b00f7;
        public static final int window = 0x7f0b00f4;
        public static final int ypro = 0x7f0b0125;
    }

    public static final class layout {
        public static final int activity_main = 0x7f030012;
        public static final int dialog_alertdialog = 0x7f03002b;
        public static final int info = 0x7f03003e;
        public static final int my_toast = 0x7f03006e;
        public static final int slidingmenumain = 0x7f03007c;
    }

    public static final class menu {
        public static final int main = 0x7f0d000d;
    }

    public static final class string {
        public static final int action_settings = 0x7f05006b;
        public static final int app_name = 0x7f050003;
        public static final int hello_world = 0x7f050081;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070004;
        public static final int dialog = 0x7f07000f;
        public static final int nulltitle = 0x7f070011;
        public static final int toumin = 0x7f070012;
    }

    public static final class styleable {
        public static final int[] SlidingMenu = {0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034};
        public static final int SlidingMenu_behindOffset = 0x00000003;
        public static final int SlidingMenu_behindScrollScale = 0x00000005;
        public static final int SlidingMenu_behindWidth = 0x00000004;
        public static final int SlidingMenu_fadeDegree = 0x0000000b;
        public static final int SlidingMenu_fadeEnabled = 0x0000000a;
        public static final int SlidingMenu_mode = 0x00000000;
        public static final int SlidingMenu_selectorDrawable = 0x0000000d;
        public static final int SlidingMenu_selectorEnabled = 0x0000000c;
        public static final int SlidingMenu_shadowDrawable = 0x00000008;
        public static final int SlidingMenu_shadowWidth = 0x00000009;
        public static final int SlidingMenu_touchModeAbove = 0x00000006;
        public static final int SlidingMenu_touchModeBehind = 0x00000007;
        public static final int SlidingMenu_viewAbove = 0x00000001;
        public static final int SlidingMenu_viewBehind = 0x00000002;
    }
}
