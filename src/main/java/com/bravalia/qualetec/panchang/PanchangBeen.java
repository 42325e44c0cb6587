/*
 * Holds one day's panchang readings as Gson fills them from JSON. Each reading is a list of
 * strings stored under its @SerializedName label, and grouped entries are nested lists of
 * PanchangSubBeen and ShubMuhuruthBean. Gson sets fields by reflection, so the JSON keys decide
 * what gets filled, and any key missing from the payload leaves its field null. Setters let other
 * code build or patch an instance, but only setChoga and setHolidays_list notify data-binding
 * observers. Getters return the stored list itself, not a copy.
 */
package com.bravalia.qualetec.panchang;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.bravalia.qualetec.shubmuhurath.ShubMuhuruthBean;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseObservable so layouts can observe it through data binding. Implements Serializable
 * so a whole instance can be written out with Java serialization, which requires every object
 * reachable from it, including PanchangSubBeen and ShubMuhuruthBean elements, to be serializable
 * too.
 */
public class PanchangBeen extends BaseObservable implements Serializable {
    private String location;
    private String date;
    /**
     * Key matching is literal and case-sensitive: "Sunset" fills this field, while "sunset" or
     * "Sun set" is ignored and leaves it null.
     */
    @SerializedName("Sunset")
    private List<String> sunset;
    @SerializedName("Moonset")
    private List<String> moonset;
    @SerializedName("Sunrise")
    private List<String> sunrise;
    @SerializedName("Moonrise")
    private List<String> moonrise;
    @SerializedName("Moonsign")
    private List<String> moonsign;
    @SerializedName("Sunsign")
    private List<String> sunsign;
    /**
     * The value key is what Gson writes when serializing, but on reading either "Tithi" or
     * "Tithulu" fills this field. If one object carries both keys, Gson keeps whichever it reads
     * last, so the result depends on key order in the payload.
     */
    @SerializedName(value = "Tithi", alternate = {"Tithulu"})
    private List<String> tithi;
    @SerializedName(value = "Yoga", alternate = {"Yogalu"})
    private List<String> yoga;
    /**
     * Attribute order inside the annotation has no effect: "Paksha" is still the primary key and
     * "Pakshamulu" an accepted input alias.
     */
    @SerializedName(alternate = {"Pakshamulu"}, value = "Paksha")
    private List<String> paksha;
    /**
     * Keys with an inner space are matched character for character, so "Shaka Samvat" with exactly
     * one space is the only form that fills this list.
     */
    @SerializedName("Shaka Samvat")
    private List<String> shakaSamvat;
    @SerializedName("Vikram Samvat")
    private List<String> vikramSamvat;
    @SerializedName("Gujarati Samvat")
    private List<String> gujaratiSamvat;
    @SerializedName("Kaliyuga")
    private List<String> kaliyuga;
    @SerializedName("Kali Ahargana")
    private List<String> kaliAhargana;
    @SerializedName("Surya Nakshatra")
    private List<String> suryaNakshatra;
    @SerializedName("Drik Ritu")
    private List<String> drikRitu;
    @SerializedName("Vedic Ritu")
    private List<String> vedicRitu;
    @SerializedName("Vedic Ayana")
    private List<String> vedicAyana;
    @SerializedName("Brahma Muhurta")
    private List<String> brahmaMuhurta;
    @SerializedName("Abhijit")
    private List<String> abhijit;
    @SerializedName("Godhuli Muhurta")
    private List<String> godhuliMuhurta;
    @SerializedName("Amrit Kalam")
    private List<String> amritKalam;
    @SerializedName("Rahu Kalam")
    private List<String> rahuKalam;
    @SerializedName("Gulikai Kalam")
    private List<String> gulikaiKalam;
    @SerializedName("Ganda Moola")
    private List<String> gandaMoola;
    @SerializedName("Anandadi Yoga")
    private List<String> anandadiYoga;
    @SerializedName("Homahuti")
    private List<String> homahuti;
    @SerializedName("Agnivasa")
    private List<String> agnivasa;
    @SerializedName("Bhadravasa")
    private List<String> bhadravasa;
    /**
     * Three spellings map here. A payload using "Nakshathram" reads the same as one using
     * "Nakshatra", but writing the bean back out with Gson always produces "Nakshatra".
     */
    @SerializedName(value = "Nakshatra", alternate = {"Nakshatramulu", "Nakshathram"})
    private List<String> nakshatra;
    @SerializedName("Karana")
    private List<String> karana;
    @SerializedName("Chandramasa")
    private List<String> chandramasa;
    @SerializedName("Nakshatra Pada")
    private List<String> nakshatraPada;
    @SerializedName("Pratah Sandhya")
    private List<String> pratahSandhya;
    @SerializedName("Vijaya Muhurta")
    private List<String> vijayaMuhurta;
    @SerializedName("Sayahna Sandhya")
    private List<String> sayahnaSandhya;
    @SerializedName("Nishita Muhurta")
    private List<String> nishitaMuhurta;
    @SerializedName("Yamaganda")
    private List<String> yamaganda;
    @SerializedName("Dur Muhurtam")
    private List<String> durMuhurtam;
    /**
     * "Bhadra" and "Bhadravasa" are separate keys that fill separate fields; Gson does no prefix
     * or partial matching between them.
     */
    @SerializedName("Bhadra")
    private List<String> bhadra;
    @SerializedName("Drik Ayana")
    private List<String> drikAyana;
    @SerializedName("Lahiri Ayanamsha")
    private List<String> lahiriAyanamsha;
    @SerializedName("Dinamana")
    private List<String> dinamana;
    @SerializedName("Ratrimana")
    private List<String> ratrimana;
    @SerializedName("Julian Day")
    private List<String> julianDay;
    @SerializedName("Modified Julian Day")
    private List<String> modifiedJulianDay;
    @SerializedName("Julian Date")
    private List<String> julianDate;
    @SerializedName("Rata Die")
    private List<String> rataDie;
    @SerializedName("National Nirayana Date")
    private List<String> nationalNirayanaDate;
    @SerializedName("National Civil Date")
    private List<String> nationalCivilDate;
    /**
     * Unlike most neighbours, this key has no spaces, so the payload must spell it exactly as
     * written for this list to be filled.
     */
    @SerializedName("UdayaLagnaMuhurtafortheday")
    private List<String> udayaLagnaMuhurtafortheday;
    @SerializedName("Tamil Yoga")
    private List<String> tamilYoga;
    @SerializedName("PanchakaRahitaMuhurtafortheday")
    private List<String> panchakaRahitaMuhurtafortheday;
    @SerializedName("Chandra Vasa")
    private List<String> chandraVasa;
    /**
     * The key is lowercase, unlike the capitalized keys above, so a payload sending "Varjyam"
     * would not match and the field would stay null.
     */
    @SerializedName("varjyam")
    private List<String> varjyam;

