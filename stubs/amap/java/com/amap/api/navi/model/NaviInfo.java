// Stand-in for the AMap navigation SDK (a device and a map renderer: plain stand-in): only the members this app calls.
package com.amap.api.navi.model;

/** How much of the route is left: metres and seconds. */
public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;

    public NaviInfo(int pathRetainDistance, int pathRetainTime) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }
}
