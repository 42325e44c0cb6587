// Local stand-in for the astrology API: the birth chart the astrology answers are read from. Positions come
// from low-precision formulas (mean orbital elements of the planets, the main terms of the moon's motion, the mean
// lunar node, Lahiri ayanamsha), good to about a degree: enough for signs, nakshatras and houses.
package localbackend;

import java.util.Map;

final class Chart {
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
            "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    static final String[] SIGN_LORDS = {"Mars", "Venus", "Mercury", "Moon", "Sun", "Mercury", "Venus", "Mars",
            "Jupiter", "Saturn", "Saturn", "Jupiter"};
    static final String[] NAKSHATRAS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra", "Punarvasu",
            "Pushya", "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati", "Vishakha",
            "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha",
            "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};
    static final String[] NAKSHATRA_LORDS = {"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
    static final String[] PLANETS = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu"};

    /** Mean elements at J2000 and their change per Julian century: a (AU), e, mean longitude L, perihelion longitude. */
    private static final double[][] ELEMENTS = {
            {0.38709927, 0.20563593, 252.25032350, 149472.67411175, 77.45779628, 0.16047689},  // Mercury
            {0.72333566, 0.00677672, 181.97909950, 58517.81538729, 131.60246718, 0.00268329},   // Venus
            {1.00000261, 0.01671123, 100.46457166, 35999.37244981, 102.93768193, 0.32327364},   // Earth
            {1.52371034, 0.09339410, -4.55343205, 19140.30268499, -23.94362959, 0.44441088},    // Mars
            {5.20288700, 0.04838624, 34.39644051, 3034.74612775, 14.72847983, 0.21252668},      // Jupiter
            {9.53667594, 0.05386179, 49.95424423, 1222.49362201, 92.59887831, -0.41897216},     // Saturn
    };
    private static final int MERCURY = 0, VENUS = 1, EARTH = 2, MARS = 3, JUPITER = 4, SATURN = 5;

    final int day, month, year, hour, minute;
    final double latitude, longitude, timezone;
    final double julianDay;
    final double ayanamsha;
    /** Sidereal longitudes in the order of PLANETS, and the ascendant's. */
    final double[] planets = new double[9];
    final double ascendant;

    Chart(int day, int month, int year, int hour, int minute, double latitude, double longitude, double timezone) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.hour = hour;
        this.minute = minute;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        julianDay = julianDay(year, month, day, hour + minute / 60.0 - timezone);
        ayanamsha = ayanamsha(julianDay);
        double[] tropical = tropical(julianDay);
        for (int i = 0; i < planets.length; i++) {
            planets[i] = norm(tropical[i] - ayanamsha);
        }
        ascendant = norm(tropicalAscendant(julianDay, latitude, longitude) - ayanamsha);
    }

    /** The chart of the form fields day, month, year, hour, min, lat, lon, tzone (each name after the prefix). */
    static Chart of(Map<String, String> form, String prefix) {
        return new Chart(integer(form, prefix + "day"), integer(form, prefix + "month"), integer(form, prefix + "year"),
                integer(form, prefix + "hour"), integer(form, prefix + "min"), number(form, prefix + "lat"),
                number(form, prefix + "lon"), form.containsKey(prefix + "tzone") ? number(form, prefix + "tzone") : 5.5);
    }

    static int integer(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null) {
            throw new IllegalArgumentException(key + " is required");
        }
        return (int) Double.parseDouble(value.trim());
    }

    static double number(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null) {
            throw new IllegalArgumentException(key + " is required");
        }
        return Double.parseDouble(value.trim());
    }

    double moon() {
        return planets[1];
    }

    int moonSign() {
        return (int) (moon() / 30);
    }

    int ascendantSign() {
        return (int) (ascendant / 30);
    }

    int sign(int planet) {
        return (int) (planets[planet] / 30);
    }

    /** House (1..12) of a planet counted from a sign, whole-sign houses. */
    int house(int planet, int fromSign) {
        return (sign(planet) - fromSign + 12) % 12 + 1;
    }

    int nakshatra() {
        return (int) (moon() / (360.0 / 27));
    }

    int charan() {
        return (int) ((moon() % (360.0 / 27)) / (360.0 / 108)) + 1;
    }

    int tithi() {
        return (int) (norm(planets[1] - planets[0]) / 12);
    }

    int yoga() {
        return (int) (norm(planets[1] + planets[0]) / (360.0 / 27));
    }

    int karana() {
        return (int) (norm(planets[1] - planets[0]) / 6);
    }

    /** Whether a planet (by PLANETS index) moves backwards in the sky at this moment. */
    boolean retrograde(int planet) {
        double[] before = tropical(julianDay - 0.5);
        double[] after = tropical(julianDay + 0.5);
        double motion = norm(after[planet] - before[planet] + 180) - 180;
        return motion < 0;
    }

    /** Local sunrise (rise true) or sunset as "H:mm:ss" on the birth day, or "" where the sun neither rises nor sets. */
    String sunEvent(boolean rise) {
        double noon = julianDay(year, month, day, 12 - timezone);
        double t = (noon - 2451545.0) / 36525;
        double declination = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(23.44)) * Math.sin(Math.toRadians(sunTropical(t)))));
        double cosHour = (Math.sin(Math.toRadians(-0.833)) - Math.sin(Math.toRadians(latitude)) * Math.sin(Math.toRadians(declination)))
                / (Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(declination)));
        if (cosHour < -1 || cosHour > 1) {
            return "";
        }
        double hourAngle = Math.toDegrees(Math.acos(cosHour)) / 15;
        double solarNoon = 12 - longitude / 15 + timezone;
        double time = rise ? solarNoon - hourAngle : solarNoon + hourAngle;
        int seconds = (int) Math.round(((time % 24) + 24) % 24 * 3600);
        return String.format(java.util.Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // ---- positions ----

    static double julianDay(int year, int month, int day, double hoursUt) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5 + hoursUt / 24;
    }

    /** Lahiri ayanamsha, linear in time around its J2000 value. */
    static double ayanamsha(double jd) {
        return 23.85306 + 1.39693 * (jd - 2451545.0) / 36525;
    }

    /** Tropical longitudes in the order of PLANETS. */
    static double[] tropical(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double[] earth = heliocentric(EARTH, t);
        double[] out = new double[9];
        out[0] = sunTropical(t);
        out[1] = moonTropical(t);
        out[2] = geocentric(heliocentric(MARS, t), earth);
        out[3] = geocentric(heliocentric(MERCURY, t), earth);
        out[4] = geocentric(heliocentric(JUPITER, t), earth);
        out[5] = geocentric(heliocentric(VENUS, t), earth);
        out[6] = geocentric(heliocentric(SATURN, t), earth);
        out[7] = norm(125.04452 - 1934.136261 * t);
        out[8] = norm(out[7] + 180);
        return out;
    }

    static double sunTropical(double t) {
        double m = Math.toRadians(357.52911 + 35999.05029 * t);
        return norm(280.46646 + 36000.76983 * t + 1.914602 * Math.sin(m) + 0.019993 * Math.sin(2 * m));
    }

    static double moonTropical(double t) {
        double l = 218.3164477 + 481267.88123421 * t;
        double d = Math.toRadians(297.8501921 + 445267.1114034 * t);
        double m = Math.toRadians(357.5291092 + 35999.0502909 * t);
        double mp = Math.toRadians(134.9633964 + 477198.8675055 * t);
        double f = Math.toRadians(93.2720950 + 483202.0175233 * t);
        return norm(l + 6.289 * Math.sin(mp) + 1.274 * Math.sin(2 * d - mp) + 0.658 * Math.sin(2 * d)
                + 0.214 * Math.sin(2 * mp) - 0.186 * Math.sin(m) - 0.114 * Math.sin(2 * f));
    }

    /** x, y in the ecliptic plane (inclinations left out). */
    private static double[] heliocentric(int planet, double t) {
        double[] el = ELEMENTS[planet];
        double a = el[0], e = el[1];
        double perihelion = el[4] + el[5] * t;
        double meanAnomaly = Math.toRadians(norm(el[2] + el[3] * t - perihelion));
        double eccentric = meanAnomaly;
        for (int i = 0; i < 8; i++) {
            eccentric = meanAnomaly + e * Math.sin(eccentric);
        }
        double x = a * (Math.cos(eccentric) - e);
        double y = a * Math.sqrt(1 - e * e) * Math.sin(eccentric);
        double turn = Math.toRadians(perihelion);
        return new double[]{x * Math.cos(turn) - y * Math.sin(turn), x * Math.sin(turn) + y * Math.cos(turn)};
    }

    private static double geocentric(double[] planet, double[] earth) {
        return norm(Math.toDegrees(Math.atan2(planet[1] - earth[1], planet[0] - earth[0])));
    }

    static double tropicalAscendant(double jd, double latitude, double longitude) {
        double t = (jd - 2451545.0) / 36525;
        double sidereal = Math.toRadians(norm(280.46061837 + 360.98564736629 * (jd - 2451545.0) + longitude));
        double obliquity = Math.toRadians(23.439291 - 0.0130042 * t);
        double asc = Math.toDegrees(Math.atan2(Math.cos(sidereal),
                -(Math.sin(sidereal) * Math.cos(obliquity) + Math.tan(Math.toRadians(latitude)) * Math.sin(obliquity))));
        return norm(asc);
    }

    static double norm(double degrees) {
        double d = degrees % 360;
        return d < 0 ? d + 360 : d;
    }
}
