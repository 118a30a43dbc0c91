/*
 * Holds the fixed string keys that tag page views and events for data collection. Each constant's
 * value is its own name in lower case, and no two constants share a value. No code here reads,
 * checks or sends them; callers pass them on as plain strings.
 */
package com.evrelin.commponent.module.bi;

/**
 * 页面与事件的采集标识：PAGE_* 传给 PageEventManager.onPageStart/onPageEnd，其余传给 onEventMessage.
 */
public final class PageEventConstants {

    /**
     * With the class final and this constructor private, there are no instances or subclasses, so
     * the class is only a place to name these keys.
     */
    private PageEventConstants() {
    }

    /**
     * These are compile-time constants, so their values are copied into every calling class when
     * it compiles. Changing a value only takes effect in callers that are rebuilt. Renaming a
     * constant keeps the same recorded key.
     */
    public static final String PAGE_DEVICE_ALARM = "page_device_alarm";
    public static final String PAGE_DEVICE_CAMERA = "page_device_camera";
    public static final String PAGE_DEVICE_CONTACT = "page_device_contact";
    public static final String PAGE_DEVICE_FIND_DEVICE = "page_device_find_device";
    public static final String PAGE_DEVICE_OTHER = "page_device_other";
    public static final String PAGE_DEVICE_WEATHER = "page_device_weather";
    /**
     * The PAGE_* keys are kept in alphabetical order. A new page key follows the same lower-case
     * form of its name.
     */
    public static final String PAGE_EAR_MINE_HELP = "page_ear_mine_help";
    public static final String PAGE_HOME_BLOOD_SUGAR = "page_home_blood_sugar";
    public static final String PAGE_HOME_IMMUNITY = "page_home_immunity";
    public static final String PAGE_HOME_SOOTHING_MUSIC = "page_home_soothing_music";
    public static final String PAGE_HOME_TEMPERATURE = "page_home_temperature";
    public static final String PAGE_HOME_WHITE_NOISE = "page_home_white_noise";
    public static final String PAGE_MINE_DATA = "page_mine_data";
    public static final String PAGE_MINE_QR_CODE = "page_mine_qr_code";
    public static final String PAGE_MINE_QUESTION = "page_mine_question";
    public static final String PAGE_MINE_RANK = "page_mine_rank";
    public static final String PAGE_SPLASH = "page_splash";
    /**
     * The EVENT_* keys follow the same alphabetical order as the page keys. A page key and an
     * event key with the same tail, such as the two soothing-music keys, are still different
     * strings.
     */
    public static final String EVENT_DEVICE_SCAN = "event_device_scan";
    public static final String EVENT_GUIDE_CHAT_DEVICE = "event_guide_chat_device";
    public static final String EVENT_HOME_BLOOD_ARTICLE_DETAIL = "event_home_blood_article_detail";
    public static final String EVENT_HOME_HEART = "event_home_heart";
    public static final String EVENT_HOME_SLEEP = "event_home_sleep";
    public static final String EVENT_HOME_SOOTHING_MUSIC = "event_home_soothing_music";
    /**
     * The numbered keys and the _VIP key below are separate strings, so each is reported on its
     * own. Adding another item means adding another constant here.
     */
    public static final String EVENT_HOME_SOOTHING_MUSIC_1 = "event_home_soothing_music_1";
    public static final String EVENT_HOME_SOOTHING_MUSIC_2 = "event_home_soothing_music_2";
    public static final String EVENT_HOME_SOOTHING_MUSIC_3 = "event_home_soothing_music_3";
    public static final String EVENT_HOME_SOOTHING_MUSIC_4 = "event_home_soothing_music_4";
    public static final String EVENT_HOME_SOOTHING_MUSIC_VIP = "event_home_soothing_music_vip";
    public static final String EVENT_HOME_TEMPERATURE_ARTICLE_DETAIL = "event_home_temperature_article_detail";
    public static final String EVENT_HOME_WHITE_NOISE = "event_home_white_noise";
    /**
     * The white-noise keys run to _6 while the soothing-music keys stop at _4. The two sets are
     * independent and need not match in length.
     */
    public static final String EVENT_HOME_WHITE_NOISE_1 = "event_home_white_noise_1";
    public static final String EVENT_HOME_WHITE_NOISE_2 = "event_home_white_noise_2";
    public static final String EVENT_HOME_WHITE_NOISE_3 = "event_home_white_noise_3";
    public static final String EVENT_HOME_WHITE_NOISE_4 = "event_home_white_noise_4";
    public static final String EVENT_HOME_WHITE_NOISE_5 = "event_home_white_noise_5";
    public static final String EVENT_HOME_WHITE_NOISE_6 = "event_home_white_noise_6";
    public static final String EVENT_HOME_WHITE_NOISE_VIP = "event_home_white_noise_vip";
    /**
     * The navigation keys split into tab and start keys for each of walk, bike and electric ride,
     * plus shared keys for the end and for syncing.
     */
    public static final String EVENT_NAVI_BIKE_START = "event_navi_bike_start";
    public static final String EVENT_NAVI_BIKE_TAB = "event_navi_bike_tab";
    public static final String EVENT_NAVI_CLICK_START_NAVI = "event_navi_click_start_navi";
    public static final String EVENT_NAVI_ELECTRIC_RIDE_START = "event_navi_electric_ride_start";
    public static final String EVENT_NAVI_ELECTRIC_RIDE_TAB = "event_navi_electric_ride_tab";
    public static final String EVENT_NAVI_END = "event_navi_end";
    public static final String EVENT_NAVI_SEARCH_START_NAVI = "event_navi_search_start_navi";
    public static final String EVENT_NAVI_SYN = "event_navi_syn";
    public static final String EVENT_NAVI_SYN_CANCEL = "event_navi_syn_cancel";
    public static final String EVENT_NAVI_WALK_START = "event_navi_walk_start";
    public static final String EVENT_NAVI_WALK_TAB = "event_navi_walk_tab";
    public static final String EVENT_REGISTER_SET_HEIGHT = "event_register_set_height";
    public static final String EVENT_SPORT_CYCLE_TRAJECTORY = "event_sport_cycle_trajectory";
    public static final String EVENT_SPORT_OUTDOOR_RUN_TRAJECTORY = "event_sport_outdoor_run_trajectory";
    public static final String EVENT_SPORT_WALK_TRAJECTORY = "event_sport_walk_trajectory";
    /**
     * This key has neither the PAGE_ nor the EVENT_ prefix. Under the class's rule it is still
     * passed to onEventMessage, like the event keys.
     */
    public static final String APP_MARKET_INSTALL = "app_market_install";
}
