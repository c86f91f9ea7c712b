// Stand-in for the AMap search SDK (AMap's servers): only the members this app calls.
package com.amap.api.services.weather;

/** A forecast answer; the app reads nothing from it. */
public class LocalWeatherForecastResult {
}
