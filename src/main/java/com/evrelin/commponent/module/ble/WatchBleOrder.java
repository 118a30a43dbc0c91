/*
 * Collects the labels for commands sent to a watch or band over Bluetooth as String fields of an
 * interface, so every field is implicitly public, static and final. The values are readable
 * Chinese phrases, not protocol bytes, so nothing here encodes what goes over the air. Each field
 * is a compile-time constant, which means Java copies its value into every class that references
 * it, so changing a value needs those classes recompiled. The interface declares no methods and
 * keeps no state, and its block markers are plain comments that group fields without affecting any
 * value.
 */
package com.evrelin.commponent.module.ble;

/**
 * function: 给手表发送的指令
 */
public interface WatchBleOrder {

    /**
     * 查找手环
     */
    String FIND_BAND_ORDER = "查找手环";
    /**
     * 设备解绑
     */
    String UNBIND_ORDER = "解绑3003通话手环";
    /**
     * Ai表盘 体重
     */
    String SEND_WEIGHT="发送体重";
    /**
     * Ai表盘 体脂肪
     */
    String SEND_BODY_FAT_RATE="发送体脂率";
    /**
     * Ai表盘 肌肉含量
     */
    String SEND_MUSCLE_MASS="发送肌肉含量";
    /**
     * Ai表盘 BMI
     */
    String SEND_BMI="发送BMI";

    /**
     * 自定义拆分包大小
     */
    String GET_MTU_GET="获取MTU值";
    /**
     * 设备手机连接请求类型
     */
    String SEND_BlE_CONNECTION_REQUEST_TYPE="蓝牙连接请求类型";

    /**
     * 固件升级修复指令
     */
    String ZK_OTA_FIX_1 = "中科OTA修复指令1";
    /**
     * The value differs from ZK_OTA_FIX_1 only in its final digit, so a text match must compare
     * the whole string.
     */
    String ZK_OTA_FIX_2 = "中科OTA修复指令2";

    /**
     * 获取经典蓝牙mac
     */
    String GET_CLASSIC_BLE_MAC_ORDER = "获取经典蓝牙MAC";
    /**
     * 语言更换
     */
    String SET_LANGUAGE = "语言更换";
    /**
     * 音频蓝牙的指令
     */
    String SEND_DEVICE_AUDIO_COM = "App发送音频蓝牙命令";
    /**
     * 手机查询手环音频蓝牙Mac地址
     */
    String GET_DEVICE_AUDIO_MAC = "手机查询手环音频蓝牙Mac地址";
    /**
     * 企业ID
     */
    String SEND_LICENSE_NUM = "获取license号";
    /**
     * 安装应用
     */
    String MARKET_INSTALL = "安装应用";
    /**
     * 换表盘 发送图片
     */
    String SEND_PIC_ORDER = "发送图片";
    /**
     * 抬手亮屏
     */
    String SET_UP_HAND_LIGHT_SCREEN_ORDER = "设置抬手亮屏";
    /**
     * 防丢报警
     */
    String SET_ANTI_LOST_ALERT_ORDER = "设置防丢";
    /**
     * 设置时间制切换
     */
    String SET_12HOUR_SYSTEM_ORDER = "设置时间制切换";
    /**
     * 设置中英切换
     */
    String SET_BAND_LANGUAGE_ORDER = "设置中英文切换";

    /**
     * The "2.0" suffix is part of the value, so a comparison must include it exactly.
     */
    String SET_USERINFO_ORDER2 = "设置用户信息2.0";
    /**
     * 发送城市
     */
    String SEND_CITY = "发送城市";
    /**
     * This value is distinct from SEND_WEATHER_INFO_ORDER and SET_WEATHER_SYNC_ORDER, so the three
     * weather labels cannot stand in for one another.
     */
    String SEND_CITY_WEATHER = "发送天气";
    /**
     * 发送气压紫外线
     */
    String SEND_AIR_UV = "发送气压紫外线";
    /**
     * 海拔和气压
     */
    String SEND_ALTITUDE_PRESSURE = "海拔和气压";
    /**
     * 发送体能训练
     */
    String SEND_PHYSICAL_TRAINING = "体能训练";
    /**
     * 发送血糖
     */
    String SEND_GLUCOSE = "发送血糖";

