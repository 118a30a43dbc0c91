/*
 * Row model for the device list: either a device entry carrying a MAC, a Bluetooth name and an
 * image URL, or an add entry that has only its type. The constructor is private, so instances come
 * only from the two factory methods, and getItemType lets the multi-type adapter pick the row
 * layout.
 */
package com.evrelin.fit.view.device.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeDeviceItem implements MultiItemEntity {

    public static final int TYPE_DEVICE = 0;
    public static final int TYPE_ADD = 1;

    private int itemType = TYPE_DEVICE;
    /**
     * The fields start as empty strings, so an add item returns empty text, not null, from every
     * getter.
     */
    private String mac = "";
    private String bleName = "";
    private String imageUrl = "";

    private HomeDeviceItem() {

    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMac() {
        return mac;
    }

    public String getBleName() {
        return bleName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public static HomeDeviceItem createDevice(String mac, String bleName, String imageUrl) {
        HomeDeviceItem item = new HomeDeviceItem();
        item.itemType = TYPE_DEVICE;
        item.mac = mac;
        item.bleName = bleName;
        item.imageUrl = imageUrl;
        return item;
    }

    public static HomeDeviceItem createAdd() {
        HomeDeviceItem item = new HomeDeviceItem();
        item.itemType = TYPE_ADD;
        return item;
    }
}
