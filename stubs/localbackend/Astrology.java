// Local stand-in for the astrology JSON API: POST /v1/<report> with the birth details as form fields
// (day, month, year, hour, min, lat, lon, tzone; match reports take them twice, prefixed m_ and f_). Every answer is
// worked out from those values through Chart (signs, nakshatras, houses) and the usual rules of each report, in the
// shapes the app's response models read. Texts are in English.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Resolves a report name to a JSON answer computed on the spot from the form fields, with fixed
 * English texts, so its values need not agree with the service it imitates. Single-chart reports
 * read the unprefixed fields. Match reports and partner_report build one chart from the m_ fields
 * and one from the f_ fields. Any other name gives null. Combined reports such as
 * match_percentage, match_simple_report and match_making_detailed_report recompute ashtakoot and
 * manglik rather than sharing earlier results, and sadhesati_current_status and sadhesati_remedies
 * depend on the machine's current date.
 */
final class Astrology {
    private static final String[] VARNAS = {"Kshatriya", "Vaishya", "Shudra", "Brahmin"};
    private static final String[] VASHYAS = {"Chatushpada", "Chatushpada", "Manava", "Jalchar", "Vanchar", "Manava",
            "Manava", "Keet", "Manava", "Jalchar", "Manava", "Jalchar"};
    private static final String[] YONIS = {"Horse", "Elephant", "Sheep", "Serpent", "Serpent", "Dog", "Cat", "Sheep", "Cat",
            "Rat", "Rat", "Cow", "Buffalo", "Tiger", "Buffalo", "Tiger", "Deer", "Deer", "Dog", "Monkey", "Mongoose",
            "Monkey", "Lion", "Horse", "Lion", "Cow", "Elephant"};
    private static final String[][] YONI_ENEMIES = {{"Horse", "Buffalo"}, {"Elephant", "Lion"}, {"Sheep", "Monkey"},
            {"Serpent", "Mongoose"}, {"Dog", "Deer"}, {"Cat", "Rat"}, {"Cow", "Tiger"}};
    /** Gana of each nakshatra: 0 Deva, 1 Manushya, 2 Rakshasa. */
    private static final int[] GANAS = {0, 1, 2, 1, 0, 1, 0, 0, 2, 2, 1, 1, 0, 2, 0, 2, 0, 2, 2, 1, 1, 0, 2, 2, 1, 1, 0};
    private static final String[] GANA_NAMES = {"Deva", "Manushya", "Rakshasa"};
    private static final String[] NADIS = {"Adi", "Madhya", "Antya"};
    private static final int[] NADI_STEPS = {0, 1, 2, 2, 1, 0, 0, 1, 2};
    private static final String[] RAJJUS = {"Pada", "Kati", "Nabhi", "Kantha", "Shira"};
    private static final int[] RAJJU_STEPS = {0, 1, 2, 3, 4, 3, 2, 1, 0};
    private static final int[][] VEDHA_PAIRS = {{0, 17}, {1, 16}, {2, 15}, {3, 14}, {5, 21}, {6, 20}, {7, 19}, {8, 18},
            {9, 26}, {10, 25}, {11, 24}, {12, 23}, {4, 22}, {4, 13}, {13, 22}};
    private static final String[] TITHIS = {"Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi",
            "Saptami", "Ashtami", "Navami", "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi"};
    private static final String[] YOGAS = {"Vishkumbha", "Priti", "Ayushman", "Saubhagya", "Shobhana", "Atiganda",
            "Sukarma", "Dhriti", "Shula", "Ganda", "Vriddhi", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi",
            "Vyatipata", "Variyana", "Parigha", "Shiva", "Siddha", "Sadhya", "Shubha", "Shukla", "Brahma", "Indra", "Vaidhriti"};
    private static final String[] KARANAS = {"Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"};
    private static final String[] TATVAS = {"Fire", "Earth", "Air", "Water"};
    private static final String[] PAYAS = {"Gold", "Silver", "Copper", "Iron"};
    /** Friends of each planet (PLANETS order, Sun..Saturn). */
    private static final String[][] FRIENDS = {{"Moon", "Mars", "Jupiter"}, {"Sun", "Mercury"}, {"Sun", "Moon", "Jupiter"},
            {"Sun", "Venus"}, {"Sun", "Moon", "Mars"}, {"Mercury", "Saturn"}, {"Mercury", "Venus"}};
    private static final String[] KALSARPA_NAMES = {"Anant", "Kulik", "Vasuki", "Shankhpal", "Padma", "Mahapadma",
            "Takshak", "Karkotak", "Shankhachur", "Ghatak", "Vishdhar", "Sheshnag"};
    /** Gem, semi gem, finger, carat, metal, day and deity of Sun..Saturn (PLANETS order). */
    private static final String[][] GEMS = {
            {"Ruby", "Red Garnet", "Ring", "3-6", "Gold", "Sunday", "Surya"},
            {"Pearl", "Moonstone", "Little", "2-4", "Silver", "Monday", "Chandra"},
            {"Red Coral", "Carnelian", "Ring", "6-9", "Gold or Copper", "Tuesday", "Mangal"},
            {"Emerald", "Peridot", "Little", "3-6", "Gold", "Wednesday", "Budh"},
            {"Yellow Sapphire", "Citrine", "Index", "3-5", "Gold", "Thursday", "Brihaspati"},
            {"Diamond", "White Sapphire", "Middle", "0.5-1", "Silver or Platinum", "Friday", "Shukra"},
            {"Blue Sapphire", "Amethyst", "Middle", "3-5", "Silver", "Saturday", "Shani"}};
    private static final String[] ASCENDANT_NATURE = {
            "energetic, direct and quick to start new things", "steady, patient and fond of comfort and beauty",
            "curious, talkative and quick-witted", "caring, sensitive and attached to home and family",
            "confident, generous and fond of leading", "careful, practical and attentive to detail",
            "fair-minded, sociable and seeking harmony", "intense, determined and private",
            "optimistic, frank and fond of learning and travel", "disciplined, ambitious and patient",
            "independent, inventive and humane", "gentle, imaginative and compassionate"};

