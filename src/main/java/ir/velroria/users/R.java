package ir.velroria.users;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int colorAccent = 2130903289;
        public static int colorOnBorders = 2130903299;
        public static int colorOnButtonsBackground = 2130903300;
        public static int colorOnCategoryBackground = 2130903301;
        public static int colorOnListItemBackground = 2130903306;
        public static int colorOnNavigationBar = 2130903307;
        public static int colorOnPagesBackground = 2130903308;
        public static int colorOnSearchBackground = 2130903314;
        public static int colorOnSecondary = 2130903315;
        public static int colorOnSplashBackground = 2130903319;
        public static int colorOnText = 2130903327;
        public static int colorOnTextBoxBackground = 2130903328;
        public static int colorOnTextCategory = 2130903329;
        public static int colorOnTextDisable = 2130903330;
        public static int colorOnTextHint = 2130903331;
        public static int colorOnTextPrimary = 2130903332;
        public static int colorOnTextTitle = 2130903333;
        public static int colorPrimary = 2130903336;
        public static int colorPrimaryDark = 2130903338;
        public static int colorSecondary = 2130903345;
        public static int colorSecondaryVariant = 2130903349;
        public static int fontPath = 2130903571;
        public static int iconOnAddress = 2130903626;
        public static int iconOnAddressDelete = 2130903627;
        public static int iconOnAddressPen = 2130903628;
        public static int iconOnArrowLeft = 2130903629;
        public static int iconOnExit = 2130903630;
        public static int iconOnSupport = 2130903631;
        public static int iconOnTheme = 2130903632;
        public static int iconOnTransaction = 2130903633;
        public static int iconOnWallet = 2130903634;
    }

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int closed = 2131034160;
        public static int dayColorAccent = 2131034172;
        public static int dayColorBorders = 2131034173;
        public static int dayColorButtonBackground = 2131034174;
        public static int dayColorCategoryBackground = 2131034175;
        public static int dayColorListItemBackground = 2131034176;
        public static int dayColorOnNavigationBar = 2131034177;
        public static int dayColorPageBackground = 2131034178;
        public static int dayColorPrimary = 2131034179;
        public static int dayColorPrimaryDark = 2131034180;
        public static int dayColorSearchBackground = 2131034181;
        public static int dayColorSplashBackground = 2131034182;
        public static int dayColorText = 2131034183;
        public static int dayColorTextBoxBackground = 2131034184;
        public static int dayColorTextCategory = 2131034185;
        public static int dayColorTextDisable = 2131034186;
        public static int dayColorTextHint = 2131034187;
        public static int dayColorTextTitle = 2131034188;
        public static int disable = 2131034231;
        public static int error = 2131034232;
        public static int link = 2131034239;
        public static int nightColorAccent = 2131034894;
        public static int nightColorBorders = 2131034895;
        public static int nightColorButtonBackground = 2131034896;
        public static int nightColorCategoryBackground = 2131034897;
        public static int nightColorListItemBackground = 2131034898;
        public static int nightColorOnNavigationBar = 2131034899;
        public static int nightColorPageBackground = 2131034900;
        public static int nightColorPrimary = 2131034901;
        public static int nightColorPrimaryDark = 2131034902;
        public static int nightColorSearchBackground = 2131034903;
        public static int nightColorSplashBackground = 2131034904;
        public static int nightColorText = 2131034905;
        public static int nightColorTextBoxBackground = 2131034906;
        public static int nightColorTextCategory = 2131034907;
        public static int nightColorTextDisable = 2131034908;
        public static int nightColorTextHint = 2131034909;
        public static int nightColorTextTitle = 2131034910;
        public static int popup_bg_dark = 2131034914;
        public static int popup_text_color = 2131034915;
        public static int primary = 2131034916;
        public static int purple_200 = 2131034925;
        public static int purple_500 = 2131034926;
        public static int purple_700 = 2131034927;
        public static int success = 2131034934;
        public static int teal_200 = 2131034941;
        public static int teal_700 = 2131034942;
        public static int text = 2131034943;
        public static int transparent = 2131034946;
        public static int white = 2131034947;
        public static int yellow = 2131034948;
    }

    public static final class drawable {
        private drawable() {}

        public static int arrow_down = 2131165303;
        public static int arrow_left = 2131165304;
        public static int banner_1 = 2131165307;
        public static int banner_2 = 2131165308;
        public static int banner_3 = 2131165309;
        public static int banner_4 = 2131165310;
        public static int banner_5 = 2131165311;
        public static int banner_6 = 2131165312;
        public static int basket_gray = 2131165313;
        public static int basket_primary = 2131165314;
        public static int fruit1 = 2131165347;
        public static int fruit2 = 2131165348;
        public static int fruit3 = 2131165349;
        public static int fruit4 = 2131165350;
        public static int fruit6 = 2131165351;
        public static int home_gray = 2131165354;
        public static int home_orange = 2131165355;
        public static int ic_launcher = 2131165366;
        public static int ic_launcher_apple = 2131165367;
        public static int ic_launcher_round = 2131165368;
        public static int ic_launcher_squar = 2131165369;
        public static int ic_orange = 2131165377;
        public static int icon = 2131165379;
        public static int indicator_active = 2131165381;
        public static int indicator_inactive = 2131165382;
        public static int instagram = 2131165383;
        public static int ita = 2131165384;
        public static int moon = 2131165406;
        public static int no_image = 2131165445;
        public static int orders_gray = 2131165459;
        public static int orders_oranges = 2131165460;
        public static int plus = 2131165461;
        public static int profile_gray = 2131165462;
        public static int profile_orange = 2131165463;
        public static int shp_button_cat_style = 2131165464;
        public static int shp_button_primary = 2131165465;
        public static int shp_dialog = 2131165466;
        public static int shp_market = 2131165467;
        public static int shp_orders_box = 2131165468;
        public static int shp_pay_selected = 2131165469;
        public static int shp_pay_unselected = 2131165470;
        public static int shp_privacy = 2131165471;
        public static int shp_product_plus_mines_back = 2131165472;
        public static int shp_text = 2131165473;
        public static int shp_theme = 2131165474;
        public static int site = 2131165475;
        public static int sun = 2131165476;
        public static int telegram = 2131165477;
        public static int tik = 2131165479;
        public static int whatsapp = 2131165482;
    }

    public static final class font {
        private font() {}

        public static int inum = 2131230720;
    }

    public static final class id {
        private id() {}

        public static int calligraphy_tag_id = 2131296363;
        public static int cvBackground = 2131296401;
        public static int cvBlogPicture = 2131296402;
        public static int cvGallery = 2131296403;
        public static int cvProduct = 2131296404;
        public static int cvProductPicture = 2131296405;
        public static int cvSlider = 2131296406;
        public static int flMain = 2131296466;
        public static int iBottomNavigation = 2131296490;
        public static int imageView = 2131296498;
        public static int ivAbout = 2131296508;
        public static int ivArrow = 2131296509;
        public static int ivBlog = 2131296510;
        public static int ivCategory = 2131296511;
        public static int ivEdit = 2131296512;
        public static int ivFaq = 2131296513;
        public static int ivGallery = 2131296514;
        public static int ivHome = 2131296515;
        public static int ivInstagram = 2131296516;
        public static int ivIta = 2131296517;
        public static int ivPlus = 2131296518;
        public static int ivProduct = 2131296519;
        public static int ivProfile = 2131296520;
        public static int ivQuit = 2131296521;
        public static int ivSite = 2131296522;
        public static int ivSupport = 2131296523;
        public static int ivTelegram = 2131296524;
        public static int ivTheme = 2131296525;
        public static int ivTik = 2131296526;
        public static int ivWhatsApp = 2131296527;
        public static int rlAbout = 2131296667;
        public static int rlActionbar = 2131296668;
        public static int rlBack = 2131296669;
        public static int rlBlog = 2131296670;
        public static int rlBlogContent = 2131296671;
        public static int rlBottomNavigation = 2131296672;
        public static int rlButtonsTop = 2131296673;
        public static int rlCategory = 2131296674;
        public static int rlEdit = 2131296675;
        public static int rlFaq = 2131296676;
        public static int rlHome = 2131296677;
        public static int rlPlusOrCount = 2131296678;
        public static int rlProduct = 2131296679;
        public static int rlProductContent = 2131296680;
        public static int rlProfile = 2131296681;
        public static int rlQuestion = 2131296682;
        public static int rlQuit = 2131296683;
        public static int rlSupport = 2131296684;
        public static int rlTop = 2131296685;
        public static int rvBlogs = 2131296688;
        public static int rvCategory = 2131296689;
        public static int rvFaq = 2131296690;
        public static int rvGallery = 2131296691;
        public static int rvProducts = 2131296692;
        public static int tabIndicatorImage = 2131296755;
        public static int tabLayout = 2131296756;
        public static int tvAbout = 2131296806;
        public static int tvAnswer = 2131296807;
        public static int tvBlog = 2131296808;
        public static int tvCall = 2131296809;
        public static int tvCategory = 2131296810;
        public static int tvCustomer = 2131296811;
        public static int tvDes = 2131296812;
        public static int tvDetail = 2131296813;
        public static int tvDone = 2131296814;
        public static int tvEdit = 2131296815;
        public static int tvEmpty = 2131296816;
        public static int tvExporter = 2131296817;
        public static int tvFaq = 2131296818;
        public static int tvHello = 2131296819;
        public static int tvHome = 2131296820;
        public static int tvLine = 2131296821;
        public static int tvManufacturer = 2131296822;
        public static int tvMessage = 2131296823;
        public static int tvName = 2131296824;
        public static int tvNo = 2131296825;
        public static int tvPrice = 2131296826;
        public static int tvPrivacy = 2131296827;
        public static int tvProductTitle = 2131296828;
        public static int tvProfile = 2131296829;
        public static int tvQuestion = 2131296830;
        public static int tvQuit = 2131296831;
        public static int tvSummary = 2131296832;
        public static int tvSupplier = 2131296833;
        public static int tvSupport = 2131296834;
        public static int tvTitle = 2131296835;
        public static int tvYes = 2131296836;
        public static int txtCode = 2131296837;
        public static int txtName = 2131296838;
        public static int txtPhone = 2131296839;
        public static int viewPager = 2131296847;
        public static int webView = 2131296858;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 2131492892;
        public static int activity_blogs = 2131492893;
        public static int activity_code = 2131492894;
        public static int activity_detail = 2131492895;
        public static int activity_faq = 2131492896;
        public static int activity_login = 2131492897;
        public static int activity_main = 2131492898;
        public static int activity_privacy = 2131492899;
        public static int activity_register = 2131492900;
        public static int activity_splash = 2131492901;
        public static int activity_support = 2131492902;
        public static int box_blogs = 2131492903;
        public static int box_category = 2131492904;
        public static int box_faq = 2131492905;
        public static int box_gallery = 2131492906;
        public static int box_product = 2131492907;
        public static int box_slider = 2131492908;
        public static int dialog_alert = 2131492925;
        public static int dialog_my_custom_progress = 2131492926;
        public static int fragment_blogs = 2131492927;
        public static int fragment_home = 2131492928;
        public static int fragment_profile = 2131492929;
        public static int tab_indicator = 2131493002;
        public static int view_bottom_navigation = 2131493003;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755036;
    }

    public static final class style {
        private style() {}

        public static int MyAlertDialog = 2131820854;
        public static int Theme_Day = 2131821095;
        public static int Theme_Night = 2131821179;
        public static int Theme_Splash = 2131821180;
    }

    public static final class styleable {
        private styleable() {}

        public static int Theme_colorAccent = 0;
        public static int Theme_colorOnBorders = 1;
        public static int Theme_colorOnButtonsBackground = 2;
        public static int Theme_colorOnCategoryBackground = 3;
        public static int Theme_colorOnListItemBackground = 4;
        public static int Theme_colorOnNavigationBar = 5;
        public static int Theme_colorOnPagesBackground = 6;
        public static int Theme_colorOnSearchBackground = 7;
        public static int Theme_colorOnSecondary = 8;
        public static int Theme_colorOnSplashBackground = 9;
        public static int Theme_colorOnText = 10;
        public static int Theme_colorOnTextBoxBackground = 11;
        public static int Theme_colorOnTextCategory = 12;
        public static int Theme_colorOnTextDisable = 13;
        public static int Theme_colorOnTextHint = 14;
        public static int Theme_colorOnTextPrimary = 15;
        public static int Theme_colorOnTextTitle = 16;
        public static int Theme_colorPrimary = 17;
        public static int Theme_colorPrimaryDark = 18;
        public static int Theme_colorSecondary = 19;
        public static int Theme_colorSecondaryVariant = 20;
        public static int Theme_iconOnAddress = 21;
        public static int Theme_iconOnAddressDelete = 22;
        public static int Theme_iconOnAddressPen = 23;
        public static int Theme_iconOnArrowLeft = 24;
        public static int Theme_iconOnExit = 25;
        public static int Theme_iconOnSupport = 26;
        public static int Theme_iconOnTheme = 27;
        public static int Theme_iconOnTransaction = 28;
        public static int Theme_iconOnWallet = 29;
        public static int[] Theme = { 2130903289, 2130903299, 2130903300, 2130903301, 2130903306, 2130903307, 2130903308, 2130903314, 2130903315, 2130903319, 2130903327, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903336, 2130903338, 2130903345, 2130903349, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634 };
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
    }
}
