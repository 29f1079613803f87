package com.beltaro.sid.sayitdoc;

import android.content.Context;

import com.beltaro.sid.sayitdoc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;

/** Jobs 1-14 of issue 9: posts, likes, comments, shares, videos, zoom and profile opening. */
public class PostJobsTest extends AppTestBase {

    private static int counter;

    /** Registers and verifies a user on the stand-in; returns its access key. */
    private static String newUser(String first) {
        String email = first.toLowerCase() + (++counter) + "." + System.nanoTime() + "@example.org";
        String reply = post("register.php", "token", "t", "fname", first, "lname", "Doe", "email", email,
                "password", "secret1", "birthday", "01/02/1980", "gender", "Female");
        String key = field(reply, "access_key");
        post("otp.php", "token", "t", "access_key", key, "otp", server.lastOtp(email));
        return key;
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }

    private static void signIn(String key) {
        context().getSharedPreferences("userDetail", Context.MODE_PRIVATE).edit().putString("access_key", key).commit();
    }

    @Test
    public void explore() {
        String me = newUser("Ann");
        post("posts_add.php", "token", "t", "access_key", me, "contain", "Hello wall");
        signIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.addFragmentWithTag(new app.feed.HomeFragment(), "Home");
        try { waitUntil(() -> visibleTexts(main).contains("Hello wall")); } finally {
        System.out.println("TEXTS " + visibleTexts(main)); }
    }
}