    private Astrology() {
    }

    /** The answer of one report, or null when the name is no report. */
    static JsonElement answer(String report, Map<String, String> form) {
        switch (report) {
            case "timezone_with_dst":
                return timezone(form);
            case "geo_details":
                Map<String, String> query = new java.util.HashMap<>();
                query.put("input", form.getOrDefault("place", ""));
                return Places.findPlaceFromText(query);
            case "general_ascendant_report":
                return ascendantReport(Chart.of(form, ""));
            case "numero_table":
                return numeroTable(form);
            case "manglik":
                return manglik(Chart.of(form, ""));
            case "kalsarpa_details":
                return kalsarpa(Chart.of(form, ""));
            case "pitra_dosha_report":
                return pitraDosha(Chart.of(form, ""));
            case "sadhesati_current_status":
                return sadhesatiCurrent(Chart.of(form, ""));
            case "sadhesati_life_details":
                return sadhesatiLife(Chart.of(form, ""));
            case "sadhesati_remedies":
                return sadhesatiRemedies(Chart.of(form, ""));
            case "puja_suggestion":
                return pujaSuggestion(Chart.of(form, ""));
            case "basic_gem_suggestion":
                return gemSuggestion(Chart.of(form, ""));
            case "rudraksha_suggestion":
                return rudraksha(Chart.of(form, ""));
            case "papasamyam_details":
                return papasamyam(Chart.of(form, ""));
            default:
                break;
        }
        if (!report.startsWith("match_") && !"partner_report".equals(report)) {
            return null;
        }
        Chart male = Chart.of(form, "m_");
        Chart female = Chart.of(form, "f_");
        switch (report) {
            case "match_birth_details":
                return pair(birthDetails(male), birthDetails(female));
            case "match_astro_details":
                return pair(astroDetails(male), astroDetails(female));
            case "match_ashtakoot_points":
                return ashtakoot(male, female);
            case "match_dashakoot_points":
                return dashakoot(male, female);
            case "match_manglik_report":
                return matchManglik(male, female);
            case "match_obstructions":
                return obstructions(male, female);
            case "match_percentage":
                return percentage(male, female);
            case "match_simple_report":
                return simpleReport(male, female, false);
            case "match_making_report":
                return simpleReport(male, female, true);
            case "match_making_detailed_report":
                return detailedReport(male, female);
            case "partner_report":
                return partnerReport(male, female);
            default:
                return null;
        }
    }

    // ---- one chart ----

    /** The offset of the place's local mean time, in half hours; places within India keep Indian standard time. */
    private static JsonObject timezone(Map<String, String> form) {
        double lat = Chart.number(form, "latitude");
        double lon = Chart.number(form, "longitude");
        double zone = lat > 6 && lat < 37 && lon > 68 && lon < 98 ? 5.5 : Math.round(lon / 15 * 2) / 2.0;
        JsonObject answer = new JsonObject();
        answer.addProperty("timezone", zone == Math.rint(zone) ? String.valueOf((int) zone) : String.valueOf(zone));
        answer.addProperty("status", true);
        return answer;
    }

    private static JsonObject ascendantReport(Chart chart) {
        String sign = Chart.SIGNS[chart.ascendantSign()];
        JsonObject report = new JsonObject();
        report.addProperty("ascendant", sign);
        report.addProperty("report", "With " + sign + " rising (lord " + Chart.SIGN_LORDS[chart.ascendantSign()]
                + "), you come across as " + ASCENDANT_NATURE[chart.ascendantSign()] + ". Your moon is in "
                + Chart.SIGNS[chart.moonSign()] + " in the nakshatra " + Chart.NAKSHATRAS[chart.nakshatra()] + ".");
        JsonObject answer = new JsonObject();
        answer.add("asc_report", report);
        return answer;
    }

