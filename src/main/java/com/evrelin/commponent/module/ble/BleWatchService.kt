/*
 * Declares the commands the app can build for the watch, most methods turning typed arguments into
 * a BleOrderModel returned to the caller. Because it extends ARouter's IProvider, an
 * implementation is looked up by route path and reached through BleOrderManager rather than
 * constructed directly. Four reminder setters return arrays, so one setting can yield several
 * models, and sendMenstrualInfo returns nothing at all. Dial, file, code and friend image
 * transfers are split into a header call with sizes, CRC or status and a separate data call with
 * the raw bytes.
 */
package com.evrelin.commponent.module.ble

import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.location.LocationBean
import com.evrelin.common.network.entity.weather.WeatherAllInfo
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.health.MenstrualBean

/**
 * Methods here named get or check still return a BleOrderModel, never the value their name
 * mentions, such as memory, MTU or serial number.
 */
interface BleWatchService : IProvider {
    fun getSicheLog(): BleOrderModel
    fun setSetLanguageSettings(language: Int): BleOrderModel
    fun setTimeSync(): BleOrderModel
    fun getDeviceInfoData():BleOrderModel
    fun getAvailableMemory(type:Int): BleOrderModel
    fun numberOfActivities(times:Int): BleOrderModel
    fun getMtu(type: Int): BleOrderModel
    fun bodyTempMeasure(control: Int):BleOrderModel
    fun setSendPhoneSystem(): BleOrderModel
    /**
     * Eight positional parameters, several of them Ints side by side, so prefer named arguments at
     * call sites: swapping height and goalNum, or unit and energyUnit, still compiles.
     */
    fun sendUserInfo(unit: Int, temperatureUnit: Int, birthday: Long, height: Int, weight: Float, goalNum: Int, gender: Int, energyUnit: Int): BleOrderModel
    fun setSendUserinfoRequest(imageCrc:Int,name:String): BleOrderModel
    fun getDeviceSN(): BleOrderModel
    fun getScreen(): BleOrderModel
    fun setTimeZoneSync(): BleOrderModel
    fun checkDeviceNaviStatus(): BleOrderModel
    fun setSendLicenseNum(): BleOrderModel
    fun sendNfcState(state: Int, errorCode: Int): BleOrderModel
    fun sendCityName(cityName: String): BleOrderModel
    fun sendWeatherInfo(weatherAllInfo: WeatherAllInfo): BleOrderModel
    fun sendWeatherInfo2(weatherAllInfo: WeatherAllInfo): BleOrderModel
    fun sendWeight(data: ByteArray):BleOrderModel
    fun setSendWeight(bytes: ByteArray):BleOrderModel
    fun setSendBodyFatRate(rate: Int, flag: Int, state: Int, fatRate7Integer: Int): BleOrderModel
    fun setSendMuscleMass(rate: Int, flag: Int, state: Int, value: Int): BleOrderModel
    fun setSendBmi(bytes: ByteArray): BleOrderModel
    fun sendEphemerisState(state: Int, errorCode: Int): BleOrderModel
    fun sendGlucose(data: ByteArray):BleOrderModel
    fun sendBreathe(data: ByteArray): BleOrderModel
    /**
     * Takes a Long millisecond time, as setSyncDataHr does; syncGpsData below takes an Int
     * instead.
     */
    fun syncSleepData(timeInMillis: Long): BleOrderModel
    /**
     * Returns Unit, unlike its neighbours, so the caller gets no BleOrderModel back from this
     * call.
     */
    fun sendMenstrualInfo(list: List<MenstrualBean>,crc: Int)
    fun sendSwitchResponse(status: Int): BleOrderModel
    fun sendMenstrualCheckData(index: Int, status: Int): BleOrderModel
    fun sendCityWeather(weatherAllInfo: WeatherAllInfo): BleOrderModel
    fun sendAltitudeAndPressure(altitude: Int, weatherInfo: WeatherAllInfo): BleOrderModel
    fun sendAirPressureAndUV(weatherAllInfo: WeatherAllInfo): BleOrderModel
    fun sendProjectMessageNotification(content: String, title: String): BleOrderModel
    fun setClearData(): BleOrderModel
    fun replyDeviceHeartBeat(): BleOrderModel
    fun sendSportData(sportData: SportData): BleOrderModel
    fun exerciseDuration(data:Int): BleOrderModel
    /**
     * Dial transfer header with length, request, CRC, status and file size as plain Ints; the
     * bytes themselves go through sendDialData.
     */
    fun sendDialReq(dataLength: Int, req: Int, crc: Int, status: Int, fileSize: Int): BleOrderModel
    fun sendDialData(bytes: ByteArray): BleOrderModel
    fun setSyncDataHr(timeInMillis: Long): BleOrderModel
    fun sendSportStatus(status: DeviceSportStatus, sportType: Int): BleOrderModel
    /**
     * Takes time as an Int, and a millisecond epoch value exceeds Int.MAX_VALUE (2,147,483,647),
     * so it cannot be passed here the way it is to the Long methods.
     */
    fun syncGpsData(time: Int): BleOrderModel
    fun sendBtStatus(state: Int): BleOrderModel
    fun sendIsForeground(): BleOrderModel
    fun sendMapMode(mode: Int): BleOrderModel
    fun sendMapNaviDirection(direction: Int): BleOrderModel
    fun sendMapNaviData(direction: Int, destination: String): BleOrderModel
    fun sendMapNaviStatus(naviType: Int, status: Int, destination: String): BleOrderModel
    fun sendLocation(bean: LocationBean): BleOrderModel
    fun sendMetData(dataList: List<Int>): BleOrderModel
    fun syncMetGoal(met: Int): BleOrderModel
    fun sendContactName(id: Int, name: String, type: Int): BleOrderModel
    fun sendContactPhone(id: Int, phone: String, type: Int): BleOrderModel
    fun setContactNum(id: Int, num: Int): BleOrderModel
    /**
     * Takes controlStr before other, while heartReminder and the other array-returning setters
     * take otherStr first; keep the order straight when forwarding both strings.
     */
    fun reminderSwitch(controlStr: String, other: String): BleOrderModel
    fun setAlertClock(id:Int,status:Int,hour:Int,minute:Int,repeat:Int,remindFlags: Int):BleOrderModel
    fun setDisturbanceModel(isOpen: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): BleOrderModel
    /**
     * Eight Int parameters arranged in min/max pairs; a positional call that swaps a min and a max
     * compiles without complaint, so prefer named arguments.
     */
    fun setHrEarlyWarning(aerobicFitnessNotificationControl: Int, aerobicFitnessNotificationVal: Int,
    control: Int, restingHrNotificationMinVal : Int, restingHrNotificationMaxVal: Int,
    sleepHrNotificationControl: Int, sleepHrNotificationMinVal: Int, sleepHrNotificationMaxVal: Int): BleOrderModel
    fun findBand(): BleOrderModel
    fun setBandLanguage(language:Int):BleOrderModel
    fun setQr(qr:String,type:Int):BleOrderModel
    /**
     * Head and data for outgoing files arrive as prebuilt byte arrays; the Resp methods below take
     * response codes instead, once for the head and per blockNo for data.
     */
    fun sendFileTransData(data: ByteArray):BleOrderModel
    fun sendFileTransHead(data: ByteArray):BleOrderModel
    fun sendFileReceiveDataResp(blockNo: Int, responseCode:Int):BleOrderModel
    fun sendFileReceiveHeadResp(responseCode: Int):BleOrderModel