    @SerializedName("Disha Shool")
    private List<String> dishaShool;

    /**
     * The key is all lowercase and contains a space: only "ravi yoga" matches, not "Ravi Yoga" or
     * "raviyoga".
     */
    @SerializedName("ravi yoga")
    private List<String> raviyoga;
    @SerializedName("Rahu Vasa")
    private List<String> rahuVasa;
    @SerializedName("Madhyahna")
    private List<String> madhyahna;
    /**
     * The same literal matching applies here: the lowercase, space-separated form is the only one
     * accepted.
     */
    @SerializedName("sarvartha siddhi yoga")
    private List<String> sarvarthasiddhiyoga;

    /**
     * Returns the list Gson stored, or null when the key was absent. Because the reference is
     * handed out directly, any change a caller makes to it also changes this bean.
     */
    public List<String> getSunset() {
        return sunset;
    }

    public List<String> getMadhyahna() {
        return madhyahna;
    }

    public List<String> getRaviyoga() {
        return raviyoga;
    }

    public List<String> getRahuVasa() {
        return rahuVasa;
    }

    public List<String> getSarvarthasiddhiyoga() {
        return sarvarthasiddhiyoga;
    }

    public List<String> getVarjyam() {
        return varjyam;
    }

    /**
     * Declared among the getters, but field position has no effect on Gson mapping. The JSON key
     * "choga" or a call to setChoga fills it.
     */
    private List<String> choga;

