// Stand-in for the AMap navigation SDK (a device and a map renderer: plain stand-in): only the members this app calls.
package com.amap.api.navi.model;

/** A navigation event's data that this stand-in never reports. */
public class AMapLaneInfo {
}
