package com.evrelin.commponent;

import static com.evrelin.commponent.constant.ServicePathKt.DEVICE_MANAGER_SERVICE;
import static com.evrelin.commponent.constant.ServicePathKt.DEVICE_OTA_SERVICE;
import static com.evrelin.commponent.constant.ServicePathKt.DEVICE_TRANSFER_SERVICE;
import static com.evrelin.commponent.constant.ServicePathKt.GPT_SERVICE;
import static com.evrelin.commponent.constant.ServicePathKt.H5_SERVICE;
import static com.evrelin.commponent.constant.ServicePathKt.TRANSLATE_SERVICE;
import static com.evrelin.commponent.constant.ServicePathKt.TTS_SERVICE;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrelin.commponent.module.device.DeviceManagerService;
import com.evrelin.commponent.module.device.DeviceOtaService;
import com.evrelin.commponent.module.device.DeviceTransferService;
import com.evrelin.commponent.module.device.translate.TranslateModuleService;
import com.evrelin.commponent.module.h5.H5Service;
import com.evrelin.commponent.module.tts.TtsService;

/**
 * 服务定位器：按 constant/ServicePath 中的路由路径，经 ARouter 取各模块的服务（IProvider）。
 * ARouter keeps one instance per provider and calls its init(Context) once, on the first look-up,
 * so every getter below returns the same object each time. ARouter.init must have run first.
 */
public class ServiceManager {

    private ServiceManager() {
    }

    /**
     * Looks up the provider registered under the route path. Returns null when no route table
     * names the path.
     */
    public static Object getService(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public static DeviceManagerService getDeviceService() {
        return (DeviceManagerService) getService(DEVICE_MANAGER_SERVICE);
    }

    public static DeviceOtaService getOtaService() {
        return (DeviceOtaService) getService(DEVICE_OTA_SERVICE);
    }

    public static DeviceTransferService getTransferService() {
        return (DeviceTransferService) getService(DEVICE_TRANSFER_SERVICE);
    }

    public static H5Service getH5Service() {
        return (H5Service) getService(H5_SERVICE);
    }

    public static TtsService getTtsService() {
        return (TtsService) getService(TTS_SERVICE);
    }

    public static TranslateModuleService getTranslateService() {
        return (TranslateModuleService) getService(TRANSLATE_SERVICE);
    }

    /**
     * 初始化各模块的手表指令解析器：模块服务在 init 中向设备服务注册自己的解析器
     * (GptServiceImpl: WatchGptAnalyzer, TranslateModuleServiceImpl: TranslateAnalyzer), so
     * looking the services up once is what registers them. A module not in the build is skipped.
     */
    public static void analyzerInit() {
        getService(GPT_SERVICE);
        getService(TRANSLATE_SERVICE);
    }
}