    public List<String> getChandraVasa() {
        return chandraVasa;
    }

    public List<String> getDishaShool() {
        return dishaShool;
    }

    public List<String> getPanchakaRahitaMuhurtafortheday() {
        return panchakaRahitaMuhurtafortheday;
    }

    public List<String> getTamilYoga() {
        return tamilYoga;
    }

    public List<String> getUdayaLagnaMuhurtafortheday() {
        return udayaLagnaMuhurtafortheday;
    }

    /**
     * Stores the list first and then fires the change event. Observers read getChoga when
     * notified, so notifying before the assignment would show them the old value.
     */
    public void setChoga(List<String> choga) {

        this.choga = choga;
        // data-binding property id of choga
        notifyPropertyChanged(49);
    }
    /**
     * festivals, holidays_list and local_date carry no annotation, so they are read from keys
     * spelled exactly like the field names, underscores included.
     */
    private List<String> festivals;
    private List<String> holidays_list;
    private List<String> local_date;

    public List<String> getChoga() {
        return choga;
    }

    public List<String> getFestivals() {
        return festivals;
    }

    public List<PanchangSubBeen> getLagna() {
        return lagna;
    }

    /**
     * Replaces the nested list without a change event. A PanchangSubAdapter already built from the
     * old list keeps its own reference to it and shows the old rows until updateItems receives the
     * new list.
     */
    public void setLagna(List<PanchangSubBeen> lagna) {
        this.lagna = lagna;
    }

    /**
     * Each element of these lists is a PanchangSubBeen; PanchangSubAdapter renders each one as a
     * row carrying its own inner list of values.
     */
    private List<PanchangSubBeen> lagna;
    /**
     * The capitalized field name is also the JSON key "Panchaka" under default naming. The setter
     * assigns without "this." because the parameter name differs only in case.
     */
    private List<PanchangSubBeen> Panchaka;

    public List<PanchangSubBeen> getPanchaka() {
        return Panchaka;
    }

    public void setPanchaka(List<PanchangSubBeen> panchaka) {
        Panchaka = panchaka;
    }

    /**
     * Chandrabalam and Tarabalam follow the same pattern: the capitalized field names are the
     * keys, and the setters below assign without notifying observers.
     */
    private List<PanchangSubBeen> Chandrabalam;
    private List<PanchangSubBeen> Tarabalam;

    public List<PanchangSubBeen> getChandrabalam() {
        return Chandrabalam;
    }

    public void setChandrabalam(List<PanchangSubBeen> chandrabalam) {
        Chandrabalam = chandrabalam;
    }

    public List<PanchangSubBeen> getTarabalam() {
        return Tarabalam;
    }

    public void setTarabalam(List<PanchangSubBeen> tarabalam) {
        Tarabalam = tarabalam;
    }

    /**
     * A plain assignment with no change event, unlike setHolidays_list just below; a bound layout
     * sees the new value only after a rebind.
     */
    public void setLocal_date(List<String> local_date) {
        this.local_date = local_date;
    }

    public List<String> getLocal_date() {
        return local_date;

    }

    public void setFestivals(List<String> festivals) {
        this.festivals = festivals;

    }

    /**
     * Like setChoga, it assigns before notifying, so observers reading getHolidays_list during the
     * callback get the new list.
     */
    public void setHolidays_list(List<String> holidays_list) {
        this.holidays_list = holidays_list;
        // data-binding property id of holidays_list
        notifyPropertyChanged(71);
    }

    public List<String> getHolidays_list() {
        return holidays_list;
    }

