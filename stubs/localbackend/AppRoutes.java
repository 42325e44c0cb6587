// Local stand-in for the app's REST hosts: the app's own content and user data (articles, festivals, mantras,
// videos, daily-share posts, notes/holidays/checklists/events, users, social events, contests). What clients send is
// kept in the Store and later answers come from it; admin-made content (articles, festivals...) comes from the seed.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class AppRoutes {
    private final Store store;

    AppRoutes(Store store) {
        this.store = store;
    }

    /** Answers one request under /api/ (path given without that prefix), or null when no route matches. */
    JsonElement route(String method, String path, Map<String, String> query, JsonObject body) {
        String[] parts = path.split("/");
        String head = parts[0];
        String id = parts.length > 1 ? parts[1] : null;
        if ("find".equals(id)) {
            return Search.find(store, head, query);
        }
        switch (head) {
            case "articlecategory":
                return data(filter(store.all("articlecategories"), "language", query.get("language")));
            case "article":
                if ("single".equals(id) && parts.length > 2) {
                    return articleDetail(parts[2]);
                }
                return data(filter(filter(store.all("articles"), "language", query.get("language")), "catid", query.get("catid")));
            case "festival":
                return "detail".equals(id) ? festivalDetail(query.get("id")) : festivalsOfDay(query.get("date"), query.get("language"));
            case "god":
                return Store.array(filter(store.all("gods"), "language", query.get("language")));
            case "music":
                return Store.array(matching(store.all("music"), body, "category", "god", "language"));
            case "category":
                return data(filter(store.all("postcategories"), "language", string(body, "language")));
            case "posts":
                return posts(id, body);
            case "notes":
            case "holidays":
            case "checklists":
            case "events":
                return userItems(head, method, id, body);
            case "users":
                return users(method, id, query, body);
            case "guestusers":
                store.insert("guestusers", body);
                return envelope(new JsonPrimitive(true));
            case "categories":
                return Store.array(filter(store.all("eventcategories"), "language", query.get("language")));
            case "socialevents":
                return socialEvents(method, id, query, body);
            case "eventparticipant":
                return participants(method, id, query, body);
            case "contest":
                return contests(id, query);
            default:
                return null;
        }
    }

    // ---- content ----

    private JsonElement articleDetail(String id) {
        JsonObject article = byId(store.all("articles"), id);
        if (article == null) {
            return null;
        }
        JsonObject answer = article.deepCopy();
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject other : filter(store.all("articles"), "catid", string(article, "catid"))) {
            if (!id.equals(idOf(other)) && related.size() < 5) {
                related.add(other);
            }
        }
        answer.add("relatedArticles", Store.array(related));
        return data(answer);
    }

    /** The date comes as Date.toString() ("EEE MMM dd HH:mm:ss zzz yyyy"); festivals keep "date" as yyyy-MM-dd. */
    private JsonElement festivalsOfDay(String date, String language) {
        LocalDate day = LocalDate.now();
        if (date != null) {
            try {
                day = java.time.ZonedDateTime.parse(date, DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)).toLocalDate();
            } catch (RuntimeException e) {
                day = LocalDate.parse(date.substring(0, Math.min(10, date.length())));
            }
        }
        return data(filter(filter(store.all("festivals"), "language", language), "date", day.toString()));
    }

    private JsonElement festivalDetail(String id) {
        JsonObject festival = byId(store.all("festivals"), id);
        if (festival == null) {
            return null;
        }
        JsonObject answer = festival.deepCopy();
        List<JsonObject> upcoming = new ArrayList<>();
        String date = string(festival, "date");
        for (JsonObject other : filter(store.all("festivals"), "language", string(festival, "language"))) {
            String otherDate = string(other, "date");
            if (date != null && otherDate != null && otherDate.compareTo(date) > 0) {
                JsonObject entry = other.deepCopy();
                entry.addProperty("startDate", otherDate + "T00:00:00.000Z");
                upcoming.add(entry);
            }
        }
        upcoming.sort(Comparator.comparing(o -> string(o, "date")));
        answer.add("upcomingFestival", Store.array(upcoming));
        return data(answer);
    }

    /** posts: a page of one category; posts/tag: a page of one tag; posts/count: a post's share counts. */
    private JsonElement posts(String sub, JsonObject body) {
        List<JsonObject> rows = filter(store.all("posts"), "language", string(body, "language"));
        if ("count".equals(sub)) {
            JsonObject post = byId(store.all("posts"), string(body, "guid"));
            if (post == null) {
                return null;
            }
            // The app sends the post's counts already raised, per channel; the answer is the post itself.
            if (body.has("count") && body.get("count").isJsonObject()) {
                post.add("count", body.getAsJsonObject("count").deepCopy());
            }
            return post;
        }
        if ("tag".equals(sub)) {
            String tag = string(body, "tag");
            List<JsonObject> tagged = new ArrayList<>();
            for (JsonObject row : rows) {
                if (row.has("tags") && row.get("tags").toString().contains("\"" + tag + "\"")) {
                    tagged.add(row);
                }
            }
            rows = tagged;
        } else {
            rows = filter(rows, "categoryId", string(body, "categoryId"));
        }
        int page = body.has("page") ? body.get("page").getAsInt() : 0;
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : rows.size();
        List<JsonObject> pageRows = rows.subList(Math.min(page, rows.size()), Math.min(page + size, rows.size()));
        JsonObject data = new JsonObject();
        data.add("rows", Store.array(new ArrayList<>(pageRows)));
        return data(data);
    }

    // ---- the user's own items ----

    /** GET lists, POST stores (with a new _id), PUT {id} replaces the fields sent, DELETE {id} removes. */
    private JsonElement userItems(String collection, String method, String id, JsonObject body) {
        switch (method) {
            case "GET": {
                List<JsonObject> items = store.all(collection);
                if ("events".equals(collection)) {
                    // Events keep the attachment urls as sent; answers carry the kept upload records.
                    items.replaceAll(event -> Uploads.withFiles(store, event));
                }
                return envelope(Store.array(items));
            }
            case "POST": {
                JsonObject item = body.deepCopy();
                item.addProperty("_id", UUID.randomUUID().toString());
                if ("events".equals(collection)) {
                    item.addProperty("id", string(item, "_id"));
                }
                if (item.has("items")) {
                    for (JsonElement sub : item.getAsJsonArray("items")) {
                        if (!sub.getAsJsonObject().has("_id")) {
                            sub.getAsJsonObject().addProperty("_id", UUID.randomUUID().toString());
                        }
                    }
                }
                JsonObject stored = store.insert(collection, item);
                return envelope("events".equals(collection) ? Uploads.withFiles(store, stored) : stored);
            }
            case "PUT": {
                JsonObject item = byId(store.all(collection), id);
                if (item == null) {
                    return null;
                }
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    item.add(field.getKey(), field.getValue());
                }
                return envelope(item);
            }
            case "DELETE":
                return store.remove(collection, byId(store.all(collection), id)) ? envelope(null) : null;
            default:
                return null;
        }
    }

    private JsonElement users(String method, String sub, Map<String, String> query, JsonObject body) {
        if ("pro".equals(sub)) {
            JsonObject user = byId(store.all("users"), string(body, "userId"));
            if (user != null) {
                user.addProperty("proAccount", true);
            }
            return envelope(user);
        }
        if ("suggested".equals(sub)) {
            // A plain list: the users other than userId whom userId does not follow yet.
            String me = string(body, "userId");
            List<JsonObject> suggested = new ArrayList<>();
            for (JsonObject user : store.all("users")) {
                if (!idOf(user).equals(me) && followPair(idOf(user), me) == null) {
                    suggested.add(user);
                }
            }
            return Store.array(suggested);
        }
        if ("follow".equals(sub)) {
            if ("PUT".equals(method)) {
                // followerId is the user followed, followingId the one who follows; the same request follows and unfollows.
                JsonObject pair = followPair(string(body, "followerId"), string(body, "followingId"));
                if (pair != null) {
                    store.remove("follows", pair);
                } else {
                    store.insert("follows", body);
                }
                return new JsonArray();
            }
            // following=true: the users userId follows; false: the users who follow userId.
            boolean following = "true".equals(query.get("following"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject pair : filter(store.all("follows"), following ? "followingId" : "followerId", query.get("userId"))) {
                JsonObject user = byId(store.all("users"), string(pair, following ? "followerId" : "followingId"));
                if (user != null) {
                    found.add(user);
                }
            }
            return Store.array(found);
        }
        if ("GET".equals(method)) {
            JsonObject found = new JsonObject();
            found.add("data", Store.array(filter(store.all("users"), query.get("searchKey"), query.get("searchValue"))));
            return envelope(found);
        }
        // POST users with the id of a stored user saves that profile (the fields sent replace the kept ones).
        JsonObject saved = byId(store.all("users"), string(body, "_id"));
        if (saved != null) {
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                saved.add(field.getKey(), field.getValue());
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", UUID.nameUUIDFromBytes(idOf(saved).getBytes()).toString());
            data.addProperty("newUser", false);
            data.add("user", saved);
            return envelope(data);
        }
        // POST users: sign in the user with that phone or e-mail, or create them.
        JsonObject user = null;
        for (String key : new String[]{"userMob", "userEmail"}) {
            String value = string(body, key);
            if (user == null && value != null && !value.isEmpty()) {
                List<JsonObject> found = filter(store.all("users"), key, value);
                user = found.isEmpty() ? null : found.get(0);
            }
        }
        boolean isNew = user == null;
        if (isNew) {
            JsonObject created = body.deepCopy();
            created.addProperty("_id", UUID.randomUUID().toString());
            created.addProperty("userId", string(created, "_id"));
            user = store.insert("users", created);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", UUID.nameUUIDFromBytes(idOf(user).getBytes()).toString());
        data.addProperty("newUser", isNew);
        data.add("user", user);
        return envelope(data);
    }

    private JsonObject followPair(String followerId, String followingId) {
        List<JsonObject> pairs = filter(filter(store.all("follows"), "followerId", followerId), "followingId", followingId);
        return followerId == null || followingId == null || pairs.isEmpty() ? null : pairs.get(0);
    }

    // ---- social events and contests ----

    private JsonElement socialEvents(String method, String sub, Map<String, String> query, JsonObject body) {
        if ("popular".equals(sub)) {
            return Store.array(expandedEvents(startingIn(store.all("socialevents"), string(body, "filter"))));
        }
        if (sub != null) {
            // socialevents/{id}?userId= : that user's answer to the event.
            JsonObject answer = new JsonObject();
            for (JsonObject p : filter(filter(store.all("participants"), "eventId", sub), "userId", query.get("userId"))) {
                answer.add("id", p.get("status"));
            }
            return answer;
        }
        switch (method) {
            case "POST": {
                JsonObject event = serverDates(body.deepCopy());
                event.addProperty("_id", UUID.randomUUID().toString());
                // Answered as sent (SocialEventsPayload: category and organiser as ids).
                return store.insert("socialevents", event);
            }
            case "PUT": {
                JsonObject event = byId(store.all("socialevents"), query.get("id"));
                if (event == null) {
                    return null;
                }
                for (Map.Entry<String, JsonElement> field : serverDates(body.deepCopy()).entrySet()) {
                    event.add(field.getKey(), field.getValue());
                }
                return expandedEvents(List.of(event)).get(0);
            }
            case "DELETE": {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", store.remove("socialevents", byId(store.all("socialevents"), query.get("id"))));
                return answer;
            }
            default: {
                List<JsonObject> events = store.all("socialevents");
                String key = query.get("searchKey");
                if (key != null) {
                    events = filter(events, key, query.get("searchValue"));
                }
                JsonObject inner = new JsonObject();
                inner.add("data", Store.array(expandedEvents(events)));
                inner.addProperty("total", events.size());
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "success");
                answer.add("data", inner);
                return answer;
            }
        }
    }

    /** The app sends an event's days as yyyy-MM-dd; a server keeps them as dates ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). */
    private static JsonObject serverDates(JsonObject event) {
        for (String key : new String[]{"startDate", "endDate"}) {
            String day = string(event, key);
            if (day != null && day.matches("\\d{4}-\\d{2}-\\d{2}")) {
                event.addProperty(key, day + "T00:00:00.000Z");
            }
        }
        return event;
    }

    /** The events whose start day falls in the range the popular list asks for: today, tomorrow, this week, this month or next month. */
    private static List<JsonObject> startingIn(List<JsonObject> events, String range) {
        if (range == null) {
            return events;
        }
        LocalDate today = LocalDate.now();
        LocalDate from = today;
        LocalDate to = today;
        switch (range) {
            case "tomorrow": from = to = today.plusDays(1); break;
            case "this week": from = today.with(java.time.DayOfWeek.MONDAY); to = from.plusDays(6); break;
            case "this month": from = today.withDayOfMonth(1); to = today.withDayOfMonth(today.lengthOfMonth()); break;
            case "next month": from = today.plusMonths(1).withDayOfMonth(1); to = from.withDayOfMonth(from.lengthOfMonth()); break;
            default: break;
        }
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject event : events) {
            String start = string(event, "startDate");
            LocalDate day = start == null || start.length() < 10 ? null : LocalDate.parse(start.substring(0, 10));
            if (day != null && !day.isBefore(from) && !day.isAfter(to)) {
                kept.add(event);
            }
        }
        return kept;
    }

    /** Events as the app reads them: the category and the organiser as objects. */
    private List<JsonObject> expandedEvents(List<JsonObject> events) {
        List<JsonObject> expanded = new ArrayList<>();
        for (JsonObject event : events) {
            JsonObject copy = event.deepCopy();
            JsonObject category = byId(store.all("eventcategories"), string(event, "categoryId"));
            if (category != null) {
                copy.add("categoryId", category);
            }
            JsonObject organiser = byId(store.all("users"), string(event, "usersId"));
            if (organiser != null) {
                copy.add("usersId", organiser);
            }
            copy.addProperty("vipUser", organiser != null && organiser.has("proAccount") && organiser.get("proAccount").getAsBoolean());
            expanded.add(copy);
        }
        return expanded;
    }

    /** A participant as the app reads it: the user as an object. */
    private JsonObject withUser(JsonObject participant) {
        JsonObject copy = participant.deepCopy();
        JsonObject user = byId(store.all("users"), string(participant, "userId"));
        if (user != null) {
            copy.add("userId", user);
        }
        return copy;
    }

    private JsonElement participants(String method, String sub, Map<String, String> query, JsonObject body) {
        if ("POST".equals(method) && "invite".equals(sub)) {
            List<JsonObject> invited = new ArrayList<>();
            if (body.has("users")) {
                for (JsonElement user : body.getAsJsonArray("users")) {
                    JsonObject p = new JsonObject();
                    p.addProperty("eventId", string(body, "eventId"));
                    p.add("userId", user);
                    p.addProperty("status", "INVITED");
                    invited.add(withUser(store.insert("participants", p)));
                }
            }
            return Store.array(invited);
        }
        if ("POST".equals(method)) {
            for (JsonObject old : filter(filter(store.all("participants"), "eventId", string(body, "eventId")), "userId", string(body, "userId"))) {
                store.remove("participants", old);
            }
            store.insert("participants", body);
            JsonObject answer = new JsonObject();
            answer.add("eventId", body.get("status"));
            return answer;
        }
        if (sub != null) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : filter(store.all("participants"), "eventId", sub)) {
                list.add(withUser(p));
            }
            return Store.array(list);
        }
        List<JsonObject> answered = new ArrayList<>();
        for (JsonObject p : filter(store.all("participants"), "userId", query.get("userId"))) {
            JsonObject event = byId(store.all("socialevents"), string(p, "eventId"));
            if (event != null) {
                answered.add(event);
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("data", Store.array(expandedEvents(answered)));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("data", inner);
        return answer;
    }

    /** contest?status=current|upcoming|past by today's date; contest/participants by votes; contest/vote toggles a vote. */
    private JsonElement contests(String sub, Map<String, String> query) {
        if ("participants".equals(sub)) {
            List<JsonObject> list = filter(store.all("contestparticipants"), "contestId", query.get("contestId"));
            list.sort(Comparator.comparingInt((JsonObject p) -> p.has("vote") ? p.get("vote").getAsInt() : 0).reversed());
            return Store.array(list);
        }
        if ("vote".equals(sub)) {
            JsonObject participant = byId(store.all("contestparticipants"), query.get("participantId"));
            if (participant == null) {
                return null;
            }
            JsonArray users = participant.has("users") ? participant.getAsJsonArray("users") : new JsonArray();
            JsonArray next = new JsonArray();
            boolean had = false;
            for (JsonElement u : users) {
                if (u.getAsString().equals(query.get("userId"))) {
                    had = true;
                } else {
                    next.add(u);
                }
            }
            if (!had) {
                next.add(query.get("userId"));
            }
            participant.add("users", next);
            participant.addProperty("vote", next.size());
            return participant;
        }
        String status = query.get("status");
        String now = java.time.Instant.now().toString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject contest : store.all("contests")) {
            String start = string(contest, "startdate");
            String end = string(contest, "enddate");
            boolean upcoming = start != null && start.compareTo(now) > 0;
            boolean past = end != null && end.compareTo(now) < 0;
            if (status == null || ("upcoming".equals(status) && upcoming) || ("past".equals(status) && past)
                    || ("current".equals(status) && !upcoming && !past)) {
                found.add(contest);
            }
        }
        return Store.array(found);
    }

    // ---- helpers ----

    private static JsonObject envelope(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "Success");
        answer.add("error", null);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data instanceof JsonObject || data instanceof JsonArray ? data : Store.array(List.of()));
        return answer;
    }

    private static JsonElement data(List<JsonObject> list) {
        return data(Store.array(list));
    }

    static String string(JsonObject object, String key) {
        return object != null && key != null && object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : null;
    }

    private static String idOf(JsonObject object) {
        String id = string(object, "_id");
        return id != null ? id : string(object, "guid");
    }

    private static JsonObject byId(List<JsonObject> objects, String id) {
        for (JsonObject object : objects) {
            if (id != null && (id.equals(string(object, "_id")) || id.equals(string(object, "guid")) || id.equals(string(object, "id")))) {
                return object;
            }
        }
        return null;
    }

    /** Keeps the objects whose key equals the value (case-insensitive); a null key or value keeps all. */
    private static List<JsonObject> filter(List<JsonObject> objects, String key, String value) {
        if (key == null || value == null || value.isEmpty()) {
            return objects;
        }
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject object : objects) {
            String field = "_id".equals(key) ? idOf(object) : string(object, key);
            if (value.equalsIgnoreCase(field)) {
                kept.add(object);
            }
        }
        return kept;
    }

    private static List<JsonObject> matching(List<JsonObject> objects, JsonObject request, String... keys) {
        List<JsonObject> kept = objects;
        for (String key : keys) {
            kept = filter(kept, key, string(request, key));
        }
        return kept;
    }
}
