// Local stand-in for the app's REST hosts: the data the backend keeps, by collection, as JSON objects.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private final Map<String, List<JsonObject>> collections = new HashMap<>();

    private Store() {
    }

    /** Empty, or filled from the seed file: {"collection": [ {...}, ... ], ...}. */
    static Store load(String seedPath) throws IOException {
        Store store = new Store();
        if (seedPath != null) {
            Path path = Paths.get(seedPath);
            if (Files.exists(path)) {
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                        for (JsonElement item : entry.getValue().getAsJsonArray()) {
                            store.insert(entry.getKey(), item.getAsJsonObject());
                        }
                    }
                }
            }
        }
        return store;
    }

    public synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(collections.computeIfAbsent(collection, k -> new ArrayList<>()));
    }

    /** Keeps the object, giving it a guid when it has none; returns the stored object. */
    public synchronized JsonObject insert(String collection, JsonObject object) {
        JsonObject stored = object.deepCopy();
        if (!stored.has("guid")) {
            stored.addProperty("guid", UUID.randomUUID().toString());
        }
        collections.computeIfAbsent(collection, k -> new ArrayList<>()).add(stored);
        return stored;
    }

    public synchronized boolean remove(String collection, JsonObject object) {
        List<JsonObject> list = collections.get(collection);
        return object != null && list != null && list.remove(object);
    }

    static JsonArray array(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(object);
        }
        return array;
    }
}
