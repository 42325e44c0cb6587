// Local stand-in for the app's REST hosts: event attachments. POST /api/upload (multipart/form-data, one
// "file" part per attachment, the part's filename being the picked file's name) keeps each file and answers
// {"status":true,"message":..,"files":[{"url","fileType","_id"}]} in the order sent; a GET on a kept file's url
// serves it back (the app downloads attachments from there).
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;

final class Uploads {
    private static final String UPLOAD = "/api/upload";
    private static final String FILES = "/uploads/";

    private Uploads() {
    }

    /** Answers an upload or a kept file's download and returns true; false leaves the request to the router. */
    static boolean answer(HttpExchange exchange, Store store) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(method) && path.startsWith(FILES)) {
            serve(exchange, store, path.substring(FILES.length()));
            return true;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!"POST".equals(method) || !UPLOAD.equals(path.replaceAll("/+$", "")) || type == null
                || !type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            return false;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        JsonArray files = new JsonArray();
        for (Part part : parts(body, boundary(type))) {
            if ("file".equals(part.name) && part.fileName != null) {
                files.add(keep(store, host, part));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", files.size() > 0);
        answer.addProperty(files.size() > 0 ? "message" : "error", files.size() > 0 ? "Uploaded" : "No file sent");
        answer.add("files", files);
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /**
     * The event as the app reads it back (EntityEvent.file is a list of {url, fileType, _id}): the "file" urls the
     * app sent become the kept files' records; a url of no kept file becomes a record with the url alone.
     */
    static JsonObject withFiles(Store store, JsonObject event) {
        if (!event.has("file") || !event.get("file").isJsonArray()) {
            return event;
        }
        JsonObject answer = event.deepCopy();
        JsonArray files = new JsonArray();
        for (com.google.gson.JsonElement sent : event.getAsJsonArray("file")) {
            if (!sent.isJsonPrimitive()) {
                files.add(sent);
                continue;
            }
            JsonObject file = new JsonObject();
            file.addProperty("url", sent.getAsString());
            for (JsonObject kept : store.all("uploads")) {
                if (sent.getAsString().equals(kept.get("url").getAsString())) {
                    file.add("fileType", kept.get("fileType"));
                    file.add("_id", kept.get("_id"));
                }
            }
            files.add(file);
        }
        answer.add("file", files);
        return answer;
    }

    /** Stores the file and gives its public record: where it is served, its type (the name's extension) and id. */
    private static JsonObject keep(Store store, String host, Part part) {
        String id = UUID.randomUUID().toString();
        String name = part.fileName.isEmpty() ? id : part.fileName;
        int dot = name.lastIndexOf('.');
        String fileType = dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1).toLowerCase(Locale.ROOT)
                : part.contentType != null && part.contentType.contains("/")
                ? part.contentType.substring(part.contentType.indexOf('/') + 1).toLowerCase(Locale.ROOT) : "";
        JsonObject file = new JsonObject();
        file.addProperty("url", "https://" + host + FILES + id + "/"
                + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        file.addProperty("fileType", fileType);
        file.addProperty("_id", id);
        JsonObject kept = file.deepCopy();
        kept.addProperty("name", name);
        kept.addProperty("mimeType", part.contentType == null ? "application/octet-stream" : part.contentType);
        kept.addProperty("data", Base64.getEncoder().encodeToString(part.content));
        store.insert("uploads", kept);
        return file;
    }

    /** The kept file at /uploads/<id>/<name>, or 404. */
    private static void serve(HttpExchange exchange, Store store, String rest) throws IOException {
        String id = URLDecoder.decode(rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest, StandardCharsets.UTF_8);
        for (JsonObject kept : store.all("uploads")) {
            if (id.equals(kept.get("_id").getAsString())) {
                send(exchange, 200, kept.get("mimeType").getAsString(), Base64.getDecoder().decode(kept.get("data").getAsString()));
                return;
            }
        }
        JsonObject error = new JsonObject();
        error.addProperty("status", false);
        error.addProperty("error", "No such file");
        send(exchange, 404, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String boundary(String contentType) {
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                return p.substring("boundary=".length()).replaceAll("^\"|\"$", "");
            }
        }
        throw new IllegalArgumentException("multipart body without a boundary");
    }

    /** Splits a multipart/form-data body into its parts (headers read as ISO-8859-1, content kept as bytes). */
    private static java.util.List<Part> parts(byte[] body, String boundary) {
        java.util.List<Part> parts = new java.util.ArrayList<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            start = text.indexOf("\r\n", start) + 2;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (start < 2 || next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (headersEnd >= 0 && headersEnd <= next) {
                Part part = new Part();
                for (String header : text.substring(start, headersEnd).split("\r\n")) {
                    int colon = header.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String key = header.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    String value = new String(header.substring(colon + 1).trim().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    if ("content-disposition".equals(key)) {
                        part.name = param(value, "name");
                        part.fileName = param(value, "filename");
                    } else if ("content-type".equals(key)) {
                        part.contentType = value;
                    }
                }
                part.content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
                parts.add(part);
            }
            at = next + 2;
        }
        return parts;
    }

    /** A parameter of a Content-Disposition value, e.g. filename="a.jpg"; null when absent. */
    private static String param(String value, String key) {
        for (String param : value.split(";")) {
            String p = param.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replaceAll("^\"|\"$", "");
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] content;
    }
}
