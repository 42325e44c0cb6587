#!/usr/bin/env python3
"""Writes the bundled calendar data files into src/main/assets:

  dayview/<yyyy>-<MM>.json   one month of day panchang, keyed "dd MMMM yyyy EEEE" (English),
                             each value a one-element array with the day's panchang object;
  holidays/<yyyy>.json       the year's holidays per group (Hindu, Islamic, Christian, Government),
                             each a list of 12 month lists of {date: "EEE MMM dd yyyy", title};
  holidays/<yyyy>.plist      the same for 2021 and 2022, in the plist form those years are read in.

Values are computed here from low-precision sun and moon positions (sidereal, Lahiri) for Kochi,
India (IST): sunrise/sunset, tithi, nakshatra, yoga, karana, paksha, the day's kalams, lagna,
the Malayalam (Kollam era) date, lunar month names, fasting days, festivals and muhurats.
Usage: python3 tools/gen_calendar_data.py [first_year last_year]
"""
import json, math, os, sys, datetime as dt

LAT, LON, TZ = 9.9312, 76.2673, 5.5
OUT = os.environ.get("ASSETS_OUT") or os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets")

TITHI = ["Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi", "Saptami", "Ashtami",
         "Navami", "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi", "Purnima"]
NAK = ["Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra", "Punarvasu", "Pushya", "Ashlesha",
       "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati", "Vishakha", "Anuradha",
       "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha",
       "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"]
YOGA = ["Vishkambha", "Priti", "Ayushman", "Saubhagya", "Shobhana", "Atiganda", "Sukarma", "Dhriti", "Shula",
        "Ganda", "Vriddhi", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi", "Vyatipata", "Variyana",
        "Parigha", "Shiva", "Siddha", "Sadhya", "Shubha", "Shukla", "Brahma", "Indra", "Vaidhriti"]
KARANA_MOVING = ["Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"]
RASHI = ["Mesha", "Vrishabha", "Mithuna", "Karka", "Simha", "Kanya", "Tula", "Vrishchika", "Dhanu", "Makara",
         "Kumbha", "Meena"]
ML_MONTH = ["Medam", "Edavam", "Mithunam", "Karkidakam", "Chingam", "Kanni", "Thulam", "Vrischikam", "Dhanu",
            "Makaram", "Kumbham", "Meenam"]  # by the sun's sidereal sign, Mesha first
LUNAR_MONTH = ["Chaitra", "Vaishakha", "Jyeshtha", "Ashadha", "Shravana", "Bhadrapada", "Ashwin", "Kartika",
               "Margashirsha", "Pausha", "Magha", "Phalguna"]
WEEK = ["Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"]  # datetime.weekday()
# Eighth part of daytime (1-based) for Rahu, Yamaganda and Gulika, by datetime.weekday().
RAHU = [2, 7, 5, 6, 4, 3, 8]
YAMA = [4, 3, 2, 1, 7, 6, 5]
GULIKA = [6, 5, 4, 3, 2, 1, 7]


def sind(x): return math.sin(math.radians(x))
def cosd(x): return math.cos(math.radians(x))


def jd_of(t):  # t: naive UTC datetime
    a = (14 - t.month) // 12
    y = t.year + 4800 - a
    m = t.month + 12 * a - 3
    jdn = t.day + (153 * m + 2) // 5 + 365 * y + y // 4 - y // 100 + y // 400 - 32045
    return jdn - 0.5 + (t.hour + t.minute / 60 + t.second / 3600) / 24


def sun_long(jd):
    T = (jd - 2451545.0) / 36525
    L0 = 280.46646 + 36000.76983 * T
    M = 357.52911 + 35999.05029 * T
    C = (1.914602 - 0.004817 * T) * sind(M) + (0.019993 - 0.000101 * T) * sind(2 * M) + 0.000289 * sind(3 * M)
    return (L0 + C - 0.00569 - 0.00478 * sind(125.04 - 1934.136 * T)) % 360


