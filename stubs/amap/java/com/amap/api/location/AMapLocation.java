// Stand-in for the AMap location SDK (a device: the fix comes from the settings amap.lat / amap.lng): only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/** A fix, or an error (getErrorCode() != 0) with its reason. */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No fix: no GPS, Wi-Fi list or cell information. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String cityCode = "";
    private String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
