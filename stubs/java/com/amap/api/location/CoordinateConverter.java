// Stand-in for the AMap location SDK's CoordinateConverter: no datum shift is made; convert() returns the point it got.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {

    public enum CoordType {
        BAIDU
    }

    private DPoint point;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.point = point;
        return this;
    }

    public DPoint convert() {
        return point;
    }
}
