package com.evrelin.common.network.entity

import java.io.Serializable

/**
 * Request bodies of the account, user, device and system calls. Times are epoch seconds sent as
 * text ("t") where the server signs a request.
 */
class BasicRequest {

    /** Log in with account (phone or e-mail) and password. */
    data class Login(
        var account: String = "",
        var password: String = "",
        var t: String = ""
    )

    /** One-key (carrier) login with the carrier's token. */
    data class LoginWithOneKey(
        var token: String = "",
        var t: String = ""
    )

    /** One-key login again with the account remembered from an earlier one. */
    data class LoginWithOneKeyCache(
        var account: String = "",
        var t: String = ""
    )

    /** Delete the account, confirmed by the code sent for it. */
    data class Logout(
        var code: String = "",
        var t: String = ""
    )

    /** Register with e-mail (or phone), area, password and the verification code. */
    data class Register(
        var account: String = "",
        var areaId: String = "",
        var password: String = "",
        var code: String = "",
        var t: String = ""
    )

    /** Register (v3): account, password, verification code, time. */
    data class Register2(
        var account: String = "",
        var password: String = "",
        var code: String = "",
        var t: String = ""
    )

    /** Reset a forgotten password with the code sent to the account. */
    data class Repassword(
        var account: String = "",
        var password: String = "",
        var code: String = ""
    )

    /** Change the password of the logged-in user. */
    data class UpdatePwd(
        var oldPassword: String = "",
        var newPassword: String = ""
    )

    /** Check a verification code sent to an account. */
    data class Verification(
        var account: String = "",
        var code: String = ""
    )

    /** Set a password for an account that has none (third-party sign-in). */
    data class setPasswordRequest(
        var password: String = ""
    )

    /** Sign in with a third-party account; platform is 5 for Google, 3 for WeChat (LoginRepository). */
    data class PlatformLogin(
        var avatar: String = "",
        var nickname: String = "",
        var openId: String = "",
        var platform: Int = 0
    )

    /** Change the phone number, confirmed by the code sent to the new one. */
    data class ModifyPhoneRequest(
        var phone: String = "",
        var code: String = ""
    )

    /** Check whether a phone can be bound to a third-party account. */
    data class PlatformBindPhone(
        var phone: String = "",
        var code: String = "",
        var openId: String = "",
        var platform: Int = 0
    )

    /** Bind a phone to a third-party account even when the phone has an account already. */
    data class ForceBinding(
        var phone: String = "",
        var code: String = "",
        var openId: String = "",
        var platform: Int = 0
    )

    /** Bind a third-party account to the logged-in user. */
    data class Bind(
        var openId: String = "",
        var platform: Int = 0
    )

    /** Bind a phone or e-mail to the logged-in user. */
    data class BindAccount(
        var account: String = "",
        var code: String = ""
    )

    /** A country or region of the area list; groupName is its index letter. */
    data class CountryModel(
        var areaId: Int = 0,
        var groupName: String = "",
        var locale: String = "",
        var code: String = ""
    ) : Serializable

    /** Firmware update check of a watch of the next-generation line. */
    data class UpdateSiche(
        var code: String = "",
        var version: String = "",
        var bluetoothName: String = ""
    )

    /** Firmware update check of any other watch; code and projectType carry its band code. */
    data class NewUpdateFirmware(
        var code: String = "",
        var projectType: String = "",
        var equipmentCode: String? = null,
        var equipmentVersion: String = ""
    )

    /** One real-time health value uploaded in a batch: data type, value, epoch seconds, watch. */
    data class HealthDataUpload(
        var type: Int = 0,
        var value: Float = 0f,
        var time: Long = 0,
        var mac: String = ""
    )

    /** Approve (status 2) or cancel a QR login of the watch/web for the user uid. */
    data class ScanCodeLongin(
        var status: Int = 0,
        var uid: String = ""
    )

    /** The menstrual settings: last start (epoch seconds), cycle and period length in days. */
    data class MenstrualQuery(
        var startTime: Long = 0,
        var cycle: Int = 0,
        var severalDay: Int = 0
    )

    /** Membership queries: which app and platform asks. */
    data class MembersUserInfo(
        var appType: Int = 0,
        var platform: Int = 0
    )

    /** One page of the user's orders. */
    data class UserOrder(
        var pageNum: Int = 1,
        var pageSize: Int = 20
    )

    /** The detail of one order. */
    data class UserOrderDetail(
        var orderNo: String = ""
    )

    /** Tell the server an order was paid; payStatus "1" for paid. */
    data class SyncOrder(
        var orderNo: String = "",
        var payStatus: String = ""
    )

    /** Redeem a code for points or goods. */
    data class ExAssetsCode(
        var code: String = ""
    )

    /** Activate a watch's license: license, watch name, MAC, and an optional remark. */
    data class ActivateLicense(
        var license: String? = null,
        var name: String? = null,
        var mac: String? = null,
        var remark: String = ""
    )

    /** One page of the user's points records. */
    data class IntegrationRecord(
        var pageNum: Int = 1,
        var pageSize: Int = 20
    )

    /** A day's step total for the ranking: user id, steps, day as yyyyMMdd. */
    data class SaveStep(
        var uid: Int = 0,
        var step: Int = 0,
        var dayNo: Int = 0
    )

    /** A new install reported to the statistics service (BiService.newUserAdd). */
    data class UserAdd(
        var deviceId: String = "",
        var channel: String = "",
        var appVersion: String = "",
        var phoneModel: String = "",
        var systemVersion: String = ""
    )

    /** Likes (type 1) or unlikes (type 0) a course. */
    data class LikeBean(
        var courseId: Int = 0,
        var type: Int = 0
    )
}
