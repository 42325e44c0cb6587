// Local stand-in for the app's REST hosts: the weather forecast, which no served package can give. The
// answer is well formed and follows from the request: the place asked for, the number of days, and hourly values
// worked out from the place (latitude when "lat,lon" is given) and the hour of the day.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;

final class Weather {
    private Weather() {
    }

    static JsonObject forecast(Map<String, String> query) {
        String place = query.getOrDefault("q", "");
        int days = Math.max(1, Math.min(14, parseInt(query.get("days"), 1)));
        double latitude = latitude(place);
        // Warmer towards the equator; a place name with no coordinates gets a mild climate.
        double base = Double.isNaN(latitude) ? 24 : 31 - Math.abs(latitude) * 0.45;
        int spread = Math.floorMod(place.hashCode(), 5);

        JsonObject location = new JsonObject();
        // The location's name repeats the query exactly as sent, and its region and country are
        // left blank, whereas a real forecast service resolves the place and fills these in.
        location.addProperty("name", place);
        location.addProperty("region", "");
        location.addProperty("country", "");

        JsonArray forecastDays = new JsonArray();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (int d = 0; d < days; d++) {
            LocalDate date = today.plusDays(d);
            long dayEpoch = date.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            JsonArray hours = new JsonArray();
            for (int h = 0; h < 24; h++) {
                double temp = round(base + spread * 0.5 - d * 0.3 + 5 * Math.sin((h - 9) * Math.PI / 12));
                int humidity = 55 + (int) Math.round(20 * Math.cos((h - 3) * Math.PI / 12));
                JsonObject hour = new JsonObject();
                hour.addProperty("time_epoch", dayEpoch + h * 3600L);
                hour.addProperty("time", String.format("%s %02d:00", date, h));
                hour.addProperty("temp_c", temp);
                hour.add("condition", condition(humidity, h));
                hour.addProperty("wind_kph", round(8 + spread + 4 * Math.sin(h * Math.PI / 12)));
                hour.addProperty("wind_degree", Math.floorMod(place.hashCode() + h * 7, 360));
                hour.addProperty("humidity", humidity);
                hours.add(hour);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", date.toString());
            day.addProperty("date_epoch", dayEpoch);
            day.add("hour", hours);
            forecastDays.add(day);
        }

        // Here "current" is simply the first day's 12:00 hour, carrying only temperature and
        // condition, unlike a live forecast service, which reports conditions at request time
        // along with many more fields.
        JsonObject first = forecastDays.get(0).getAsJsonObject().getAsJsonArray("hour").get(12).getAsJsonObject();
        JsonObject current = new JsonObject();
        current.addProperty("temp_c", first.get("temp_c").getAsDouble());
        current.add("condition", first.get("condition"));

        JsonObject forecast = new JsonObject();
        forecast.add("forecastday", forecastDays);

        JsonObject answer = new JsonObject();
        answer.add("location", location);
        answer.add("current", current);
        answer.add("forecast", forecast);
        return answer;
    }

    private static JsonObject condition(int humidity, int hour) {
        boolean day = hour >= 6 && hour < 18;
        String text = humidity > 70 ? "Partly cloudy" : day ? "Sunny" : "Clear";
        JsonObject condition = new JsonObject();
        condition.addProperty("text", text);
        condition.addProperty("icon", "//cdn.weatherapi.com/weather/64x64/" + (day ? "day" : "night") + (humidity > 70 ? "/116.png" : "/113.png"));
        return condition;
    }

    private static double latitude(String place) {
        String[] parts = place.split(",");
        if (parts.length == 2) {
            try {
                return Double.parseDouble(parts[0].trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return Double.NaN;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
