/*
 * Copies the stubs/data files into a new temporary folder for each test, so one test can edit a
 * city's JSON without touching the shared files. The server is then started on that copy and home
 * is launched. One test expects the outdoor index card at position 8 to show its value, category
 * and text. The other removes the city's "indices" field and expects that card to stay hidden
 * while card 9 still fills. @After stops the server so that each test starts its own.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IndicesCardTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void copyData() throws Exception {
        // TemporaryFolder is fresh for each test, so Files.copy never meets an existing target
        // here.
        for (File file : new File("stubs/data").listFiles()) Files.copy(file.toPath(), new File(data.getRoot(), file.getName()).toPath());
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void theOutdoorCardShowsTheRoundedIndexItsCategoryAndText() throws Exception {
        AppHost.startServer(data.getRoot());
        ActivityController<HomeActivity> home = AppHost.launchHome(51.51, -0.13);
        View card = AppHost.scrollTo(home.get(), 8);
        assertTrue(AppHost.runUntil(() -> card.getVisibility() == View.VISIBLE, 20000));
        // The index appears as the whole number 5, followed by its category label and description.
        assertEquals("[Outdoor running, 5, Good, Good for running]", AppHost.texts(card).toString());
    }

    @Test
    public void theOutdoorCardStaysHiddenWhileNoIndexHasLoaded() throws Exception {
        // The edited file is written back before the server starts, so only the version without
        // "indices" is ever served.
        File london = new File(data.getRoot(), "100001.json");
        JsonObject city = new JsonParser().parse(new String(Files.readAllBytes(london.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        city.remove("indices");
        Files.write(london.toPath(), city.toString().getBytes(StandardCharsets.UTF_8));
        AppHost.startServer(data.getRoot());
        ActivityController<HomeActivity> home = AppHost.launchHome(51.51, -0.13);
        View sunMoon = AppHost.scrollTo(home.get(), 9);
        // Waiting the full 2000 ms and checking that card 9 has text shows that the data did load,
        // so card 8 being GONE is not just a late load.
        AppHost.runUntil(() -> false, 2000);
        assertTrue(AppHost.texts(sunMoon).size() > 0);
        assertEquals(View.GONE, AppHost.scrollTo(home.get(), 8).getVisibility());
    }
}
