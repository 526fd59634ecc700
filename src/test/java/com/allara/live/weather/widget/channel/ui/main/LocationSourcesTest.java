/*
 * Runs HomeActivity without calling AppHost.setUpDevice, so the location permission is missing and
 * the app must ask for it. The class starts and stops the server itself instead of extending
 * AppHost.WithServer. It points the ipapi.base.url property at port 1 on the loopback address,
 * where that lookup cannot connect. After both permissions are denied, the screen must show the
 * settings snackbar and, once the splash is gone, London's weather from the remaining sources.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.work.impl.WorkManagerInitializer;

import com.allara.live.weather.widget.channel.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

import stubs.server.StandInServer;

/** Locate-me without the permission: the settings snackbar, then the sources after the empty Android one, past a failing ip-api. */
@RunWith(RobolectricTestRunner.class)
public class LocationSourcesTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class and stopped once after it.
        AppHost.startServer(new File("stubs/data"));
        // Port 1 on loopback normally refuses connections, so that source fails quickly.
        System.setProperty("ipapi.base.url", "http://127.0.0.1:1/");
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void deniedPermissionShowsTheSnackbarAndTheIpPagesPlace() throws Exception {
        // Sets up WorkManager's initializer provider under this authority before the activity is
        // built.
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.allara.live.weather.widget.channel.workmanager-init");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        View screen = home.get().getWindow().getDecorView();
        // The launch itself must request fine and then coarse location, in that order.
        ShadowActivity.PermissionsRequest request = shadowOf(home.get()).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(request.requestedPermissions));

        // Answers the request directly with both permissions denied, as the system dialog would.
        home.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(AppHost.runUntil(() -> AppHost.texts(screen).containsAll(
                Arrays.asList("Location permission not granted", "Settings")), 5000));
        // The 30 s limit covers the fallback running past the failing lookup. The splash fragment
        // must also be gone so that the texts come from the main screen.
        assertTrue(AppHost.runUntil(() -> home.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SplashFragment) && AppHost.texts(screen).containsAll(Arrays.asList("London", "62")), 30000));
    }
}
