// Stand-in for the AMap search SDK (AMap's servers: answers computed from stubs/server/data): only the members this app calls.
package com.amap.api.services.route;

import java.util.List;

/** The plans found for a bus route query (empty when no line joins the two ends). */
public class BusRouteResult {
    private final List<BusPath> paths;

    BusRouteResult(List<BusPath> paths) {
        this.paths = paths;
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
