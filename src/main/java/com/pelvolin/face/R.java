package com.pelvolin.face;

public final class R
{

    public R()
    {
    }

    public static final class attr
    {
    }

    public static final class color
    {

        public static final int gc_black = 0x7f050004;
        public static final int gc_gray = 0x7f050003;
        public static final int gc_green = 0x7f050000;
        public static final int gc_light_green = 0x7f050001;
        public static final int gc_white = 0x7f050002;
    }

    public static final class drawable
    {

        public static final int all = 0x7f020000;
        public static final int back = 0x7f020001;
        public static final int back1 = 0x7f020002;
        public static final int baijing = 0x7f020003;
        public static final int baiyin = 0x7f020004;
        public static final int bg = 0x7f020005;
        public static final int bg1 = 0x7f020006;
        public static final int bg2 = 0x7f020007;
        public static final int bg3 = 0x7f020008;
        public static final int bg4 = 0x7f020009;
        public static final int bg5 = 0x7f02000a;
        public static final int bg6 = 0x7f02000b;
        public static final int box = 0x7f02000c;
        public static final int bt_back = 0x7f02000d;
        public static final int buy = 0x7f02000e;
        public static final int cloud = 0x7f02000f;
        public static final int cloud1 = 0x7f020010;
        public static final int cloud2 = 0x7f020011;
        public static final int coin = 0x7f020012;
        public static final int danbaijia = 0x7f020013;
        public static final int danbaituo = 0x7f020014;
        public static final int danbaizuo = 0x7f020015;
        public static final int detail = 0x7f020016;
        public static final int face1 = 0x7f020017;
        public static final int face1s = 0x7f020018;
        public static final int face2 = 0x7f020019;
        public static final int face2s = 0x7f02001a;
        public static final int face3 = 0x7f02001b;
        public static final int face3s = 0x7f02001c;
        public static final int fang = 0x7f02001d;
        public static final int fang1 = 0x7f02001e;
        public static final int g_logo_cmcc = 0x7f02001f;
        public static final int gc_anim_title = 0x7f020020;
        public static final int gc_animation_and = 0x7f020021;
        public static final int gc_animation_cmcc = 0x7f020022;
        public static final int gc_animation_game = 0x7f020023;
        public static final int gc_arrow_big = 0x7f020024;
        public static final int gc_arrow_little = 0x7f020025;
        public static final int gc_arrow_text = 0x7f020026;
        public static final int gc_center_edit = 0x7f020027;
        public static final int gc_center_gameshare = 0x7f020028;
        public static final int gc_center_help = 0x7f020029;
        public static final int gc_center_look = 0x7f02002a;
        public static final int gc_center_recharge = 0x7f02002b;
        public static final int gc_center_safely = 0x7f02002c;
        public static final int gc_center_save = 0x7f02002d;
        public static final int gc_contract_press = 0x7f02002e;
        public static final int gc_contract_pressed = 0x7f02002f;
        public static final int gc_drag_hide = 0x7f020030;
        public static final int gc_edit_del = 0x7f020031;
        public static final int gc_exit_share = 0x7f020032;
        public static final int gc_gamehall = 0x7f020033;
        public static final int gc_gamepad_a = 0x7f020034;
        public static final int gc_gamepad_b = 0x7f020035;
        public static final int gc_gamepad_enter = 0x7f020036;
        public static final int gc_gamepad_lb = 0x7f020037;
        public static final int gc_gamepad_map_key = 0x7f020038;
        public static final int gc_gamepad_mouse_pointer = 0x7f020039;
        public static final int gc_gamepad_raw = 0x7f02003a;
        public static final int gc_gamepad_rb = 0x7f02003b;
        public static final int gc_gamepad_stick_l = 0x7f02003c;
        public static final int gc_gamepad_stick_r = 0x7f02003d;
        public static final int gc_gamepad_x = 0x7f02003e;
        public static final int gc_gamepad_y = 0x7f02003f;
        public static final int gc_gamepad_zoom_in = 0x7f020040;
        public static final int gc_gamepad_zoom_out = 0x7f020041;
        public static final int gc_icon_extend = 0x7f020042;
        public static final int gc_icon_shrink = 0x7f020043;
        public static final int gc_leaderboard_btn_selector = 0x7f020044;
        public static final int gc_leaderboard_contacts_icon = 0x7f020045;
        public static final int gc_leaderboard_contacts_phone = 0x7f020046;
        public static final int gc_leaderboard_default_icon = 0x7f020047;
        public static final int gc_leaderboard_gray_selector = 0x7f020048;
        public static final int gc_leaderboard_invite_friend = 0x7f020049;
        public static final int gc_leaderboard_invited_friend = 0x7f02004a;
        public static final int gc_leaderboard_item_add_friend = 0x7f02004b;
        public static final int gc_leaderboard_light_green_selector = 0x7f02004c;
        public static final int gc_leaderboard_list_divider_line = 0x7f02004d;
        public static final int gc_leaderboard_message_number_bg = 0x7f02004e;
        public static final int gc_leaderboard_normal = 0x7f02004f;
        public static final int gc_leaderboard_portait_divider_line = 0x7f020050;
        public static final int gc_leaderboard_rank = 0x7f020051;
        public static final int gc_leaderboard_rank_icon = 0x7f020052;
        public static final int gc_leaderboard_search_friend_icon = 0x7f020053;
        public static final int gc_leaderboard_title_remind = 0x7f020054;
        public static final int gc_leaderboard_waiting_verify = 0x7f020055;
        public static final int gc_logo_cmcc = 0x7f020056;
        public static final int gc_member_green = 0x7f020057;
        public static final int gc_member_yellow = 0x7f020058;
        public static final int gc_more_game = 0x7f020059;
        public static final int gc_notification_icon = 0x7f02005a;
        public static final int gc_piccode = 0x7f02005b;
        public static final int gc_recharge_sale = 0x7f02005c;
        public static final int gc_recommend_flow_two = 0x7f02005d;
        public static final int gc_recommend_hall = 0x7f02005e;
        public static final int gc_share_qq = 0x7f02005f;
        public static final int gc_share_sina = 0x7f020060;
        public static final int gc_share_sms = 0x7f020061;
        public static final int gc_share_weixin_timeline = 0x7f020062;
        public static final int gc_share_weixinfriend = 0x7f020063;
        public static final int gc_sound_off = 0x7f020064;
        public static final int gc_sound_on = 0x7f020065;
        public static final int gc_start_cmcc = 0x7f020066;
        public static final int gc_start_game = 0x7f020067;
        public static final int gc_start_login = 0x7f020068;
        public static final int gc_start_logo = 0x7f020069;
        public static final int gc_step_focused = 0x7f02006a;
        public static final int gc_step_unfocus = 0x7f02006b;
        public static final int gc_title_arrow = 0x7f02006c;
        public static final int gc_title_logo = 0x7f02006d;
        public static final int gc_user_center = 0x7f02006e;
        public static final int gc_window = 0x7f02006f;
        public static final int heart = 0x7f020070;
        public static final int help = 0x7f020071;
        public static final int hp01 = 0x7f020072;
        public static final int hp02 = 0x7f020073;
        public static final int huangjin = 0x7f020074;
        public static final int icon = 0x7f020075;
        public static final int k1 = 0x7f020076;
        public static final int k2 = 0x7f020077;
        public static final int lawn = 0x7f020078;
        public static final int lawn1 = 0x7f020079;
        public static final int load = 0x7f02007a;
        public static final int logo = 0x7f02007b;
        public static final int more = 0x7f02007c;
        public static final int music = 0x7f02007d;
        public static final int next = 0x7f02007e;
        public static final int nextpage = 0x7f02007f;
        public static final int option2 = 0x7f020080;
        public static final int pause = 0x7f020081;
        public static final int previous = 0x7f020082;
        public static final int process = 0x7f020083;
        public static final int putong = 0x7f020084;
        public static final int qiao = 0x7f020085;
        public static final int qiao1 = 0x7f020086;
        public static final int qiao2 = 0x7f020087;
        public static final int qiao3 = 0x7f020088;
        public static final int qiao4 = 0x7f020089;
        public static final int restart = 0x7f02008a;
        public static final int round = 0x7f02008b;
        public static final int round1 = 0x7f02008c;
        public static final int round2 = 0x7f02008d;
        public static final int ruandi1 = 0x7f02008e;
        public static final int ruandi1_po = 0x7f02008f;
        public static final int ruandi2 = 0x7f020090;
        public static final int ruandi2_po = 0x7f020091;
        public static final int ruandi3 = 0x7f020092;
        public static final int ruandi3_po = 0x7f020093;
        public static final int ruandi4 = 0x7f020094;
        public static final int ruandi5 = 0x7f020095;
        public static final int ruandi5_po = 0x7f020096;
        public static final int s1 = 0x7f020097;
        public static final int s10 = 0x7f020098;
        public static final int s11 = 0x7f020099;
        public static final int s12 = 0x7f02009a;
        public static final int s13 = 0x7f02009b;
        public static final int s14 = 0x7f02009c;
        public static final int s15 = 0x7f02009d;
        public static final int s16 = 0x7f02009e;
        public static final int s17 = 0x7f02009f;
        public static final int s18 = 0x7f0200a0;
        public static final int s19 = 0x7f0200a1;
        public static final int s2 = 0x7f0200a2;
        public static final int s20 = 0x7f0200a3;
        public static final int s21 = 0x7f0200a4;
        public static final int s22 = 0x7f0200a5;
        public static final int s23 = 0x7f0200a6;
        public static final int s24 = 0x7f0200a7;
        public static final int s25 = 0x7f0200a8;
        public static final int s3 = 0x7f0200a9;
        public static final int s4 = 0x7f0200aa;
        public static final int s5 = 0x7f0200ab;
        public static final int s6 = 0x7f0200ac;
        public static final int s7 = 0x7f0200ad;
        public static final int s8 = 0x7f0200ae;
        public static final int s9 = 0x7f0200af;
        public static final int sanjiao = 0x7f0200b0;
        public static final int sel = 0x7f0200b1;
        public static final int select_bg = 0x7f0200b2;
        public static final int set2 = 0x7f0200b3;
        public static final int set3 = 0x7f0200b4;
        public static final int shop = 0x7f0200b5;
        public static final int shop1 = 0x7f0200b6;
        public static final int shop2 = 0x7f0200b7;
        public static final int sound = 0x7f0200b8;
        public static final int ss1 = 0x7f0200b9;
        public static final int ss10 = 0x7f0200ba;
        public static final int ss11 = 0x7f0200bb;
        public static final int ss12 = 0x7f0200bc;
        public static final int ss13 = 0x7f0200bd;
        public static final int ss14 = 0x7f0200be;
        public static final int ss15 = 0x7f0200bf;
        public static final int ss16 = 0x7f0200c0;
        public static final int ss17 = 0x7f0200c1;
        public static final int ss18 = 0x7f0200c2;
        public static final int ss19 = 0x7f0200c3;
        public static final int ss2 = 0x7f0200c4;
        public static final int ss20 = 0x7f0200c5;
        public static final int ss21 = 0x7f0200c6;
        public static final int ss22 = 0x7f0200c7;
        public static final int ss23 = 0x7f0200c8;
        public static final int ss24 = 0x7f0200c9;
        public static final int ss25 = 0x7f0200ca;
        public static final int ss3 = 0x7f0200cb;
        public static final int ss4 = 0x7f0200cc;
        public static final int ss5 = 0x7f0200cd;
        public static final int ss6 = 0x7f0200ce;
        public static final int ss7 = 0x7f0200cf;
        public static final int ss8 = 0x7f0200d0;
        public static final int ss9 = 0x7f0200d1;
        public static final int start = 0x7f0200d2;
        public static final int this1 = 0x7f0200d3;
        public static final int title = 0x7f0200d4;
        public static final int whiteround = 0x7f0200d5;
        public static final int whiteround_po = 0x7f0200d6;
        public static final int xingyun = 0x7f0200d7;
        public static final int xyingdi = 0x7f0200d8;
        public static final int yes = 0x7f0200d9;
        public static final int yingdi = 0x7f0200da;
        public static final int yingdi1 = 0x7f0200db;
        public static final int yingdi2 = 0x7f0200dc;
        public static final int yingdi3 = 0x7f0200dd;
        public static final int yingdi4 = 0x7f0200de;
        public static final int yingdi5 = 0x7f0200df;
        public static final int yingdi6 = 0x7f0200e0;
        public static final int zhuan = 0x7f0200e1;
        public static final int zhuan1 = 0x7f0200e2;
        public static final int zhuan1_po = 0x7f0200e3;
        public static final int zhuan2 = 0x7f0200e4;
        public static final int zhuan2_po = 0x7f0200e5;
        public static final int zhuan3 = 0x7f0200e6;
        public static final int zhuan3_po = 0x7f0200e7;
        public static final int zhuan4 = 0x7f0200e8;
        public static final int zhuan4_po = 0x7f0200e9;
        public static final int zhuan5 = 0x7f0200ea;
        public static final int zhuan5_po = 0x7f0200eb;
        public static final int zhuan_po = 0x7f0200ec;
    }

    public static final class id
    {

        public static final int action_settings = 0x7f080001;
        public static final int btnBilling = 0x7f080000;
    }

    public static final class layout
    {

        public static final int activity_main = 0x7f030000;
        public static final int main_menu_item = 0x7f030001;
    }

    public static final class menu
    {

        public static final int main = 0x7f070000;
    }

    public static final class raw
    {

        public static final int back = 0x7f040000;
        public static final int opening_sound = 0x7f040001;
        public static final int q10 = 0x7f040002;
        public static final int q15 = 0x7f040003;
        public static final int q8 = 0x7f040004;
    }

    public static final class string
    {

        public static final int app_name = 0x7f060001;
        public static final int g_class_name = 0x7f060000;
    }
}
