package com.selvevik;

public final class R {
  private R() {}
  public static final class drawable {
    private drawable() {}
    public static int app_assets_img_bookmarksempty = 2131165303;
    public static int app_components_library_dflts_profile_icon = 2131165304;
    public static int app_screens_about_assets_playbuttoncircle = 2131165305;
    public static int app_screens_about_assets_team1 = 2131165306;
    public static int app_screens_academy_assets_bruceplaceholder = 2131165307;
    public static int app_screens_academy_assets_kendra = 2131165308;
    public static int app_screens_academy_assets_kendrasmall = 2131165309;
    public static int app_screens_ftsecbrscreen_assets_cbr_animation = 2131165310;
    public static int app_screens_ftsecbrscreen_assets_cbr_animation_dark = 2131165311;
    public static int app_screens_welcome_welcomemain = 2131165312;
    public static int ic_notification = 2131165369;
    public static int launch_screen = 2131165373;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131165433;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131165434;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131165435;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131165436;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131165437;
    public static int rn_edit_text_material = 2131165455;
  }
  public static final class integer {
    private integer() {}
    public static int react_native_dev_server_port = 2131296323;
  }
  public static final class layout {
    private layout() {}
    public static int launch_screen = 2131427381;
  }
  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher = 2131623936;
    public static int ic_launcher_round = 2131623937;
  }
  public static final class raw {
    private raw() {}
    public static int node_modules_reactnativevectoricons_ionicons_fonts_ionicons = 2131755010;
    public static int node_modules_reactnativevectoricons_materialicons_fonts_materialicons = 2131755011;
  }
  public static final class string {
    private string() {}
    public static int RNB_GOOGLE_PLAY_LICENSE_KEY = 2131820544;
    public static int app_name = 2131820574;
    public static int build_config_package = 2131820582;
    public static int default_web_client_id = 2131820640;
    public static int gcm_defaultSenderId = 2131820649;
    public static int google_api_key = 2131820650;
    public static int google_app_id = 2131820651;
    public static int google_crash_reporting_api_key = 2131820652;
    public static int project_id = 2131820769;
    public static int short_name = 2131820777;
  }
  public static final class style {
    private style() {}
    public static int AppTheme = 2131886093;
  }
}
