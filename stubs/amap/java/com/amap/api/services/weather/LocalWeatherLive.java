// Stand-in for the AMap search SDK (AMap's servers): only the members this app calls.
package com.amap.api.services.weather;

/** The weather now: its description (晴, 多云...) and the temperature in °C. */
public class LocalWeatherLive {
    private final String weather;
    private final String temperature;

    public LocalWeatherLive(String weather, String temperature) {
        this.weather = weather;
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