    /**
     * A plain String, unlike every other reading except date. It is null if the payload had no
     * "location" key and setLocation was never called.
     */
    public String getLocation() {
        return location;
    }

    public String getDate() {
        return date;
    }

    public List<String> getMoonset() {
        return moonset;
    }

    public List<String> getSunrise() {
        return sunrise;
    }

    public List<String> getMoonrise() {
        return moonrise;
    }

    public List<String> getMoonsign() {
        return moonsign;
    }

    public List<String> getSunsign() {
        return sunsign;
    }

    public List<String> getTithi() {
        return tithi;
    }

    public List<String> getYoga() {
        return yoga;
    }

    public List<String> getPaksha() {
        return paksha;
    }

    public List<String> getShakaSamvat() {
        return shakaSamvat;
    }

    public List<String> getVikramSamvat() {
        return vikramSamvat;
    }

    public List<String> getGujaratiSamvat() {
        return gujaratiSamvat;
    }

    public List<String> getKaliyuga() {
        return kaliyuga;
    }

    public List<String> getKaliAhargana() {
        return kaliAhargana;
    }

    public List<String> getSuryaNakshatra() {
        return suryaNakshatra;
    }

    public List<String> getDrikRitu() {
        return drikRitu;
    }

    public List<String> getVedicRitu() {
        return vedicRitu;
    }

    public List<String> getVedicAyana() {
        return vedicAyana;
    }

    public List<String> getBrahmaMuhurta() {
        return brahmaMuhurta;
    }

    public List<String> getAbhijit() {
        return abhijit;
    }

    public List<String> getGodhuliMuhurta() {
        return godhuliMuhurta;
    }

    public List<String> getAmritKalam() {
        return amritKalam;
    }

    public List<String> getRahuKalam() {
        return rahuKalam;
    }

    public List<String> getGulikaiKalam() {
        return gulikaiKalam;
    }

    public List<String> getGandaMoola() {
        return gandaMoola;
    }

    public List<String> getAnandadiYoga() {
        return anandadiYoga;
    }

    public List<String> getHomahuti() {
        return homahuti;
    }

    public List<String> getAgnivasa() {
        return agnivasa;
    }

    public List<String> getBhadravasa() {
        return bhadravasa;
    }

    public List<String> getNakshatra() {
        return nakshatra;
    }

    public List<String> getKarana() {
        return karana;
    }

    public List<String> getChandramasa() {
        return chandramasa;
    }

    public List<String> getNakshatraPada() {
        return nakshatraPada;
    }

    public List<String> getPratahSandhya() {
        return pratahSandhya;
    }

    public List<String> getVijayaMuhurta() {
        return vijayaMuhurta;
    }

    public List<String> getSayahnaSandhya() {
        return sayahnaSandhya;
    }

    public List<String> getNishitaMuhurta() {
        return nishitaMuhurta;
    }

    public List<String> getYamaganda() {
        return yamaganda;
    }

    public List<String> getDurMuhurtam() {
        return durMuhurtam;
    }

    public List<String> getBhadra() {
        return bhadra;
    }

    public List<String> getDrikAyana() {
        return drikAyana;
    }

    public List<String> getLahiriAyanamsha() {
        return lahiriAyanamsha;
    }

    public List<String> getDinamana() {
        return dinamana;
    }

    public List<String> getRatrimana() {
        return ratrimana;
    }

    public List<String> getJulianDay() {
        return julianDay;
    }

    public List<String> getModifiedJulianDay() {
        return modifiedJulianDay;
    }

    public List<String> getJulianDate() {
        return julianDate;
    }

    public List<String> getRataDie() {
        return rataDie;
    }

    public List<String> getNationalNirayanaDate() {
        return nationalNirayanaDate;
    }

    public List<String> getNationalCivilDate() {
        return nationalCivilDate;
    }

