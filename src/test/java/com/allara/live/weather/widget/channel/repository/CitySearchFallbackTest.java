/*
 * Runs LocationRepository.searchCities against a dynamic proxy of AccuWeatherApi and records the
 * language of every request the proxy receives. Each case sets the default locale, searches, then
 * checks both the first city name returned and the sequence of languages asked, which shows
 * whether and when the search falls back to English.
 */
package com.allara.live.weather.widget.channel.repository;

import static org.junit.Assert.assertEquals;

import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city search: in another language a failed (after one retry) or empty answer falls back to English. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchFallbackTest {
    private final Locale device = Locale.getDefault();
    private final List<String> asked = new ArrayList<>();

    @After
    public void restoreLocale() {
        Locale.setDefault(device);
    }

    private String search(Locale locale, Function<String, Observable<List<CityModel>>> answer) {
        Locale.setDefault(locale);
        asked.clear();
        // The proxy answers every API method with the same handler and reads args[1] as the
        // language, so it fits only calls whose second argument is the language.
        AccuWeatherApi api = (AccuWeatherApi) Proxy.newProxyInstance(AccuWeatherApi.class.getClassLoader(),
                new Class<?>[]{AccuWeatherApi.class}, (proxy, method, args) -> Observable.defer(() -> {
                    asked.add((String) args[1]);
                    return answer.apply((String) args[1]);
                }));
        // Built with a null DAO; blockingFirst returns the empty default if the stream completes
        // without an item.
        List<CityModel> found = new LocationRepository(null, api).searchCities("par").blockingFirst(Collections.emptyList());
        return found.isEmpty() ? "none" : found.get(0).getLocalizedName();
    }

    @Test
    public void anotherLanguageFallsBackToEnglish() {
        CityModel paris = new CityModel();
        paris.localizedName = "Paris";
        List<CityModel> hit = Collections.singletonList(paris);
        assertEquals("Paris", search(Locale.GERMANY, lang -> Observable.just(lang.equals("en") ? hit : Collections.emptyList())));
        assertEquals(Arrays.asList("de", "en"), asked);
        assertEquals("Paris", search(Locale.GERMANY, lang -> lang.equals("en") ? Observable.just(hit) : Observable.error(new IOException())));
        assertEquals(Arrays.asList("de", "de", "en"), asked);
        assertEquals("Paris", search(Locale.GERMANY, lang -> Observable.just(hit)));
        assertEquals(Collections.singletonList("de"), asked);
        // For an English locale an empty answer is final: one request, no second try, and "none".
        assertEquals("none", search(Locale.US, lang -> Observable.just(Collections.emptyList())));
        assertEquals(Collections.singletonList("en"), asked);
    }
}
