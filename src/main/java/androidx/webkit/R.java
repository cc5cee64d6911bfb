package androidx.webkit;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static int alpha = 2130903087;
        public static int font = 2130903536;
        public static int fontProviderAuthority = 2130903538;
        public static int fontProviderCerts = 2130903539;
        public static int fontProviderFetchStrategy = 2130903541;
        public static int fontProviderFetchTimeout = 2130903542;
        public static int fontProviderPackage = 2130903543;
        public static int fontProviderQuery = 2130903544;
        public static int fontStyle = 2130903546;
        public static int fontVariationSettings = 2130903547;
        public static int fontWeight = 2130903548;
        public static int ttcIndex = 2130904218;
    }

    public static final class color {

        private color() {
        }

        public static int notification_action_color_filter = 2131034878;
        public static int notification_icon_bg_color = 2131034879;
        public static int ripple_material_light = 2131034890;
        public static int secondary_text_default_material_light = 2131034892;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int compat_button_inset_horizontal_material = 2131099737;
        public static int compat_button_inset_vertical_material = 2131099738;
        public static int compat_button_padding_horizontal_material = 2131099739;
        public static int compat_button_padding_vertical_material = 2131099740;
        public static int compat_control_corner_material = 2131099741;
        public static int compat_notification_large_icon_max_height = 2131099742;
        public static int compat_notification_large_icon_max_width = 2131099743;
        public static int notification_action_icon_size = 2131100431;
        public static int notification_action_text_size = 2131100432;
        public static int notification_big_circle_margin = 2131100433;
        public static int notification_content_margin_start = 2131100434;
        public static int notification_large_icon_height = 2131100435;
        public static int notification_large_icon_width = 2131100436;
        public static int notification_main_column_padding_top = 2131100437;
        public static int notification_media_narrow_margin = 2131100438;
        public static int notification_right_icon_size = 2131100439;
        public static int notification_right_side_padding_top = 2131100440;
        public static int notification_small_icon_background_padding = 2131100441;
        public static int notification_small_icon_size_as_large = 2131100442;
        public static int notification_subtext_size = 2131100443;
        public static int notification_top_pad = 2131100444;
        public static int notification_top_pad_large_text = 2131100445;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int notification_action_background = 2131165438;
        public static int notification_bg = 2131165439;
        public static int notification_bg_low = 2131165440;
        public static int notification_bg_low_normal = 2131165441;
        public static int notification_bg_low_pressed = 2131165442;
        public static int notification_bg_normal = 2131165443;
        public static int notification_bg_normal_pressed = 2131165444;
        public static int notification_icon_background = 2131165445;
        public static int notification_template_icon_bg = 2131165447;
        public static int notification_template_icon_low_bg = 2131165448;
        public static int notification_tile_bg = 2131165449;
        public static int notify_panel_notification_icon_bg = 2131165450;
    }

    public static final class id {

        private id() {
        }

        public static int accessibility_action_clickable_span = 2131230735;
        public static int accessibility_custom_action_0 = 2131230739;
        public static int accessibility_custom_action_1 = 2131230740;
        public static int accessibility_custom_action_10 = 2131230741;
        public static int accessibility_custom_action_11 = 2131230742;
        public static int accessibility_custom_action_12 = 2131230743;
        public static int accessibility_custom_action_13 = 2131230744;
        public static int accessibility_custom_action_14 = 2131230745;
        public static int accessibility_custom_action_15 = 2131230746;
        public static int accessibility_custom_action_16 = 2131230747;
        public static int accessibility_custom_action_17 = 2131230748;
        public static int accessibility_custom_action_18 = 2131230749;
        public static int accessibility_custom_action_19 = 2131230750;
        public static int accessibility_custom_action_2 = 2131230751;
        public static int accessibility_custom_action_20 = 2131230752;
        public static int accessibility_custom_action_21 = 2131230753;
        public static int accessibility_custom_action_22 = 2131230754;
        public static int accessibility_custom_action_23 = 2131230755;
        public static int accessibility_custom_action_24 = 2131230756;
        public static int accessibility_custom_action_25 = 2131230757;
        public static int accessibility_custom_action_26 = 2131230758;
        public static int accessibility_custom_action_27 = 2131230759;
        public static int accessibility_custom_action_28 = 2131230760;
        public static int accessibility_custom_action_29 = 2131230761;
        public static int accessibility_custom_action_3 = 2131230762;
        public static int accessibility_custom_action_30 = 2131230763;
        public static int accessibility_custom_action_31 = 2131230764;
        public static int accessibility_custom_action_4 = 2131230765;
        public static int accessibility_custom_action_5 = 2131230766;
        public static int accessibility_custom_action_6 = 2131230767;
        public static int accessibility_custom_action_7 = 2131230768;
        public static int accessibility_custom_action_8 = 2131230769;
        public static int accessibility_custom_action_9 = 2131230770;
        public static int action_container = 2131230785;
        public static int action_divider = 2131230787;
        public static int action_image = 2131230788;
        public static int action_text = 2131230794;
        public static int actions = 2131230795;
        public static int async = 2131230809;
        public static int blocking = 2131230822;
        public static int chronometer = 2131230844;
        public static int dialog_button = 2131230879;
        public static int forever = 2131230930;
        public static int icon = 2131230947;
        public static int icon_group = 2131230948;
        public static int info = 2131230960;
        public static int italic = 2131230964;
        public static int line1 = 2131230978;
        public static int line3 = 2131230979;
        public static int normal = 2131231055;
        public static int notification_background = 2131231056;
        public static int notification_main_column = 2131231057;
        public static int notification_main_column_container = 2131231058;
        public static int right_icon = 2131231104;
        public static int right_side = 2131231105;
        public static int tag_accessibility_actions = 2131231191;
        public static int tag_accessibility_clickable_spans = 2131231192;
        public static int tag_accessibility_heading = 2131231193;
        public static int tag_accessibility_pane_title = 2131231194;
        public static int tag_screen_reader_focusable = 2131231199;
        public static int tag_transition_group = 2131231202;
        public static int tag_unhandled_key_event_manager = 2131231203;
        public static int tag_unhandled_key_listeners = 2131231204;
        public static int text = 2131231206;
        public static int text2 = 2131231207;
        public static int time = 2131231225;
        public static int title = 2131231226;
    }

    public static final class integer {

        private integer() {
        }

        public static int status_bar_notification_info_maxnum = 2131296325;
    }

    public static final class layout {

        private layout() {
        }

        public static int custom_dialog = 2131427360;
        public static int notification_action = 2131427433;
        public static int notification_action_tombstone = 2131427434;
        public static int notification_template_custom_big = 2131427435;
        public static int notification_template_icon_group = 2131427436;
        public static int notification_template_part_chronometer = 2131427437;
        public static int notification_template_part_time = 2131427438;
    }

    public static final class string {

        private string() {
        }

        public static int status_bar_notification_info_overflow = 2131820788;
    }

    public static final class style {

        private style() {
        }

        public static int TextAppearance_Compat_Notification = 2131886550;
        public static int TextAppearance_Compat_Notification_Info = 2131886551;
        public static int TextAppearance_Compat_Notification_Line2 = 2131886552;
        public static int TextAppearance_Compat_Notification_Time = 2131886553;
        public static int TextAppearance_Compat_Notification_Title = 2131886554;
        public static int Widget_Compat_NotificationActionContainer = 2131886932;
        public static int Widget_Compat_NotificationActionText = 2131886933;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] ColorStateListItem = new int[]{
                16843173,
                16843551,
                16844359,
                2130903087,
                2130903639
        };
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = new int[]{
                2130903538,
                2130903539,
                2130903540,
                2130903541,
                2130903542,
                2130903543,
                2130903544,
                2130903545
        };
        public static int[] FontFamilyFont = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130903536,
                2130903546,
                2130903547,
                2130903548,
                2130904218
        };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int[] GradientColorItem = new int[]{
                16843173,
                16844052
        };
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
    }

}
