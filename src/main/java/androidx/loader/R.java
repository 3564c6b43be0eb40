package androidx.loader;

public final class R {

    public static final class attr {
        public static final int alpha = 2130903081;
        public static final int font = 2130903170;
        public static final int fontProviderAuthority = 2130903172;
        public static final int fontProviderCerts = 2130903173;
        public static final int fontProviderFetchStrategy = 2130903175;
        public static final int fontProviderFetchTimeout = 2130903176;
        public static final int fontProviderPackage = 2130903177;
        public static final int fontProviderQuery = 2130903178;
        public static final int fontStyle = 2130903180;
        public static final int fontVariationSettings = 2130903181;
        public static final int fontWeight = 2130903182;
        public static final int ttcIndex = 2130903318;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034182;
        public static final int notification_icon_bg_color = 2131034183;
        public static final int ripple_material_light = 2131034193;
        public static final int secondary_text_default_material_light = 2131034195;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099731;
        public static final int compat_button_inset_vertical_material = 2131099732;
        public static final int compat_button_padding_horizontal_material = 2131099733;
        public static final int compat_button_padding_vertical_material = 2131099734;
        public static final int compat_control_corner_material = 2131099735;
        public static final int compat_notification_large_icon_max_height = 2131099736;
        public static final int compat_notification_large_icon_max_width = 2131099737;
        public static final int notification_action_icon_size = 2131099748;
        public static final int notification_action_text_size = 2131099749;
        public static final int notification_big_circle_margin = 2131099750;
        public static final int notification_content_margin_start = 2131099751;
        public static final int notification_large_icon_height = 2131099752;
        public static final int notification_large_icon_width = 2131099753;
        public static final int notification_main_column_padding_top = 2131099754;
        public static final int notification_media_narrow_margin = 2131099755;
        public static final int notification_right_icon_size = 2131099756;
        public static final int notification_right_side_padding_top = 2131099757;
        public static final int notification_small_icon_background_padding = 2131099758;
        public static final int notification_small_icon_size_as_large = 2131099759;
        public static final int notification_subtext_size = 2131099760;
        public static final int notification_top_pad = 2131099761;
        public static final int notification_top_pad_large_text = 2131099762;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165278;
        public static final int notification_bg = 2131165279;
        public static final int notification_bg_low = 2131165280;
        public static final int notification_bg_low_normal = 2131165281;
        public static final int notification_bg_low_pressed = 2131165282;
        public static final int notification_bg_normal = 2131165283;
        public static final int notification_bg_normal_pressed = 2131165284;
        public static final int notification_icon_background = 2131165285;
        public static final int notification_template_icon_bg = 2131165287;
        public static final int notification_template_icon_low_bg = 2131165288;
        public static final int notification_tile_bg = 2131165289;
        public static final int notify_panel_notification_icon_bg = 2131165290;
    }

    public static final class id {
        public static final int action_container = 2131230766;
        public static final int action_divider = 2131230768;
        public static final int action_image = 2131230769;
        public static final int action_text = 2131230775;
        public static final int actions = 2131230776;
        public static final int async = 2131230781;
        public static final int blocking = 2131230783;
        public static final int chronometer = 2131230794;
        public static final int forever = 2131230809;
        public static final int icon = 2131230815;
        public static final int icon_group = 2131230816;
        public static final int info = 2131230819;
        public static final int italic = 2131230820;
        public static final int line1 = 2131230821;
        public static final int line3 = 2131230822;
        public static final int normal = 2131230830;
        public static final int notification_background = 2131230831;
        public static final int notification_main_column = 2131230832;
        public static final int notification_main_column_container = 2131230833;
        public static final int right_icon = 2131230841;
        public static final int right_side = 2131230842;
        public static final int tag_transition_group = 2131230882;
        public static final int tag_unhandled_key_event_manager = 2131230883;
        public static final int tag_unhandled_key_listeners = 2131230884;
        public static final int text = 2131230886;
        public static final int text2 = 2131230887;
        public static final int time = 2131230890;
        public static final int title = 2131230891;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296260;
    }

    public static final class layout {
        public static final int notification_action = 2131427361;
        public static final int notification_action_tombstone = 2131427362;
        public static final int notification_template_custom_big = 2131427363;
        public static final int notification_template_icon_group = 2131427364;
        public static final int notification_template_part_chronometer = 2131427365;
        public static final int notification_template_part_time = 2131427366;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131558443;
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903081, 2130903198};
        public static final int[] FontFamily = {2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177,
                2130903178, 2130903179};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903170,
                2130903180, 2130903181, 2130903182, 2130903318};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624173;
        public static final int TextAppearance_Compat_Notification_Info = 2131624174;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624175;
        public static final int TextAppearance_Compat_Notification_Time = 2131624176;
        public static final int TextAppearance_Compat_Notification_Title = 2131624177;
        public static final int Widget_Compat_NotificationActionContainer = 2131624285;
        public static final int Widget_Compat_NotificationActionText = 2131624286;
    }
}