    private static JsonObject numeroTable(Map<String, String> form) {
        int day = Chart.integer(form, "day");
        int month = Chart.integer(form, "month");
        int year = Chart.integer(form, "year");
        int radical = reduce(day);
        int destiny = reduce(digits(day) + digits(month) + digits(year));
        String[] rulers = {"Sun", "Moon", "Jupiter", "Rahu", "Mercury", "Venus", "Ketu", "Saturn", "Mars"};
        int ruler = Arrays.asList(Chart.PLANETS).indexOf(rulers[radical - 1]);
        JsonObject answer = new JsonObject();
        String name = form.get("name");
        if (name != null) {
            answer.addProperty("name", name);
            int sum = 0;
            for (char c : name.toUpperCase(java.util.Locale.ROOT).toCharArray()) {
                if (c >= 'A' && c <= 'Z') {
                    sum += (c - 'A') % 9 + 1;
                }
            }
            answer.addProperty("name_number", reduce(Math.max(sum, 1)));
        }
        answer.addProperty("date", String.format(java.util.Locale.ROOT, "%02d-%02d-%d", day, month, year));
        answer.addProperty("radical_number", radical);
        answer.addProperty("destiny_number", destiny);
        answer.addProperty("radical_num", String.valueOf(radical));
        answer.addProperty("radical_ruler", rulers[radical - 1]);
        answer.addProperty("friendly_num", numbersOf(radical, new int[][]{{1, 2, 3, 9}, {1, 5}, {1, 2, 3, 9}, {1, 5, 6, 8},
                {1, 4, 5, 6}, {4, 5, 6, 8}, {1, 2, 3, 7}, {4, 5, 6, 8}, {1, 2, 3, 9}}));
        answer.addProperty("neutral_num", numbersOf(radical, new int[][]{{4, 5, 6}, {3, 4, 7}, {5, 6, 7}, {2, 3, 9},
                {2, 3, 9}, {1, 3, 9}, {4, 5, 6}, {1, 3, 9}, {4, 5, 7}}));
        answer.addProperty("evil_num", numbersOf(radical, new int[][]{{8}, {8, 9}, {8}, {7}, {8}, {2, 7}, {8, 9}, {1, 2},
                {6, 8}}));
        String[] colours = {"Orange, Gold", "White, Cream", "Yellow", "Grey, Blue", "Green", "White, Pink", "Light Green",
                "Black, Dark Blue", "Red"};
        String[] gods = {"Surya", "Shiva", "Vishnu", "Ganesha", "Vishnu", "Lakshmi", "Ganesha", "Hanuman", "Hanuman"};
        String[] mantras = {"Om Suryaya Namah", "Om Chandraya Namah", "Om Gurave Namah", "Om Rahave Namah",
                "Om Budhaya Namah", "Om Shukraya Namah", "Om Ketave Namah", "Om Shanaischaraya Namah", "Om Bhaumaya Namah"};
        answer.addProperty("fav_color", colours[radical - 1]);
        answer.addProperty("fav_god", gods[radical - 1]);
        answer.addProperty("fav_mantra", mantras[radical - 1]);
        if (ruler >= 0 && ruler < GEMS.length) {
            answer.addProperty("fav_day", GEMS[ruler][5]);
            answer.addProperty("fav_metal", GEMS[ruler][4]);
            answer.addProperty("fav_stone", GEMS[ruler][0]);
            answer.addProperty("fav_substone", GEMS[ruler][1]);
        } else {
            answer.addProperty("fav_day", "Saturday");
            answer.addProperty("fav_metal", "Mixed metal");
            answer.addProperty("fav_stone", "Rahu".equals(rulers[radical - 1]) ? "Hessonite" : "Cat's Eye");
            answer.addProperty("fav_substone", "Rahu".equals(rulers[radical - 1]) ? "Zircon" : "Tiger's Eye");
        }
        return answer;
    }

    /** Mars in house 1, 2, 4, 7, 8 or 12 counted from the ascendant, the moon and Venus; each counts a third. */
    private static JsonObject manglik(Chart chart) {
        int[] from = {chart.ascendantSign(), chart.moonSign(), chart.sign(5)};
        int count = 0;
        for (int sign : from) {
            if (isManglikHouse(chart.house(2, sign))) {
                count++;
            }
        }
        double percentage = Math.round(count * 1000 / 3.0) / 10.0;
        int marsSign = chart.sign(2);
        boolean cancelled = count > 0 && (marsSign == 0 || marsSign == 7 || marsSign == 9);
        double after = cancelled ? Math.round(percentage * 5) / 10.0 : percentage;
        JsonObject answer = new JsonObject();
        answer.addProperty("is_present", count > 0);
        answer.addProperty("manglik_status", count == 0 ? "NOT_MANGLIK" : count == 1 ? "PARTIAL_MANGLIK" : "MANGLIK");
        answer.addProperty("percentage_manglik_present", percentage);
        answer.addProperty("percentage_manglik_after_cancellation", after);
        answer.addProperty("is_mars_manglik_cancelled", cancelled);
        answer.addProperty("manglik_report", count == 0
                ? "Mars is in house " + chart.house(2, chart.ascendantSign()) + " from the ascendant: no manglik dosha."
                : "Mars in " + Chart.SIGNS[marsSign] + " gives manglik dosha from " + count + " of the ascendant, moon and Venus ("
                + percentage + "%)." + (cancelled ? " Mars in its own or exalted sign cancels half of it." : ""));
        return answer;
    }

    private static boolean isManglikHouse(int house) {
        return house == 1 || house == 2 || house == 4 || house == 7 || house == 8 || house == 12;
    }

    /** Present when Sun..Saturn all lie on one side of the Rahu-Ketu axis. */
    private static JsonObject kalsarpa(Chart chart) {
        double rahu = chart.planets[7];
        int ahead = 0;
        for (int i = 0; i < 7; i++) {
            if (Chart.norm(chart.planets[i] - rahu) < 180) {
                ahead++;
            }
        }
        boolean present = ahead == 0 || ahead == 7;
        int rahuHouse = chart.house(7, chart.ascendantSign());
        String name = KALSARPA_NAMES[rahuHouse - 1];
        JsonObject answer = new JsonObject();
        answer.addProperty("present", present);
        if (present) {
            answer.addProperty("type", ahead == 7 ? "Descending" : "Ascending");
            answer.addProperty("name", name);
            answer.addProperty("one_line", name + " kalsarpa yoga: Rahu in house " + rahuHouse + ", all planets on one side.");
        } else {
            answer.addProperty("one_line", (7 - ahead) + " of the seven planets lie behind Rahu: no kalsarpa yoga.");
        }
        answer.addProperty("report", "Rahu is in " + Chart.SIGNS[chart.sign(7)] + " (house " + rahuHouse + ") and Ketu in "
                + Chart.SIGNS[chart.sign(8)] + "; " + ahead + " of the seven planets lie between Rahu and Ketu.");
        return answer;
    }

