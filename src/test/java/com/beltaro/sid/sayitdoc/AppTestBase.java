package com.beltaro.sid.sayitdoc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.ApiClientHolder;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the web-service stand-in, started once on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;
    private static int emails;

    static {
        // On a device Retrofit sees the Dalvik VM and hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("places.base.url", server.placesUrl());
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, as replies from the stand-in arrive. */
    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets a test's replies arrive before the next test starts, so none lands in another test. */
    @After
    public void awaitRepliesAfterTest() {
        awaitRequests();
    }

    /** Runs until no request is in flight and every reply has been handled. */
    protected static void awaitRequests() {
        Dispatcher dispatcher = ((OkHttpClient) ApiClientHolder.getRetrofit().callFactory()).dispatcher();
        for (int i = 0; i < 4; i++) {
            waitUntil(() -> dispatcher.runningCallsCount() == 0);
        }
    }

    /** The last support AlertDialog shown (loading dialogs may open after it). */
    protected static android.support.v7.app.AlertDialog lastAlert() {
        android.support.v7.app.AlertDialog alert = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.support.v7.app.AlertDialog) {
                alert = (android.support.v7.app.AlertDialog) dialog;
            }
        }
        return alert;
    }

    /** Every text shown in the activity's window, in order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Posts a form to the stand-in directly, for a test's preconditions; returns the JSON text. */
    protected static String post(String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Parses a JSON object text. */
    protected static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** The string value of the first field with this name in a JSON text. */
    protected static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        assertTrue(name + " in " + json, m.find());
        return m.group(1);
    }

    /** The app's preferences file of this name. */
    protected static SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** An email address no other test uses. */
    protected static String uniqueEmail(String prefix) {
        return prefix + (++emails) + "." + System.nanoTime() + "@example.org";
    }

    /** Registers a user at the stand-in without verifying its OTP; returns its access key. */
    protected static String register(String first, String last, String email, String password) {
        return json(post("register.php", "token", "t", "fname", first, "lname", last, "email", email,
                "password", password, "birthday", "01/02/1980", "gender", "Female")).get("access_key").getAsString();
    }

    /** Registers a user and verifies its OTP, as the register and OTP screens would; returns its access key. */
    protected static String newUser(String first, String last, String email, String password) {
        String key = register(first, last, email, password);
        post("otp.php", "token", "t", "access_key", key, "otp", server.lastOtp(email));
        return key;
    }

    /** Stores the signed-in session as after a login, with no business chosen; returns the key. */
    protected static String signIn(String key) {
        return signIn(key, null);
    }

    /** Stores the signed-in session as after a login, and the business entered (if not null); returns the key. */
    protected static String signIn(String key, String business) {
        prefs("userDetail").edit().clear().putString("access_key", key).putBoolean("isMembership", true).commit();
        SharedPreferences.Editor stored = prefs("BusinessDetail").edit().clear();
        if (business != null) {
            stored.putString("busi_access_key", business);
        }
        stored.commit();
        return key;
    }

    /** Sends a friend request from a and confirms it as b. */
    protected static void befriend(String a, String b) {
        post("friend_request_send.php", "token", "t", "access_key", a, "send_access_key", b);
        post("friend_request_confirm.php", "token", "t", "access_key", b, "send_access_key", a);
    }

    /** The friend status the stand-in reports for viewer and other. */
    protected static String friendStatus(String viewer, String other) {
        return json(post("friend_status.php", "token", "t", "access_key", viewer, "send_access_key", other))
                .get("status").getAsString();
    }

    /** Registers a business owned by owner; returns its business key. */
    protected static String newBusiness(String owner, String name) {
        return json(post("business/registrator.php", "token", "t", "access_key", owner, "company_name", name,
                "company_category", "2", "date", "01/01/2000", "country", "1", "state", "1", "city", "1",
                "address", "12 Harbour Road", "website", "clinic.example", "description", "A place"))
                .get("busi_access_key").getAsString();
    }

    /** The text of the snackbar shown in the activity's window, or null. */
    protected static String snackbar(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The text of the newest snackbar shown in the window, or null; earlier ones are let run out first. */
    protected static String newestSnackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        String[] last = {null};
        findSnackbar(activity.getWindow().getDecorView(), last);
        return last[0];
    }

    private static void findSnackbar(View view, String[] last) {
        if (view.getId() == android.support.design.R.id.snackbar_text && view.isShown()) {
            last[0] = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findSnackbar(((ViewGroup) view).getChildAt(i), last);
            }
        }
    }

    /** A small picture in the cache, readable through the content resolver, as a picker returns it. */
    protected static android.net.Uri pictureFile() throws Exception {
        java.io.File file = new java.io.File(context().getCacheDir(), "picked" + System.nanoTime() + ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.net.Uri uri = android.net.Uri.fromFile(file);
        shadowOf(context().getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(file));
        return uri;
    }

    /**
     * Lays the list out two rows high and scrolls it to its end a step at a time, as a thumb does,
     * so that rows come into view in holders that showed other rows; checks each row on screen.
     */
    protected static void scrollThrough(android.support.v7.widget.RecyclerView rows, java.util.function.Consumer<View> check) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 100);
        while (rows.canScrollVertically(1)) {
            rows.scrollBy(0, 30);
            for (int i = 0; i < rows.getChildCount(); i++) {
                check.accept(rows.getChildAt(i));
            }
        }
    }

    /** Takes the network away, as with no connection. */
    protected static void offline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Gives the network back, as when a connection returns. */
    protected static void online() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
    }

    /** Types the value into the activity's field with this id. */
    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The text the activity's view with this id shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
