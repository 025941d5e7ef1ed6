package ai.evlarel.app;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099682;

        public static int ic_launcher_background = 2131099714;

        public static int purple_200 = 2131099737;

        public static int purple_500 = 2131099738;

        public static int purple_700 = 2131099739;

        public static int teal_200 = 2131099752;

        public static int teal_700 = 2131099753;

        public static int white = 2131099758;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_history = 2131230836;

        public static int ic_home = 2131230837;

        public static int ic_launcher_background = 2131230838;

        public static int ic_launcher_foreground = 2131230839;

        public static int ic_setting = 2131230843;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {
        }

        public static int accessibility_service_description = 2131623963;

        public static int app_name = 2131623967;

        public static int btn_allow = 2131623969;

        public static int btn_cancel = 2131623970;

        public static int btn_close = 2131623971;

        public static int btn_delete = 2131623972;

        public static int btn_google_login = 2131623973;

        public static int btn_logout = 2131623974;

        public static int btn_save = 2131623975;

        public static int btn_share = 2131623976;

        public static int btn_start_peeking = 2131623977;

        public static int btn_stop_peeking = 2131623978;

        public static int btn_this_action_cannot_be_undone = 2131623979;

        public static int label_change_number_of_device = 2131624024;

        public static int label_change_plan = 2131624025;

        public static int label_current_plan = 2131624026;

        public static int label_expired = 2131624027;

        public static int label_expired_date = 2131624028;

        public static int label_number_of_devices = 2131624029;

        public static int label_privacy_policy = 2131624030;

        public static int label_screenshots = 2131624031;

        public static int label_terms_of_use = 2131624032;

        public static int label_your_email = 2131624033;

        public static int msg_account_expired = 2131624092;

        public static int msg_cast_options = 2131624093;

        public static int msg_cast_start = 2131624094;

        public static int msg_delete_failed = 2131624095;

        public static int msg_delete_screenshot = 2131624096;

        public static int msg_earlier_activity = 2131624097;

        public static int msg_generating_summary = 2131624098;

        public static int msg_handoff = 2131624099;

        public static int msg_last_activity_default_summary = 2131624100;

        public static int msg_last_activity_default_title = 2131624101;

        public static int msg_login_required = 2131624102;

        public static int msg_no_internet = 2131624103;

        public static int msg_no_internet_to_peek = 2131624104;

        public static int msg_no_internet_to_upload = 2131624105;

        public static int msg_no_peeking = 2131624106;

        public static int msg_permission_required = 2131624107;

        public static int msg_save_failed = 2131624108;

        public static int msg_saved_to_gallery = 2131624109;

        public static int msg_start_casting = 2131624110;

        public static int msg_wait = 2131624111;

        public static int nav_history = 2131624112;

        public static int nav_peek = 2131624113;

        public static int nav_setting = 2131624114;

        public static int step1_desc = 2131624126;

        public static int step1_title = 2131624127;

        public static int step2_desc = 2131624128;

        public static int step2_title = 2131624129;

        public static int step3_desc = 2131624130;

        public static int step3_title = 2131624131;

        public static int title_peeking = 2131624135;

        public static int title_permission_required = 2131624136;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_PeekTheme = 2131689744;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131820544;

        public static int data_extraction_rules = 2131820545;

        public static int file_paths = 2131820546;
    }
}