    /**
     * Takes the same messageId and type as smartWarnNoContent; use this one only when there is
     * content text to carry.
     */
    fun setSmartWarnCarryContent(messageId: Int, type: Int, content: String): BleOrderModel
    fun smartWarnNoContent(messageId: Int, type: Int): BleOrderModel
    fun getAudioBleMac(): BleOrderModel
    fun setWakeUpScreenSettings(knobTwiddleUp: Int, backToHome: Int): BleOrderModel
    fun notDisturbMode(allDay: Int, sportDisturb: Int): BleOrderModel
    fun setSharkTakePhoto(control: Int): BleOrderModel
    fun setPhysicalTraining(autoPauseResume: Int, startPrompt: Int, stopPrompt: Int, keyPauseResume: Int): BleOrderModel
    fun setOnceOrRealTimeMeasure(status: Int, control: Int): BleOrderModel
    fun setOnTimeMeasure(control: Int): BleOrderModel
    /**
     * Takes a Boolean, as switchSpeed does, where most switches in this interface take an Int
     * control.
     */
    fun sendAudioBle(open: Boolean): BleOrderModel
    fun switchSpeed(isOpen: Boolean): BleOrderModel
    fun checkSportDisConnectStatus():BleOrderModel
    fun setUpHandLightScreen(control: Int): BleOrderModel
    fun set12HourSystem(control: Int): BleOrderModel
    fun setResetBand(): BleOrderModel
    fun setSleepMode(autoOpen: Int, sleepMode: Int, sleepTracking: Int, chargeMind: Int): BleOrderModel
    fun setSleepTimeRange(control: Int, sleepHour: Int, sleepMinute: Int, soberHour: Int, soberMinute: Int): BleOrderModel
    fun sendTemperatureUnit(state: Int): BleOrderModel
    fun sendConnectRequestType(connectType: Int, deviceModel: String): BleOrderModel
    fun synchronousRequest(syncType: Int, checkCrc: Int, newCrc: Int): BleOrderModel
    fun mesNotifyPush(iconPrompt: Int, notifyDisplay: Int, hideNotifyDetail: Int): BleOrderModel
    fun marketInstall(typeId: Int, data: Int, weChatPaySwitch: Int): BleOrderModel
    /**
     * Despite the get prefix, this takes the like count as input rather than returning it.
     */
    fun getShortVideoLikeNumOrder(likes: Int): BleOrderModel
    fun sendZkOtaFix1(): BleOrderModel
    fun sendZkOtaFix2(): BleOrderModel

