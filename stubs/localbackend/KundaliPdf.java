// Local stand-in for the astrology PDF API: POST /v1/basic_horoscope_pdf/ takes the birth details as JSON
// (name, gender, day, month, year, hour, min, lat, lon, place, tzone, chart_style, language), writes a one-page PDF
// of them and the chart's main points (Chart, Astrology), keeps it in memory and answers {status, pdf_url}; the url
// (GET /v1/pdf/<id>.pdf on the same host) serves the file.
package localbackend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class KundaliPdf {
    static final String FILES = "/v1/pdf/";
    private static final Map<String, byte[]> made = new ConcurrentHashMap<>();

    private KundaliPdf() {
    }

    static JsonObject make(String host, JsonObject request) {
        Map<String, String> form = new HashMap<>();
        for (String key : new String[]{"day", "month", "year", "hour", "min", "lat", "lon", "tzone"}) {
            if (request.has(key) && !request.get(key).isJsonNull()) {
                form.put(key, request.get(key).getAsString());
            }
        }
        Chart chart = Chart.of(form, "");
        JsonObject astro = Astrology.answer("match_astro_details", prefixed(form)).getAsJsonObject()
                .getAsJsonObject("male_astro_details");
        JsonObject manglik = Astrology.answer("manglik", form).getAsJsonObject();
        List<String> lines = new ArrayList<>();
        lines.add("Kundali of " + text(request, "name"));
        lines.add("");
        lines.add("Gender: " + text(request, "gender"));
        lines.add(String.format(java.util.Locale.ROOT, "Born: %02d-%02d-%d at %02d:%02d (UTC%+.1f)", chart.day, chart.month,
                chart.year, chart.hour, chart.minute, chart.timezone));
        lines.add("Place: " + text(request, "place") + String.format(java.util.Locale.ROOT, " (%.4f, %.4f)", chart.latitude,
                chart.longitude));
        lines.add("Chart style: " + text(request, "chart_style") + "    Language: " + text(request, "language"));
        lines.add("");
        lines.add("Ascendant: " + astro.get("ascendant").getAsString());
        lines.add("Moon sign: " + astro.get("sign").getAsString() + " (lord " + astro.get("sign_lord").getAsString() + ")");
        lines.add("Nakshatra: " + astro.get("Naksahtra").getAsString() + ", charan " + astro.get("Charan").getAsInt()
                + " (lord " + astro.get("NaksahtraLord").getAsString() + ")");
        lines.add("Tithi: " + astro.get("tithi").getAsString() + "    Yoga: " + astro.get("yog").getAsString()
                + "    Karana: " + astro.get("Karan").getAsString());
        lines.add("Varna: " + astro.get("varna").getAsString() + "    Gana: " + astro.get("gan").getAsString()
                + "    Nadi: " + astro.get("nadi").getAsString() + "    Yoni: " + astro.get("yoni").getAsString());
        lines.add("");
        lines.add("Planets (sidereal, Lahiri ayanamsha " + String.format(java.util.Locale.ROOT, "%.2f", chart.ayanamsha) + "):");
        for (int i = 0; i < Chart.PLANETS.length; i++) {
            double longitude = chart.planets[i];
            lines.add(String.format(java.util.Locale.ROOT, "  %-8s %-12s %5.2f deg   house %d", Chart.PLANETS[i],
                    Chart.SIGNS[(int) (longitude / 30)], longitude % 30, chart.house(i, chart.ascendantSign())));
        }
        lines.add("");
        lines.add("Manglik: " + manglik.get("manglik_report").getAsString());
        String id = UUID.randomUUID().toString();
        made.put(id, pdf(lines));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("pdf_url", "https://" + host + FILES + id + ".pdf");
        return answer;
    }

    /** The file made under this path, or null. */
    static byte[] file(String path) {
        if (!path.startsWith(FILES) || !path.endsWith(".pdf")) {
            return null;
        }
        return made.get(path.substring(FILES.length(), path.length() - ".pdf".length()));
    }

    private static Map<String, String> prefixed(Map<String, String> form) {
        Map<String, String> both = new HashMap<>();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            both.put("m_" + entry.getKey(), entry.getValue());
            both.put("f_" + entry.getKey(), entry.getValue());
        }
        return both;
    }

    private static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : "-";
    }

    /** A one-page PDF (A4, Helvetica 11) with one line of text per entry. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 800 Td 15 TL\n");
        for (String line : lines) {
            content.append('(').append(escape(line)).append(") Tj T*\n");
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "endstream",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
                .append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String line) {
        StringBuilder escaped = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                escaped.append('\\').append(c);
            } else {
                escaped.append(c < 256 ? c : '?');
            }
        }
        return escaped.toString();
    }
}
