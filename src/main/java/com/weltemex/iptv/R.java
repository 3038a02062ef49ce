package com.weltemex.iptv;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in_from_bottom = 2130772012;
        public static final int slide_out_to_bottom = 2130772013;

        private anim() {
        }
    }

    public static final class attr {
        public static final int boldMarquee = 2130968693;
        public static final int boldStorkeWidth = 2130968694;
        public static final int left_bottom_radius = 2130969271;
        public static final int left_top_radius = 2130969272;
        public static final int radius = 2130969497;
        public static final int right_bottom_radius = 2130969516;
        public static final int right_top_radius = 2130969517;
        public static final int titleStyle = 2130969777;

        private attr() {
        }
    }

    public static final class color {
        public static final int ThemeColor = 2131099648;
        public static final int black = 2131099682;
        public static final int bottom_bg = 2131099683;
        public static final int colorAccent = 2131099696;
        public static final int colorPrimary = 2131099697;
        public static final int colorPrimaryDark = 2131099698;
        public static final int colorWhite = 2131099699;
        public static final int color_black = 2131099700;
        public static final int color_ff666666 = 2131099701;
        public static final int color_ffe935 = 2131099702;
        public static final int color_red = 2131099703;
        public static final int detail_btn_color = 2131099742;
        public static final int divider = 2131099747;
        public static final int font_color = 2131099758;
        public static final int left_province_color = 2131099763;
        public static final int menu_color = 2131100332;
        public static final int menu_live_text_selector = 2131100333;
        public static final int menu_selected_color = 2131100334;
        public static final int menu_selected_live = 2131100335;
        public static final int menu_stroke = 2131100336;
        public static final int menu_stroke_live = 2131100337;
        public static final int menu_sub_title_color = 2131100338;
        public static final int menu_text_selector = 2131100339;
        public static final int menu_title_color = 2131100340;
        public static final int purple_200 = 2131100407;
        public static final int purple_500 = 2131100408;
        public static final int purple_700 = 2131100409;
        public static final int search_color = 2131100412;
        public static final int search_font_ico5 = 2131100413;
        public static final int search_ico1 = 2131100414;
        public static final int search_ico2 = 2131100415;
        public static final int search_ico3 = 2131100416;
        public static final int search_ico4 = 2131100417;
        public static final int teal_200 = 2131100428;
        public static final int teal_700 = 2131100429;
        public static final int white = 2131100432;

        private color() {
        }
    }

    public static final class drawable {
        public static final int action_bar_search = 2131230840;
        public static final int bg_home_top_blue = 2131230843;
        public static final int border = 2131230844;
        public static final int home_normal = 2131230937;
        public static final int home_press_red = 2131230938;
        public static final int home_selected_gray = 2131230939;
        public static final int ic_edit_input_clear = 2131230943;
        public static final int ic_home_app = 2131230944;
        public static final int ic_home_app_70 = 2131230945;
        public static final int ic_home_app_blue = 2131230946;
        public static final int ic_home_history = 2131230947;
        public static final int ic_launcher_background = 2131230949;
        public static final int ic_launcher_foreground = 2131230950;
        public static final int ic_player_cover = 2131230958;
        public static final int ic_title_bg = 2131230960;
        public static final int ic_video_play_back = 2131230961;
        public static final int ic_webtext_landdefault = 2131230962;
        public static final int icon_gao_qing = 2131230963;
        public static final int icon_home_dytj = 2131230964;
        public static final int icon_home_jrtj = 2131230965;
        public static final int icon_hot = 2131230966;
        public static final int icon_push = 2131230967;
        public static final int img = 2131230968;
        public static final int img_1 = 2131230969;
        public static final int img_2 = 2131230970;
        public static final int img_3 = 2131230971;
        public static final int left_back = 2131231018;
        public static final int list_scroll_bg = 2131231019;
        public static final int live_normal = 2131231020;
        public static final int live_press_red = 2131231021;
        public static final int live_selected_gray = 2131231022;
        public static final int main_search_box = 2131231034;
        public static final int mine_normal = 2131231045;
        public static final int mine_press_red = 2131231046;
        public static final int mine_selected_gray = 2131231047;
        public static final int personal_gportrait = 2131231098;
        public static final int qmui_icon_chevron = 2131231099;
        public static final int seabar_input = 2131231100;
        public static final int search = 2131231101;
        public static final int search_close = 2131231102;
        public static final int shape_666666_bg_transparent_20dp = 2131231103;
        public static final int shape_detail_btn = 2131231104;
        public static final int shape_ff666666_bg_ffe935_20dp = 2131231105;
        public static final int shape_search_box = 2131231106;
        public static final int shape_search_round = 2131231107;
        public static final int shape_white_update_bottom_10bg = 2131231108;
        public static final int shape_white_update_top_10bg = 2131231109;
        public static final int test = 2131231110;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ac_constraint_constraint_bias = 2131361816;
        public static final int ac_constraint_constraint_chain1 = 2131361817;
        public static final int ac_constraint_constraint_chain2 = 2131361818;
        public static final int ac_constraint_constraint_chain3 = 2131361819;
        public static final int ac_constraint_constraint_dimensionratio = 2131361820;
        public static final int ac_constraint_constraint_percent = 2131361821;
        public static final int ac_constraint_constraint_txt1 = 2131361822;
        public static final int ac_constraint_constraint_txt2 = 2131361823;
        public static final int ac_constraint_title = 2131361824;
        public static final int barrier = 2131361901;
        public static final int bt_hot_search = 2131361917;
        public static final int btn_line = 2131361918;
        public static final int btn_program = 2131361919;
        public static final int btn_select = 2131361920;
        public static final int commonTabLayout = 2131361946;
        public static final int et_search = 2131362008;
        public static final int fixedViewPager = 2131362073;
        public static final int group = 2131362089;
        public static final int guideline = 2131362093;
        public static final int img1 = 2131362106;
        public static final int img2 = 2131362107;
        public static final int img_header = 2131362108;
        public static final int item_left_province = 2131362116;
        public static final int item_left_rl = 2131362117;
        public static final int item_right_province = 2131362118;
        public static final int item_right_province_img = 2131362119;
        public static final int iv_home = 2131362121;
        public static final int iv_home_history = 2131362122;
        public static final int iv_item_logo = 2131362123;
        public static final int iv_left_back = 2131362124;
        public static final int iv_search_del = 2131362125;
        public static final int iv_top = 2131362127;
        public static final int left_province_list = 2131362136;
        public static final int line1 = 2131362138;
        public static final int line2 = 2131362139;
        public static final int line3 = 2131362140;
        public static final int lv_line = 2131362146;
        public static final int lv_program = 2131362147;
        public static final int lv_search = 2131362148;
        public static final int pb = 2131362245;
        public static final int progress = 2131362253;
        public static final int query = 2131362256;
        public static final int radio_tv_detail = 2131362258;
        public static final int right_province_list = 2131362268;
        public static final int rv_detail_list = 2131362273;
        public static final int rv_gst = 2131362274;
        public static final int rv_history = 2131362275;
        public static final int rv_home_hot = 2131362276;
        public static final int rv_list = 2131362277;
        public static final int rv_sport = 2131362278;
        public static final int rv_ws = 2131362279;
        public static final int slidingTabLayout = 2131362327;
        public static final int tag_txt_more_type = 2131362372;
        public static final int textView4 = 2131362383;
        public static final int tvTitle = 2131362411;
        public static final int tv_cancel = 2131362413;
        public static final int tv_desc = 2131362416;
        public static final int tv_gat = 2131362418;
        public static final int tv_home_hot = 2131362419;
        public static final int tv_line = 2131362420;
        public static final int tv_ok = 2131362421;
        public static final int tv_record = 2131362422;
        public static final int tv_search_hot = 2131362423;
        public static final int tv_sport = 2131362424;
        public static final int tv_title = 2131362426;
        public static final int tv_version = 2131362427;
        public static final int tv_website = 2131362429;
        public static final int tv_ws = 2131362430;
        public static final int videoplayer = 2131362441;
        public static final int viewpager = 2131362448;
        public static final int web_view = 2131362453;
        public static final int web_view_detail = 2131362454;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_detail = 2131558428;
        public static final int activity_history = 2131558429;
        public static final int activity_home = 2131558430;
        public static final int activity_search = 2131558431;
        public static final int activity_web_view = 2131558432;
        public static final int fragment_home = 2131558460;
        public static final int fragment_index = 2131558461;
        public static final int fragment_list = 2131558462;
        public static final int fragment_my = 2131558463;
        public static final int fragment_province = 2131558464;
        public static final int fragment_update_app = 2131558465;
        public static final int item_hot_search = 2131558466;
        public static final int item_left_pronvince = 2131558467;
        public static final int item_line = 2131558468;
        public static final int item_program = 2131558469;
        public static final int item_right_pronvince = 2131558470;
        public static final int item_tv_list = 2131558471;
        public static final int remote_notification_update_view = 2131558551;
        public static final int test = 2131558556;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
        public static final int lib_update_app_top_bg = 2131689474;
        public static final int logo = 2131689475;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int app_search = 2131820573;
        public static final int detail_btn1 = 2131820588;
        public static final int detail_btn2 = 2131820589;
        public static final int detail_btn3 = 2131820590;
        public static final int gang_ao_tai = 2131820647;
        public static final int hello_blank_fragment = 2131820648;
        public static final int hot_recommend = 2131820650;
        public static final int line_notice = 2131820654;
        public static final int record_text = 2131820760;
        public static final int search_cancel = 2131820762;
        public static final int sport = 2131820769;
        public static final int tv_search_hot = 2131820774;
        public static final int update_content_info = 2131820775;
        public static final int update_info = 2131820776;
        public static final int update_next = 2131820777;
        public static final int wei_shi = 2131820780;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityTranslucent = 2131886080;
        public static final int AppTheme = 2131886090;
        public static final int BottomDialog = 2131886363;
        public static final int BottomDialog_AnimationStyle = 2131886364;
        public static final int CenterDialog = 2131886368;
        public static final int CenterDialogAnimationStyle = 2131886369;
        public static final int Theme_Iptv = 2131886666;
        public static final int TransparentWindow = 2131886852;
        public static final int index_left_ico = 2131887227;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BoldTextView_boldMarquee = 0;
        public static final int BoldTextView_boldStorkeWidth = 1;
        public static final int RoundCornerImageView_left_bottom_radius = 0;
        public static final int RoundCornerImageView_left_top_radius = 1;
        public static final int RoundCornerImageView_radius = 2;
        public static final int RoundCornerImageView_right_bottom_radius = 3;
        public static final int RoundCornerImageView_right_top_radius = 4;
        public static final int TitleView_titleStyle = 0;
        public static final int[] BoldTextView = new int[]{2130968693, 2130968694};
        public static final int[] RoundCornerImageView = new int[]{2130969271, 2130969272, 2130969497, 2130969516, 2130969517};
        public static final int[] TitleView = new int[]{2130969777};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132017152;
        public static final int network_security_config = 2132017154;

        private xml() {
        }
    }
}