    /**
     * These four lists of ShubMuhuruthBean use capitalized field names, so under default naming
     * they are read from the keys "Vivah", "GrihaPravesh", "Vehicle" and "Property".
     */
    private List<ShubMuhuruthBean> Vivah;
    private List<ShubMuhuruthBean> GrihaPravesh;
    private List<ShubMuhuruthBean> Vehicle;
    private List<ShubMuhuruthBean> Property;

    public List<ShubMuhuruthBean> getVivah() {
        return Vivah;
    }

    public List<ShubMuhuruthBean> getGrihaPravesh() {
        return GrihaPravesh;
    }

    public List<ShubMuhuruthBean> getVehicle() {
        return Vehicle;
    }

    public List<ShubMuhuruthBean> getProperty() {
        return Property;
    }

    /**
     * The setters for these four lists assign directly and fire no change event, so bound views do
     * not refresh on their own.
     */
    public void setVivah(List<ShubMuhuruthBean> vivah) {
        Vivah = vivah;
    }

    public void setGrihaPravesh(List<ShubMuhuruthBean> grihaPravesh) {

        GrihaPravesh = grihaPravesh;
    }

    public void setVehicle(List<ShubMuhuruthBean> vehicle) {
        Vehicle = vehicle;
    }

    public void setProperty(List<ShubMuhuruthBean> property) {

        Property = property;
    }

    /**
     * Declared late in the class, but Gson mapping does not depend on field position; the JSON key
     * "Weekday" fills it.
     */
    @SerializedName("Weekday")
    private List<String> weekday;

    public List<String> getWeekday() {
        return weekday;
    }

    public void setWeekday(List<String> weekday) {
        this.weekday = weekday;
    }

