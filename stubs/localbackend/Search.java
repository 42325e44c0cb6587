// Local stand-in for the app's REST hosts: the search screen's find endpoints, GET /api/user/find and
// GET /api/socialevents/find (?name&language), over the users and social events the store keeps.
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Search {
    private Search() {
    }

    /** The users (by user, first or last name) or events (by title) whose name holds the text, as a bare array. */
    static JsonElement find(Store store, String head, Map<String, String> query) {
        String name = query.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        String language = query.get("language");
        String collection = "user".equals(head) ? "users" : "socialevents".equals(head) ? "socialevents" : null;
        if (collection == null) {
            return null;
        }
        String[] keys = "users".equals(collection) ? new String[]{"userName", "firstName", "lastName"} : new String[]{"title"};
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : store.all(collection)) {
            String rowLanguage = AppRoutes.string(row, "language");
            if (language != null && rowLanguage != null && !language.equalsIgnoreCase(rowLanguage)) {
                continue;
            }
            for (String key : keys) {
                String value = AppRoutes.string(row, key);
                if (value != null && value.toLowerCase(Locale.ROOT).contains(name)) {
                    found.add(row);
                    break;
                }
            }
        }
        return Store.array(found);
    }
}
