/*
 * Builds the web page URLs the app opens, some fixed and some chosen by environment, system
 * language, phone ROM or the signed-in user. Values declared with lazy are computed once per
 * process from the environment and language at first access, so later changes to either don't
 * reach them, while the get functions recompute on every call. qrQueryHost is a settable property
 * that fills itself only while empty. User-specific URLs append UserDao's uid or token when they
 * are built.
 */
package com.evrelin.common.network.host

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.RomUtils
import com.evrelin.common.storage.UserDao
import java.util.Locale

object H5Host {

    /**
     * The base ends with a slash, so the paths appended below start without one.
     */
    private val FAQ_BASE_HOST by lazy { "https://help.vendor-cn.example/" }

    /**
     * The environment is read on first access only; a later setEnv does not change this URL in the
     * running process. A setting may point it elsewhere first, as Host's hosts are.
     */
    @JvmStatic
    var qrQueryHost: String = ""
        get() {
            if (field.isEmpty()) field = if (EvnMgr.isTest)
                "https://test.vendor-pro.example/apptest/app/help/info/get/qrcode"
            else
                FAQ_BASE_HOST + "app/help/info/get/qrcode"
            return field
        }

    @JvmStatic
    val loginHelpUrl: String by lazy {
        "http://h5.vendor-com.example/login/login_problem/login_problem.html"
    }

    @JvmStatic
    fun getUserProtocolUrl(): String {
        return "http://h5.vendor-com.example/login/user_agreement/user_agreement.html"
    }

    @JvmStatic
    fun getPrivacyProtocolUrl(): String {
        return "http://h5.vendor-com.example/login/privacy_policy/privacy_policy.html"
    }

    @JvmStatic
    val helpUrl: String by lazy {
        // Any system language other than Chinese, for example "de", gets the English page
        // (locale=en).
        val locale = if (isZh) "locale=zh" else "locale=en"
        FAQ_BASE_HOST + "h5/faqIndex?$locale"
    }

    @JvmStatic
    val tutorialUrl: String by lazy {
        val locale = if (isZh) "locale=zh" else "locale=en"
        FAQ_BASE_HOST + "h5/videoTutorialIndex?$locale"
    }

    @JvmStatic
    fun getStepHelpUrl(): String {
        return FAQ_BASE_HOST + "h5/faqCards?tabId=8"
    }

    @JvmStatic
    val vipInfoUrl: String by lazy {
        "http://h5.vendor-com.example/vipPrivilege/memberRightsCn.html"
    }

    @JvmStatic
    val gradeInfoUrl: String by lazy {
        "http://h5.vendor-com.example/gradeRule.html"
    }

    @JvmStatic
    val vipProtocolUrl: String by lazy {
        "http://cdn.vendor-com.example/cdn/html/member_agreement.html"
    }

    @JvmStatic
    val userReportUrl: String by lazy {
        if (EvnMgr.isTest) "https://test.vendor-pro.example/weekMonthReport/" else "https://sport.vendor-cn.example/weekMonthReport/"
    }

    @JvmStatic
    fun getHealthMgrUrl(): String? {
        val locale = if (isZh) "locale=zh" else "locale=en"
        // Built on each call so the uid matches the current user; in test with uid 42 on a Chinese
        // system it yields .../healthMonitor?userId=42&locale=zh.
        return (if (EvnMgr.isTest) "https://test.vendor-pro.example/healthMonitor" else "https://health-monitor.vendor-cn.example/healthMonitor") + "?userId=" + UserDao.getUid() + "&" + locale
    }

    @JvmStatic
    fun getAliveFaqUrl(): String? {
        val url = "https://h5.vendor-odm.example/app_backstage/index.html?" + if (isZh) "lang=zh" else "lang=en"
        // ROMs that have a dedicated guide page
        val romIds = arrayOf(
            "huawei",
            "honor",
            "xiaomi",
            "oppo",
            "vivo",
            "realme",
            "oneplus",
            "meizu",
            "samsung",
            "lenovo"
        )
        // The ROM name is lower-cased with Locale.ROOT so matching doesn't vary with the device
        // locale; "Xiaomi" becomes "xiaomi" and adds &id=xiaomi, while an unlisted ROM gets the
        // bare url.
        val romId =
            RomUtils.getRomInfo().getName().lowercase(Locale.ROOT)
        return if (romIds.contains(romId)) {
            "$url&id=$romId"
        } else url
    }

    @JvmStatic
    fun getSportAliveFaqUrl(): String? {
        val url = "https://help.vendor-cn.example/h5/sportPermissionSettingIndex?" + if (isZh) "lang=zh" else "lang=en"
        // ROMs that have a dedicated guide page
        val romIds = arrayOf(
            "huawei",
            "honor",
            "xiaomi",
            "oppo",
            "vivo",
            "realme",
            "oneplus",
            "meizu",
            "samsung",
            "lenovo"
        )
        // Same ROM matching as getAliveFaqUrl, applied to the sport permission guide.
        val romId =
            RomUtils.getRomInfo().getName().lowercase(Locale.ROOT)
        return if (romIds.contains(romId)) {
            "$url&id=$romId"
        } else url
    }

    @JvmStatic
    fun getPointMallUrl(): String? {
        // The current token is read on each call, so the URL follows login changes.
        return "https://api-cluster.vendor-cn.example/micro-life/pointMallIndex?token=" + UserDao.getToken()
    }

    @JvmStatic
    fun getReportUrl(): String? {
        return "https://api-cluster.vendor-cn.example/annual_reports" + "?token=" + UserDao.getToken()
    }

    private val isZh: Boolean
        get() {
            // Only the language code is checked, so every Chinese variant, whatever its region,
            // counts as Chinese.
            val language = LanguageUtils.getSystemLanguage().language
            return language.contains("zh")
        }
}