    private static JsonObject pitraDosha(Chart chart) {
        int asc = chart.ascendantSign();
        List<String> rules = new ArrayList<>();
        if (chart.sign(0) == chart.sign(7)) {
            rules.add("The Sun is with Rahu in " + Chart.SIGNS[chart.sign(0)] + ".");
        }
        if (chart.sign(0) == chart.sign(6)) {
            rules.add("The Sun is with Saturn in " + Chart.SIGNS[chart.sign(0)] + ".");
        }
        if (chart.house(7, asc) == 9) {
            rules.add("Rahu is in the ninth house.");
        }
        if (chart.house(0, asc) == 9 && (chart.sign(6) == chart.sign(0) || chart.house(6, asc) == 3)) {
            rules.add("The Sun in the ninth house is aspected by Saturn.");
        }
        if (chart.sign(1) == chart.sign(7) || chart.sign(1) == chart.sign(8)) {
            rules.add("The Moon is with " + (chart.sign(1) == chart.sign(7) ? "Rahu" : "Ketu") + ".");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("what_is_pitri_dosha", "Pitri dosha is read from the Sun, the ninth house and their links to Rahu "
                + "and Saturn; it tells of debts to the forefathers.");
        answer.addProperty("is_pitri_dosha_present", !rules.isEmpty());
        answer.addProperty("conclusion", rules.isEmpty() ? "No rule of pitri dosha matches this chart."
                : rules.size() + " rule(s) of pitri dosha match this chart.");
        answer.add("rules_matched", strings(rules));
        answer.add("effects", strings(rules.isEmpty() ? List.of()
                : List.of("Delays in the important work of life.", "Quarrels and unrest in the family.")));
        answer.add("remedies", strings(rules.isEmpty() ? List.of()
                : List.of("Offer water and sesame to the forefathers on amavasya.", "Feed the needy on the death day of an ancestor.",
                "Perform shraddha during pitru paksha.")));
        return answer;
    }

    /** Sadhesati: Saturn in the sign before, in, or after the birth moon's sign. */
    private static int sadhesatiPhase(int moonSign, int saturnSign) {
        int distance = (saturnSign - moonSign + 12) % 12;
        return distance == 11 ? 1 : distance == 0 ? 2 : distance == 1 ? 3 : 0;
    }

    private static JsonObject sadhesatiCurrent(Chart chart) {
        LocalDate today = LocalDate.now();
        double jd = Chart.julianDay(today.getYear(), today.getMonthValue(), today.getDayOfMonth(), 12);
        double saturn = Chart.norm(Chart.tropical(jd)[6] - Chart.ayanamsha(jd));
        int saturnSign = (int) (saturn / 30);
        double[] before = Chart.tropical(jd - 0.5);
        double[] after = Chart.tropical(jd + 0.5);
        boolean retro = Chart.norm(after[6] - before[6] + 180) - 180 < 0;
        int phase = sadhesatiPhase(chart.moonSign(), saturnSign);
        JsonObject answer = new JsonObject();
        answer.addProperty("consideration_date", today.toString());
        answer.addProperty("is_saturn_retrograde", retro);
        answer.addProperty("moon_sign", Chart.SIGNS[chart.moonSign()]);
        answer.addProperty("saturn_sign", Chart.SIGNS[saturnSign]);
        answer.addProperty("is_undergoing_sadhesati", phase > 0 ? "YES" : "NO");
        answer.addProperty("sadhesati_status", phase > 0);
        answer.addProperty("what_is_sadhesati", "Sadhesati is the seven and a half years in which Saturn passes the sign before "
                + "the birth moon, the moon's sign and the sign after it.");
        return answer;
    }

    /** Every start and end of a sadhesati phase over 100 years from birth, stepping five days. */
    private static JsonObject sadhesatiLife(Chart chart) {
        String[] names = {"", "RISING", "PEAK", "SETTING"};
        JsonArray details = new JsonArray();
        int previous = -1;
        for (int step = 0; step <= 365 * 100 / 5; step++) {
            double jd = chart.julianDay + step * 5;
            double[] positions = Chart.tropical(jd);
            int saturnSign = (int) (Chart.norm(positions[6] - Chart.ayanamsha(jd)) / 30);
            int phase = sadhesatiPhase(chart.moonSign(), saturnSign);
            if (previous < 0 && phase > 0) {
                details.add(period(chart, saturnSign, chart.retrograde(6), names[phase] + "_START", dateOf(jd),
                        "Born in the " + names[phase].toLowerCase(java.util.Locale.ROOT) + " phase of sadhesati."));
            } else if (previous >= 0 && phase != previous) {
                double[] next = Chart.tropical(jd + 1);
                boolean retro = Chart.norm(next[6] - positions[6] + 180) - 180 < 0;
                String date = dateOf(jd);
                if (previous > 0) {
                    details.add(period(chart, saturnSign, retro, names[previous] + "_END", date,
                            "The " + names[previous].toLowerCase(java.util.Locale.ROOT) + " phase ends."));
                }
                if (phase > 0) {
                    details.add(period(chart, saturnSign, retro, names[phase] + "_START", date,
                            "The " + names[phase].toLowerCase(java.util.Locale.ROOT) + " phase begins: Saturn enters "
                                    + Chart.SIGNS[saturnSign] + "."));
                }
            }
            previous = phase;
        }
        JsonObject answer = new JsonObject();
        answer.add("details", details);
        return answer;
    }

    private static JsonObject period(Chart chart, int saturnSign, boolean retro, String type, String date, String summary) {
        JsonObject period = new JsonObject();
        period.addProperty("moon_sign", Chart.SIGNS[chart.moonSign()]);
        period.addProperty("saturn_sign", Chart.SIGNS[saturnSign]);
        period.addProperty("is_saturn_retrograde", retro);
        period.addProperty("type", type);
        period.addProperty("date", date);
        period.addProperty("summary", summary);
        return period;
    }

    private static JsonObject sadhesatiRemedies(Chart chart) {
        JsonObject current = sadhesatiCurrent(chart);
        boolean undergoing = current.get("sadhesati_status").getAsBoolean();
        JsonObject answer = new JsonObject();
        answer.addProperty("what_is_sadhesati", current.get("what_is_sadhesati").getAsString());
        answer.addProperty("is_undergoing_sadhesati", undergoing);
        answer.add("remedies", strings(undergoing
                ? List.of("Recite the Hanuman Chalisa on Saturdays.", "Light a lamp of sesame oil under a peepal tree on Saturdays.",
                "Donate black sesame, black cloth or iron on Saturdays.")
                : List.of("No sadhesati now: no remedy is needed.")));
        return answer;
    }

    /** A puja for each of Sun..Saturn placed in house 6, 8 or 12 from the ascendant, the eighth house first. */
    private static JsonObject pujaSuggestion(Chart chart) {
        JsonArray suggestions = new JsonArray();
        for (int planet = 0; planet < 7; planet++) {
            int house = chart.house(planet, chart.ascendantSign());
            if (house == 6 || house == 8 || house == 12) {
                JsonObject suggestion = new JsonObject();
                String name = Chart.PLANETS[planet];
                suggestion.addProperty("status", true);
                suggestion.addProperty("priority", house == 8 ? 1 : house == 12 ? 2 : 3);
                suggestion.addProperty("title", name + " Puja");
                suggestion.addProperty("puja_id", name.toLowerCase(java.util.Locale.ROOT) + "_puja");
                suggestion.addProperty("summary", name + " sits in house " + house + " from the ascendant; a " + name
                        + " puja on " + GEMS[planet][5] + " strengthens it.");
                suggestion.addProperty("one_line", name + " in house " + house);
                suggestions.add(suggestion);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("summary", suggestions.size() == 0 ? "No planet sits in house 6, 8 or 12: no puja is needed."
                : suggestions.size() + " planet(s) sit in house 6, 8 or 12 from the ascendant.");
        answer.add("suggestions", suggestions);
        return answer;
    }

    /** Life stone of the ascendant's lord, benefic stone of the fifth lord, lucky stone of the ninth lord. */
    private static JsonObject gemSuggestion(Chart chart) {
        int asc = chart.ascendantSign();
        JsonObject answer = new JsonObject();
        answer.add("LIFE", gem(Chart.SIGN_LORDS[asc]));
        answer.add("BENEFIC", gem(Chart.SIGN_LORDS[(asc + 4) % 12]));
        answer.add("LUCKY", gem(Chart.SIGN_LORDS[(asc + 8) % 12]));
        return answer;
    }

    private static JsonObject gem(String planet) {
        String[] row = GEMS[Arrays.asList(Chart.PLANETS).indexOf(planet)];
        JsonObject gem = new JsonObject();
        gem.addProperty("name", row[0]);
        gem.addProperty("gem_key", row[0].toLowerCase(java.util.Locale.ROOT).replace(' ', '_'));
        gem.addProperty("semi_gem", row[1]);
        gem.addProperty("wear_finger", row[2]);
        gem.addProperty("weight_caret", row[3]);
        gem.addProperty("wear_metal", row[4]);
        gem.addProperty("wear_day", row[5]);
        gem.addProperty("gem_deity", row[6]);
        return gem;
    }

    /** The rudraksha of the moon nakshatra's lord (one face per planet: Sun 1 ... Ketu 9). */
    private static JsonObject rudraksha(Chart chart) {
        String lord = Chart.NAKSHATRA_LORDS[chart.nakshatra() % 9];
        int faces = Arrays.asList("Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu").indexOf(lord) + 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("rudraksha_key", faces + "_mukhi");
        answer.addProperty("name", faces + " Mukhi Rudraksha");
        answer.addProperty("recommend", faces + " Mukhi Rudraksha is suggested for you.");
        answer.addProperty("detail", "Your moon is in " + Chart.NAKSHATRAS[chart.nakshatra()] + ", ruled by " + lord
                + "; the " + faces + " mukhi rudraksha belongs to " + lord + ". Wear it on a " + dayOf(lord) + " after a bath.");
        return answer;
    }

    private static String dayOf(String planet) {
        int index = Arrays.asList(Chart.PLANETS).indexOf(planet);
        return index >= 0 && index < GEMS.length ? GEMS[index][5] : "Saturday";
    }

    /** Malefics (Mars, Saturn, Sun, Rahu) in house 1, 2, 4, 7, 8 or 12 from the ascendant, the moon and Venus. */
    private static JsonObject papasamyam(Chart chart) {
        int[] malefics = {2, 6, 0, 7};
        String[] references = {"ascendant", "moon", "venus"};
        int[] fromSigns = {chart.ascendantSign(), chart.moonSign(), chart.sign(5)};
        JsonObject answer = new JsonObject();
        double total = 0;
        for (int r = 0; r < references.length; r++) {
            JsonArray doshas = new JsonArray();
            double sum = 0;
            for (int planet : malefics) {
                int house = chart.house(planet, fromSigns[r]);
                double units = isManglikHouse(house) ? (planet == 0 ? 0.5 : 1) : 0;
                JsonObject dosha = new JsonObject();
                dosha.addProperty("planet", Chart.PLANETS[planet]);
                dosha.addProperty("doshaUnits", units);
                dosha.addProperty("position", house);
                doshas.add(dosha);
                sum += units;
            }
            JsonObject block = new JsonObject();
            block.add("dosha", doshas);
            block.addProperty("total", sum);
            answer.add(references[r], block);
            total += sum;
        }
        answer.addProperty("total_points", total);
        return answer;
    }

    private static JsonObject birthDetails(Chart chart) {
        JsonObject details = new JsonObject();
        details.addProperty("year", chart.year);
        details.addProperty("month", chart.month);
        details.addProperty("day", chart.day);
        details.addProperty("hour", chart.hour);
        details.addProperty("minute", chart.minute);
        details.addProperty("latitude", chart.latitude);
        details.addProperty("longitude", chart.longitude);
        details.addProperty("timezone", chart.timezone);
        details.addProperty("sunrise", chart.sunEvent(true));
        details.addProperty("sunset", chart.sunEvent(false));
        details.addProperty("ayanamsha", Math.round(chart.ayanamsha * 1e4) / 1e4);
        return details;
    }

    private static JsonObject astroDetails(Chart chart) {
        int sign = chart.moonSign();
        int nakshatra = chart.nakshatra();
        int tithi = chart.tithi();
        int karana = chart.karana();
        JsonObject details = new JsonObject();
        details.addProperty("ascendant", Chart.SIGNS[chart.ascendantSign()]);
        details.addProperty("varna", varna(sign));
        details.addProperty("vashya", VASHYAS[sign]);
        details.addProperty("yoni", YONIS[nakshatra]);
        details.addProperty("gan", GANA_NAMES[GANAS[nakshatra]]);
        details.addProperty("nadi", NADIS[NADI_STEPS[nakshatra % 9]]);
        details.addProperty("sign_lord", Chart.SIGN_LORDS[sign]);
        details.addProperty("sign", Chart.SIGNS[sign]);
        details.addProperty("Naksahtra", Chart.NAKSHATRAS[nakshatra]);
        details.addProperty("NaksahtraLord", Chart.NAKSHATRA_LORDS[nakshatra % 9]);
        details.addProperty("Charan", chart.charan());
        details.addProperty("yog", YOGAS[chart.yoga()]);
        details.addProperty("Karan", karana == 0 ? "Kimstughna" : karana >= 57 ? new String[]{"Shakuni", "Chatushpada", "Naga"}[karana - 57]
                : KARANAS[(karana - 1) % 7]);
        details.addProperty("tithi", (tithi < 15 ? "Shukla " : "Krishna ") + (tithi % 15 == 14 ? (tithi < 15 ? "Purnima" : "Amavasya")
                : TITHIS[tithi % 15]));
        details.addProperty("tatva", TATVAS[sign % 4]);
        details.addProperty("paya", PAYAS[nakshatra % 4]);
        return details;
    }

    private static String varna(int sign) {
        return VARNAS[sign % 4];
    }

    // ---- two charts ----

    private static JsonObject pair(JsonObject male, JsonObject female) {
        JsonObject answer = new JsonObject();
        answer.add("male_astro_details", male);
        answer.add("female_astro_details", female);
        return answer;
    }

    private static JsonObject koot(String description, String male, String female, double total, double received) {
        JsonObject koot = new JsonObject();
        koot.addProperty("description", description);
        koot.addProperty("male_koot_attribute", male);
        koot.addProperty("female_koot_attribute", female);
        koot.addProperty("total_points", total);
        koot.addProperty("received_points", received);
        return koot;
    }

    private static JsonObject total(double total, double received, double minimum) {
        JsonObject object = new JsonObject();
        object.addProperty("total_points", total);
        object.addProperty("received_points", received);
        object.addProperty("minimum_required", minimum);
        return object;
    }

    /** Nakshatra count from the bride's to the groom's, 1..27. */
    private static int count(Chart from, Chart to) {
        return (to.nakshatra() - from.nakshatra() + 27) % 27 + 1;
    }

    private static double tara(Chart male, Chart female) {
        double points = 0;
        for (int c : new int[]{count(female, male) % 9, count(male, female) % 9}) {
            points += c == 3 || c == 5 || c == 7 ? 0 : 1.5;
        }
        return points;
    }

    private static double yoni(String a, String b) {
        if (a.equals(b)) {
            return 4;
        }
        for (String[] enemies : YONI_ENEMIES) {
            if (Arrays.asList(enemies).contains(a) && Arrays.asList(enemies).contains(b)) {
                return 0;
            }
        }
        return 2;
    }

    private static boolean friends(String a, String b) {
        int index = Arrays.asList(Chart.PLANETS).indexOf(a);
        return index >= 0 && index < FRIENDS.length && Arrays.asList(FRIENDS[index]).contains(b);
    }

    private static double maitri(String a, String b) {
        if (a.equals(b)) {
            return 5;
        }
        int mutual = (friends(a, b) ? 1 : 0) + (friends(b, a) ? 1 : 0);
        return mutual == 2 ? 4 : mutual == 1 ? 3 : 0.5;
    }

    private static double gan(int male, int female) {
        if (male == female) {
            return 6;
        }
        int pair = male + female;
        return pair == 1 ? 5 : pair == 2 ? 1 : 0;
    }

    /** Bhakut: the moon signs' distance is not 2/12, 5/9 or 6/8. */
    private static boolean bhakutGood(Chart male, Chart female) {
        int distance = (female.moonSign() - male.moonSign() + 12) % 12 + 1;
        return !(distance == 2 || distance == 12 || distance == 5 || distance == 9 || distance == 6 || distance == 8);
    }

    private static JsonObject ashtakoot(Chart male, Chart female) {
        int ms = male.moonSign(), fs = female.moonSign();
        int mn = male.nakshatra(), fn = female.nakshatra();
        JsonObject answer = new JsonObject();
        double sum = 0;
        double points = rank(varna(ms)) >= rank(varna(fs)) ? 1 : 0;
        answer.add("varna", koot("Natural refinement / work", varna(ms), varna(fs), 1, points));
        sum += points;
        points = VASHYAS[ms].equals(VASHYAS[fs]) ? 2 : "Manava".equals(VASHYAS[ms]) || "Manava".equals(VASHYAS[fs]) ? 1 : 0;
        answer.add("vashya", koot("Innate giving of attraction towards each other", VASHYAS[ms], VASHYAS[fs], 2, points));
        sum += points;
        points = tara(male, female);
        answer.add("tara", koot("Comfort - prosperity - health", Chart.NAKSHATRAS[mn], Chart.NAKSHATRAS[fn], 3, points));
        sum += points;
        points = yoni(YONIS[mn], YONIS[fn]);
        answer.add("yoni", koot("Intimate physical", YONIS[mn], YONIS[fn], 4, points));
        sum += points;
        points = maitri(Chart.SIGN_LORDS[ms], Chart.SIGN_LORDS[fs]);
        answer.add("maitri", koot("Friendship", Chart.SIGN_LORDS[ms], Chart.SIGN_LORDS[fs], 5, points));
        sum += points;
        points = gan(GANAS[mn], GANAS[fn]);
        answer.add("gan", koot("Temperament", GANA_NAMES[GANAS[mn]], GANA_NAMES[GANAS[fn]], 6, points));
        sum += points;
        points = bhakutGood(male, female) ? 7 : 0;
        answer.add("bhakut", koot("Constructive choices and family welfare", Chart.SIGNS[ms], Chart.SIGNS[fs], 7, points));
        sum += points;
        points = NADI_STEPS[mn % 9] == NADI_STEPS[fn % 9] ? 0 : 8;
        answer.add("nadi", koot("Progeny and health", NADIS[NADI_STEPS[mn % 9]], NADIS[NADI_STEPS[fn % 9]], 8, points));
        sum += points;
        answer.add("total", total(36, sum, 18));
        answer.add("conclusion", conclusion(sum >= 18, "The couple receives " + sum + " of 36 points in ashtakoot: "
                + (sum >= 18 ? "enough for a match." : "less than the 18 needed.")));
        return answer;
    }

    private static int rank(String varna) {
        return Arrays.asList("Shudra", "Vaishya", "Kshatriya", "Brahmin").indexOf(varna);
    }

    private static JsonObject dashakoot(Chart male, Chart female) {
        int ms = male.moonSign(), fs = female.moonSign();
        int mn = male.nakshatra(), fn = female.nakshatra();
        int c = count(female, male);
        JsonObject answer = new JsonObject();
        double sum = 0;
        double points = c % 9 == 2 || c % 9 == 4 || c % 9 == 6 || c % 9 == 8 || c % 9 == 0 ? 3 : 0;
        answer.add("dina", koot("Health and long life", Chart.NAKSHATRAS[mn], Chart.NAKSHATRAS[fn], 3, points));
        sum += points;
        points = gan(GANAS[mn], GANAS[fn]) * 4 / 6;
        answer.add("gana", koot("Temperament", GANA_NAMES[GANAS[mn]], GANA_NAMES[GANAS[fn]], 4, points));
        sum += points;
        points = yoni(YONIS[mn], YONIS[fn]);
        answer.add("yoni", koot("Physical compatibility", YONIS[mn], YONIS[fn], 4, points));
        sum += points;
        points = bhakutGood(male, female) ? 7 : 0;
        answer.add("rashi", koot("Family welfare", Chart.SIGNS[ms], Chart.SIGNS[fs], 7, points));
        sum += points;
        points = maitri(Chart.SIGN_LORDS[ms], Chart.SIGN_LORDS[fs]);
        answer.add("rasyadhipati", koot("Friendship of the sign lords", Chart.SIGN_LORDS[ms], Chart.SIGN_LORDS[fs], 5, points));
        sum += points;
        boolean rajju = RAJJU_STEPS[mn % 9] == RAJJU_STEPS[fn % 9];
        points = rajju ? 0 : 5;
        answer.add("rajju", koot("Married life", RAJJUS[RAJJU_STEPS[mn % 9]], RAJJUS[RAJJU_STEPS[fn % 9]], 5, points));
        sum += points;
        points = vedha(mn, fn) ? 0 : 2;
        answer.add("vedha", koot("Obstruction", Chart.NAKSHATRAS[mn], Chart.NAKSHATRAS[fn], 2, points));
        sum += points;
        points = VASHYAS[ms].equals(VASHYAS[fs]) ? 2 : 0;
        answer.add("vashya", koot("Mutual attraction", VASHYAS[ms], VASHYAS[fs], 2, points));
        sum += points;
        points = c == 4 || c == 7 || c == 10 || c == 13 || c == 16 || c == 19 || c == 22 || c == 25 ? 2 : 0;
        answer.add("mahendra", koot("Wellbeing and children", Chart.NAKSHATRAS[mn], Chart.NAKSHATRAS[fn], 2, points));
        sum += points;
        points = c >= 13 ? 2 : c >= 9 ? 1 : 0;
        answer.add("streeDeergh", koot("Prosperity of the bride", Chart.NAKSHATRAS[mn], Chart.NAKSHATRAS[fn], 2, points));
        sum += points;
        answer.add("total", total(36, sum, 18));
        return answer;
    }

    private static boolean vedha(int a, int b) {
        for (int[] pair : VEDHA_PAIRS) {
            if ((pair[0] == a && pair[1] == b) || (pair[0] == b && pair[1] == a)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject status(boolean status, double received, Double male, Double female) {
        JsonObject object = new JsonObject();
        object.addProperty("status", status);
        object.addProperty("received_points", received);
        if (male != null) {
            object.addProperty("male_percentage", male);
            object.addProperty("female_percentage", female);
        }
        return object;
    }

    private static JsonObject conclusion(boolean status, String report) {
        JsonObject conclusion = new JsonObject();
        conclusion.addProperty("status", status);
        conclusion.addProperty("report", report);
        conclusion.addProperty("match_report", report);
        return conclusion;
    }

    /** Both manglik or both not: the dosha is balanced. */
    private static JsonObject matchManglik(Chart male, Chart female) {
        JsonObject m = manglik(male);
        JsonObject f = manglik(female);
        boolean mp = m.get("is_present").getAsBoolean();
        boolean fp = f.get("is_present").getAsBoolean();
        JsonObject answer = new JsonObject();
        answer.add("male", m);
        answer.add("female", f);
        answer.add("conclusion", conclusion(mp == fp, mp == fp ? (mp ? "Both are manglik: the dosha cancels out."
                : "Neither is manglik.") : (mp ? "The boy" : "The girl") + " is manglik and the other not: not advised without remedies."));
        return answer;
    }

    private static JsonObject obstructions(Chart male, Chart female) {
        boolean present = vedha(male.nakshatra(), female.nakshatra());
        JsonObject answer = new JsonObject();
        answer.addProperty("is_present", present);
        answer.addProperty("vedha_report", present ? Chart.NAKSHATRAS[male.nakshatra()] + " and "
                + Chart.NAKSHATRAS[female.nakshatra()] + " obstruct each other (vedha dosha)."
                : "The nakshatras " + Chart.NAKSHATRAS[male.nakshatra()] + " and " + Chart.NAKSHATRAS[female.nakshatra()]
                + " do not obstruct each other.");
        return answer;
    }

    private static double ashtakootPoints(Chart male, Chart female) {
        return ashtakoot(male, female).getAsJsonObject("total").get("received_points").getAsDouble();
    }

    /** The ashtakoot share, less 10 points for unbalanced manglik dosha and 5 for vedha. */
    private static JsonObject percentage(Chart male, Chart female) {
        double points = ashtakootPoints(male, female);
        boolean manglikOk = matchManglik(male, female).getAsJsonObject("conclusion").get("status").getAsBoolean();
        double percent = points * 100 / 36 - (manglikOk ? 0 : 10) - (vedha(male.nakshatra(), female.nakshatra()) ? 5 : 0);
        percent = Math.max(0, Math.round(percent * 10) / 10.0);
        JsonObject answer = new JsonObject();
        answer.addProperty("match_percentage", percent);
        answer.addProperty("match_report", "The couple match " + percent + "% (" + points + " of 36 ashtakoot points"
                + (manglikOk ? "" : ", manglik dosha unbalanced") + ").");
        return answer;
    }

    private static JsonObject simpleReport(Chart male, Chart female, boolean withDoshas) {
        double points = ashtakootPoints(male, female);
        JsonObject m = manglik(male);
        JsonObject f = manglik(female);
        boolean manglikOk = m.get("is_present").getAsBoolean() == f.get("is_present").getAsBoolean();
        boolean rajju = RAJJU_STEPS[male.nakshatra() % 9] == RAJJU_STEPS[female.nakshatra() % 9];
        boolean vedha = vedha(male.nakshatra(), female.nakshatra());
        JsonObject answer = new JsonObject();
        answer.add("ashtakoota", status(points >= 18, points, null, null));
        answer.add("manglik", status(manglikOk, 0, m.get("percentage_manglik_present").getAsDouble(),
                f.get("percentage_manglik_present").getAsDouble()));
        boolean good = points >= 18 && manglikOk;
        if (withDoshas) {
            answer.add("rajju_dosha", status(rajju, 0, null, null));
            answer.add("vedha_dosha", status(vedha, 0, null, null));
            good = good && !rajju && !vedha;
        }
        answer.add("conclusion", conclusion(good, good ? "The match is good: " + points + " of 36 points."
                : "The match is not advised: " + points + " of 36 points" + (manglikOk ? "" : ", manglik dosha unbalanced")
                + (withDoshas && rajju ? ", rajju dosha" : "") + (withDoshas && vedha ? ", vedha dosha" : "") + "."));
        return answer;
    }

    private static JsonObject detailedReport(Chart male, Chart female) {
        JsonObject simple = simpleReport(male, female, true);
        JsonObject answer = new JsonObject();
        answer.add("ashtakoota", ashtakoot(male, female));
        answer.add("manglik", matchManglik(male, female));
        answer.add("rajju_dosha", simple.get("rajju_dosha"));
        answer.add("vedha_dosha", simple.get("vedha_dosha"));
        answer.add("conclusion", simple.get("conclusion"));
        return answer;
    }

    private static JsonObject partnerReport(Chart male, Chart female) {
        String ms = Chart.SIGNS[male.moonSign()], fs = Chart.SIGNS[female.moonSign()];
        JsonObject answer = new JsonObject();
        answer.addProperty("report", "His moon in " + ms + " makes him " + ASCENDANT_NATURE[male.moonSign()]
                + "; her moon in " + fs + " makes her " + ASCENDANT_NATURE[female.moonSign()] + ". "
                + (Chart.SIGN_LORDS[male.moonSign()].equals(Chart.SIGN_LORDS[female.moonSign()]) || friends(
                Chart.SIGN_LORDS[male.moonSign()], Chart.SIGN_LORDS[female.moonSign()])
                ? "Their moon lords are friends, so they understand each other easily."
                : "Their moon lords are not friends, so they will need patience with each other."));
        return answer;
    }

    // ---- helpers ----

    private static int digits(int number) {
        int sum = 0;
        for (int n = Math.abs(number); n > 0; n /= 10) {
            sum += n % 10;
        }
        return sum;
    }

    private static int reduce(int number) {
        int n = number;
        while (n > 9) {
            n = digits(n);
        }
        return Math.max(n, 1);
    }

    private static String numbersOf(int radical, int[][] table) {
        StringBuilder text = new StringBuilder();
        for (int n : table[radical - 1]) {
            text.append(text.length() == 0 ? "" : ", ").append(n);
        }
        return text.toString();
    }

    private static JsonArray strings(List<String> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static String dateOf(double jd) {
        return LocalDate.ofEpochDay((long) Math.floor(jd + 0.5 - 2440588)).toString();
    }
}
