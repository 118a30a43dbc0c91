/*
 * Shared string constants: four cache keys, and page codes written as decimal strings from "1" to
 * "53", plus "-1" as NO_PAGE. All are static final compile-time constants, so other classes hold
 * copies of the values and must be recompiled after any value here changes.
 */
package com.evrelin.common.utils;

public class AdvConstance {

    /**
     * These two end in an underscore, unlike the two keys below, so text appended to them stays
     * separated from the prefix.
     */
    public static final String CACHE_DAY_KEY = "FULL_DIALOG_DAY_KEY_";
    public static final String CACHE_ONE_KEY = "FULL_DIALOG_ONE_KEY_";
    public static final String ADV_CACHE_DATA_TIME = "ADV_CACHE_DATA_TIME";
    public static final String ADV_CACHE_DATA_KEY = "ADV_CACHE_DATA_KEY";

    /**
     * Page codes are strings, so they compare by content with equals; "9" and "09" would be
     * different codes.
     */
    public static final String MINE_TA = "1";
    public static final String SLEEP_PAGE = "2";              //助眠
    public static final String HEART_PAGE = "3";
    public static final String BLOOD_PRESSURE_PAGE = "4";
    public static final String BLOOD_SUGAR_PAGE = "5";
    public static final String BLOOD_OXYGEN_PAGE = "6";
    public static final String WEIGHT_PAGE = "7";
    public static final String STRESS_PAGE = "8";
    public static final String MAITRE_PAGE = "9";
    public static final String IMMUNITY_PAGE = "10";
    public static final String BODY_TEMPERATURE_PAGE = "11";
    public static final String RESPIRATORY_RATE_AD_PAGE = "12";
    public static final String HEALTH_WARING_PAGE = "13";
    public static final String SPORT_RUN_PAGE = "14";
    public static final String SPORT_WALK_PAGE = "15";
    public static final String SPORT_RIDE_PAGE = "16";
    public static final String SPORT_CLIMB_PAGE = "17";
    public static final String FIND_PAGE = "18";
    public static final String DEVICE_PAGE = "19";
    public static final String MINE_PAGE = "20";
    public static final String WATCH_FACES_PAGE = "21";
    public static final String HEALTH_MONTHLY_PAGE = "22";   //月报告
    public static final String VIP_PAGE = "23";
    public static final String INTEGRAL_PAGE = "24";         //积分兑换

    /**
     * Codes run on from 25 without gaps through 53, each used once, so a new page would take "54"
     * to keep them unique.
     */
    public static final String STEP_RECORD_PAGE = "25";
    public static final String SPORT_RECORD_PAGE = "26";
    public static final String SPORT_PLAN_DETAILS_PAGE = "27";
    public static final String HEALTH_REPORT_PAGE = "28";
    public static final String HEALTH_HOME = "29";            //首页广告
    public static final String COURSE_PAGE = "30";            //课程广告
    public static final String DISCOVER_QIWU_NOVEL = "31";

    /**
     * Values continue from "31" above; the blank lines only group the constants and don't affect
     * the numbering.
     */
    public static final String FRIEND_LOCATION = "32";
    public static final String FRIEND_VOICE = "33";
    public static final String COURSE_BACK = "34";            // 课程背部
    public static final String COURSE_CHEST = "35";           // 课程胸部
    public static final String COURSE_ABDOMEN = "36";         // 课程腹部
    public static final String COURSE_LEG = "37";             // 课程腿部
    public static final String COURSE_ARM = "38";             // 课程胳膊

    public static final String SLEEP_MUSIC = "39";
    public static final String WHITE_NOISE = "40";
    public static final String BREATH_TRAIN = "41";
    public static final String CHAT_GPT = "42";

    public static final String WELFARE_MALL = "43";          //福利商城
    public static final String BAIDU_NAVI = "44";
    public static final String HEAD_LINES = "45";
    public static final String HEALTH_MANAGER = "46";        //健康管理

    public static final String POINTS_MALL = "47";           //积分商城
    public static final String WEI_LIFE = "48";              //微生活
    public static final String SPORTS_AND_FITNESS = "49";
    public static final String MENU_WALLPAPER = "50";        //菜单
    public static final String AIGC_DIAL = "51";
    public static final String APP_INFO = "52";              //应用
    public static final String PERSONAL_RING = "53";              //个性化来电

    /**
     * "-1" lies outside the range 1 to 53, so it can't collide with any page code.
     */
    public static final String NO_PAGE = "-1";

}
