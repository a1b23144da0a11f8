package com.obravio.express;

public final class R
{

    public R()
    {
    }

    public static final class color
    {

        public static final int myblue = 0x7f050004;
        public static final int possible_result_points = 0x7f050002;
        public static final int result_view = 0x7f050000;
        public static final int ultramarine = 0x7f050003;
        public static final int viewfinder_mask = 0x7f050001;
    }


    public static final class attr
    {
    }


    public static final class style
    {

        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int roomRatingBar = 0x7f090002;
    }


    public static final class menu
    {

        public static final int main = 0x7f0a0000;
        public static final int main_activity1_addjijianrendizhi = 0x7f0a0001;
        public static final int main_activity1_addshoujiainrendizhi = 0x7f0a0002;
        public static final int main_activity1_chakuaidi = 0x7f0a0003;
        public static final int main_activity1_denglu = 0x7f0a0004;
        public static final int main_activity1_dindanpinjia = 0x7f0a0005;
        public static final int main_activity1_gonju = 0x7f0a0006;
        public static final int main_activity1_jigeiwode = 0x7f0a0007;
        public static final int main_activity1_jikuaidi = 0x7f0a0008;
        public static final int main_activity1_jikuaidi_jikuaidi = 0x7f0a0009;
        public static final int main_activity1_kuaidifuwu = 0x7f0a000a;
        public static final int main_activity1_wodedizhibo = 0x7f0a000b;
        public static final int main_activity1_wojichuqude = 0x7f0a000c;
        public static final int main_activity3_shezhi = 0x7f0a000d;
        public static final int main_activity3_wodeguanzhudian = 0x7f0a000e;
        public static final int main_activity3_wodejifen = 0x7f0a000f;
        public static final int main_activity3_wodeyouhuiquan = 0x7f0a0010;
        public static final int main_activity_chakuaidisaomiao = 0x7f0a0011;
    }


    public static final class layout
    {

        public static final int activity_chakuaidi_listview_item = 0x7f030000;
        public static final int activity_choiceaddress = 0x7f030001;
        public static final int activity_dizhibo_listview = 0x7f030002;
        public static final int activity_jikuaidi_listview_item = 0x7f030003;
        public static final int activity_listview = 0x7f030004;
        public static final int activity_main = 0x7f030005;
        public static final int activity_main_item = 0x7f030006;
        public static final int activity_wodedizhibo_ji = 0x7f030007;
        public static final int activity_wodedizhibo_shou = 0x7f030008;
        public static final int activity_zhu1_gonju_item = 0x7f030009;
        public static final int activity_zhu3_guanyuwomen = 0x7f03000a;
        public static final int activity_zhuce = 0x7f03000b;
        public static final int main = 0x7f03000c;
        public static final int main1 = 0x7f03000d;
        public static final int main1_addjijianrendiz = 0x7f03000e;
        public static final int main1_addshoujiandiz = 0x7f03000f;
        public static final int main1_chakuaidi = 0x7f030010;
        public static final int main1_dindanxinxi = 0x7f030011;
        public static final int main1_gonju = 0x7f030012;
        public static final int main1_jigeiwode = 0x7f030013;
        public static final int main1_jikuaidi = 0x7f030014;
        public static final int main1_jikuaidi_jikuaidi = 0x7f030015;
        public static final int main1_jikuaidiitem = 0x7f030016;
        public static final int main1_jikuaidiitem_no = 0x7f030017;
        public static final int main1_kuaidifuwu = 0x7f030018;
        public static final int main1_kuaidifuwu_kuaidiyuan = 0x7f030019;
        public static final int main1_kuaidifuwu_kuaidizhandian = 0x7f03001a;
        public static final int main1_kuaidifuwu_map = 0x7f03001b;
        public static final int main1_kuaidiyuanziliao = 0x7f03001c;
        public static final int main1_saomiao = 0x7f03001d;
        public static final int main1_weiqianshou_pinjia = 0x7f03001e;
        public static final int main1_wodedizhibo = 0x7f03001f;
        public static final int main1_wodedizhibo_jijianren = 0x7f030020;
        public static final int main1_wodedizhibo_shoujianren = 0x7f030021;
        public static final int main1_wodekuaidiyuan = 0x7f030022;
        public static final int main1_wojichuqude = 0x7f030023;
        public static final int main1_wuliuxinxi = 0x7f030024;
        public static final int main2 = 0x7f030025;
        public static final int main3 = 0x7f030026;
        public static final int main3_baiduditu = 0x7f030027;
        public static final int main3_guanzhudian = 0x7f030028;
        public static final int main3_shezhi = 0x7f030029;
        public static final int main3_wodejifen = 0x7f03002a;
        public static final int main3_wodeyouhuiquan = 0x7f03002b;
        public static final int main3_youhuiquan_weishiyon = 0x7f03002c;
        public static final int main3_youhuiquan_yiguoqi = 0x7f03002d;
        public static final int main3_youhuiquan_yishiyon = 0x7f03002e;
        public static final int main3_ziliao = 0x7f03002f;
        public static final int main3_ziliao_update = 0x7f030030;
    }


