// Stand-in for AMap location's result: a position from Android's LocationManager, or an error code (0 = success).
package com.amap.api.location;

public class AMapLocation {
    /** No location permission or location switched off. */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No position could be had. */
    static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;

    AMapLocation(double latitude, double longitude) {
        this(0, "success", latitude, longitude);
    }

    AMapLocation(int errorCode, String errorInfo) {
        this(errorCode, errorInfo, 0, 0);
    }

    private AMapLocation(int errorCode, String errorInfo, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** No address lookup without AMap's server: always empty. */
    public String getAddress() {
        return "";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
