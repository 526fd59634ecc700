// Stand-in for Baidu's location result: only error results are made.
package com.baidu.location;

public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeServerError = 167;

    private final int locType;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    /**
     * Fixed 0 here, while Baidu's returns the fix's latitude.
     */
    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }
}
