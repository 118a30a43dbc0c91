/*
 * Stand-in for the Baidu map SDK's WLocData (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). A location fix handed to the walk/bike engines
 * (coordType 1 bd09mc, 2 bd09ll, 3 gcj02).
 */
package com.baidu.platform.comapi.wnplatform.model.datastruct;

public class WLocData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float speed;
    public float direction;
    public int coordType;

    @Override
    public String toString() {
        return "WLocData{latitude=" + latitude + ", longitude=" + longitude + ", accuracy=" + accuracy
                + ", speed=" + speed + ", coordType=" + coordType + "}";
    }
}
