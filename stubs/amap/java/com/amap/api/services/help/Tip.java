// Stand-in for the AMap search SDK (AMap's servers): only the members this app calls.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** One input tip: a place name that the typed text is part of. */
public class Tip {
    private String name;
    private LatLonPoint point;
    private String district;

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getDistrict() {
        return district;
    }
}