    public static final class string
    {

        public static final int Caozuo_c = 0x7f080031;
        public static final int Caozuo_s = 0x7f080032;
        public static final int City_bj = 0x7f080018;
        public static final int City_cq = 0x7f080015;
        public static final int City_sh = 0x7f080016;
        public static final int City_tj = 0x7f080017;
        public static final int Create_c = 0x7f080021;
        public static final int Create_s = 0x7f080022;
        public static final int Denglu = 0x7f080033;
        public static final int Error_lianjie = 0x7f08002f;
        public static final int Error_yonhu = 0x7f08001f;
        public static final int ISQuxiaoyuyue = 0x7f080036;
        public static final int Load_Map = 0x7f08004a;
        public static final int Load_sb = 0x7f08004b;
        public static final int Login_Error = 0x7f08001e;
        public static final int Login_c = 0x7f080020;
        public static final int Login_passwordno = 0x7f08001d;
        public static final int Login_tishi = 0x7f08001b;
        public static final int Login_tishi1 = 0x7f08001c;
        public static final int PayType_1 = 0x7f080025;
        public static final int PayType_2 = 0x7f080026;
        public static final int PayType_3 = 0x7f080027;
        public static final int Quedin = 0x7f08002b;
        public static final int Quxiao = 0x7f08002c;
        public static final int Quxiaoyuyue = 0x7f080035;
        public static final int Saomiao_off = 0x7f08001a;
        public static final int Saomiao_open = 0x7f080019;
        public static final int TimeType_1 = 0x7f080028;
        public static final int TimeType_2 = 0x7f080029;
        public static final int TimeType_3 = 0x7f08002a;
        public static final int Tisi = 0x7f080041;
        public static final int Tisi_massage = 0x7f080042;
        public static final int Type_1 = 0x7f080023;
        public static final int Type_2 = 0x7f080024;
        public static final int Xiaoxi = 0x7f08002e;
        public static final int Zhuxiao = 0x7f080034;
        public static final int Zhuxiaomassges = 0x7f08002d;
        public static final int action_settings = 0x7f080001;
        public static final int add = 0x7f080045;
        public static final int add_c = 0x7f08003b;
        public static final int add_s = 0x7f08003c;
        public static final int app_name = 0x7f080000;
        public static final int chuli = 0x7f080049;
        public static final int deleteAddress_c = 0x7f08003f;
        public static final int deleteAddress_s = 0x7f080040;
        public static final int delete_c = 0x7f080039;
        public static final int delete_s = 0x7f08003a;
        public static final int delta = 0x7f080044;
        public static final int getExpressCompanies = 0x7f080030;
        public static final int getkuaidierror = 0x7f080037;
        public static final int hello_world = 0x7f080002;
        public static final int pingjia = 0x7f080048;
        public static final int pingjia_c = 0x7f080046;
        public static final int pingjia_s = 0x7f080047;
        public static final int scan_text = 0x7f080012;
        public static final int selectkuaidi = 0x7f080038;
        public static final int title_activity_main_activity1_addjijianrendizhi = 0x7f080008;
        public static final int title_activity_main_activity1_addshoujiainrendizhi = 0x7f080009;
        public static final int title_activity_main_activity1_chakuaidi = 0x7f080003;
        public static final int title_activity_main_activity1_denglu = 0x7f080014;
        public static final int title_activity_main_activity1_dindanpinjia = 0x7f08000b;
        public static final int title_activity_main_activity1_gonju = 0x7f08000e;
        public static final int title_activity_main_activity1_jigeiwode = 0x7f08000a;
        public static final int title_activity_main_activity1_jikuaidi = 0x7f080005;
        public static final int title_activity_main_activity1_jikuaidi_jikuaidi = 0x7f080006;
        public static final int title_activity_main_activity1_kuaidifuwu = 0x7f08000d;
        public static final int title_activity_main_activity1_wodedizhibo = 0x7f080007;
        public static final int title_activity_main_activity1_wojichuqude = 0x7f08000c;
        public static final int title_activity_main_activity3_shezhi = 0x7f080013;
        public static final int title_activity_main_activity3_wodeguanzhudian = 0x7f08000f;
        public static final int title_activity_main_activity3_wodejifen = 0x7f080010;
        public static final int title_activity_main_activity3_wodeyouhuiquan = 0x7f080011;
        public static final int title_activity_main_activity_chakuaidisaomiao = 0x7f080004;
        public static final int update = 0x7f080043;
        public static final int update_c = 0x7f08003d;
        public static final int update_s = 0x7f08003e;
    }


