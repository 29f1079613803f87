/*
 * Drives the app's main screens in Robolectric against a test web service. Each test makes fresh
 * accounts through the service, writes the viewer's details into the "userDetail" preferences, and
 * then builds an activity and clicks views. It then waits on lists, badges, toasts, snackbars,
 * started intents or the service's own replies. signIn() has to run before main() or profile(), so
 * that the activity finds the key when it is created. row() lays a RecyclerView out at a fixed
 * size so the holder for a position exists before a test reads or clicks it.
 */
package com.beltaro.sid.sayitdoc;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.activity.BusinessListActivity;
import com.beltaro.sid.sayitdoc.activity.FAqActivity;
import com.beltaro.sid.sayitdoc.activity.JobListingActivity;
import com.beltaro.sid.sayitdoc.activity.LoginActivity;
import com.beltaro.sid.sayitdoc.activity.MainActivity;
import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;
import com.beltaro.sid.sayitdoc.activity.PollsActivity;
import com.beltaro.sid.sayitdoc.activity.SearchActivity;
import com.beltaro.sid.sayitdoc.activity.TermConditionActivity;
import com.beltaro.sid.sayitdoc.activity.UserProfileSettingActivity;
import com.beltaro.sid.sayitdoc.services.FirebasePushService;
import com.google.firebase.messaging.RemoteMessage;
import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.feed.FriendListFragment;
import app.feed.FriendRequestFragment;
import app.feed.HomeFragment;
import app.feed.MenuFragment;
import app.feed.NotificationFragment;
import app.feed.ProfileFragment;
import app.feed.TimelineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell's jobs against the web-service stand-in. */
public class ShellJobsTest extends AppTestBase {

    /**
     * Sent as the "token" field on every service call this class makes.
     */
    private static final String T1 = "U0oTEEB9RYZhGZF8RYkotPBNBVCoU";
    /**
     * Static, so it keeps growing across tests in a run; appended to each last name after the
     * nanosecond clock, so two users made in the same nanosecond still get distinct names and
     * emails.
     */
    private static int counter;

    /** A verified user on the stand-in; returns {access key, full name}. */
    private static String[] user(String first) {
        // The last name also forms the email's local part once lower-cased, so tests rebuild a
        // user's email from the full name by dropping the first name and its space.
        String last = "Shell" + System.nanoTime() + (counter++);
        // Index 0 is what newUser returns and serves as the access key in every service call;
        // index 1 is "first last", the name the app shows in rows and headers.
        return new String[]{newUser(first, last, last.toLowerCase() + "@example.org", "secret123"), first + " " + last};
    }

    /**
     * commit() writes synchronously, so the activity built right after reads these values; the key
     * names, including "fcm_tokan", are the ones the app looks up, kept as they stand.
     */
    private static void signIn(String[] u) {
        prefs("userDetail").edit().putBoolean("isMembership", true)
                .putString("access_key", u[0]).putString("user_name", u[1]).putString("fcm_tokan", "device-1").commit();
    }

