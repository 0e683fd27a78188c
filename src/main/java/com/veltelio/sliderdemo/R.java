package com.veltelio.sliderdemo;

public final class R {
  private R() {}

  public static final class animator {
    public static final int sliding_in_left = 2130837537;

    public static final int sliding_out_right = 2130837538;

    private animator() {}
  }

  public static final class color {
    public static final int black = 2131099681;

    public static final int colorAccent = 2131099694;

    public static final int colorPrimary = 2131099695;

    public static final int orange = 2131100286;

    public static final int purple_200 = 2131100299;

    public static final int purple_500 = 2131100300;

    public static final int purple_700 = 2131100301;

    public static final int teal_200 = 2131100314;

    public static final int teal_700 = 2131100315;

    public static final int white = 2131100319;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131165265;

    public static final int activity_vertical_margin = 2131165266;

    private dimen() {}
  }

  public static final class drawable {
    public static final int advertisement = 2131230840;

    public static final int app_icon = 2131230841;

    public static final int background = 2131230844;

    public static final int bgfinal = 2131230845;

    public static final int bgnew = 2131230846;

    public static final int bnew = 2131230847;

    public static final int bottom_corner_rounded = 2131230848;

    public static final int button_back = 2131230857;

    public static final int button_menu = 2131230858;

    public static final int cloud_icon = 2131230859;

    public static final int edit_text_back = 2131230884;

    public static final int footer_banner = 2131230964;

    public static final int ic_calender = 2131230968;

    public static final int ic_clock = 2131230970;

    public static final int ic_launcher_background = 2131230977;

    public static final int ic_launcher_foreground = 2131230978;

    public static final int icon = 2131230989;

    public static final int logonew = 2131230990;

    public static final int news = 2131231050;

    public static final int second_background = 2131231068;

    public static final int topbar_bg = 2131231072;

    public static final int weather_bg = 2131231073;

    private drawable() {}
  }

  public static final class font {
    public static final int gothic = 2131296256;

    private font() {}
  }

  public static final class id {
    public static final int btn_login = 2131361893;

    public static final int btn_signup = 2131361894;

    public static final int et_email = 2131361977;

    public static final int et_password = 2131361978;

    public static final int framelayout = 2131362050;

    public static final int imageView = 2131362077;

    public static final int imageView2 = 2131362078;

    public static final int iv_weather_icon = 2131362087;

    public static final int iv_weather_one_icon = 2131362088;

    public static final int layout = 2131362092;

    public static final int ll_w = 2131362102;

    public static final int ll_weather = 2131362103;

    public static final int ll_weather_list = 2131362104;

    public static final int mainlayout = 2131362106;

    public static final int playerviewf = 2131362212;

    public static final int rvClient = 2131362233;

    public static final int spDelay = 2131362287;

    public static final int spDelay3 = 2131362288;

    public static final int spDelay4 = 2131362289;

    public static final int textView2 = 2131362339;

    public static final int textView3 = 2131362340;

    public static final int textView311 = 2131362341;

    public static final int textView3111 = 2131362342;

    public static final int tv_date = 2131362371;

    public static final int tv_temp = 2131362372;

    public static final int tv_time = 2131362373;

    public static final int tv_weather_four = 2131362374;

    public static final int tv_weather_four_icon = 2131362375;

    public static final int tv_weather_one = 2131362376;

    public static final int tv_weather_three = 2131362377;

    public static final int tv_weather_three_icon = 2131362378;

    public static final int tv_weather_two = 2131362379;

    public static final int tv_weather_two_icon = 2131362380;

    private id() {}
  }

  public static final class layout {
    public static final int activity_login = 2131558428;

    public static final int activity_login_horrz = 2131558429;

    public static final int activity_main = 2131558430;

    public static final int activity_main_new = 2131558431;

    public static final int fragment_image = 2131558459;

    public static final int fragment_video = 2131558460;

    public static final int item_player_controler = 2131558462;

    public static final int item_video_layout = 2131558463;

    public static final int rounded_edittext = 2131558532;

    private layout() {}
  }

  public static final class mipmap {
    public static final int app_icon = 2131689472;

    public static final int ic_launcher = 2131689473;

    public static final int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131886108;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886126;

    public static final int default_web_client_id = 2131886145;

    public static final int gcm_defaultSenderId = 2131886204;

    public static final int google_api_key = 2131886205;

    public static final int google_app_id = 2131886206;

    public static final int google_crash_reporting_api_key = 2131886207;

    public static final int google_storage_bucket = 2131886208;

    public static final int project_id = 2131886327;

    public static final int suffi = 2131886335;

    public static final int title_activity_maps = 2131886336;

    private string() {}
  }

  public static final class style {
    public static final int Theme_SliderDemo = 2131952264;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    public static final int file_list = 2132082690;

    private xml() {}
  }
}
