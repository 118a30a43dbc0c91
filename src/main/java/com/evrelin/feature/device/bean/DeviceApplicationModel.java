package com.evrelin.feature.device.bean;

import com.evrelin.common.network.entity.mine.ApplicationModel;

import java.io.Serializable;
import java.util.List;

/**
 * The watch applications of the old market (DeviceService.getApplicationMarketList), carried as one
 * Serializable extra ("deviceApplicationModel") from the device tab to ApplicationMarketActivity.
 */
public class DeviceApplicationModel implements Serializable {

    private final List<ApplicationModel> applicationModelList;

    public DeviceApplicationModel(List<ApplicationModel> applicationModelList) {
        this.applicationModelList = applicationModelList;
    }

    public List<ApplicationModel> getApplicationModelList() {
        return applicationModelList;
    }
}
