/*
 * Mirrors a forecast answer as nested public-field classes: the top object holds the place, the
 * current reading and a forecast whose days each list their hours as HourWeatherBeen objects. Any
 * part missing from the answer stays null, so callers walking from forecast to forecastday to hour
 * must check each level before going deeper.
 */
package com.bravalia.qualetec.weather;

import java.util.List;

/**
 * Gson model of the forecast.json answer: the place, the current weather and one entry per
 * forecast day with its hours.
 */
public class WatherForecastBeen {
    public Location location;
    public Current current;
    public Forecast forecast;

    public Location getLocation() {
        return location;
    }

    public Current getCurrent() {
        return current;
    }

    public Forecast getForecast() {
        return forecast;
    }

    /**
     * Has no getters, unlike its siblings; its three strings are read as public fields.
     */
    public static class Location {
        public String name;
        public String region;
        public String country;
    }

    /**
     * Shared by Current and HourWeatherBeen, so one condition type describes both the current
     * weather and each forecast hour.
     */
    public static class Condition {
        public String text;
        public String icon;

        public String getText() {
            return text;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class Current {
        public double temp_c;
        public Condition condition;

        public double getTemp_c() {
            return temp_c;
        }

        public Condition getCondition() {
            return condition;
        }
    }

    public static class Forecast {
        /**
         * Null when the answer has no days, not an empty list.
         */
        public List<ForecastDay> forecastday;

        public List<ForecastDay> getForecastday() {
            return forecastday;
        }
    }

    public static class ForecastDay {
        public String date;
        /**
         * The day is carried twice, as text and as an epoch value; only the epoch value has a
         * getter.
         */
        public long date_epoch;
        public List<HourWeatherBeen> hour;

        public long getDate_epoch() {
            return date_epoch;
        }

        public List<HourWeatherBeen> getHour() {
            return hour;
        }
    }
}