    private static MainActivity main() {
        // setup() runs create, start and resume, so the home fragment is in the container when
        // this returns.
        Intent intent = new Intent(context(), MainActivity.class).putExtra("flag", "fb");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void tab(MainActivity activity, int id) {
        ((BottomBar) activity.findViewById(R.id.bottomBar)).getTabWithId(id).performClick();
        waitUntil(() -> true);
    }

    /**
     * The badge is the tab's third child view; a hidden badge yields "", so tests compare with ""
     * for no count and with "1" for one pending request.
     */
    private static String badge(MainActivity activity, int id) {
        ViewGroup tab = ((BottomBar) activity.findViewById(R.id.bottomBar)).getTabWithId(id);
        TextView badge = (TextView) tab.getChildAt(2);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /**
     * Post texts get the index as a suffix, e.g. addPosts(k, "feed post", 12) posts "feed post 0"
     * through "feed post 11"; tests later look for these exact texts.
     */
    private static void addPosts(String key, String text, int n) {
        for (int i = 0; i < n; i++) {
            post("posts_add.php", "token", T1, "access_key", key, "contain", text + " " + i);
        }
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /**
     * -1 means no adapter has been set yet, which differs from an empty list (0). This lets a test
     * assert that nothing loaded at all, or wait for ">= 0" to know a reply has arrived.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at the position, scrolled into view and laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then an explicit measure and layout at 1000 by 4000 pixels make the
        // RecyclerView bind the row. Without the layout, findViewHolderForAdapterPosition gives
        // null for rows not yet attached. Bringing the last row of a page into view this way is
        // also how tests trigger the next page load.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Index of the row whose text view shows the text, or -1. */
    private static int indexOf(RecyclerView list, int textId, String text) {
        // Lays out each row in turn and compares the exact text, returning the first match;
        // callers look the index up again after every change, since removals shift positions.
        for (int i = 0; i < count(list); i++) {
            if (((TextView) row(list, i).findViewById(textId)).getText().toString().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The bottom bar's tabs swap fragments in the container R.id.containerr, so the fragment found
     * there is the one on screen.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerr);
    }

    // ---- main shell ----

    @Test
    public void mainShellShowsBadgesSwitchesTabsAndOpensSearchAndPolls() {
        String[] me = user("Mia");
        String[] asker = user("Ash");
        // The request is sent before sign-in so the friend-request tab's badge should read "1"
        // once the counts load.
        post("friend_request_send.php", "token", T1, "access_key", asker[0], "send_access_key", me[0]);
        signIn(me);
        MainActivity activity = main();
        // Waits for the badge first, so the counts reply has arrived before the home fragment is
        // checked as the first screen shown.
        waitUntil(() -> badge(activity, R.id.tab_friend_req).equals("1"));
        assertTrue(shown(activity) instanceof HomeFragment);

        tab(activity, R.id.tab_friend_req);
        assertTrue(shown(activity) instanceof FriendRequestFragment);
        tab(activity, R.id.tab_notification);
        assertTrue(shown(activity) instanceof NotificationFragment);
        tab(activity, R.id.ic_user);
        assertTrue(shown(activity) instanceof MenuFragment);
        // From the menu, the ivUserProfile view leads back to the home fragment.
        activity.findViewById(R.id.ivUserProfile).performClick();
        waitUntil(() -> shown(activity) instanceof HomeFragment);

        activity.findViewById(R.id.searchView).performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion checks only the
        // start caused by the click just before it.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ivUserProfil).performClick();
        assertEquals(PollsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnHomeAsksForASecondTouchThenExits() {
        signIn(user("Bea"));
        MainActivity activity = main();
        waitUntil(() -> true);
        // The first back press on home only warns with a toast.
        activity.onBackPressed();
        assertEquals("Touch again to exit", ShadowToast.getTextOfLatestToast());
        int[] exitStatus = {-1};
        // checkPermission is left empty so installing this manager blocks nothing else. checkExit
        // records the status and throws, so System.exit does not end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        // The finally block removes the manager whether or not onBackPressed throws, so later
        // tests run without it.
        try {
            activity.onBackPressed();
        } finally {
            System.setSecurityManager(null);
        }
        // exitStatus starts at -1, so reading 0 proves the second back press reached exit with
        // status 0.
        assertEquals(0, exitStatus[0]);
    }

    @Test
    public void backElsewhereReturnsHome() {
        signIn(user("Cal"));
        MainActivity activity = main();
        // Back from the menu tab must land on the home fragment.
        tab(activity, R.id.ic_user);
        activity.onBackPressed();
        waitUntil(() -> true);
        assertTrue(shown(activity) instanceof HomeFragment);
        // the home fragment beneath comes back; no second one is added over it
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
    }

    @Test
    public void badgeCountsFailureShowsTheServersMessage() {
        // A key the service does not know; the name does not matter here.
        signIn(new String[]{"no-such-key", "Nobody"});
        MainActivity activity = main();
        // The badge-count request is refused, so the service's message shows in a snackbar and the
        // friend-request badge stays hidden ("").
        waitUntil(() -> "Invalid access key".equals(snackbar(activity)));
        assertEquals("", badge(activity, R.id.tab_friend_req));
    }

    // ---- home feed ----
    @Test
    public void withoutNetworkTheListsLoadNothingAndSayWhy() {
        String[] me = user("Zoe");
        addPosts(me[0], "unseen post", 1);
        signIn(me);
        // Switched off before main(), so the first loads already see no network.
        offline();
        String notice = "No internet connection. Please check your network and try again.";
        MainActivity activity = main();
        assertEquals(notice, ShadowToast.getTextOfLatestToast());
        // The feed's adapter is never set, which count() reports as -1 rather than 0.
        assertEquals(-1, count(list(activity.getWindow().getDecorView(), R.id.rvPostWall)));
        for (int tab : new int[]{R.id.tab_friend_req, R.id.tab_notification}) {
            // Clearing the toasts before each tab makes sure the notice checked next came from
            // that tab and not from an earlier step.
            ShadowToast.reset();
            tab(activity, tab);
            assertEquals(notice, ShadowToast.getTextOfLatestToast());
        }
    }


    @Test
    public void homeFeedLoadsTheFirstPageThenTheNextOnScrollAndRefreshes() {
        String[] me = user("Dan");
        // Twelve posts are more than the first page of ten, so the feed has a second page to
        // fetch.
        addPosts(me[0], "feed post", 12);
        signIn(me);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(
                MainActivity.class, new Intent(context(), MainActivity.class).putExtra("flag", "fb")).setup();
        MainActivity activity = controller.get();
        RecyclerView feed = list(activity.getWindow().getDecorView(), R.id.rvPostWall);
        waitUntil(() -> count(feed) == 10);
        // the wall also carries the stand-in's advert and job
        String wall = post("posts_wall.php", "token", T1, "access_key", me[0], "start", "0", "end", "100");
        // Counts the entries in the service's full wall reply by splitting on the quoted
        // "post_type" key, which gives one more piece than there are keys. For example, 14 keys
        // split into 15 pieces, giving 14.
        int total = wall.split("\"post_type\"").length - 1;
        // Showing row 9, the last of the first page, makes the feed request the rest.
        row(feed, 9);
        waitUntil(() -> count(feed) == total);
        // coming back to Home asks for the first page again
        controller.pause().resume();
        waitUntil(() -> count(feed) == 10);

        addPosts(me[0], "fresh post", 1);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipeContainer);
        // No public getter exposes the listener, so it is read by reflection and called directly,
        // just as a pull-down would.
        refreshListener(swipe).onRefresh();
        // Advances the main looper's clock by one second so delayed work from the refresh runs
        // before the spinner is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(swipe.isRefreshing());
        // The refresh leaves the controller holding a new activity instance, so the fresh post is
        // looked for on that one.
        MainActivity recreated = controller.get();
        assertTrue(recreated != activity);
        waitUntil(() -> visibleTexts(recreated).contains("fresh post 0"));
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) {
        try {
            // Reads the support library's private "mListener" field; if the field is not found,
            // the wrapped exception fails the test with its cause attached.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- friend requests and suggestions ----

    @Test
    public void friendRequestsConfirmAndRemoveAndSuggestionsAddAndCancel() {
        String[] me = user("Eve");
        String[] friend = user("Fay");
        String[] other = user("Gus");
        // This user has no tie to the viewer, so it should turn up among the suggestions.
        String[] stranger = user("Hal");
        post("friend_request_send.php", "token", T1, "access_key", friend[0], "send_access_key", me[0]);
        post("friend_request_send.php", "token", T1, "access_key", other[0], "send_access_key", me[0]);
        signIn(me);
        MainActivity activity = main();
        tab(activity, R.id.tab_friend_req);
        View root = shown(activity).getView();
        RecyclerView requests = list(root, R.id.rvFriendReq);
        RecyclerView suggestions = list(root, R.id.rvFindFriend);
        // Both requests and at least one suggestion must be bound before any row is used.
        waitUntil(() -> count(requests) == 2 && count(suggestions) > 0);

        // Confirming a request must add the sender to the viewer's friend list on the service and
        // drop the row from the list.
        row(requests, indexOf(requests, R.id.tvRUserName, friend[1])).findViewById(R.id.btnRConfirm).performClick();
        waitUntil(() -> post("friend_list.php", "token", T1, "access_key", me[0]).contains(friend[0]));
        waitUntil(() -> count(requests) == 1);
        // btnRCancle on the other row removes that request on the service.
        row(requests, indexOf(requests, R.id.tvRUserName, other[1])).findViewById(R.id.btnRCancle).performClick();
        waitUntil(() -> !post("friend_request_list.php", "token", T1, "access_key", me[0]).contains(other[0]));

        waitUntil(() -> indexOf(suggestions, R.id.tvSuggestionUserName, stranger[1]) >= 0);
        View suggestion = row(suggestions, indexOf(suggestions, R.id.tvSuggestionUserName, stranger[1]));
        // Adding from a suggestion sends a request that shows in the stranger's request list. The
        // same row's btnSuggestionSentRequest then takes it back.
        suggestion.findViewById(R.id.btnSuggestionAddFriend).performClick();
        waitUntil(() -> post("friend_request_list.php", "token", T1, "access_key", stranger[0]).contains(me[0]));
        suggestion.findViewById(R.id.btnSuggestionSentRequest).performClick();
        waitUntil(() -> !post("friend_request_list.php", "token", T1, "access_key", stranger[0]).contains(me[0]));
    }

    @Test
    public void friendRequestRowOpensTheSendersProfile() {
        String[] me = user("Ian");
        String[] asker = user("Joy");
        post("friend_request_send.php", "token", T1, "access_key", asker[0], "send_access_key", me[0]);
        signIn(me);
        MainActivity activity = main();
        tab(activity, R.id.tab_friend_req);
        RecyclerView requests = list(shown(activity).getView(), R.id.rvFriendReq);
        waitUntil(() -> count(requests) == 1);
        // Tapping the sender's name opens their profile, passing their key in "send_accesskey".
        row(requests, 0).findViewById(R.id.tvRUserName).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(asker[0], next.getStringExtra("send_accesskey"));
    }

    // ---- notifications ----

    @Test
    public void notificationsListPagesOnScroll() {
        String[] me = user("Kim");
        String[] fan = user("Lou");
        addPosts(me[0], "liked post", 12);
        String wall = post("posts_wall_profile.php", "token", T1, "access_key", me[0], "user_access_key", me[0], "start", "0", "end", "100");
        // Pulls each post id from the JSON reply: group 1 captures the quoted value after
        // "post_id", whatever spaces surround the colon.
        Matcher ids = Pattern.compile("\"post_id\"\\s*:\\s*\"([^\"]*)\"").matcher(wall);
        while (ids.find()) {
            // One like per post gives twelve notifications, two more than the first page of ten.
            post("posts_likes_add.php", "token", T1, "access_key", fan[0], "postid", ids.group(1));
        }
        signIn(me);
        MainActivity activity = main();
        tab(activity, R.id.tab_notification);
        RecyclerView notes = list(shown(activity).getView(), R.id.rvNotification);
        waitUntil(() -> count(notes) == 10);
        assertTrue(visibleTexts(activity).contains(fan[1]));
        // Showing row 9 loads the second page, bringing the list to all twelve.
        row(notes, 9);
        waitUntil(() -> count(notes) == 12);
    }

    // ---- menu ----

    @Test
    public void menuShowsTheHeaderAndEachRowOpensItsScreen() {
        String[] me = user("Ned");
        signIn(me);
        MainActivity activity = main();
        tab(activity, R.id.ic_user);
        View root = shown(activity).getView();
        // The header shows the name with its space doubled, so "first last" is expected as "first
        // last".
        waitUntil(() -> ((TextView) root.findViewById(R.id.tvUserNameSetting)).getText().toString().equals(me[1].replace(" ", "  ")));

        // Each entry is a view id, the activity that click must start, and the expected
        // "page_status" extra. null matches getStringExtra's result when the extra is absent. The
        // three TermConditionActivity rows differ only in that extra.
        Object[][] rows = {
                {R.id.tvProfileSetting, UserProfileSettingActivity.class, null},
                {R.id.llJobListing, JobListingActivity.class, null},
                {R.id.llProfileBusiness, BusinessListActivity.class, null},
                {R.id.llPolls, PollsActivity.class, null},
                {R.id.llfaq, FAqActivity.class, null},
                {R.id.llPrivacyPolicy, TermConditionActivity.class, "Privacy and Policy"},
                {R.id.lltermsConditions, TermConditionActivity.class, "Terms and Conditions"},
                {R.id.llAbout, TermConditionActivity.class, "About Me"},
        };
        for (Object[] r : rows) {
            root.findViewById((Integer) r[0]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) r[1]).getName(), next.getComponent().getClassName());
            assertEquals(r[2], next.getStringExtra("page_status"));
        }
        // The header row opens the viewer's own profile with the viewer's own key.
        root.findViewById(R.id.llUSerDeatailClick).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(me[0], profile.getStringExtra("send_accesskey"));
    }

    // ---- log out ----

    @Test
    public void logOutClearsTheStoredDetailsAndReturnsToLogin() {
        String[] me = user("Oli");
        signIn(me);
        // Stores on the service the same device token signIn wrote to the preferences before
        // logging out.
        post("fcm_notication_token.php", "token", T1, "access_key", me[0], "fcm_notication_token", "device-1");
        MainActivity activity = main();
        tab(activity, R.id.ic_user);
        shown(activity).getView().findViewById(R.id.tvLogout).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Logout?", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog logs out; the activity then finishes and LoginActivity starts.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // a new task, so that clearing the task leaves no signed-in screen behind
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
        // Losing "access_key" means a later launch finds no signed-in user.
        assertFalse(prefs("userDetail").contains("access_key"));
    }

    @Test
    public void logOutRefusedKeepsTheUserSignedIn() {
        signIn(user("Ola"));
        MainActivity activity = main();
        tab(activity, R.id.ic_user);
        waitUntil(() -> true);
        // Swapped in after the menu has loaded, so only the log-out request uses a key the service
        // refuses.
        prefs("userDetail").edit().putString("access_key", "unknown-key").commit();
        shown(activity).getView().findViewById(R.id.tvLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The refusal shows the service's message in a snackbar, keeps the screen open and leaves
        // the stored key as it was.
        waitUntil(() -> "Invalid access key".equals(snackbar(activity)));
        assertFalse(activity.isFinishing());
        assertEquals("unknown-key", prefs("userDetail").getString("access_key", ""));
    }

    // ---- a profile's tabs ----

    private static MyProfileActivity profile(String[] of) {
        // Opens the given user's profile; "tolbar_name" is the extra key as it stands.
        Intent intent = new Intent(context(), MyProfileActivity.class)
                .putExtra("send_accesskey", of[0]).putExtra("tolbar_name", of[1]);
        return Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
    }

    private static Fragment profileTab(MyProfileActivity activity, int position) {
        // the About tab's chain of replies ends with the professional list
        waitUntil(() -> count(list(activity.getWindow().getDecorView(), R.id.rvProfessionalBackground)) >= 0);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.TabProfile);
        tabs.getTabAt(position).select();
        waitUntil(() -> true);
        // Takes the last fragment the manager holds as the tab just selected; the tests use
        // position 0 for About, 1 for Friends and 2 for Timeline.
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    @Test
    public void profileAboutTabShowsTheUsersDetails() {
        String[] me = user("Pam");
        String[] other = user("Quin");
        signIn(me);
        MyProfileActivity activity = profile(other);
        Fragment about = profileTab(activity, 0);
        assertTrue(about instanceof ProfileFragment);
        // "Quin " is five characters, so substring(5) leaves the last name; lower-cased with
        // user()'s domain it gives the email that was registered.
        String email = other[1].substring(5).toLowerCase() + "@example.org";
        waitUntil(() -> visibleTexts(activity).contains(email));
    }

    @Test
    public void profileTabsComeBackWhenTheScreenIsRecreated() {
        String[] me = user("Ada");
        String[] other = user("Bea");
        signIn(me);
        Intent intent = new Intent(context(), MyProfileActivity.class)
                .putExtra("send_accesskey", other[0]).putExtra("tolbar_name", other[1]);
        // "Bea " is four characters, hence substring(4).
        String email = other[1].substring(4).toLowerCase() + "@example.org";
        // For each of the three tabs, a fresh screen is built, the tab chosen, and the screen
        // recreated; the profile's email must show again afterwards.
        for (int position = 0; position < 3; position++) {
            org.robolectric.android.controller.ActivityController<MyProfileActivity> screen =
                    Robolectric.buildActivity(MyProfileActivity.class, intent).setup();
            profileTab(screen.get(), position);
            screen.recreate(); // as on turning the device
            waitUntil(() -> visibleTexts(screen.get()).contains(email));
        }
    }

    @Test
    public void profileFriendsTabListsFriendsOnOneTapAndOpensOne() {
        String[] me = user("Rex");
        String[] other = user("Sue");
        String[] pal = user("Ted");
        // Makes the viewed user a friend of a third user, so the Friends tab has exactly one row.
        befriend(pal[0], other[0]);
        signIn(me);
        MyProfileActivity activity = profile(other);
        Fragment friends = profileTab(activity, 1);
        assertTrue(friends instanceof FriendListFragment);
        RecyclerView rows = list(friends.getView(), R.id.rvFriendList);
        waitUntil(() -> count(rows) == 1);
        View row = row(rows, 0);
        assertEquals(pal[1], ((TextView) row.findViewById(R.id.tvMyFriendName)).getText().toString());
        // The viewer and this friend share no friendship, so the row offers "Add Friend".
        assertEquals("Add Friend", ((TextView) row.findViewById(R.id.btnMyFriend)).getText().toString());
        row.findViewById(R.id.tvMyFriendName).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pal[0], next.getStringExtra("send_accesskey"));
    }

    @Test
    public void friendsTabRowsScrolledIntoViewShowTheirOwnButtonAndTaps() {
        String[] me = user("Ike");
        String[] other = user("Jan");
        // With six pals and one more friend added below, the viewed user ends up with eight
        // friends, matching the count awaited later.
        befriend(me[0], other[0]); // the viewer's own row (status 4) has no button
        for (int i = 0; i < 6; i++) {
            befriend(user("Pal" + i)[0], other[0]);
        }
        String[] shunned = user("Kip");
        befriend(shunned[0], other[0]);
        // The viewer blocks this friend, so that row should read "Blocked" and open nothing.
        post("friend_block.php", "token", T1, "access_key", me[0], "send_access_key", shunned[0]);
        signIn(me);
        MyProfileActivity activity = profile(other);
        RecyclerView rows = list(profileTab(activity, 1).getView(), R.id.rvFriendList);
        waitUntil(() -> count(rows) == 8);
        scrollThrough(rows, row -> {
            String name = ((TextView) row.findViewById(R.id.tvMyFriendName)).getText().toString();
            // Every row but the viewer's own must show its button.
            if (!name.equals(me[1])) {
                assertEquals(name, View.VISIBLE, row.findViewById(R.id.btnMyFriend).getVisibility());
            }
            if (name.equals(shunned[1])) {
                assertEquals("Blocked", ((TextView) row.findViewById(R.id.btnMyFriend)).getText().toString());
                row.findViewById(R.id.tvMyFriendName).performClick();
                // Null means tapping the blocked user's name started no activity.
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        });
    }

    /** Taps the row's button, then the sheet's button, then the confirming dialog's positive button. */
    private static String sheetAction(RecyclerView rows, String name, int sheetButton) {
        row(rows, indexOf(rows, R.id.tvMyFriendName, name)).findViewById(R.id.btnMyFriend).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(sheetButton).performClick();
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm message is read before the positive click, so the caller can check its
        // wording.
        String message = shadowOf(confirm).getMessage().toString();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        return message;
    }

    @Test
    public void friendsTabRemoveAndBlockReachTheirEndpoints() {
        String[] me = user("Ray");
        String[] gone = user("Sam");
        String[] blocked = user("Tia");
        befriend(gone[0], me[0]);
        befriend(blocked[0], me[0]);
        signIn(me);
        // The viewer's own profile, where the sheet offers removing and blocking.
        MyProfileActivity activity = profile(me);
        RecyclerView rows = list(profileTab(activity, 1).getView(), R.id.rvFriendList);
        waitUntil(() -> count(rows) == 2);

        assertEquals("Do you want to remove friend?", sheetAction(rows, gone[1], R.id.btnUnfriend));
        // Removing a friend drops the row at once and the friendship on the service.
        waitUntil(() -> count(rows) == 1);
        assertFalse(post("friend_list.php", "token", T1, "access_key", me[0]).contains(gone[0]));

        // The block prompt names the user; afterwards the service lists that user as blocked by
        // the viewer.
        assertEquals("Are you sure you want to block " + blocked[1] + "?", sheetAction(rows, blocked[1], R.id.btnBlock));
        waitUntil(() -> post("friend_blocked_list.php", "token", T1, "access_key", me[0]).contains(blocked[0]));
    }

    @Test
    public void friendsTabSendsARequestToAFriendsFriend() {
        String[] me = user("Una");
        String[] other = user("Val");
        String[] pal = user("Wim");
        befriend(pal[0], other[0]);
        signIn(me);
        MyProfileActivity activity = profile(other);
        RecyclerView rows = list(profileTab(activity, 1).getView(), R.id.rvFriendList);
        waitUntil(() -> count(rows) == 1);
        row(rows, 0).findViewById(R.id.btnMyFriend).performClick();
        // On another user's profile, with no friendship to the viewer, the sheet's btnUnfriend
        // view sends a friend request, as the wait below checks.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnUnfriend).performClick();
        waitUntil(() -> post("friend_request_list.php", "token", T1, "access_key", pal[0]).contains(me[0]));
    }

    @Test
    public void profileTimelineTabShowsTheUsersPostsOnOneTap() {
        String[] me = user("Uma");
        String[] other = user("Vic");
        // One post, so its text ends with the suffix " 0".
        addPosts(other[0], "timeline post of " + other[1], 1);
        signIn(me);
        MyProfileActivity activity = profile(other);
        Fragment timeline = profileTab(activity, 2);
        assertTrue(timeline instanceof TimelineFragment);
        waitUntil(() -> visibleTexts(activity).contains("timeline post of " + other[1] + " 0"));
    }

    // ---- push ----

    @Test
    public void pushMessageShowsANotificationThatOpensTheApp() {
        FirebasePushService service = Robolectric.setupService(FirebasePushService.class);
        // A message with one data entry and a title and body; the test then expects it posted as
        // notification id 0.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("extra information", "x"),
                new RemoteMessage.Notification("New like", "Ann liked your post", null)));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("New like", shadowOf(shown).getContentTitle().toString());
        // The notification's content PendingIntent holds the intent that opens MainActivity.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void pushBroadcastIsStoredAndNotified() {
        // sent as the push service's host hands a push's data to the app
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context().getPackageName())
                .putExtra("title", "Hello").putExtra("message", "A message").putExtra("push_type", "1");
        // The broadcast is limited to the app's package so the app's own receiver takes it; idling
        // the main looper lets that receiver run before the checks.
        context().sendBroadcast(push);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SharedPreferences stored = prefs("pushDetail");
        assertEquals("Hello", stored.getString("pushTitle", null));
        assertEquals("A message", stored.getString("message", null));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the one push.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    // ---- search ----

    @Test
    public void searchAsYouTypeAndOpenAResult() {
        String[] me = user("Wes");
        String[] found = user("Xena");
        signIn(me);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_search_user_name)).setText(found[1].substring(5));
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.rvSearch);
        waitUntil(() -> count(results) == 1);
        View row = row(results, 0);
        assertEquals(found[1], ((TextView) row.findViewById(R.id.tvsearch)).getText().toString());
        // Tapping the result opens that user's profile, passing their key in "send_accesskey".
        row.findViewById(R.id.tvsearch).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(found[0], next.getStringExtra("send_accesskey"));
    }
}