MOON_TERMS = [(0, 0, 1, 0, 6288774), (2, 0, -1, 0, 1274027), (2, 0, 0, 0, 658314), (0, 0, 2, 0, 213618),
              (0, 1, 0, 0, -185116), (0, 0, 0, 2, -114332), (2, 0, -2, 0, 58793), (2, -1, -1, 0, 57066),
              (2, 0, 1, 0, 53322), (2, -1, 0, 0, 45758), (0, 1, -1, 0, -40923), (1, 0, 0, 0, -34720),
              (0, 1, 1, 0, -30383), (2, 0, 0, -2, 15327), (0, 0, 1, 2, -12528), (0, 0, 1, -2, 10980),
              (4, 0, -1, 0, 10675), (0, 0, 3, 0, 10034), (4, 0, -2, 0, 8548), (2, 1, -1, 0, -7888),
              (2, 1, 0, 0, -6766), (1, 0, -1, 0, -5163), (1, 1, 0, 0, 4987), (2, -1, 1, 0, 4036)]


def moon_long(jd):
    T = (jd - 2451545.0) / 36525
    Lp = 218.3164477 + 481267.88123421 * T
    D = 297.8501921 + 445267.1114034 * T
    M = 357.5291092 + 35999.0502909 * T
    Mp = 134.9633964 + 477198.8675055 * T
    F = 93.2720950 + 483202.0175233 * T
    s = sum(c * sind(d * D + m * M + mp * Mp + f * F) for d, m, mp, f, c in MOON_TERMS)
    return (Lp + s / 1e6) % 360


def ayanamsa(jd):
    return 23.853 + (jd - 2451545.0) / 365.25 * 0.013969


def sid_sun(jd): return (sun_long(jd) - ayanamsa(jd)) % 360
def sid_moon(jd): return (moon_long(jd) - ayanamsa(jd)) % 360
def elong(jd): return (moon_long(jd) - sun_long(jd)) % 360


def sun_event(day, rising):
    """Local (IST) datetime of sunrise or sunset on a date, by the almanac algorithm."""
    N = day.timetuple().tm_yday
    lng_hour = LON / 15
    t = N + ((6 if rising else 18) - lng_hour) / 24
    M = 0.9856 * t - 3.289
    L = (M + 1.916 * sind(M) + 0.020 * sind(2 * M) + 282.634) % 360
    RA = math.degrees(math.atan(0.91764 * math.tan(math.radians(L)))) % 360
    RA = (RA + (math.floor(L / 90) * 90 - math.floor(RA / 90) * 90)) / 15
    sin_dec = 0.39782 * sind(L)
    cos_dec = math.cos(math.asin(sin_dec))
    cos_h = (cosd(90.833) - sin_dec * sind(LAT)) / (cos_dec * cosd(LAT))
    H = (360 - math.degrees(math.acos(cos_h))) if rising else math.degrees(math.acos(cos_h))
    T = H / 15 + RA - 0.06571 * t - 6.622
    UT = (T - lng_hour) % 24
    local = (UT + TZ) % 24
    return dt.datetime(day.year, day.month, day.day) + dt.timedelta(hours=local)


def to_jd(local):
    return jd_of(local - dt.timedelta(hours=TZ))


def hm(t):
    return t.strftime("%I:%M %p")


