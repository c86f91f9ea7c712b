// Stand-in for the AMap search SDK (AMap's servers: answers computed from stubs/server/data): only the members this app calls.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** One input tip: a place name that the typed text is part of. */
public class Tip {
    private final String name;
    private final LatLonPoint point;
    private final String district;

    Tip(String name, LatLonPoint point, String district) {
        this.name = name;
        this.point = point;
        this.district = district;
    }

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
