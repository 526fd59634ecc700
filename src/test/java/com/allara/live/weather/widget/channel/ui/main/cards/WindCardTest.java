/*
 * Cycles the stored wind and pressure units through the AppSettings singleton and reads the wind
 * card at position 5 after each change. It then checks the current-conditions card and a day
 * detail page in Celsius and km/h. Each settings change is followed by a 200 ms wait so the cards
 * can redraw.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import static org.junit.Assert.assertEquals;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WindCardTest extends AppHost.WithServer {
    @Test
    public void eachStoredUnitIsWhatTheCardsAndTheDayDetailPrint() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
        List<String> shown = new ArrayList<>();
        // unit runs from 0 to 4, so the wind unit cycles 0,1,2,0,1 while the pressure unit takes
        // each value; for example, unit 3 gives km/h with inHg. Texts 1 and 3 of the card are
        // speed and pressure.
        for (int unit = 0; unit < 5; unit++) {
            AppSettings.getInstance().setWindUnit(unit % 3);
            AppSettings.getInstance().setPressureUnit(unit);
            AppHost.runUntil(() -> false, 200);
            List<String> wind = AppHost.texts(AppHost.scrollTo(home.get(), 5));
            shown.add(wind.get(1) + " / " + wind.get(3));
        }
        assertEquals("[9.4 km/h / 1017 mbar, 5.8 mph / 1.02 bar, 2.6 m/s / 14.75 psi, 9.4 km/h / 30.03 inHg, "
                + "5.8 mph / 762.81 mmHg]", shown.toString());

        AppSettings.getInstance().setTempUnit(0);
        AppSettings.getInstance().setWindUnit(0);
        AppHost.runUntil(() -> false, 200);
        List<String> current = AppHost.texts(AppHost.scrollTo(home.get(), 0));
        // The sublist starts at "22" so that any texts before the temperature are ignored.
        assertEquals("[22, °C, Partly sunny, 28°, 16°, Feels like 24°]", current.subList(current.indexOf("22"), current.size()).toString());
        // Tapping the "06/03" row on card 3 starts the detail activity, which follow builds from
        // the started intent.
        AppHost.tap(AppHost.scrollTo(home.get(), 3), "06/03");
        ActivityController<DailyDetailActivity> detail = AppHost.follow(DailyDetailActivity.class);
        List<String> page = AppHost.texts(detail.get().getWindow().getDecorView());
        assertEquals("[26°, 17°, Day, Cloudy, Feels like high 27°, low 17°, Wind W 19 km/h, Gusts: 35 km/h, UV index 3]",
                page.subList(page.indexOf("26°"), page.indexOf("26°") + 6).toString());
    }
}
