/*
 * Picks a drawable for a weather description. An exact 晴 gives the sunny icon; otherwise the first
 * keyword found, in the order 多云, 雨, 风, 雪, decides the icon. Other text falls back to cloudy, and
 * empty input returns 0.
 */
package bus.suining.systech.com.gj.util;

import com.suining.bus.R;

public class WeatherIconMapper {

    public static int getWeatherIcon(String qlt) {
        int icon = 0;
        if (StringUtil.isEmpty(qlt)) {
            return icon;
        }
        if ("晴".equals(qlt)) {
            icon = R.drawable.sunny;
        } else if (qlt.contains("多云")) {
            icon = R.drawable.cloudy2;
        } else if (qlt.contains("雨")) {
            icon = R.drawable.rainy;
        } else if (qlt.contains("风")) {
            icon = R.drawable.wind;
        } else if (qlt.contains("雪")) {
            icon = R.drawable.snow;
        } else {
            icon = R.drawable.cloudy;
        }

        return icon;
    }
}