def next_change(start, fn, span, limit_h=40):
    """First local time after start where int(fn(jd)/span) changes, to the minute."""
    k0 = int(fn(to_jd(start)) // span)
    t = start
    step = dt.timedelta(minutes=20)
    for _ in range(int(limit_h * 3)):
        n = t + step
        if int(fn(to_jd(n)) // span) != k0:
            lo, hi = t, n
            while hi - lo > dt.timedelta(minutes=1):
                mid = lo + (hi - lo) / 2
                if int(fn(to_jd(mid)) // span) != k0:
                    hi = mid
                else:
                    lo = mid
            return hi
        t = n
    return t


def span(delta):
    minutes = int(delta.total_seconds() // 60)
    return "%d Hours %d Mins" % (minutes // 60, minutes % 60)


def upto(t, day):
    s = hm(t)
    return s if t.date() == day else s + ", " + t.strftime("%b %d")


def ascendant(jd):
    T = (jd - 2451545.0) / 36525
    gmst = (280.46061837 + 360.98564736629 * (jd - 2451545.0) + 0.000387933 * T * T) % 360
    lst = (gmst + LON) % 360
    eps = 23.4393
    asc = math.degrees(math.atan2(cosd(lst), -(sind(lst) * cosd(eps) + math.tan(math.radians(LAT)) * sind(eps))))
    return (asc - ayanamsa(jd)) % 360


def tithi_index(jd):  # 0..29
    return int(elong(jd) // 12)


def tithi_name(i):
    return TITHI[i % 15] if i not in (14, 29) else ("Purnima" if i == 14 else "Amavasya")


def lunar_month(jd):
    """Amanta month index (0 Chaitra) from the sun's sign at the preceding new moon."""
    t = jd - elong(jd) / 12.19
    for _ in range(3):
        t -= ((elong(t) + 180) % 360 - 180) / 12.19
    return (int(sid_sun(t) // 30) + 1) % 12


def day_record(day):
    sunrise = sun_event(day, True)
    sunset = sun_event(day, False)
    next_rise = sun_event(day + dt.timedelta(days=1), True)
    jd = to_jd(sunrise)
    wd = day.weekday()
    ti = tithi_index(jd)
    ni = int(sid_moon(jd) // (360 / 27))
    yi = int(((sid_sun(jd) + sid_moon(jd)) % 360) // (360 / 27))
    half = int(elong(jd) // 6)  # 0..59
    karana = "Kimstughna" if half == 0 else ("Shakuni" if half == 57 else "Chatushpada" if half == 58 else
                                             "Naga" if half == 59 else KARANA_MOVING[(half - 1) % 7])
    karana2 = "Shakuni" if half + 1 == 57 else KARANA_MOVING[half % 7] if half + 1 < 57 else "Chatushpada"
    tithi_end = next_change(sunrise, elong, 12)
    nak_end = next_change(sunrise, sid_moon, 360 / 27)
    yoga_end = next_change(sunrise, lambda j: (sid_sun(j) + sid_moon(j)) % 360, 360 / 27)
    moon_sign = int(sid_moon(jd) // 30)
    moon_sign_end = next_change(sunrise, sid_moon, 30)
    sun_sign = int(sid_sun(jd) // 30)
    part = (sunset - sunrise) / 8
    kalam = lambda n: hm(sunrise + part * (n - 1)) + " to " + hm(sunrise + part * n)
    muhurta = (sunset - sunrise) / 15
    abhijit = hm(sunrise + muhurta * 7) + " to " + hm(sunrise + muhurta * 8)
    moonrise = sunrise + dt.timedelta(hours=elong(jd) / 360 * 24.8)
    moonset = moonrise + dt.timedelta(hours=12.4)
    paksha = "Shukla Paksha" if ti < 15 else "Krishna Paksha"
    lm = lunar_month(jd)
    purnimanta = lm if ti < 15 else (lm + 1) % 12

    # Malayalam date: the month is the sun's sign; day 1 is the day after the sun enters it.
    ingress = day
    while int(sid_sun(to_jd(sun_event(ingress, True))) // 30) == sun_sign:
        ingress -= dt.timedelta(days=1)
    ml_day = (day - ingress).days
    # The Kollam year turns at the start of Chingam (mid-August).
    kollam = day.year - 825 + (1 if day.month >= 8 and sun_sign >= 4 else 0)
    local_date = ["%s %d, %d" % (ML_MONTH[sun_sign], ml_day, kollam)]

    # Lagna periods from sunrise to the next sunrise.
    lagna = []
    t = sunrise
    while t < next_rise:
        sign = int(ascendant(to_jd(t)) // 30)
        end = next_change(t, ascendant, 30, 4)
        end = min(end, next_rise)
        # Rows read "title - detail" (the sign and the time it rises).
        lagna.append({"values": [RASHI[sign] + " - " + hm(t)], "upto": upto(end, day)})
        t = end
    panchaka = []
    names = {1: "Mrityu Panchaka", 2: "Agni Panchaka", 4: "Raja Panchaka", 6: "Chora Panchaka", 8: "Roga Panchaka"}
    for i, l in enumerate(lagna):
        sign, start = l["values"][0].split(" - ")
        rem = (ti + 1 + (wd + 1) % 7 + 1 + ni + 1 + RASHI.index(sign) + 1) % 9
        panchaka.append({"values": [names.get(rem, "Good Muhurta") + " - " + start], "upto": l["upto"]})

    good_tara = {2, 4, 6, 8, 0}
    tarabalam = [{"values": [NAK[b] for b in range(27) if ((ni - b) % 9 + 1) % 9 in good_tara],
                  "upto": upto(nak_end, day)}]
    chandrabalam = [{"values": [RASHI[b] for b in range(12) if (moon_sign - b) % 12 + 1 in (1, 3, 6, 7, 10, 11)],
                     "upto": upto(moon_sign_end, day)}]

    t_name = tithi_name(ti)
    festivals = []
    if ti in (10, 25):
        festivals.append("Ekadashi")
    if ti == 14:
        festivals.append("Purnima")
    if ti == 29:
        festivals.append("Amavasya")
    if ti in (12, 27):
        festivals.append("Pradosh Vrat")
    if ti == 18:
        festivals.append("Sankashti Chaturthi")
    if ti == 3:
        festivals.append("Vinayaka Chaturthi")
    if ti == 20:
        festivals.append("Kalashtami")
    if ti == 28 and lm != 10:
        festivals.append("Masik Shivaratri")
    if ti == 28 and lm == 10:
        festivals.append("Maha Shivaratri")
    if ml_day == 1:
        festivals.append(ML_MONTH[sun_sign] + " Sankranti")

    # The Shaka year turns at the new moon that starts Chaitra.
    shaka = day.year - 78 - (1 if day.month <= 4 and lm >= 9 else 0)
    day_span = hm(sunrise + muhurta) + " to " + hm(sunset - muhurta)
    rikta = ti % 15 in (3, 8, 13) or ti == 29
    def muhurat(stars):
        if ni in stars and not rikta and karana != "Vishti":
            return [{"Muhurat": [day_span], "Nakshatra": [NAK[ni]], "Tithi": [t_name]}]
        return []

    rec = {
        "location": "Kochi, India",
        "date": day.strftime("%Y-%m-%d"),
        "Weekday": [WEEK[wd]],
        "Sunrise": [hm(sunrise)], "Sunset": [hm(sunset)], "Moonrise": [hm(moonrise)], "Moonset": [hm(moonset)],
        "Moonsign": [RASHI[moon_sign]], "Sunsign": [RASHI[sun_sign]],
        "Tithi": [t_name + " upto " + upto(tithi_end, day), tithi_name((ti + 1) % 30)],
        "Nakshatra": [NAK[ni] + " upto " + upto(nak_end, day), NAK[(ni + 1) % 27]],
        "Yoga": [YOGA[yi] + " upto " + upto(yoga_end, day), YOGA[(yi + 1) % 27]],
        "Karana": [karana, karana2],
        "Paksha": [paksha],
        "Shaka Samvat": [str(shaka)],
        "Vikram Samvat": [str(shaka + 135)],
        "Abhijit": [abhijit],
        "Rahu Kalam": [kalam(RAHU[wd])], "Yamaganda": [kalam(YAMA[wd])], "Gulikai Kalam": [kalam(GULIKA[wd])],
        "Dur Muhurtam": [hm(sunrise + muhurta * 8) + " to " + hm(sunrise + muhurta * 9)],
        "Brahma Muhurta": [hm(sunrise - dt.timedelta(minutes=96)) + " to " + hm(sunrise - dt.timedelta(minutes=48))],
        "Dinamana": [span(sunset - sunrise)], "Ratrimana": [span(next_rise - sunset)],
        "Chandramasa": [LUNAR_MONTH[lm] + " - Amanta", LUNAR_MONTH[purnimanta] + " - Purnimanta"],
        "Julian Day": ["%.1f" % (jd_of(dt.datetime(day.year, day.month, day.day)) + 0.5)],
        "Localdate": local_date,
        "local_date": local_date,
        "chandramasa": [LUNAR_MONTH[lm] + "-" + LUNAR_MONTH[purnimanta], LUNAR_MONTH[purnimanta]],
        "festivals": festivals or ["NA"],
        "holidays_list": ["NA"],
        "lagna": lagna, "Panchaka": panchaka, "Tarabalam": tarabalam, "Chandrabalam": chandrabalam,
        "Vehicle": muhurat({0, 4, 6, 7, 12, 13, 14, 16, 21, 22, 23, 26}),
        "Property": muhurat({3, 4, 10, 11, 13, 16, 19, 20, 21, 24, 25, 26}),
        "GrihaPravesh": muhurat({3, 4, 11, 13, 16, 20, 21, 22, 23, 25, 26}),
        "Vivah": muhurat({3, 4, 9, 11, 12, 14, 16, 18, 20, 25, 26}),
    }
    return rec


# --- holidays -------------------------------------------------------------------------------

def easter(y):
    a, b, c = y % 19, y // 100, y % 100
    d, e = b // 4, b % 4
    f = (b + 8) // 25
    g = (b - f + 1) // 3
    h = (19 * a + b - d - g + 15) % 30
    i, k = c // 4, c % 4
    l = (32 + 2 * e + 2 * i - h - k) % 7
    m = (a + 11 * h + 22 * l) // 451
    month = (h + l - 7 * m + 114) // 31
    return dt.date(y, month, (h + l - 7 * m + 114) % 31 + 1)


def hijri_to_date(hy, hm_, hd):
    jd = hd + math.ceil(29.5 * (hm_ - 1)) + (hy - 1) * 354 + (3 + 11 * hy) // 30 + 1948439.5 - 1
    return dt.date.fromordinal(int(jd - 1721424.5))


def islamic(y):
    out = []
    for hy in range(y - 580, y - 577):
        for (m, d, title) in [(10, 1, "Eid al-Fitr"), (12, 10, "Bakrid / Eid al-Adha"), (1, 10, "Muharram"),
                              (3, 12, "Milad-un-Nabi")]:
            day = hijri_to_date(hy, m, d)
            if day.year == y:
                out.append((day, title))
    return out


def hindu(y, days):
    """Festivals found in the year's computed days (days: list of (date, record, tithi, month))."""
    out = []
    seen = set()
    def add(day, title):
        if title not in seen:
            seen.add(title)
            out.append((day, title))
    for day, rec, ti, lm, ni, ml in days:
        if ml.startswith("Medam 1,"):
            add(day, "Vishu")
        if ml.startswith("Chingam") and ni == 21:
            add(day, "Thiruvonam")
        if lm == 10 and ti == 28:
            add(day, "Maha Shivaratri")
        if lm == 11 and ti == 14:
            add(day, "Holi")
        if lm == 0 and ti == 8:
            add(day, "Ram Navami")
        if lm == 4 and ti == 22:
            add(day, "Janmashtami")
        if lm == 5 and ti == 3:
            add(day, "Ganesh Chaturthi")
        if lm == 6 and ti == 9:
            add(day, "Dussehra")
        if lm == 6 and ti == 29:
            add(day, "Diwali")
        if ml.startswith("Makaram 1,"):
            add(day, "Makara Sankranti")
    return out


def write_year(y):
    groups = {"Hindu": [[] for _ in range(12)], "Islamic": [[] for _ in range(12)],
              "Christian": [[] for _ in range(12)], "Government": [[] for _ in range(12)]}
    days = []
    d = dt.date(y, 1, 1)
    month = {}
    while d.year == y:
        rec = day_record(d)
        key = d.strftime("%d %B %Y %A")
        month.setdefault(d.month, {})[key] = [rec]
        jd = to_jd(sun_event(d, True))
        days.append((d, rec, tithi_index(jd), lunar_month(jd), int(sid_moon(jd) // (360 / 27)), rec["local_date"][0]))
        d += dt.timedelta(days=1)
    os.makedirs(os.path.join(OUT, "dayview"), exist_ok=True)
    for m, data in month.items():
        with open(os.path.join(OUT, "dayview", "%d-%02d.json" % (y, m)), "w") as f:
            json.dump(data, f, separators=(",", ":"), ensure_ascii=False)
    for day, title in hindu(y, days):
        groups["Hindu"][day.month - 1].append((day, title))
    for day, title in islamic(y):
        groups["Islamic"][day.month - 1].append((day, title))
    e = easter(y)
    for day, title in [(dt.date(y, 1, 1), "New Year"), (e - dt.timedelta(days=2), "Good Friday"), (e, "Easter"),
                       (dt.date(y, 12, 25), "Christmas")]:
        groups["Christian"][day.month - 1].append((day, title))
    for day, title in [(dt.date(y, 1, 26), "Republic Day"), (dt.date(y, 5, 1), "May Day"),
                       (dt.date(y, 8, 15), "Independence Day"), (dt.date(y, 10, 2), "Gandhi Jayanti"),
                       (dt.date(y, 11, 1), "Kerala Piravi")]:
        groups["Government"][day.month - 1].append((day, title))
    os.makedirs(os.path.join(OUT, "holidays"), exist_ok=True)
    fmt = lambda day: day.strftime("%a %b %d %Y")
    if y in (2021, 2022):
        # plist: top dict of key -> array of 12 month arrays of dicts {title, date}; the date entry
        # is the dict's last value and elements are separated by whitespace, as the reader expects.
        lines = ['<?xml version="1.0" encoding="UTF-8"?>', '<plist version="1.0">', '<dict>']
        for name in ("Hindu", "Islamic", "Christian", "Government"):
            lines += ['\t<key>%s</key>' % name, '\t<array>']
            for m in groups[name]:
                lines.append('\t\t<array>')
                for day, t in sorted(m):
                    lines += ['\t\t\t<dict>', '\t\t\t\t<key>title</key>', '\t\t\t\t<string>%s</string>' % t,
                              '\t\t\t\t<key>date</key>', '\t\t\t\t<date>%sT00:00:00Z</date>' % day.isoformat(),
                              '\t\t\t</dict>']
                lines.append('\t\t</array>')
            lines.append('\t</array>')
        lines += ['</dict>', '</plist>']
        with open(os.path.join(OUT, "holidays", "%d.plist" % y), "w") as f:
            f.write("\n".join(lines) + "\n")
    else:
        data = {k: [[{"date": fmt(day), "title": t} for day, t in sorted(m)] for m in v] for k, v in groups.items()}
        with open(os.path.join(OUT, "holidays", "%d.json" % y), "w") as f:
            json.dump(data, f, separators=(",", ":"), ensure_ascii=False)


if __name__ == "__main__":
    first, last = (int(sys.argv[1]), int(sys.argv[2])) if len(sys.argv) > 2 else (2022, 2027)
    for year in range(first, last + 1):
        write_year(year)
        print("wrote", year)
