// Stand-in for the AMap search SDK (AMap's servers): only the members this app calls.
package com.amap.api.services.weather;

/** Weather search; the app only listens for its answers. */
public class WeatherSearch {

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
