/*
 * Launches the home screen at a fixed London position and checks what the app's configuration
 * defaults lead to. Weather text containing "62" must appear, the first card's theme icon must
 * stay empty, and tapping the card at position 7 must open the radar screen with a RadarFragment.
 * The very tall screen qualifier lets the RecyclerView lay out many cards at once. Without it,
 * view holders far down the list would not exist and findViewHolderForAdapterPosition would return
 * null.
 */
package com.allara.live.weather.widget.channel.repository;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.main.Launches;
import com.allara.live.weather.widget.channel.ui.radar.RadarFragment;
import com.allara.live.weather.widget.channel.ui.radar.WeatherRadarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The defaults XML is what the app runs on: the key the weather calls carry, the radar type, the theme icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class RemoteConfigTest extends Launches {
    @Test
    public void defaultsGiveTheWeatherItsKeyAndTheRadarItsType() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        HomeActivity home = launch(1).get();
        // The check reads every text in the window's view tree, so "62" may come from any card.
        assertTrue("the stand-in server answers only calls with an apikey", AppHost.texts(home.getWindow().getDecorView()).contains("62"));
        RecyclerView cards = AppHost.cards(home);
        // Position 0 is the first card, and its img_alert view is where the theme icon would load.
        ImageView themeIcon = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_alert);
        assertNull("an empty icon URL loads nothing", themeIcon.getDrawable());

        // The card must already be laid out for this lookup to work, which the tall screen
        // qualifier ensures.
        cards.findViewHolderForAdapterPosition(7).itemView.performClick();
        // Under Robolectric the click only records the started intent, so the radar activity is
        // built from that recorded intent and set up by hand.
        WeatherRadarActivity radar = Robolectric.buildActivity(WeatherRadarActivity.class,
                shadowOf(home.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue("type 2", radar.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RadarFragment);
    }
}
