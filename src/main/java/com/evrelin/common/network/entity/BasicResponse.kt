package com.evrelin.common.network.entity

/**
 * Response beans of the account, user, system, pay, breathing/music and GPT calls.
 */
class BasicResponse {

    /** A PayPal payment to open: the approval link, its token and our order number. */
    data class PaypalResponse(
        var payHref: String = "",
        var token: String = "",
        var orderNo: String = ""
    )

    /** A Stripe payment to confirm: the client secret and our order number. */
    data class StripeResponse(
        var clientSecret: String = "",
        var publishableKey: String = "",
        var orderNo: String = ""
    )

    /** A membership benefit: its name, icon and one-line description. */
    data class MemberInterest(
        var name: String = "",
        var img: String = "",
        var headline: String = ""
    )

    /** A newer app version offered by the update check. */
    data class UpAppModel(
        var apkVersionName: String = "",
        var apkVersionCode: Int = 0,
        var updateMessage: String = "",
        var apkUrl: String = "",
        var forced: Int = 0
    )

    /** Whether the watch's short-video control (classic-BT bonding) is on: shortSwitch 1. */
    data class ControlData(
        var shortSwitch: Int = 0
    )

    /** The answer of a license activation: code 200 when the license is valid. */
    data class ActivateLicenseData(
        var code: Int = 0,
        var msg: String = ""
    )

    /** One feedback the user sent, with the reply if any; times epoch seconds. */
    data class FeedBackRecord(
        var id: Int = 0,
        var type: String = "",
        var content: String = "",
        var images: List<String> = emptyList(),
        var reply: String = "",
        var createTime: Long = 0,
        var replyTime: Long = 0
    )

    /** A tab of the sleep-music screen: a music type within a category. */
    data class MusicCollectTabType(
        var name: String = "",
        var categoryId: Int? = null,
        var typeId: Int? = null
    )

    /** A sleep/breathing track: duration in seconds; memberEnable 1 for members only. */
    data class MusicItemBean(
        var id: Int = 0,
        var name: String = "",
        var cover: String = "",
        var url: String = "",
        var duration: Int = 0,
        var playTimes: Int = 0,
        var cornerMark: String = "",
        var listLabel: String = "",
        var memberEnable: Int = 0,
        var isFavorite: Int = 0
    )

    /** One page of tracks of a music type. */
    data class MusicList(
        var total: Int = 0,
        var records: List<MusicItemBean> = emptyList()
    )

    /** One page of the user's favourite tracks. */
    data class MusicCollect(
        var total: Int = 0,
        var records: List<MusicItemBean> = emptyList()
    )

    /** The result of (un)marking a track as favourite: 1 now a favourite. */
    data class MusicFavorite(
        var id: Int = 0,
        var isFavorite: Int = 0
    )

    /** The detail of one track. */
    data class MusicInfo(
        var id: Int = 0,
        var name: String = "",
        var cover: String = "",
        var url: String = "",
        var lyric: String = "",
        var duration: Int = 0,
        var memberEnable: Int = 0,
        var isFavorite: Int = 0
    )

    /** A saved breathing-training record: id, duration (seconds), when (epoch seconds). */
    data class BreathTrainRecord(
        var id: Int = 0,
        var duration: Int = 0,
        var createTime: Long = 0
    )

    /** A background track of breathing training. */
    data class BackgroundMusic(
        var id: Int = 0,
        var name: String = "",
        var cover: String = "",
        var url: String = ""
    )

    /** A breathing-training programme. */
    data class BreathingTrain(
        var id: Int = 0,
        var name: String = "",
        var cover: String = "",
        var duration: Int = 0,
        var memberEnable: Int = 0
    )

    /** The detail of a breathing-training programme: inhale/hold/exhale seconds per round. */
    data class BreathingTrainInfo(
        var id: Int = 0,
        var name: String = "",
        var introduce: String = "",
        var inhale: Int = 0,
        var hold: Int = 0,
        var exhale: Int = 0,
        var rounds: Int = 0,
        var audioUrl: String = ""
    )

    /** The language Baidu detected in a text. */
    data class GetDetectLanguageResponse(
        var error_code: Int = 0,
        var error_msg: String = "",
        var data: Data? = null
    ) {
        data class Data(var src: String = "")
    }

    /** A Baidu OAuth access token and its lifetime in seconds. */
    data class BaiduAccessToken(
        var access_token: String = "",
        var expires_in: Long = 0,
        var error: String? = null,
        var error_description: String? = null
    )

    /**
     * The WeChat sign-in the backend made of an auth code (AccountService.getWechatToken): WeChat's access token for
     * the user, the user's openid, and the WeChat nickname and avatar URL for the platform login.
     */
    data class WechatToken(
        var access_token: String = "",
        var openid: String = "",
        var nickname: String = "",
        var headimgurl: String = ""
    )

    /** One page of the user's points records. */
    data class IntegrationRecord(
        var total: Int = 0,
        var records: List<IntegrationRecordItem> = emptyList()
    )

    /** A points record: the task, the points (+/-) and when (epoch seconds). */
    data class IntegrationRecordItem(
        var taskName: String = "",
        var integral: Int = 0,
        var createTime: Long = 0
    )

    /** The menstrual settings kept on the server: last start date, period length, cycle. */
    data class MenstrualResult(
        var lastDate: Long = 0,
        var len: Int = 0,
        var intervals: Int = 0
    )

    /** Three parameters of the ternary (Alipay) service. */
    data class AlpThreeParams(
        var appId: String = "",
        var pid: String = "",
        var privateKey: String = ""
    )

    /** An app whose notifications count as "Other" for the watch. */
    data class OtherPackage(
        var packageName: String? = null,
        var appName: String? = null
    )

    /** One page of the user's orders. */
    data class UserOrderPageVO(
        var total: Int = 0,
        var records: List<UserOrderItem> = emptyList()
    )

    /** An order of the user: number, goods, price (yuan), status, time (epoch seconds). */
    data class UserOrderItem(
        var orderNo: String = "",
        var goodsName: String = "",
        var price: Float = 0f,
        var payStatus: Int = 0,
        var createTime: Long = 0
    )

    /** A reward of the points mall: what it is, what it costs in points, how many are left. */
    data class IntegralMallVO(
        var id: Int = 0,
        var name: String = "",
        var img: String = "",
        var integral: Int = 0,
        var stock: Int = 0,
        var jumpUrl: String = ""
    )

    /**
     * The training plan of one week (CourseService.getWeekPlanInfo): its first and last day
     * (epoch seconds), the days with training and those done, and the week's totals.
     */
    data class WeekPlanInfo(
        var startDate: Long = 0,
        var endDate: Long = 0,
        var planDays: List<Long> = emptyList(),
        var finishDays: List<Long> = emptyList(),
        var totalDuration: Int = 0,
        var totalKcal: Int = 0
    )

    /** The plan the user made from a plan model: the model, its start day and reminder time. */
    data class ModelCustomizationBean(
        var modelId: Int = 0,
        var modelName: String = "",
        var startDate: Long = 0,
        var remindTime: String = "",
        var weekDays: List<Int> = emptyList()
    )

    /** One page of the user's menu-wallpaper orders. */
    data class MenuOrder(
        var total: Int = 0,
        var pages: Int = 0,
        var current: Int = 0,
        var records: List<UserOrderItem> = emptyList()
    )

    /** One page of the user's ringtone orders. */
    data class RingOrder(
        var total: Int = 0,
        var pages: Int = 0,
        var current: Int = 0,
        var records: List<UserOrderItem> = emptyList()
    )
}