    /**
     * watch QR
     */
    String SET_QR = "设置二维码";
    /**
     * 换表盘 发送样式
     */
    String SEND_STYLE_ORDER = "发送样式";
    /**
     * ai表盘 发送图片
     */
    String SEND_PIC_ORDER_AI = "发送ai表盘图片";
    /**
     * ai表盘 发送样式
     */
    String SEND_STYLE_ORDER_AI = "Ai表盘样式";
    /**
     * 换表盘 发送图片信息
     */
    String SEND_PIC_CONTENT_ORDER = "发送图片信息";
    /**
     * 校验好友信息
     */
    String VERIFY_FRIEND_INFO = "校验好友信息";
    /**
     * 发送微信、QQ消息
     */
    String SEND_MES_PUSH = "消息推送";
    /**
     * 单次与实时测量
     */
    String MEASURE_ORDER = "单次与实时测量";

    /**
     * 获取设备信息
     */
    String SEND_DEVICE_INFO = "获取设备信息";

    String SEND_WEATHER_INFO_ORDER = "设置天气信息";
    /**
     * 发送好友名称和时间
     */
    String SEND_FRIEND_NAME_AND_DATE = "发送好友名称和时间";
    /**
     * 发送地图模式
     */
    String SEND_MAP_MODE = "发送地图模式";
    /**
     * 发送导航数据
     */
    String SEND_MAP_NAVIGATION_DATA = "发送导航数据";
    /**
     * 发送导航方向
     */
    String SEND_MAP_NAVIGATION_DIRECTION = "发送导航方向";
    /**
     * 发送开始或结束导航指令
     */
    String SEND_MAP_NAVIGATION_START_OR_END_STATUS = "发送开始或结束导航指令";
    /**
     * 查询设备是否可以导航状态
     */
    String SEND_MAP_NAVIGATION_STATUS = "查询设备是否可以导航状态";

    String SET_ON_TIME_MEASURE_ORDER = "设置整点测量";
    String SET_SHORT_VIDEO_LIKE_NUM_ORDER = "设置短视频点赞";
    String SET_WEATHER_SYNC_ORDER = "同步天气信息";
    String SYNC_SLEEP_DATA_ORDER = "下拉同步睡眠数据";
    /**
     * SYNC_DATA_ORDER2 carries the same "2.0" suffix as SET_USERINFO_ORDER2.
     */
    String SYNC_DATA_ORDER2 = "下拉同步时间数据2.0";
    /**
     * 清除数据
     */
    String SET_CLEAR_DATA_ORDER = "清除数据";
    /**
     * 手环恢复出厂设置
     */
    String SET_RESET_BAND_ORDER = "手环恢复出厂设置";
    /**
     * Java names are case-sensitive, so references must use this mixed-case spelling exactly.
     */
    String DrinkWater_ORDER = "设置喝水提醒";
    String SEND_EXERCISE_DURATION = "锻炼时长提醒时长设置";
    String SEND_NUM_ACTIVITY = "发送活动次数提醒设置";
    String SET_SHARK_TAKE_PHOTO_ORDER = "设置摇摇拍照";
    String SET_SLEEP_TIME_RANGE_ORDER = "设置睡眠范围";
    String SEND_FRIEND_IMAGE_DATA = "发送好友头像数据";
    String SEND_FRIEND_IMAGE = "发送好友头像";
    /**
     * 朋友相关
     */
    String SEND_FRIEND_HEALTH_DATA = "发送好友健康数据";
    /**
     * This field pairs with SEND_FRIEND_HEALTH_DATA under the friend-related Javadoc above.
     */
    String SEND_FRIEND_ADDRESS_AND_LOCATION = "发送好友位置数据";