    public static final class raw
    {

        public static final int beep = 0x7f040000;
        public static final int country = 0x7f040001;
        public static final int province = 0x7f040002;
        public static final int realm_properties = 0x7f040003;
    }


    public static final class id
    {

        public static final int Login_phone = 0x7f07001f;
        public static final int Login_yanzhengma = 0x7f070020;
        public static final int RadioButton_1 = 0x7f07007c;
        public static final int RadioButton_2 = 0x7f07007d;
        public static final int RadioButton_3 = 0x7f07007e;
        public static final int RadioButtontime_1 = 0x7f070089;
        public static final int RadioButtontime_2 = 0x7f07008a;
        public static final int RadioButtontime_3 = 0x7f07008b;
        public static final int RadioButtontype_1 = 0x7f070087;
        public static final int RadioButtontype_2 = 0x7f070088;
        public static final int TextView02 = 0x7f0700b6;
        public static final int about_version_code = 0x7f07000e;
        public static final int action_settings = 0x7f0700db;
        public static final int addjijianrendizi_save = 0x7f07004c;
        public static final int auto_focus = 0x7f070000;
        public static final int baiduditu_fajian = 0x7f0700c8;
        public static final int baiduditu_logo = 0x7f0700c6;
        public static final int baiduditu_name = 0x7f0700c7;
        public static final int bt_list_delete = 0x7f070035;
        public static final int bt_list_play = 0x7f070033;
        public static final int bt_list_stop = 0x7f070034;
        public static final int chakan_webview = 0x7f0700bc;
        public static final int chakuaidi_danhao = 0x7f070010;
        public static final int chakuaidi_listview = 0x7f070054;
        public static final int chakuaidi_youjiantou = 0x7f070011;
        public static final int chakuaidi_yundannum = 0x7f070050;
        public static final int chakuaidiexpressCompanyname = 0x7f070052;
        public static final int decode = 0x7f070001;
        public static final int decode_failed = 0x7f070002;
        public static final int decode_succeeded = 0x7f070003;
        public static final int dindan_gonsi = 0x7f0700a9;
        public static final int dindan_image = 0x7f0700a7;
        public static final int dindan_name = 0x7f0700aa;
        public static final int dindan_no = 0x7f0700a8;
        public static final int dindanxinxi_address = 0x7f070048;
        public static final int dindanxinxi_address_s = 0x7f07005d;
        public static final int dindanxinxi_detailed_address = 0x7f070058;
        public static final int dindanxinxi_detailed_address_s = 0x7f07005e;
        public static final int dindanxinxi_kuaidi_weight = 0x7f070062;
        public static final int dindanxinxi_kuaidibaojia = 0x7f070066;
        public static final int dindanxinxi_kuaidibeizhu = 0x7f070065;
        public static final int dindanxinxi_kuaidifukuantype = 0x7f070061;
        public static final int dindanxinxi_kuaidijianshu = 0x7f070063;
        public static final int dindanxinxi_kuaidinum = 0x7f070060;
        public static final int dindanxinxi_kuaiditiji = 0x7f070064;
        public static final int dindanxinxi_kuaiditime = 0x7f070068;
        public static final int dindanxinxi_kuaiditype = 0x7f070067;
        public static final int dindanxinxi_name = 0x7f070056;
        public static final int dindanxinxi_name_s = 0x7f07005b;
        public static final int dindanxinxi_phone = 0x7f070057;
        public static final int dindanxinxi_phone_s = 0x7f07005c;
        public static final int dindanxinxi_usernum = 0x7f07005a;
        public static final int dindanxinxi_youbian_j = 0x7f070059;
        public static final int dindanxinxi_youbian_s = 0x7f07005f;
        public static final int dizhi_gridview = 0x7f070017;
        public static final int dizhi_guonei = 0x7f070015;
        public static final int dizhi_guowai = 0x7f070016;
        public static final int dizhibo_listview = 0x7f070018;
        public static final int dizi_q = 0x7f070014;
        public static final int dizi_s = 0x7f070012;
        public static final int dizi_ss = 0x7f070013;
        public static final int encode_failed = 0x7f070004;
        public static final int encode_succeeded = 0x7f070005;
        public static final int expressCompanyname = 0x7f07007a;
        public static final int gridview = 0x7f07000c;
        public static final int guanyuwomen = 0x7f0700cc;
        public static final int imagebutton = 0x7f070053;
        public static final int jiakuaidi_baojia = 0x7f070086;
        public static final int jiakuaidi_beizhu = 0x7f070085;
        public static final int jiakuaidi_bianhao_j = 0x7f070074;
        public static final int jiakuaidi_chang = 0x7f070081;
        public static final int jiakuaidi_gao = 0x7f070084;
        public static final int jiakuaidi_kuan = 0x7f070083;
        public static final int jiakuaidi_name_j = 0x7f07006f;
        public static final int jiakuaidi_name_s = 0x7f070075;
        public static final int jiakuaidi_phone_j = 0x7f070070;
        public static final int jiakuaidi_phone_s = 0x7f070076;
        public static final int jiakuaidi_sum = 0x7f070080;
        public static final int jiakuaidi_weight = 0x7f07007f;
        public static final int jijianren_address = 0x7f070029;
        public static final int jijianren_bianhao = 0x7f07004b;
        public static final int jijianren_detailed_address = 0x7f07002a;
        public static final int jijianren_name = 0x7f070027;
        public static final int jijianren_phone = 0x7f070028;
        public static final int jijianren_usernum = 0x7f07002c;
        public static final int jijianren_xianxiaddress = 0x7f070049;
        public static final int jijianren_youbian = 0x7f07004a;
        public static final int jijianren_youbian_j = 0x7f07002b;
        public static final int jikauidi_address_j = 0x7f070071;
        public static final int jikuaidi_address_s = 0x7f070077;
        public static final int jikuaidi_listview = 0x7f07006d;
        public static final int jikuaidi_num = 0x7f07007b;
        public static final int jikuaidi_tisi = 0x7f07006c;
        public static final int jikuaidi_xianxiaddress_j = 0x7f070072;
        public static final int jikuaidi_xianxiaddress_s = 0x7f070078;
        public static final int jikuaidi_xianxiaddressbianma_j = 0x7f070073;
        public static final int jikuaidi_xianxiaddressbianma_s = 0x7f070079;
        public static final int jikuaidiitem_pinjia = 0x7f07008d;
        public static final int jikuaidiitem_xianxi = 0x7f07008e;
        public static final int jikuaidiitem_xianxi_no = 0x7f070090;
        public static final int jikuaidiitem_yuandanhao = 0x7f07008c;
        public static final int jikuaidiitem_yuandanhao_no = 0x7f07008f;
        public static final int jzpassword = 0x7f070022;
        public static final int kuaidifuwu_dianji = 0x7f070041;
        public static final int kuaidifuwu_kuaidiyuan = 0x7f070093;
        public static final int kuaidifuwu_mapkuaidiyuan = 0x7f0700a3;
        public static final int kuaidifuwu_mapzhandian = 0x7f0700a2;
        public static final int kuaidifuwu_viewpage = 0x7f070094;
        public static final int kuaidifuwu_zhandian = 0x7f070092;
        public static final int kuaidijilu_danhao = 0x7f07001b;
        public static final int kuaidijilu_logo = 0x7f07001a;
        public static final int kuaidijilu_quxiao = 0x7f07001c;
        public static final int kuaidijilu_youjiantou = 0x7f07001d;
        public static final int kuaidiyuan_fajian = 0x7f07009a;
        public static final int kuaidiyuan_kuaidigonsi = 0x7f070096;
        public static final int kuaidiyuan_logo = 0x7f070095;
        public static final int kuaidiyuan_name = 0x7f070097;
        public static final int kuaidiyuan_phone = 0x7f070098;
        public static final int kuaidiyuan_size = 0x7f070099;
        public static final int kuaidizhandian_dizi = 0x7f07009c;
        public static final int kuaidizhandian_fajian = 0x7f0700a0;
        public static final int kuaidizhandian_logo = 0x7f07009b;
        public static final int kuaidizhandian_name = 0x7f07009d;
        public static final int kuaidizhandian_phone = 0x7f07009e;
        public static final int kuaidizhandian_size = 0x7f07009f;
        public static final int launch_product_query = 0x7f070006;
        public static final int listview = 0x7f07001e;
        public static final int login_duanxin = 0x7f070021;
        public static final int main1_adddizi = 0x7f070019;
        public static final int main1_addjijianren = 0x7f0700b0;
        public static final int main1_addshoujianren = 0x7f0700b1;
        public static final int main1_chakuaidi_camera = 0x7f070051;
        public static final int main1_chuquqixiao = 0x7f0700b4;
        public static final int main1_chuquweiqianshou = 0x7f0700b2;
        public static final int main1_chuquyiqianshou = 0x7f0700b3;
        public static final int main1_denglu = 0x7f07003e;
        public static final int main1_dizhi = 0x7f0700af;
        public static final int main1_jia = 0x7f070082;
        public static final int main1_jichuqude = 0x7f0700b5;
        public static final int main1_jigeiwode = 0x7f07006b;
        public static final int main1_jijianrendizhi = 0x7f0700ad;
        public static final int main1_jikuaidi_jikuaidi = 0x7f07006e;
        public static final int main1_kuaidifuwu_map = 0x7f070040;
        public static final int main1_saomiao = 0x7f07003f;
        public static final int main1_saomiao_open = 0x7f0700a6;
        public static final int main1_shoujianrendizhi = 0x7f0700ae;
        public static final int main1_weiqianshou = 0x7f070069;
        public static final int main1_yiqianshou = 0x7f07006a;
        public static final int main3_fuwudian = 0x7f0700c3;
        public static final int main3_shezhi = 0x7f0700c5;
        public static final int main3_weishiyon = 0x7f0700cd;
        public static final int main3_wodedizhi = 0x7f0700c4;
        public static final int main3_wodeyouhuiquan = 0x7f0700d0;
        public static final int main3_yiguoqi = 0x7f0700cf;
        public static final int main3_yishiyon = 0x7f0700ce;
        public static final int main3_ziliao = 0x7f0700c2;
        public static final int main_delete = 0x7f070025;
        public static final int main_denglu = 0x7f070023;
        public static final int main_help = 0x7f070024;
        public static final int main_viewpage = 0x7f07003a;
        public static final int mapView = 0x7f0700a1;
        public static final int mian1_chakuaidi = 0x7f070043;
        public static final int mian1_fakuaidi = 0x7f070042;
        public static final int mian1_gonju = 0x7f070047;
        public static final int mian1_jigeiwode = 0x7f070044;
        public static final int mian1_kuaidifuwu = 0x7f070046;
        public static final int mian1_wojichude = 0x7f070045;
        public static final int preview_view = 0x7f0700a4;
        public static final int quit = 0x7f070007;
        public static final int qujianqurrentext = 0x7f070055;
        public static final int ratingBar1 = 0x7f0700ab;
        public static final int restart_preview = 0x7f070008;
        public static final int return_scan_result = 0x7f070009;
        public static final int search_book_contents_failed = 0x7f07000a;
        public static final int search_book_contents_succeeded = 0x7f07000b;
        public static final int shoujianren_address = 0x7f07002f;
        public static final int shoujianren_detailed_address = 0x7f070030;
        public static final int shoujianren_name = 0x7f07002d;
        public static final int shoujianren_phone = 0x7f07002e;
        public static final int shoujianren_title = 0x7f07004d;
        public static final int shoujianren_xianxiaddress = 0x7f07004e;
        public static final int shoujianren_youbian = 0x7f07004f;
        public static final int shoujianren_youbian_s = 0x7f070031;
        public static final int show_file_name = 0x7f070032;
        public static final int split = 0x7f07000f;
        public static final int switch_tonzhi = 0x7f0700cb;
        public static final int switch_xiaoxi = 0x7f0700c9;
        public static final int switch_zhendon = 0x7f0700ca;
        public static final int textview = 0x7f070026;
        public static final int textview_pinjia = 0x7f0700ac;
        public static final int tijiao = 0x7f0700d6;
        public static final int viewfinder_view = 0x7f0700a5;
        public static final int webview = 0x7f07000d;
        public static final int wuliuxinxi_logo = 0x7f0700b7;
        public static final int wuliuxinxi_name = 0x7f0700b8;
        public static final int wuliuxinxi_quedin = 0x7f0700bb;
        public static final int wuliuxinxi_xianxi = 0x7f0700b9;
        public static final int wuliuxinxidiv = 0x7f0700ba;
        public static final int zhu2_back = 0x7f070091;
        public static final int zhu2_gonsitonzhi = 0x7f0700bd;
        public static final int zhu2_paijianrenwu = 0x7f0700be;
        public static final int zhu2_qitaxiaoxi = 0x7f0700c1;
        public static final int zhu2_qujianrenwu = 0x7f0700bf;
        public static final int zhu2_youhuhuodong = 0x7f0700c0;
        public static final int zhu_tonzhi = 0x7f07003c;
        public static final int zhu_wode = 0x7f07003d;
        public static final int zhu_yewu = 0x7f07003b;
        public static final int zhuce_password1 = 0x7f070037;
        public static final int zhuce_password2 = 0x7f070038;
        public static final int zhuce_phone = 0x7f070036;
        public static final int zhuce_yanzhengma = 0x7f070039;
        public static final int ziliao = 0x7f0700d1;
        public static final int ziliao_dizhi = 0x7f0700d5;
        public static final int ziliao_dizhi_update = 0x7f0700da;
        public static final int ziliao_gonsi = 0x7f0700d3;
        public static final int ziliao_gonsi_update = 0x7f0700d8;
        public static final int ziliao_name = 0x7f0700d2;
        public static final int ziliao_name_update = 0x7f0700d7;
        public static final int ziliao_phone = 0x7f0700d4;
        public static final int ziliao_phone_update = 0x7f0700d9;
    }


