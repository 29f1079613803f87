/*
 * Runs a single launch and prints what appears instead of asserting anything. It builds the splash
 * activity, advances the main looper's clock, and answers any permission request as fully granted.
 * It then builds the activity named by the splash's intent by reflection and lists that activity's
 * visible texts.
 */
package com.beltaro.sid.sayitdoc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.beltaro.sid.sayitdoc.activity.SaplseSacreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as its host does: the web-service stand-in on a free port (see AppTestBase),
 * the manifest's launcher, the contacts permissions granted as a person tapping Allow would, and the
 * splash's delay; then prints the screen that came up with its visible texts.
 * Run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("web service stand-in: " + server.baseUrl());
        SaplseSacreenActivity splash = Robolectric.buildActivity(SaplseSacreenActivity.class).setup().get();
        // Moves the paused main looper's clock on by 2000 ms so that work the splash posts with a
        // delay runs; if no activity has been started by then, next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Null when the splash requested nothing; the grant and the callback are then skipped.
        if (request != null) {
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            // The shadow does not call back by itself, so the result is delivered by hand, one
            // PERMISSION_GRANTED per requested permission.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + screen.getSimpleName());
        for (String text : visibleTexts(shown)) {
            System.out.println("  " + text);
        }
    }
}
