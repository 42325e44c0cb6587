/*
 * Holds one hourly forecast entry whose public fields are filled straight from the answer; the
 * getters only return them, and time, the text form of the hour, has no getter.
 */
package com.bravalia.qualetec.weather;

/**
 * Gson model of one hour of a forecast day.
 */
public class HourWeatherBeen {
    public long time_epoch;
    public String time;
    public double temp_c;
    /**
     * Reuses the condition type nested in the forecast model, so hourly and current readings share
     * one text-and-icon shape.
     */
    public WatherForecastBeen.Condition condition;
    public double wind_kph;
    public int wind_degree;
    public int humidity;

    public long getTime_epoch() {
        return time_epoch;
    }

    public double getTemp_c() {
        return temp_c;
    }

    public WatherForecastBeen.Condition getCondition() {
        return condition;
    }

    public double getWind_kph() {
        return wind_kph;
    }

    public int getWind_degree() {
        return wind_degree;
    }

    public int getHumidity() {
        return humidity;
    }
}
