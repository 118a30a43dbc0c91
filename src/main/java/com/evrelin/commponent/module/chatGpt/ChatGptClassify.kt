package com.evrelin.commponent.module.chatGpt

/**
 * The kinds of ChatGPT creation pages; each page's answers are routed back to it by this key.
 */
enum class ChatGptClassify {
    /** 运动计划 */
    CLASSIFY_SPORT,

    /** 健康饮食 */
    CLASSIFY_DIET,

    /** 短视频脚本 */
    CLASSIFY_VIDEO_SCRIPT,

    /** TikTok 脚本 */
    CLASSIFY_TIKTOK_SCRIPT,

    /** 标题 */
    CLASSIFY_TITLE,

    /** 小红书文案 */
    CLASSIFY_RED_BOOK,

    /** Facebook 文案 */
    CLASSIFY_FACEBOOK_WORDS,

    /** Instagram 文案 */
    CLASSIFY_INSTAGRAM,

    /** 旅行攻略 */
    CLASSIFY_TRAVEL,

    /** 电商文案 */
    CLASSIFY_COMMERCE,

    /** 周报 */
    CLASSIFY_REPORTS
}
