// Local stand-in for the app's REST hosts: the place search (find place from text), which no served package
// can give. It knows a small list of towns with their coordinates and answers the ones whose name starts like the
// text asked for; anything else gets ZERO_RESULTS, as the real service does for an unknown place.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class Places {
    private static final Object[][] TOWNS = {
            {"Thiruvananthapuram", "Thiruvananthapuram, Kerala, India", 8.5241, 76.9366},
            {"Kochi", "Kochi, Kerala, India", 9.9312, 76.2673},
            {"Kozhikode", "Kozhikode, Kerala, India", 11.2588, 75.7804},
            {"Thrissur", "Thrissur, Kerala, India", 10.5276, 76.2144},
            {"Kottayam", "Kottayam, Kerala, India", 9.5916, 76.5222},
            {"Kannur", "Kannur, Kerala, India", 11.8745, 75.3704},
            {"Palakkad", "Palakkad, Kerala, India", 10.7867, 76.6548},
            {"Kollam", "Kollam, Kerala, India", 8.8932, 76.6141},
            {"Chennai", "Chennai, Tamil Nadu, India", 13.0827, 80.2707},
            {"Bengaluru", "Bengaluru, Karnataka, India", 12.9716, 77.5946},
            {"Mumbai", "Mumbai, Maharashtra, India", 19.0760, 72.8777},
            {"New Delhi", "New Delhi, Delhi, India", 28.6139, 77.2090},
    };

    private Places() {
    }

    static JsonObject findPlaceFromText(Map<String, String> query) {
        String input = query.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        JsonArray candidates = new JsonArray();
        for (Object[] town : TOWNS) {
            if (!input.isEmpty() && ((String) town[0]).toLowerCase(Locale.ROOT).startsWith(input)) {
                JsonObject location = new JsonObject();
                location.addProperty("lat", (Double) town[2]);
                location.addProperty("lng", (Double) town[3]);
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject candidate = new JsonObject();
                candidate.addProperty("name", (String) town[0]);
                candidate.addProperty("formatted_address", (String) town[1]);
                candidate.add("geometry", geometry);
                candidates.add(candidate);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("candidates", candidates);
        answer.addProperty("status", candidates.size() == 0 ? "ZERO_RESULTS" : "OK");
        return answer;
    }
}
