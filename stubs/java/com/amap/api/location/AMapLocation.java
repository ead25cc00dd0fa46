// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location plus an error code; no address lookup is made.
package com.amap.api.location;

import android.location.Location;

/**
 * Error code 0 means the position fields hold a fix. The location type and satellite count are 0
 * and the address fields null, as nothing here looks them up.
 */
public class AMapLocation extends Location {

    private int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return 0;
    }

    public int getSatellites() {
        return 0;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getAddress() {
        return null;
    }

    public String getPoiName() {
        return null;
    }
}
