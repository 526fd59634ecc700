/*
 * Launches home, taps the promo card at position 10 and the drawer's privacy row, and reads each
 * started activity's data URI from the application shadow. It then installs and removes the
 * promoted package through the package manager shadow and dismisses the card. newPromoCard checks
 * how a freshly built card decides whether it is visible.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.main.Launches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The promo card (last home card) and the drawer's privacy row open their targets; the card hides once its app is installed or it is dismissed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class AppPromoCardTest extends Launches {
    /**
     * Builds a new view holder of view type 10 directly from the adapter and returns its
     * visibility, so the check sees the decision made at creation rather than the view already
     * bound on screen.
     */
    private static int newPromoCard(RecyclerView cards) {
        return cards.getAdapter().onCreateViewHolder(cards, 10).itemView.getVisibility();
    }

    @Test
    public void promoTapOpensTheStoreAndPrivacyRowTheBrowser() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        HomeActivity home = launch(1).get();
        RecyclerView cards = AppHost.cards(home);
        View promo = cards.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("[Play Solitaire, free, Dismiss]", AppHost.texts(promo).toString());
        // A tap on the card body opens a market URI for the promoted package, with a referrer
        // attached.
        promo.performClick();
        assertEquals("market://details?id=com.litegames.solitaire&referrer=utm_source%3Dnew_weather_rec",
                shadowOf(home.getApplication()).getNextStartedActivity().getDataString());

        ((View) text(AppHost.openDrawer(home.getWindow().getDecorView()), "Privacy policy").getParent()).performClick();
        assertEquals("https://privacy.example/policy/", shadowOf(home.getApplication()).getNextStartedActivity().getDataString());

        // Installing the promoted package makes new cards start GONE, and removing it makes them
        // VISIBLE again, so installation is checked each time a card is built.
        PackageInfo solitaire = new PackageInfo();
        solitaire.packageName = "com.litegames.solitaire";
        shadowOf(home.getPackageManager()).installPackage(solitaire);
        assertEquals("installed", View.GONE, newPromoCard(cards));
        shadowOf(home.getPackageManager()).removePackage("com.litegames.solitaire");
        assertEquals(View.VISIBLE, newPromoCard(cards));

        // Dismiss hides the card on screen and also every card created afterwards.
        text(promo, "Dismiss").performClick();
        assertEquals("dismissed", View.GONE, promo.getVisibility());
        assertEquals("for good", View.GONE, newPromoCard(cards));
    }
}
