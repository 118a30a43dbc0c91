/*
 * Keeps one shared, lazily created record of the purchase in progress. A caller sets the pay type
 * and chosen dial through setDialPay, and later readers take the type, order number and dial ID
 * from that same object.
 */
package com.evrelin.common.network.entity;

import com.evrelin.common.network.entity.device.DialModel;

public class PayModel {


    public static final String PAYTYPE_DIAL = "DIAL";
    public static final String PAYTYPE_VIP = "VIP";
    public static final String PAYTYPE_Guardian = "GUARDIAN";

    private String payType;
    public String orderNo;
    public DialModel dialModel;

    private static PayModel instance;

    /**
     * Synchronized, so two threads calling at once cannot each create an instance.
     */
    public static synchronized PayModel getInstance() {
        if (instance == null) {
            instance = new PayModel();
        }
        return instance;
    }


    public void setDialPay(String payType, DialModel dialModel) {
        this.payType = payType;
        this.dialModel = dialModel;
        // Drops any order number left from an earlier purchase.
        this.orderNo = null;
    }


    public DialModel getDialModel() {
        return dialModel;
    }

    public void setDialModel(DialModel dialModel) {
        this.dialModel = dialModel;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 0 when no dial is set.
     */
    public int getPayDialId() {
        return dialModel != null ? dialModel.getId()  : 0;
    }
}
