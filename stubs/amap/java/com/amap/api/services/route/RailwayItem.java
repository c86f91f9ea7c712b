// Stand-in for the AMap search SDK (AMap's servers: answers computed from stubs/server/data): only the members this app calls.
package com.amap.api.services.route;

/** A train leg of a route; the stand-in plans buses only, so no step has one. */
public class RailwayItem {
}
