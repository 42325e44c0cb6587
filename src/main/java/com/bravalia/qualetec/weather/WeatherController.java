/*
 * Forwards a forecast request, with its location and callback, to SocialEventManager.loadWeather.
 */
package com.bravalia.qualetec.weather;

import com.bravalia.qualetec.SocialEventManager;

public class WeatherController {
    public void fetchForecast(WeatherRepository.WeatherCallback callback, String location) {
        SocialEventManager.getInstance().loadWeather(callback,location);
    }
}