    /**
     * Header of the code transfer, with snake_case parameter names; sendNucleicAcidCodeData
     * follows with package_no and the bytes.
     */
    fun sendNucleicAcidCodeHead(block_size: Int, block_no: Int, crc: Int, status: Int, dataSize: Int): BleOrderModel
    fun sendNucleicAcidCodeData(package_no : Int, data: ByteArray): BleOrderModel

    /**
     * Returns an array, so one reminder setting can span several commands; handle every element
     * rather than only the first.
     */
    fun  heartReminder(
        otherStr: String,
        controlStr: String,
        type: Int,
        num: Int
    ): Array<BleOrderModel>

    fun setRemind(otherStr: String, controlStr: String,type: Int,index:Int,control: Int,
                  hour: Int, min: Int, other: Int):Array<BleOrderModel>


    fun setDrinkWater(
        otherStr: String,
        controlStr: String,
        control: Int,
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int,
        interval: Int
    ): Array<BleOrderModel>

    fun setSedentaryWarn(
        otherStr: String,
        controlStr: String,
        control: Int,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
        interval: Int
    ): Array<BleOrderModel>

    /**
     * friendIndex comes first here, but sendFriendImage takes imageCrc first and friendIndex last;
     * check argument order when moving calls between them.
     */
    fun sendRTTAvatarImgWithIndex(friendIndex: Int, imageCrc: Int): BleOrderModel

    fun sendFriendNameAndDate(friendIndex: Int, year: Int, month: Int, day: Int, hour: Int, min: Int, name: String): BleOrderModel

    fun sendFriendAddressAndLocation(data: ByteArray, friendIndex: Int, type: Int): BleOrderModel

    fun sendFriendHealthData(data: ByteArray): BleOrderModel

    /**
     * packageSize is a Long while the CRC and index are Int; sendFriendImageData then carries the
     * bytes with a packageNo.
     */
    fun sendFriendImage(imageCrc: Int, packageSize: Long, friendIndex: Int): BleOrderModel

    fun sendFriendImageData(imageData: ByteArray, packageNo: Int): BleOrderModel

    fun verifyFriendInfo(friendIndex: Int, checkResult: Int): BleOrderModel


}
