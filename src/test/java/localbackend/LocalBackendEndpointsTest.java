/*
 * Checks the app's network clients against a local backend that is started before every test. Each
 * test inserts documents into named collections of the Store, then sends a request through the
 * same client and service interfaces the app uses. Banner, horoscope and festival calls run
 * synchronously with execute(). The weather call is asynchronous, so that test waits on a latch
 * while pumping the main looper. Each test covers one group of endpoints and checks both what is
 * filtered out and the shape of the reply.
 */
package localbackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.CalendarApplication;
import com.bravalia.network.ApiClient;
import com.bravalia.network.BannerService;
import com.bravalia.qualetec.festival.FestivalApiClient;
import com.bravalia.qualetec.festival.FestivalService;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.FestivalDetailData;
import com.bravalia.qualetec.festival_feature.festivallist.data.Festival;
import com.bravalia.qualetec.weather.WatherForecastBeen;
import com.bravalia.qualetec.weather.WeatherRepository;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hindicalendar.banner_lib.model.BannerApiRequest;
import com.hindicalendar.banner_lib.model.BannerData;
import com.j.horoscope.api.RashiApi;
import com.j.horoscope.network.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** One request per group of endpoints, through the app's own clients, answered by the local backend. */
@RunWith(RobolectricTestRunner.class)
public class LocalBackendEndpointsTest {
    /**
     * Handle returned by LocalBackend.start; insert puts a JSON document into a named collection
     * and returns it, and the festival test reads the _id from that return value.
     */
    private Store store;

    @Before
    public void startBackend() throws Exception {
        store = LocalBackend.start();
    }

    /**
     * Gson's getAsJsonObject throws if the text is not a JSON object, so every literal passed here
     * must be one.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void bannersOfTodayInTheAskedLanguageComeInPositionOrder() throws Exception {
        LocalDate today = LocalDate.now();
        store.insert("banners", json("{\"title\":\"second\",\"language\":\"ml\",\"status\":true,\"position\":2,\"startDate\":\""
                + today.minusDays(1) + "\",\"endDate\":\"" + today.plusDays(1) + "\",\"image\":{\"image1\":\"a.png\"}}"));
        // Has no start or end date, and the test expects it back, so a banner without dates counts
        // as current.
        store.insert("banners", json("{\"title\":\"first\",\"language\":\"ml\",\"status\":true,\"position\":1}"));
        // Ended three days ago; its position 0 would put it first, so its absence shows the date
        // filter ran.
        store.insert("banners", json("{\"title\":\"over\",\"language\":\"ml\",\"status\":true,\"position\":0,\"endDate\":\""
                + today.minusDays(3) + "\"}"));
        // Same status and position 0 but language "hi", so only the language filter can remove it.
        store.insert("banners", json("{\"title\":\"other language\",\"language\":\"hi\",\"status\":true,\"position\":0}"));

        // Every filter value is sent as a string, including status "1" and isToday "true".
        BannerApiRequest request = new BannerApiRequest();
        request.setLanguage("ml");
        request.setSort("ASC");
        request.setStatus("1");
        request.setIsToday("true");
        List<BannerData> banners = ApiClient.createService("id", "", CalendarApplication.getInstance())
                .create(BannerService.class).getBanner(request).execute().body().getData();

        // Of the four banners only "first" and "second" pass, and ascending position puts 1 before
        // 2.
        assertEquals(2, banners.size());
        assertEquals("first", banners.get(0).title);
        assertEquals("second", banners.get(1).title);
        assertEquals("a.png", banners.get(1).image.getImage1());
    }

    @Test
    public void dailyHoroscopeOfASignIsTheKeptPrediction() throws Exception {
        // Keys with spaces and capitals, such as "Lucky Colour", must come back unchanged.
        store.insert("horoscopes", json("{\"rashi\":\"MESHA\",\"language\":\"ML\",\"day\":\"today\",\"Prediction\":\"A calm day\","
                + "\"Lucky Colour\":\"Red\"}"));

        JsonObject reply = RetrofitClient.getClient("", "", CalendarApplication.getInstance()).create(RashiApi.class)
                .getDailyHoroscope("today", "ML", "MESHA").execute().body();

        // The reply echoes the day argument under "Date" and nests the stored fields under a key
        // named by the sign.
        assertEquals("today", reply.get("Date").getAsString());
        assertEquals("A calm day", reply.getAsJsonObject("MESHA").get("Prediction").getAsString());
        assertEquals("Red", reply.getAsJsonObject("MESHA").get("Lucky Colour").getAsString());
    }

    @Test
    public void weatherForecastFollowsThePlaceAndDaysAsked() throws Exception {
        // Both callbacks count down, so the wait also ends on error; then result stays null and
        // the first assert fails with a NullPointerException.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<WatherForecastBeen> result = new AtomicReference<>();
        new WeatherRepository().fetchWeather(new WeatherRepository.WeatherCallback() {
            @Override
            public void onSuccess(WatherForecastBeen weatherData) {
                result.set(weatherData);
                done.countDown();
            }

            @Override
            public void onError(String error) {
                done.countDown();
            }
        }, "9.93,76.26");
        // Runs up to 100 rounds of idling the main looper and waiting 100 ms, about ten seconds at
        // most. The idling lets a callback posted to the main thread run under Robolectric.
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            done.await(100, TimeUnit.MILLISECONDS);
        }

        WatherForecastBeen forecast = result.get();
        // The location name echoes the coordinate string sent; three forecast days are expected,
        // and the first must hold 24 hourly entries.
        assertEquals("9.93,76.26", forecast.getLocation().name);
        assertEquals(3, forecast.getForecast().getForecastday().size());
        assertEquals(24, forecast.getForecast().getForecastday().get(0).getHour().size());
        // Near the equator the midday temperature is warm.
        assertTrue(forecast.getCurrent().getTemp_c() > 25);
    }

    @Test
    public void festivalsOfTodayAndAFestivalsDetailWithWhatComesNext() throws Exception {
        LocalDate today = LocalDate.now();
        // The stored document is kept so its _id can be passed to the detail call.
        JsonObject onam = store.insert("festivals", json("{\"_id\":\"f1\",\"name\":\"Onam\",\"language\":\"ml\",\"date\":\"" + today + "\"}"));
        // Ten days ahead, so it is left out of today's list; it is the only other festival stored,
        // matching the one upcoming entry asserted below.
        store.insert("festivals", json("{\"_id\":\"f2\",\"name\":\"Vishu\",\"language\":\"ml\",\"date\":\"" + today.plusDays(10) + "\"}"));
        FestivalService service = FestivalApiClient.getClient().create(FestivalService.class);

        List<Festival> todays = service.getTodayFestival(true, new Date(), "ml").execute().body().data;
        assertEquals(1, todays.size());
        assertEquals("Onam", todays.get(0).name);

        FestivalDetailData detail = service.getFestivalDetail("ml", onam.get("_id").getAsString(), 1).execute().body().data;
        assertEquals("Onam", detail.name);
        assertEquals(1, detail.upcomingFestival.size());
    }
}
