/*
 * Describes, as Retrofit annotations, the HTTP calls made for devices. They cover the device list,
 * connecting and unbinding, firmware update packages, free features, the application market, and
 * dial lists, checks, purchases, installs and custom-dial modules. Retrofit builds each request
 * from the annotations and resolves each relative path against the base URL of the instance that
 * creates the service. Observable methods send nothing until subscribed. Suspend methods run when
 * awaited and throw on network failure or a non-2xx status. Most calls repeat device keys such as
 * code, bluetoothName, mac, locale and isNewType as query strings, and the caller must fill them
 * in each time.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.FreeModel
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.network.entity.device.AddDevice
import com.evrelin.common.network.entity.device.AppMarketCategory
import com.evrelin.common.network.entity.device.AppMarketEntity
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.common.network.entity.device.DialStyleModel
import com.evrelin.common.network.entity.device.InstallDial
import com.evrelin.common.network.entity.device.dial.DialDefModule
import com.evrelin.common.network.entity.device.dial.DialGalleryModule
import com.evrelin.common.network.entity.device.dial.DialMarketGroupModel
import com.evrelin.common.network.entity.device.dial.DialModuleList
import com.evrelin.common.network.entity.device.dial.DialRecommendedModel
import com.evrelin.common.network.entity.device.dial.DialTypeModel
import com.evrelin.common.network.entity.mine.ApplicationModel
import com.evrelin.common.network.entity.other.DeviceUpdataModel
import com.evrelin.common.storage.model.DeviceModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Some endpoints are declared twice. user/auth/device/list backs both getDeviceList (Observable)
 * and getUserDeviceList (suspend). applicationSuperMarket/listApplication backs both
 * getAppMarketList and getAppMarketLabelMore, and the latter only adds a labelId query. getDialUrl
 * and getDialDescById take the same five queries (mac, dialId, isNewType, locale, appTime) but
 * call different paths and return a String and a DialModel respectively. Paging values for the
 * dial lists are Strings while the app-market lists take Ints, so callers of the dial lists must
 * convert their page numbers to text first.
 */
interface DeviceService {

    /**
     * 获取根据时区获取蓝牙设备名称
     * @param locale 时区
     */
    @GET("sys/device/bluetoothNameList")
    suspend fun getBluetoothNameList(@Query("locale") locale: String): BaseResult<List<String>>


    /**
     * 获取设备列表
     * @param locale 语言
     */
    @GET("user/auth/device/list")
    fun getDeviceList(@Query("locale") locale: String): Observable<BaseResult<List<DeviceModel>>>


    /**
     * 获取设备列表
     * @param locale 语言
     */
    @GET("user/auth/device/list")
    suspend fun getUserDeviceList(@Query("locale") locale: String): BaseResult<List<DeviceModel>>


    /**
     * 获取蓝牙设备更新的固件包
     * @param body
     */
    @POST(value = "sys/firmwaresiche/update")
    suspend fun sicheDeviceUpdate(
        @Body body: BasicRequest.UpdateSiche,
        @Query("locale") locale: String,
        @Query("otaFlag") otaFlag: Int
    ): BaseResult<DeviceUpdataModel>


    /**
     * 获取蓝牙设备更新的固件包
     * @param body
     */
    @POST(value = "sys/v2/firmware/update")
    suspend fun normalDeviceUpdate(
        @Body body: BasicRequest.NewUpdateFirmware,
        @Query("locale") locale: String
    ): BaseResult<DeviceUpdataModel>?


    @POST(value = "user/auth/device/connect")
    fun addDevice(@Body body: AddDevice): Observable<BaseResult<DeviceModel>>