    /**
     * AI表盘，用户头像和昵称交互协议
     */
    String SEND_USERINFO_REQUEST = "发送用户头像和昵称";

    /********************** 心率、远眺提醒 start **********************/
    String HEART_REMINDER = "心率、远眺提醒";
    /**
     * Its placement inside the heart-rate block is only grouping and has no effect on the value.
     */
    String SET_SEDENTARY_WARN_ORDER = "设置久坐提醒";

    /** 运动吃药看书出行提醒 */
    String REMIND_4 = "运动吃药看书出行提醒";

    // 提醒
    String REMINDER_SWITCH = "提醒";

    /********************** 心率、远眺提醒 end **********************/

    /********************** 同步时间 start **********************/
    String SET_TIME_SYNC_ORDER = "设置同步时间";
    /********************** 同步时间 end **********************/

    /********************** 默认消息 start **********************/
    String SMART_WARN_NO_CONTENT_ORDER = "设置智能提醒";
    /**
     * The value, not the name, marks this as the with-content variant of
     * SMART_WARN_NO_CONTENT_ORDER.
     */
    String SMART_WARN_NO_CONTENT_CARRY_CONTENT_ORDER = "设置智能提醒带内容";
    /********************** 默认消息 end **********************/

    /********************** 联系人：姓名、编号 start **********************/
    String SEND_CONTACT_NAME_ORDER = "设置联系人姓名";
    /**
     * 设置勿扰模式
     */
    String SET_DISTURBANCE_MODEL_ORDER = "设置勿扰模式";
    /**
     * The do-not-disturb field separates this from SEND_CONTACT_NAME_ORDER, but fields are
     * independent, so the order means nothing.
     */
    String SEND_CONTACT_PHONE_ORDER = "设置联系人电话号码";

    String SET_ALERT_CLOCK_ORDER = "设置闹钟";

    /********************** 联系人：姓名、编号 end **********************/

    /********************** SOS：设置联系人个数和谁是SOS start **********************/
    String SET_CONTACT_NUM_ORDER = "设置联系人个数和谁是SOS";
    /********************** SOS：设置联系人个数和谁是SOS end **********************/

    /********************** 下载传送序列号、Ble低速发送指令 start **********************/
    String SEND_DIAL_REQ="发送表盘市场序号";
    /**
     * HIGH_SPEED_SWITCH_ORDER and LOW_SPEED_SWITCH_ORDER form a pair with distinct values, so
     * choosing a speed means choosing one of the two.
     */
    String HIGH_SPEED_SWITCH_ORDER = "BLE高速传输";
    String LOW_SPEED_SWITCH_ORDER = "BLE低速传输";

    String SEND_GET_DEVICE_SN = "获取设备的SN号";
    /********************** 下载传送序列号、Ble低速发送指令 end **********************/

    /********************** 表盘序号 start **********************/
    String SEND_DIAL_SERIAL_NUM="发送表盘序号";
    /********************** 表盘序号 end **********************/

    /********************** 睡眠设置 start **********************/
    String SEND_SLEEP_SET="睡眠设置";
    /**
     * This field and SEND_BREATHE sit in the sleep block by grouping only.
     */
    String RAISE_YOUR_WRIST_TO_WAKE_UP = "抬腕唤醒";
    String SEND_BREATHE = "发送呼吸";
    /********************** 睡眠设置 end **********************/

    /********************** 提醒 start **********************/
    String REMINDER_SWITCH_ORDER="设置提醒开关";
    /********************** 提醒 end **********************/

    /********************** 勿扰 start **********************/
    String SEND_NOT_DISTURB_MODE="勿扰设置";
    /********************** 勿扰 end **********************/

    /********************** 资讯消息提醒 start **********************/
    String SEND_PROJECT_MESSAGE_NOTIFICATION="站内消息通知";
    /********************** 资讯消息提醒 end **********************/


