/*
 * Route strings shared across components, so one component can open another's page by referring to
 * a constant rather than to a class. Each path starts with a slash, then a group segment, then the
 * page name. Constants in an interface are implicitly public static final, so they can be used
 * without an instance. Lookups match the exact string, so two constants with the same value would
 * point to the same page. For that reason every value must stay unique.
 */
package com.evrelin.commponent.constant;

/**
 *
 * 定义一个公用的路由，方便组件间交互
 * 组件名称/一级页面名称/二级页面名称，按照此方式添加路由规则
 * 每个路由不允许重复
 */
public interface PagePath {

    /**
     * 主页
     */
    String PAGE_MAIN_HOME = "/appPage/main";
    /**
     * 登录页面
     */
    String PAGE_LOGIN = "/page/login";
    /**
     * 用户信息
     */
    String PAGE_USER_INFO = "/userPage/info";
    /**
     * 我的二维码
     */
    String PAGE_USER_QR = "/userPage/qr";
    /**
     * Lives under the /userPage group alongside the info and QR routes.
     */
    String PAGE_USER_ORDER = "/userPage/order";//我的订单

    /**
     * 扫描二维码
     */
    String PAGE_APP_SCAN = "/appPage/scan";
    /**
     * 帮助页面
     */
    String PAGE_APP_HELP = "/appPage/help";
    /** 安全设置*/
    String PAGE_APP_SAFE = "/appPage/safe";
    /** 关于我们*/
    String PAGE_APP_ABOUT = "/appPage/about";
    /** 隐私政策*/
    String PAGE_APP_PRIVACY = "/appPage/privacy";
    /** 用户协议*/
    String PAGE_APP_PROTOCOL = "/appPage/protocol";
    /** 转账*/
    String PAGE_TRANSFER = "/appPage/transfer";
    /** 单位切换*/
    String PAGE_APP_UNIT = "/appPage/unit";
    /** 转场健康管理系统列表 */
    String PAGE_HEALTH_MGR_SYS = "/appPage/transferHealthManagerSys";
    /**
     * Also under /appPage, and separate from the /appPage/unit route above.
     */
    String PAGE_APP_TEMPERATURE_UNIT = "/appPage/temperatureUnit";


    /*头条页面*/
    String PAGE_HEAD_LINES_MAIN = "/headLinesPage/mian";
    /**
     * Shares the /headLinesPage group with the main headlines route.
     */
    String PAGE_HEAD_LINES_TRANSFER = "/headLinesPage/transfer";

    /**1v1聊天界面*/
    String PAGE_CHAT_HOME = "/chatGpt/home";
    /**
     * Second page in the /chatGpt group, next to its home route.
     */
    String PAGE_CHAT_TODO = "/chatGpt/todo";

    /*健康*/
    String PAGE_HEALTH_ADD_BP = "/health/addBp";
    /**
     * The health routes all share the /health group and differ only in their last segment.
     */
    String PAGE_HEALTH_ADD_BG = "/health/addBg";
    String PAGE_HEALTH_BP = "/health/bp";
    String PAGE_HEALTH_HEART = "/health/heart";
    String PAGE_HEALTH_RAINBOW = "/health/rainbow";
    String PAGE_HEALTH_MUSIC = "/health/music";
    String PAGE_HEALTH_BO = "/health/bo";
    String PAGE_HEALTH_SLEEP = "/health/sleep";

    /** 朋友*/
    String PAGE_APP_FRIEND = "/friend/home";

    /**运动*/
    String PAGE_SPORT = "/sportPage/sport";
    /**
     * Shares the /sportPage group with the sport route.
     */
    String PAGE_SPORT_LIST = "/sportPage/list";

    /**
     * 课程相关
     */
    String PAGE_COURSE_LIST = "/coursePage/list";
    /**
     * The /coursePage group holds a list, a training list and a training detail page.
     */
    String PAGE_COURSE_TRAIN_LIST = "/coursePage/trainList";
    String PAGE_COURSE_TRAIN_DETAIL = "/coursePage/trainDetail";

    /** 性别选择页面*/
    String PAGE_GENDER = "/user/gender";

    /**
     * 翻译
     */
    String PAGE_TRANSLATE = "/translate/home";

    /**
     * 地图导航页面
     */
    String PAGE_DEVICE_MAP_NAVIGATION = "/devicePage/navi/home";
    /**
     * 表盘应用市场
      */
    String PAGE_DEVICE_APP_MARKET = "/devicePage/appMarket";
    /**
     * Detail page in the same /devicePage group as the market list it belongs to.
     */
    String PAGE_DEVICE_APP_MARKET_INFO = "/devicePage/appMarketInfo";
    /** 电子书*/
    String PAGE_DEVICE_EBOOK = "/devicePage/eBook";
    /** 本地电子书*/
    String PAGE_DEVICE_LOCAL_EBOOK = "/devicePage/localEBook";
    /** 联系人列表*/
    String PAGE_DEVICE_CONTACT = "/devicePage/contact";
    /** 音乐库*/
    String PAGE_DEVICE_MUSIC_LIBRARY = "/devicePage/musicLibrary";
    /** 本地音乐*/
    String PAGE_DEVICE_LOCAL_MUSIC = "/devicePage/localMusic";
    /** 表盘市场*/
    String PAGE_DEVICE_DIAL_MARKET = "/devicePage/dialMarket";
    /** 设备连接*/
    String PAGE_DEVICE_CONNECT = "/devicePage/connect";
    /** 扫描登录*/
    String PAGE_SCAN_QR_LOGIN = "/appPage/qrLogin";
    /** 二维码列表*/
    String PAGE_DEVICE_QR_LIST = "/devicePage/qrList";
    /** 设备升级*/
    String PAGE_DEVICE_UPDATE = "/devicePage/update";
    /** 一键登陆*/
    String PAGE_USER_ONE_KEY_LOGIN = "/appPage/oneKeyLogin";
    /** 账号密码登陆*/
    String PAGE_USER_LOGIN = "/appPage/login";
    /** qq登陆*/
    String PAGE_USER_QQ_LOGIN = "/appPage/qqLogin";
    /**
     *  会员充值
     */
    String PAGE_BECOME_VIP = "/appPage/vip";

}