    public static final class drawable
    {

        public static final int _homepage_03_66 = 0x7f020000;
        public static final int _homepage_03_67 = 0x7f020001;
        public static final int _homepage_05 = 0x7f020002;
        public static final int _homepage_08 = 0x7f020003;
        public static final int _homepage_11 = 0x7f020004;
        public static final int _homepage_14 = 0x7f020005;
        public static final int _homepage_17 = 0x7f020006;
        public static final int backtowd = 0x7f020007;
        public static final int baidu = 0x7f020008;
        public static final int baishihuiton = 0x7f020009;
        public static final int denglubutton = 0x7f02000a;
        public static final int edittext = 0x7f02000b;
        public static final int ems = 0x7f02000c;
        public static final int ic_launcher = 0x7f02000d;
        public static final int item = 0x7f02000e;
        public static final int jialidatong = 0x7f02000f;
        public static final int kuaidibund_107 = 0x7f020010;
        public static final int kuaidibund_122 = 0x7f020011;
        public static final int kuaidibund_138 = 0x7f020012;
        public static final int kuaidibund_141 = 0x7f020013;
        public static final int kuaidibund_150 = 0x7f020014;
        public static final int kuaidibund_153 = 0x7f020015;
        public static final int kuaidibund_155 = 0x7f020016;
        public static final int kuaidibund_195 = 0x7f020017;
        public static final int kuaidibund_207 = 0x7f020018;
        public static final int kuaidibund_209 = 0x7f020019;
        public static final int kuaidibund_212 = 0x7f02001a;
        public static final int kuaidibund_215 = 0x7f02001b;
        public static final int kuaidibund_222 = 0x7f02001c;
        public static final int kuaidibund_225 = 0x7f02001d;
        public static final int kuaidibund_228 = 0x7f02001e;
        public static final int kuaidibund_231 = 0x7f02001f;
        public static final int kuaidibund_24 = 0x7f020020;
        public static final int kuaidibund_32 = 0x7f020021;
        public static final int kuaidibund_83 = 0x7f020022;
        public static final int kuaidibund_85 = 0x7f020023;
        public static final int kuaidibund_little_11 = 0x7f020024;
        public static final int kuaidibund_tipcolor_100 = 0x7f020025;
        public static final int kuaidibund_tipcolor_11 = 0x7f020026;
        public static final int kuaidibund_tipcolor_99 = 0x7f020027;
        public static final int kuaidiqiang_03 = 0x7f020028;
        public static final int kuaidiqiang_05 = 0x7f020029;
        public static final int kuaidiqiang_08 = 0x7f02002a;
        public static final int kuaidiqiang_101 = 0x7f02002b;
        public static final int kuaidiqiang_103 = 0x7f02002c;
        public static final int kuaidiqiang_105 = 0x7f02002d;
        public static final int kuaidiqiang_108 = 0x7f02002e;
        public static final int kuaidiqiang_11 = 0x7f02002f;
        public static final int kuaidiqiang_111 = 0x7f020030;
        public static final int kuaidiqiang_123 = 0x7f020031;
        public static final int kuaidiqiang_125 = 0x7f020032;
        public static final int kuaidiqiang_14 = 0x7f020033;
        public static final int kuaidiqiang_155 = 0x7f020034;
        public static final int kuaidiqiang_199 = 0x7f020035;
        public static final int kuaidiqiang_35 = 0x7f020036;
        public static final int kuaidiqiang_54 = 0x7f020037;
        public static final int kuaidiqiang_67 = 0x7f020038;
        public static final int kuaidiqiang_91 = 0x7f020039;
        public static final int kuaidiqiang_98 = 0x7f02003a;
        public static final int lindaoguoji = 0x7f02003b;
        public static final int main1_jikuaidi = 0x7f02003c;
        public static final int mian3_layout = 0x7f02003d;
        public static final int paijian_text_select = 0x7f02003e;
        public static final int quanfengkuaidi = 0x7f02003f;
        public static final int radiobar = 0x7f020040;
        public static final int radiobutton_blue = 0x7f020041;
        public static final int radiobutton_white = 0x7f020042;
        public static final int selected = 0x7f020043;
        public static final int shentonkuaidi = 0x7f020044;
        public static final int shunfengkuaidi = 0x7f020045;
        public static final int tiantiankuaidi = 0x7f020046;
        public static final int unselect = 0x7f020047;
        public static final int youjiantou = 0x7f020048;
        public static final int yuantongkuaidi = 0x7f020049;
        public static final int yundakuaidi = 0x7f02004a;
        public static final int zhaijisong = 0x7f02004b;
        public static final int zhontongkuaidi = 0x7f02004c;
        public static final int zhu1_layout = 0x7f02004d;
        public static final int zhu3_layout = 0x7f02004e;
        public static final int zhu_rb_select1 = 0x7f02004f;
        public static final int zhu_rb_select2 = 0x7f020050;
        public static final int zhu_rb_select3 = 0x7f020051;
        public static final int zhu_text_select = 0x7f020052;
    }


    public static final class dimen
    {

        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
        public static final int textSize = 0x7f060002;
    }

}