    /**
     * The setters from here on store the reference they are given as is, so a later change to that
     * list by the caller also changes this bean.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMoonset(List<String> moonset) {
        this.moonset = moonset;
    }

    public void setSunrise(List<String> sunrise) {
        this.sunrise = sunrise;
    }

    public void setMoonrise(List<String> moonrise) {
        this.moonrise = moonrise;
    }

    public void setMoonsign(List<String> moonsign) {
        this.moonsign = moonsign;
    }

    public void setSunsign(List<String> sunsign) {
        this.sunsign = sunsign;
    }

    public void setTithi(List<String> tithi) {
        this.tithi = tithi;
    }

    public void setYoga(List<String> yoga) {
        this.yoga = yoga;
    }

    public void setPaksha(List<String> paksha) {
        this.paksha = paksha;
    }

    public void setShakaSamvat(List<String> shakaSamvat) {
        this.shakaSamvat = shakaSamvat;
    }

    public void setVikramSamvat(List<String> vikramSamvat) {
        this.vikramSamvat = vikramSamvat;
    }

    public void setGujaratiSamvat(List<String> gujaratiSamvat) {
        this.gujaratiSamvat = gujaratiSamvat;
    }

    public void setKaliyuga(List<String> kaliyuga) {
        this.kaliyuga = kaliyuga;
    }

    public void setKaliAhargana(List<String> kaliAhargana) {
        this.kaliAhargana = kaliAhargana;
    }

    public void setSuryaNakshatra(List<String> suryaNakshatra) {
        this.suryaNakshatra = suryaNakshatra;
    }

    public void setDrikRitu(List<String> drikRitu) {
        this.drikRitu = drikRitu;
    }

    public void setVedicRitu(List<String> vedicRitu) {
        this.vedicRitu = vedicRitu;
    }

    public void setVedicAyana(List<String> vedicAyana) {
        this.vedicAyana = vedicAyana;
    }

    public void setBrahmaMuhurta(List<String> brahmaMuhurta) {
        this.brahmaMuhurta = brahmaMuhurta;
    }

    public void setAbhijit(List<String> abhijit) {
        this.abhijit = abhijit;
    }

    public void setGodhuliMuhurta(List<String> godhuliMuhurta) {
        this.godhuliMuhurta = godhuliMuhurta;
    }

    public void setAmritKalam(List<String> amritKalam) {
        this.amritKalam = amritKalam;
    }

    public void setRahuKalam(List<String> rahuKalam) {
        this.rahuKalam = rahuKalam;
    }

    public void setGulikaiKalam(List<String> gulikaiKalam) {
        this.gulikaiKalam = gulikaiKalam;
    }

    public void setGandaMoola(List<String> gandaMoola) {
        this.gandaMoola = gandaMoola;
    }

    public void setAnandadiYoga(List<String> anandadiYoga) {
        this.anandadiYoga = anandadiYoga;
    }

    public void setHomahuti(List<String> homahuti) {
        this.homahuti = homahuti;
    }

    public void setAgnivasa(List<String> agnivasa) {
        this.agnivasa = agnivasa;
    }

    public void setBhadravasa(List<String> bhadravasa) {
        this.bhadravasa = bhadravasa;
    }

    public void setNakshatra(List<String> nakshatra) {
        this.nakshatra = nakshatra;
    }

    public void setKarana(List<String> karana) {
        this.karana = karana;
    }

    public void setChandramasa(List<String> chandramasa) {
        this.chandramasa = chandramasa;
    }

    public void setNakshatraPada(List<String> nakshatraPada) {
        this.nakshatraPada = nakshatraPada;
    }

    public void setPratahSandhya(List<String> pratahSandhya) {
        this.pratahSandhya = pratahSandhya;
    }

    public void setVijayaMuhurta(List<String> vijayaMuhurta) {
        this.vijayaMuhurta = vijayaMuhurta;
    }

    public void setSayahnaSandhya(List<String> sayahnaSandhya) {
        this.sayahnaSandhya = sayahnaSandhya;
    }

    public void setNishitaMuhurta(List<String> nishitaMuhurta) {
        this.nishitaMuhurta = nishitaMuhurta;
    }

    public void setYamaganda(List<String> yamaganda) {
        this.yamaganda = yamaganda;
    }

    public void setDurMuhurtam(List<String> durMuhurtam) {
        this.durMuhurtam = durMuhurtam;
    }

    public void setBhadra(List<String> bhadra) {
        this.bhadra = bhadra;
    }

    public void setDrikAyana(List<String> drikAyana) {
        this.drikAyana = drikAyana;
    }

    public void setLahiriAyanamsha(List<String> lahiriAyanamsha) {
        this.lahiriAyanamsha = lahiriAyanamsha;
    }

    public void setDinamana(List<String> dinamana) {
        this.dinamana = dinamana;
    }

    public void setRatrimana(List<String> ratrimana) {
        this.ratrimana = ratrimana;
    }

    public void setJulianDay(List<String> julianDay) {
        this.julianDay = julianDay;
    }

    public void setModifiedJulianDay(List<String> modifiedJulianDay) {
        this.modifiedJulianDay = modifiedJulianDay;
    }

    public void setJulianDate(List<String> julianDate) {
        this.julianDate = julianDate;
    }

    public void setRataDie(List<String> rataDie) {
        this.rataDie = rataDie;
    }

    public void setNationalNirayanaDate(List<String> nationalNirayanaDate) {
        this.nationalNirayanaDate = nationalNirayanaDate;
    }

    public void setNationalCivilDate(List<String> nationalCivilDate) {
        this.nationalCivilDate = nationalCivilDate;
    }

    public void setSunset(List<String> sunset) {
        this.sunset = sunset;
    }

    public void setMadhyahna(List<String> madhyahna) {
        this.madhyahna = madhyahna;
    }

    public void setRaviyoga(List<String> raviyoga) {
        this.raviyoga = raviyoga;
    }

    public void setRahuVasa(List<String> rahuVasa) {
        this.rahuVasa = rahuVasa;
    }

    public void setSarvarthasiddhiyoga(List<String> sarvarthasiddhiyoga) {
        this.sarvarthasiddhiyoga = sarvarthasiddhiyoga;
    }

    public void setVarjyam(List<String> varjyam) {
        this.varjyam = varjyam;
    }

    public void setChandraVasa(List<String> chandraVasa) {
        this.chandraVasa = chandraVasa;
    }

    public void setDishaShool(List<String> dishaShool) {
        this.dishaShool = dishaShool;
    }

    public void setPanchakaRahitaMuhurtafortheday(List<String> panchakaRahitaMuhurtafortheday) {
        this.panchakaRahitaMuhurtafortheday = panchakaRahitaMuhurtafortheday;
    }

    public void setTamilYoga(List<String> tamilYoga) {
        this.tamilYoga = tamilYoga;
    }

    public void setUdayaLagnaMuhurtafortheday(List<String> udayaLagnaMuhurtafortheday) {
        this.udayaLagnaMuhurtafortheday = udayaLagnaMuhurtafortheday;
    }

    /**
     * Builds a newline-separated key=value dump of the fields from date through rahuVasa, in a
     * fixed order. Each list prints through its own toString, and a null field prints as "null".
     * Only part of the state appears: location, weekday, festivals, the PanchangSubBeen and
     * ShubMuhuruthBean lists, and fields such as dinamana or varjyam are left out. A new field
     * shows up here only if it is appended to this chain.
     */
    @Override
    public String toString() {
        // For example, if date is "D" and sunset holds the single entry "A", the output begins
        // with "date=D," then a newline and "sunset=[A],". The final rahuVasa line has no trailing
        // comma or newline.
        return "date=" + date + ",\n" +
                "sunset=" + sunset + ",\n" +
                "moonset=" + moonset + ",\n" +
                "sunrise=" + sunrise + ",\n" +
                "moonrise=" + moonrise + ",\n" +
                "moonsign=" + moonsign + ",\n" +
                "sunsign=" + sunsign + ",\n" +
                "tithi=" + tithi + ",\n" +
                "yoga=" + yoga + ",\n" +
                "paksha=" + paksha + ",\n" +
                "shakaSamvat=" + shakaSamvat + ",\n" +
                "vikramSamvat=" + vikramSamvat + ",\n" +
                "gujaratiSamvat=" + gujaratiSamvat + ",\n" +
                "kaliyuga=" + kaliyuga + ",\n" +
                "kaliAhargana=" + kaliAhargana + ",\n" +
                "suryaNakshatra=" + suryaNakshatra + ",\n" +
                "drikRitu=" + drikRitu + ",\n" +
                "vedicRitu=" + vedicRitu + ",\n" +
                "vedicAyana=" + vedicAyana + ",\n" +
                "brahmaMuhurta=" + brahmaMuhurta + ",\n" +
                "abhijit=" + abhijit + ",\n" +
                "godhuliMuhurta=" + godhuliMuhurta + ",\n" +
                "amritKalam=" + amritKalam + ",\n" +
                "rahuKalam=" + rahuKalam + ",\n" +
                "gulikaiKalam=" + gulikaiKalam + ",\n" +
                "gandaMoola=" + gandaMoola + ",\n" +
                "anandadiYoga=" + anandadiYoga + ",\n" +
                "homahuti=" + homahuti + ",\n" +
                "agnivasa=" + agnivasa + ",\n" +
                "bhadravasa=" + bhadravasa + ",\n" +
                "nakshatra=" + nakshatra + ",\n" +
                "karana=" + karana + ",\n" +
                "chandramasa=" + chandramasa + ",\n" +
                "nakshatraPada=" + nakshatraPada + ",\n" +
                "pratahSandhya=" + pratahSandhya + ",\n" +
                "vijayaMuhurta=" + vijayaMuhurta + ",\n" +
                "sayahnaSandhya=" + sayahnaSandhya + ",\n" +
                "nishitaMuhurta=" + nishitaMuhurta + ",\n" +
                "yamaganda=" + yamaganda + ",\n" +
                "durMuhurtam=" + durMuhurtam + ",\n" +
                "bhadra=" + bhadra + ",\n" +
                "tamilYoga=" + tamilYoga + ",\n" +
                "chandraVasa=" + chandraVasa + ",\n" +
                "rahuVasa=" + rahuVasa;
    }
}