    String SEND_PHONE_SYSTEM="发送手机系统";
    /**
     * This is the label for replying to a device heartbeat, as distinct from any request label.
     */
    String SEND_REPLY_DEVICE_HEART_BEAT="回复设备心跳包";

    /********************** 发送Chat GPT提问结果 start **********************/
    String SEND_GPT_APP_VERSION = "Chat Gpt获取app版本";
    String SEND_GPT_TODO = "Chat Gpt备忘录";
    String SEND_GPT_CLEAR_TODO = "Chat Gpt清除备忘录";
    String SEND_GPT_RESULT = "Chat Gpt回答结果";
    /**
     * The four streaming labels, covering chat answer, translate answer, translate question and
     * chat question, all hold different values.
     */
    String SEND_GPT_STEAM_RESULT = "Chat Gpt流式回答结果";
    String SEND_TRANSLATE_STEAM_RESULT_ANSWER = "翻译答案流式回答结果";
    String SEND_TRANSLATE_STEAM_RESULT_QUESTION = "翻译提问流式回答结果";
    String SEND_GPT_STEAM_RESULT_QUESTION = "Chat提问流式回答结果";
    String SEND_GPT_CONVERT = "语音转换结果";
    /**
     * This holds the same string as SEND_GPT_CONVERT, so String.equals treats the two as one. A
     * switch using both as case labels would fail to compile as a duplicate case label.
     */
    String SEND_AI_GC_CONVERT = "语音转换结果";
    String SEND_TRANSLATE_PLAY_END = "发送播放关闭";
    /**
     * This is the label for sending the list of supported translation languages.
     */
    String SEND_TRANSLATE_LANGUAGE = "发送百度翻译支持的语言种类";

    /********************** 发送Chat GPT提问结果 end **********************/

    /********************** 经期 start **********************/
    String SEND_MENSTRUAL_INFO="发送经期周期信息";
    /**
     * It pairs with SEND_MENSTRUAL_INFO in the menstrual block.
     */
    String SEND_MENSTRUAL_CHECK_RESULT="检查经期结果";
    /********************** 经期 end **********************/

    String SEND_SWITCH_RESPONSE = "响应接收设备返回的运动状态";

    /**
     * Its value differs from SEND_SWITCH_RESPONSE and SEND_SPORT_STATUS, so the three sport labels
     * cannot be swapped for one another.
     */
    String SEND_CHECK_SPORT_DISCONNECT_STATUS = "运动互联断连状态";

    // 运动状态
    String SEND_SPORT_STATUS = "发送运动状态后返回实时心率";

    // 运动数据
    String SEND_SPORT_DATA = "发送运动数据";

    /********************* 文件传输 *****************/
    String SEND_TRANS_FILE_DATA_RESP = "文件传输文件数据响应";
    /**
     * The file-transfer group has four distinct labels: head, head response, data and data
     * response. Their declaration order does not set any sending order.
     */
    String SEND_TRANS_FILE_DATA = "文件传输文件数据";
    String SEND_TRANS_FILE_HEAD = "文件传输文件头";
    String SEND_TRANS_FILE_HEAD_RESP = "文件传输文件头响应";


    /********************* 核酸码 *****************/
    String SEND_NUCLEIC_ACID_CODE_DATA = "核酸码包";
    /**
     * Like the file-transfer group, this splits into a head label and a data label with different
     * values.
     */
    String SEND_NUCLEIC_ACID_CODE_HEAD = "核酸码头";

    /**
     * This is a standalone label outside the blocks, for a heart warning notice.
     */
    String SEND_HR_PY_WARNING = "心脏预警通知";

    /* 思澈私有指令 */
    String SEND_RTT_SYN_REQUEST = "思澈手表同步请求";
    /**
     * This and SEND_RTT_SYN_REQUEST make up the block of private commands, each with its own
     * value.
     */
    String SEND_RTT_SICHE_AVATAR_IMAGE = "思澈专属好友头像CRC";

}