    /**
     * 根据厂商编码获取蓝牙设备开关的免费功能
     * @param code 厂商编码
     * @param bluetoothName APP当时的蓝牙设备分组名称
     */
    @GET(value = "sys/getFunctionFreeList")
    fun getFunctionFreeList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String
    ): Observable<BaseResult<List<FreeModel>>>

    /**
     * Every value goes as a query parameter on a POST with no body, so version, bluetoothName,
     * code and mac all end up in the URL. The returned Observable is cold: the unbinding request
     * is sent only when it is subscribed. Each further subscription sends the request again, so
     * subscribing twice unbinds twice.
     */
    @POST(value = "user/auth/device/untie")
    fun deleteDevice(
        @Query("version") version: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("code") code: String,
        @Query("mac") mac: String
    ): Observable<BaseResult<String>>

    //获取应用市场
    @GET(value = "sys/getApplicationMarketList")
    fun getApplicationMarketList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String
    ): Observable<BaseResult<List<ApplicationModel>>>


    //拉取自定义表盘列表档案
    @GET(value = "auth/dialMarketScreen/getdialshow")
    fun getDialShow(
        @Query("locale") locale: String,
        @Query("code") code: String,
        @Query("isNewType") isNewType: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("majorVersion") majorVersion: String
    ): Observable<BaseResult<List<DialModel>>>


    //根据手环标识码获取列表档案
    @GET(value = "auth/dialMarketScreen/getdeafultdials")
    suspend fun getCustomizeDialListSync(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("isNewType") isNewType: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String
    ): BaseResult<List<DialStyleModel>>


    //根据手环标识码和下载表盘主版本号获取表盘配置信息
    @GET(value = "auth/dialMarketScreen/getDownloadDial")
    suspend fun getDownloadDialList(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("isNewType") isNewType: String,
        @Query("majorVersion") majorVersion: String
    ): BaseResult<List<DialModel>>

    //根据手环表示码，下载上限和配置主版本号返回表盘配置信息，展示在APP免费装区
    @GET(value = "auth/dialMarketScreen/getFreeTypeDialList")
    suspend fun getFreeTypeDialList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("isNewType") isNewType: String,
        @Query("majorVersion") majorVersion: String
    ): BaseResult<List<DialModel>>


    //表盘归属地校验
    @GET(value = "auth/dialMarketScreen/dialCheck")
    suspend fun getDialUrl(
        @Query("mac") mac: String,
        @Query("dialId") dialId: String,
        @Query("isNewType") isNewType: String,
        @Query("locale") locale: String,
        @Query("appTime") appTime: String
    ): BaseResult<String>


    //根据表盘id批量获取表盘详情
    @GET(value = "auth/dialMarketScreen/getdialdescbyids")
    suspend fun getDialDescById(
        @Query("mac") mac: String,
        @Query("dialId") dialId: String,
        @Query("isNewType") isNewType: String,
        @Query("locale") locale: String,
        @Query("appTime") appTime: String
    ): BaseResult<DialModel>


    //根据手环标识码获取推荐列表
    @GET(value = "auth/dialMarketScreen/getRecommendList")
    suspend fun getRecommendList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("appTime") appTime: String
    ): BaseResult<List<DialRecommendedModel>>


    //表盘全列表，即表盘搜索，获取表盘配置信息。
    @GET(value = "auth/dialMarketScreen/getAllDialList")
    suspend fun getDialList(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("isNewType") isNewType: String,
        @Query("dailType") dailType: String,
        @Query("majorVersion") majorVersion: String,
        @Query("appTime") appTime: String
    ): BaseResult<List<DialModel>>


    //获取表盘展示列表(表盘页面展示)
    @JvmSuppressWildcards
    @GET(value = "auth/dialMarketScreen/getDialMarketShowListV2")
    suspend fun getDialMarkerList2(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("isNewType") isNewType: String,
        @Query("appTime") appTime: String,
        @Query("majorVersion") majorVersion: String
    ): BaseResult<List<DialMarketGroupModel>>


    //获取已购买的表盘列表
    @JvmSuppressWildcards
    @GET(value = "auth/dialMarketScreen/getDialPurchasedByUseid")
    suspend fun getBuyDialList(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("isNewType") isNewType: String,
        @Query("majorVersion") majorVersion: String
    ): BaseResult<List<DialModel>>

    //根据分类获取所有的表盘
    @JvmSuppressWildcards
    @GET(value = "dialTypeScreen/getAllTypeList")
    suspend fun getAllTypeList(): BaseResult<List<DialTypeModel>>


    //下载安装表盘
    @POST(value = "auth/dialMarketScreen/downDial")
    fun installDial(@Body body: InstallDial): Observable<BaseResult<String>>


    /**
     * frameworkVersion is an Int with a default of 0, so it is never omitted: a Kotlin caller that
     * leaves it out still sends frameworkVersion=0. The same holds for the defaulted pageNum=1,
     * pageSize=100 and typeId=0 of the app-market methods below. Kotlin applies these defaults at
     * the call site, so Java callers must pass every argument. In getAppMarketLabelMore, labelId
     * has no default and comes last, so a Kotlin caller skipping the defaulted arguments must name
     * it. For example, labelId = 3 sends pageNum=1, pageSize=100, frameworkVersion=0, typeId=0,
     * labelId=3.
     */
    @JvmSuppressWildcards
    @GET(value = "applicationSuperMarket/listEntryApp")
    fun getAppMarketHomeList(
        @Query("bluetoothName") bluetoothName:String,
        @Query("code") code:String,
        @Query("version") version:String,
        @Query("frameworkVersion") frameworkVersion:Int=0
    ): Observable<BaseResult<List<AppMarketEntity>>>

    /**
     * 页面展示（应用详情）
     */
    @JvmSuppressWildcards
    @GET(value = "applicationSuperMarket/getDetail")
    suspend fun getAppMarketDetail(
        @Query("id") id:Long,
        @Query("frameworkVersion") frameworkVersion:Int=0
    ): BaseResult<AppMarketEntity>


    /**
     * 应用商店标签接口（更多）
     */
    @JvmSuppressWildcards
    @GET(value = "applicationSuperMarket/listApplication")
    suspend fun getAppMarketLabelMore(
        @Query("bluetoothName") bluetoothName:String,
        @Query("code") code:String,
        @Query("version") version:String,
        @Query("pageNum") pageNum:Int=1,
        @Query("pageSize") pageSize:Int=100,
        @Query("frameworkVersion") frameworkVersion:Int=0,
        @Query("typeId") typeId:Int=0,
        @Query("labelId") labelId:Int,
    ): BaseResult<List<AppMarketCategory>>


    /**
     * 页面展示（底板应用市场分类）
     */
    @JvmSuppressWildcards
    @GET(value = "applicationSuperMarket/listApplication")
    suspend fun getAppMarketList(
        @Query("bluetoothName") bluetoothName:String,
        @Query("code") code:String,
        @Query("version") version:String,
        @Query("pageNum") pageNum:Int=1,
        @Query("pageSize") pageSize:Int=100,
        @Query("frameworkVersion") frameworkVersion:Int=0,
        @Query("typeId") typeId:Int=0
    ): BaseResult<List<AppMarketCategory>>


    /**
     * 获取默认模块
     */
    @JvmSuppressWildcards
    @GET(value = "customDial/getDefaultModule")
    suspend fun getDefaultModule(
        @Query("code") code:String,
        @Query("bluetoothName") bluetoothName:String,
        @Query("version") version:String
    ): BaseResult<DialDefModule>


    /**
     * 获取功能列表
     */
    @JvmSuppressWildcards
    @GET(value = "customDial/listFunction")
    suspend fun getListFunction(
        @Query("code") code:String,
        @Query("bluetoothName") bluetoothName:String,
        @Query("version") version:String
    ): BaseResult<DialModuleList>


    /**
     * 获取背景图库
     */
    @JvmSuppressWildcards
    @GET(value = "galleryDial/listStyle")
    suspend fun getDialStyleNew(
        @Query("code") code:String,
        @Query("bluetoothName") bluetoothName:String,
        @Query("version") version:String
    ): BaseResult<DialGalleryModule>
}
