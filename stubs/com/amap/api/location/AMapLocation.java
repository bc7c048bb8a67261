// Stand-in for the AMap location result: a failure (error code and info, no place) or, when the
// client's settings give one, a fix with error code 0 and the given city, province and address.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private String province = "";
    private String city = "";
    private String address = "";

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(String province, String city, String address) {
        this(0, "success");
        this.province = province;
        this.city = city;
        this.address = address;
    }

    /** 0 means a usable fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
