// Stand-in for the AMap search SDK (AMap's servers: answers computed from stubs/server/data): only the members this app calls.
package com.amap.api.services.route;

import java.util.List;

/** One plan from the start to the end. */
public class BusPath {
    private final List<BusStep> steps;
    private final long duration;
    private final float distance;
    private final float walkDistance;
    private final float cost;

    public BusPath(List<BusStep> steps, long duration, float distance, float walkDistance, float cost) {
        this.steps = steps;
        this.duration = duration;
        this.distance = distance;
        this.walkDistance = walkDistance;
        this.cost = cost;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    /** Metres in all. */
    public float getDistance() {
        return distance;
    }

    /** Metres on foot. */
    public float getWalkDistance() {
        return walkDistance;
    }

    /** Yuan. */
    public float getCost() {
        return cost;
    }
}
