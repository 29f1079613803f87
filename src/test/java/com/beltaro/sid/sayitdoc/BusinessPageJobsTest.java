/*
 * Drives the business profile, business edit and business main screens under Robolectric against
 * the stub server. Each test sets its preconditions by posting straight to the server, acts on the
 * screen, then checks both what the screen shows and what the server reports when asked again.
 * Fresh users with unique emails and fresh businesses are made per test, so tests share no
 * accounts. Screen steps alternate with waitUntil or awaitRequests, because replies arrive on
 * other threads and the views only change once the main looper handles them. The one-argument
 * newUser here registers without verifying the OTP.
 */
package com.beltaro.sid.sayitdoc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.activity.LoginActivity;
import com.beltaro.sid.sayitdoc.activity.MainActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessMainActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileUpdate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A business's page, follow, photos, details, timeline, people, notifications and menu. */
public class BusinessPageJobsTest extends AppTestBase {

    /**
     * Sent as the token field of every direct post this class makes; AppTestBase's own helpers
     * send a different token value.
     */
    private static final String T = "U0oTEEB9RYZhGZF8RYkotPBNBVCoU";
    /**
     * Numbers the picture files pickImage writes, so each pick gets a new file name; it is static
     * and never reset, so names stay distinct across all tests in one run.
     */
    private static int count;

    // ---- business page ----

    @Test
    public void ownerSeesEditIconsAndThreeTabsWithProfileDetails() {
        // The owner is signed in with the business key stored and the page opened with
        // business_tag, which the assertions below expect to give the owner layout: no follow
        // button, both change icons visible and three tabs.
        String owner = newUser("Olga");
        String busi = newBusiness(owner, "Owned Clinic");
        signIn(owner, busi);
        BusinessProfileActivity page = openPage(busi, "business_tag");

        assertEquals("Owned Clinic", text(page, R.id.tvBussinessCompanyName));
        assertEquals(View.GONE, page.findViewById(R.id.btnBFriendStatus).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivBCoverImageChange).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivBUserProfileChange).getVisibility());
        TabLayout tabs = page.findViewById(R.id.TabBusinessProfile);
        assertEquals(3, tabs.getTabCount());
        // openPage only waited for the company name; the city is awaited separately, and the
        // address is checked only once the city has arrived.
        waitUntil(() -> "Mumbai".equals(text(page, R.id.tvBusinessLivein)));
        assertEquals("12 Harbour Road", text(page, R.id.tvBusinessAddress));
    }

    @Test
    public void visitorSeesFourTabsFollowButtonAndEachTab() {
        String owner = newUser("Otto");
        String busi = newBusiness(owner, "Visited Lab");
        String visitor = newUser("Vera");
        signIn(visitor, null);
        // A signed-in user who is not the owner, opened with user_tag, is expected to see a Follow
        // button, no change icons and four tabs.
        BusinessProfileActivity page = openPage(busi, "user_tag");

        assertEquals("Follow", ((Button) page.findViewById(R.id.btnBFriendStatus)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ivBCoverImageChange).getVisibility());
        TabLayout tabs = page.findViewById(R.id.TabBusinessProfile);
        assertEquals(4, tabs.getTabCount());
        // the Profile tab fills for a visitor who does not follow (status 0)
        waitUntil(() -> "Mumbai".equals(text(page, R.id.tvBusinessLivein)));

        // Each tab is selected in turn and the test waits for a view that only that tab's layout
        // holds; a tab that never appears fails by timeout rather than by assertion.
        tabs.getTabAt(1).select();
        waitUntil(() -> page.findViewById(R.id.rvTimeLineBusiness) != null);
        tabs.getTabAt(2).select();
        waitUntil(() -> page.findViewById(R.id.tvFollowersTotal) != null);
        tabs.getTabAt(3).select();
        waitUntil(() -> page.findViewById(R.id.tvEmployeesTotal) != null);
    }

    @Test
    public void businessTabsComeBackWhenTheScreenIsRecreated() {
        String busi = newBusiness(newUser("Rae"), "Turning Clinic");
        signIn(newUser("Sol"), null);
        Intent intent = new Intent(context(), BusinessProfileActivity.class)
                .putExtra("busi_access_key", busi).putExtra("user_tag", "user_tag");
        // For each of the four tabs a fresh screen is built, the tab selected, and the screen
        // recreated; the Profile details must load again afterwards, so a crash or a lost tab on
        // recreation fails the test.
        for (int position = 0; position < 4; position++) {
            org.robolectric.android.controller.ActivityController<BusinessProfileActivity> screen =
                    Robolectric.buildActivity(BusinessProfileActivity.class, intent).setup();
            waitUntil(() -> "Mumbai".equals(text(screen.get(), R.id.tvBusinessLivein)));
            ((TabLayout) screen.get().findViewById(R.id.TabBusinessProfile)).getTabAt(position).select();
            // A condition that always holds makes waitUntil idle the main looper exactly once,
            // letting the tab selection settle before recreate runs.
            waitUntil(() -> true);
            screen.recreate(); // as on turning the device
            waitUntil(() -> "Mumbai".equals(text(screen.get(), R.id.tvBusinessLivein)));
        }
    }

    @Test
    public void unknownBusinessShowsTheServerMessage() {
        // The business key is one the server does not know, so the page's first reply is an error.
        signIn(newUser("Uma"), null);
        Intent intent = new Intent(context(), BusinessProfileActivity.class)
                .putExtra("busi_access_key", "no-such-key").putExtra("user_tag", "user_tag");
        BusinessProfileActivity page = Robolectric.buildActivity(BusinessProfileActivity.class, intent).setup().get();
        // The snackbar must carry the server's message text unchanged.
        waitUntil(() -> "Invalid business key".equals(snackbar(page)));
    }

    // ---- follow / unfollow ----

    @Test
    public void followThenUnfollow() {
        // The visitor does not own the business, so the page opens with the Follow button.
        String busi = newBusiness(newUser("Fred"), "Follow Pharmacy");
        String visitor = newUser("Fay");
        signIn(visitor, null);
        BusinessProfileActivity page = openPage(busi, "user_tag");
        Button button = page.findViewById(R.id.btnBFriendStatus);

        // The follow is checked three ways: the toast text, the status the server now reports for
        // this viewer, and the button label once no loading dialog remains.
        button.performClick();
        waitUntil(() -> "You are following Follow Pharmacy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", details(visitor, busi).get("status").getAsString());
        waitUntil(() -> "Following".equals(button.getText().toString()) && !loading());

        // A second tap on the same button unfollows, checked the same three ways with status 0.
        button.performClick();
        waitUntil(() -> "You unfollowed Follow Pharmacy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", details(visitor, busi).get("status").getAsString());
        waitUntil(() -> "Follow".equals(button.getText().toString()) && !loading());
    }

    @Test
    public void refusedFollowShowsTheServerMessage() {
        String busi = newBusiness(newUser("Rita"), "Refusing Clinic");
        // The stored access key is unknown to the server, so the follow request is refused.
        signIn("no-such-user", null);
        BusinessProfileActivity page = openPage(busi, "user_tag");

        page.findViewById(R.id.btnBFriendStatus).performClick();
        waitUntil(() -> "Invalid access key".equals(snackbar(page)));
        // The follow list is asked for directly to show that the refused request recorded nothing.
        assertEquals(0, json(post("business_follow_list.php", "token", T, "access_key", "no-such-user",
                "busi_access_key", busi)).getAsJsonArray("data").size());
    }

    // ---- avatar and cover ----

    @Test
    public void ownerChangesAvatarAndCover() throws Exception {
        String owner = newUser("Paula");
        String busi = newBusiness(owner, "Photo Clinic");
        signIn(owner, busi);
        BusinessProfileActivity page = openPage(busi, "business_tag");

        // pickImage runs the whole pick flow; success is only seen on the server, whose image and
        // cover fields stay JSON null until an upload lands.
        pickImage(page, R.id.ivBUserProfileChange);
        waitUntil(() -> !details(owner, busi).get("image").isJsonNull());
        pickImage(page, R.id.ivBCoverImageChange);
        waitUntil(() -> !details(owner, busi).get("cover").isJsonNull());
    }

    // ---- edit details ----

    @Test
    public void editSendsEachSpinnerValueAndTheCity() {
        String owner = newUser("Edna");
        String busi = newBusiness(owner, "Edit Hospital");
        signIn(owner, busi);
        // the Profile tab caches the form's values
        BusinessProfileActivity page = openPage(busi, "business_tag");
        // Waiting for the city shows the Profile reply was handled before the edit screen is built
        // and reads the cached values.
        waitUntil(() -> "Mumbai".equals(text(page, R.id.tvBusinessLivein)));

        BusinessProfileUpdate edit = Robolectric.buildActivity(BusinessProfileUpdate.class).setup().get();
        assertEquals("Edit Hospital", text(edit, R.id.etBeditCompanyName));
        Spinner country = edit.findViewById(R.id.spBCountry);
        Spinner state = edit.findViewById(R.id.spBState);
        Spinner city = edit.findViewById(R.id.spBCity);
        Spinner category = edit.findViewById(R.id.spBCompanyCat);
        // Country and category are counted by entry; for city only an adapter is awaited, since
        // its entries depend on the chosen state.
        waitUntil(() -> country.getCount() == 4 && category.getCount() == 7 && city.getAdapter() != null && !loading());
        // each spinner first shows the business's own value
        assertEquals("India", shown(country));
        assertEquals("Maharashtra", shown(state));
        assertEquals("Mumbai", shown(city));
        assertEquals("Clinic", shown(category));

        // Choices go country, then state, then city, because each choice starts the request that
        // fills the next spinner; the counts awaited after each pick are the sizes of those new
        // lists.
        choose(country, 2);                                   // United States
        waitUntil(() -> state.getCount() == 3 && !loading());
        choose(state, 1);                                     // California
        waitUntil(() -> city.getCount() == 3 && !loading());
        choose(city, 2);                                      // San Francisco
        choose(category, 3);                                  // Pharmacy
        // The state and city positions are checked again after all picks, so a late reply that
        // reset either one would be caught.
        assertEquals(2, city.getSelectedItemPosition());
        assertEquals(1, state.getSelectedItemPosition());

        // Success is seen as the toast, then the server is asked directly that each field took the
        // chosen name.
        edit.findViewById(R.id.btnBusinessUpdate).performClick();
        waitUntil(() -> "Business details updated".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject now = details(owner, busi);
        assertEquals("Pharmacy", now.get("category").getAsString());
        assertEquals("United States", now.get("country").getAsString());
        assertEquals("California", now.get("state").getAsString());
        assertEquals("San Francisco", now.get("city").getAsString());

        // an edit that picks no spinner keeps the stored category and place, once the spinners report their first rows
        BusinessProfileUpdate again = Robolectric.buildActivity(BusinessProfileUpdate.class).setup().get();
        // awaitRequests plus one more idle lets the spinners' list replies and their first
        // selection callbacks run before the update is tapped.
        awaitRequests();
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.btnBusinessUpdate).performClick();
        // No toast is awaited here; awaitRequests alone makes sure the update reply was handled
        // before the server is queried.
        awaitRequests();
        assertEquals("Pharmacy", details(owner, busi).get("category").getAsString());
        assertEquals("San Francisco", details(owner, busi).get("city").getAsString());
    }

    // ---- timeline as a visitor ----

    @Test
    public void visitorLikesAndUnlikesAPostOnTheTimeline() {
        String busi = newBusiness(newUser("Tom"), "Timeline Supplies");
        // The post is added straight to the server before the page opens, so it is part of the
        // timeline tab's first reply.
        post("business/posts_add.php", "token", T, "busi_access_key", busi, "contain", "Open on Sunday");
        String visitor = newUser("Tina");
        signIn(visitor, null);
        BusinessProfileActivity page = openPage(busi, "user_tag");
        ((TabLayout) page.findViewById(R.id.TabBusinessProfile)).getTabAt(1).select();
        waitUntil(() -> visibleTexts(page).contains("Open on Sunday"));

        // firstPost reads element 0 of the timeline; with a single post that is the one just made,
        // and its like field turns "1" once the like is stored.
        page.findViewById(R.id.ivBPostLikeImage).performClick();
        waitUntil(() -> "1".equals(firstPost(visitor, busi).get("like").getAsString()));
        // The expected text starts with a space and is matched exactly.
        assertTrue(visibleTexts(page).contains(" You liked this"));

        // The cancel view undoes the like, and the server's like field returns to "0".
        page.findViewById(R.id.ivBPostBlueCancel).performClick();
        waitUntil(() -> "0".equals(firstPost(visitor, busi).get("like").getAsString()));
    }

    // ---- followers and employees ----

    @Test
    @Config(qualifiers = "h1600dp")
    public void addFriendFromFollowersAndBlockAfterConfirm() {
        // The tall screen set by the qualifier lets every row lay out at once, since rowButton
        // only searches attached rows. Both new users follow the business; only Dora is befriended
        // by the visitor, so the followers tab shows one Add Friend and one Friend button.
        String busi = newBusiness(newUser("Ben"), "People Clinic");
        String follower = newUser("Carl");
        post("business_follow_add.php", "token", T, "access_key", follower, "busi_access_key", busi);
        String friend = newUser("Dora");
        post("business_follow_add.php", "token", T, "access_key", friend, "busi_access_key", busi);
        String visitor = newUser("Vic");
        befriend(visitor, friend);
        signIn(visitor, null);
        BusinessProfileActivity page = openPage(busi, "user_tag");
        ((TabLayout) page.findViewById(R.id.TabBusinessProfile)).getTabAt(2).select();
        waitUntil(() -> visibleTexts(page).contains("Add Friend") && visibleTexts(page).contains("Friend"));

        // In the sheet opened by Add Friend, btnUnfriend sends the request, after which the server
        // reports status 2 for the pair.
        rowButton(page, R.id.rvFollowersList, "Add Friend").performClick();
        sheetButton(R.id.btnUnfriend).performClick();              // "Friend Request Sent"
        waitUntil(() -> "2".equals(friendStatus(visitor, follower)));

        // All replies are let in before the Friend row is looked up, so the next tap acts on the
        // list as it stands after the request.
        awaitRequests();
        waitUntil(() -> visibleTexts(page).contains("Friend"));
        rowButton(page, R.id.rvFollowersList, "Friend").performClick();
        sheetButton(R.id.btnBlock).performClick();
        assertEquals("1", friendStatus(visitor, friend));                // nothing sent before the confirmation
        // Only the positive button of the confirmation dialog sends the block, after which the
        // server reports status 5.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "5".equals(friendStatus(visitor, friend)));
    }

    @Test
    public void followerAndEmployeeRowsScrolledIntoViewShowTheirOwnButtonAndTaps() {
        // Everyone below names the same company in a background entry, so each person shows in
        // both the followers and the employees tab: the visitor, six others and Hub, eight in all.
        String busi = newBusiness(newUser("Flo"), "Crowded Clinic");
        String visitor = employee("Gus", "Crowded Clinic"); // the visitor's own rows (status 4) have no button
        post("business_follow_add.php", "token", T, "access_key", visitor, "busi_access_key", busi);
        for (int i = 0; i < 6; i++) {
            post("business_follow_add.php", "token", T, "access_key", employee("Pal" + i, "Crowded Clinic"), "busi_access_key", busi);
        }
        String shunned = employee("Hub", "Crowded Clinic");
        post("business_follow_add.php", "token", T, "access_key", shunned, "busi_access_key", busi);
        // The visitor blocks Hub before the page opens, so Hub's row must read Blocked.
        post("friend_block.php", "token", T, "access_key", visitor, "send_access_key", shunned);
        signIn(visitor, null);
        BusinessProfileActivity page = openPage(busi, "user_tag");
        // Each entry holds a tab index, that tab's list id and the id of the row's name view, so
        // one loop checks both tabs.
        int[][] tabs = {{2, R.id.rvFollowersList, R.id.tvMyFriendName}, {3, R.id.rvEmployeesList, R.id.tvEmployeesName}};
        for (int[] tab : tabs) {
            ((TabLayout) page.findViewById(R.id.TabBusinessProfile)).getTabAt(tab[0]).select();
            waitUntil(() -> page.findViewById(tab[1]) != null && ((RecyclerView) page.findViewById(tab[1])).getAdapter() != null
                    && ((RecyclerView) page.findViewById(tab[1])).getAdapter().getItemCount() == 8);
            // scrollThrough moves rows into holders that showed other people, so a button state
            // left over from an earlier row would be seen here.
            scrollThrough(page.findViewById(tab[1]), row -> {
                String name = ((TextView) row.findViewById(tab[2])).getText().toString();
                // The visitor's own row is skipped, as it has no button.
                if (!name.equals("Gus Test")) {
                    assertEquals(name, View.VISIBLE, row.findViewById(R.id.btnMyFriend).getVisibility());
                }
                if (name.equals("Hub Test")) {
                    assertEquals("Blocked", ((TextView) row.findViewById(R.id.btnMyFriend)).getText().toString());
                    // Tapping a blocked person's name must start no activity.
                    row.findViewById(tab[2]).performClick();
                    assertNull(shadowOf(page).getNextStartedActivity());
                }
            });
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void employeeRequestsAreConfirmedUnfriendedAndCancelled() {
        String busi = newBusiness(newUser("Eve"), "Staff Hospital");
        String asker = employee("Gil", "Staff Hospital");
        String visitor = newUser("Hal");
        // The request goes from the employee to the visitor before the page opens, so that row
        // starts with a Response button.
        post("friend_request_send.php", "token", T, "access_key", asker, "send_access_key", visitor);
        signIn(visitor, null);
        BusinessProfileActivity page = openPage(busi, "user_tag");
        ((TabLayout) page.findViewById(R.id.TabBusinessProfile)).getTabAt(3).select();

        waitUntil(() -> visibleTexts(page).contains("Response"));
        // Each step taps a row button, then a button in the sheet it opens, and waits for the
        // server's status; the next label is awaited before the next tap, since the row only
        // changes after the reply.
        rowButton(page, R.id.rvEmployeesList, "Response").performClick();
        sheetButton(R.id.btnConfirm).performClick();
        waitUntil(() -> "1".equals(friendStatus(visitor, asker)));

        awaitRequests();
        waitUntil(() -> visibleTexts(page).contains("Friend"));
        rowButton(page, R.id.rvEmployeesList, "Friend").performClick();
        sheetButton(R.id.btnUnfriend).performClick();
        // Unfriending returns the pair to status 0.
        waitUntil(() -> "0".equals(friendStatus(visitor, asker)));

        waitUntil(() -> visibleTexts(page).contains("Add Friend"));
        rowButton(page, R.id.rvEmployeesList, "Add Friend").performClick();
        // The same sheet button sends a new request from the Add Friend row, giving status 2 and
        // the Request sent label.
        sheetButton(R.id.btnUnfriend).performClick();
        waitUntil(() -> "2".equals(friendStatus(visitor, asker)));
        waitUntil(() -> visibleTexts(page).contains("Request sent"));
        rowButton(page, R.id.rvEmployeesList, "Request sent").performClick();
        sheetButton(R.id.btnUnfriend).performClick();              // "Cancel Friend Request"
        waitUntil(() -> "0".equals(friendStatus(visitor, asker)));
    }

    // ---- notifications ----

    @Test
    public void notificationsListAndNextPageOnScroll() {
        String busi = newBusiness(newUser("Nina"), "Busy Clinic");
        String fan = newUser("Ned");
        // Twelve posts, each liked once by the fan, give twelve like notifications to the
        // business.
        for (int i = 0; i < 12; i++) {
            post("business/posts_add.php", "token", T, "busi_access_key", busi, "contain", "post " + i);
        }
        // An end of 20 is above the twelve posts, so every post id comes back in one call.
        JsonArray posts = json(post("business_timeline_user_side.php", "token", T, "access_key", fan,
                "busi_access_key", busi, "start", "0", "end", "20")).getAsJsonArray("data");
        for (int i = 0; i < posts.size(); i++) {
            post("posts_likes_add.php", "token", T, "access_key", fan,
                    "postid", posts.get(i).getAsJsonObject().get("post_id").getAsString());
        }
        signIn(newUser("Nora"), busi);
        BusinessMainActivity host = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        host.findViewById(R.id.tab_notification_business).performClick();
        waitUntil(() -> host.findViewById(R.id.rvBNotification) != null);
        RecyclerView list = host.findViewById(R.id.rvBNotification);
        // The first reply fills ten rows, so reaching twelve after the scroll shows that a second
        // page was loaded.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertTrue(visibleTexts(host).contains("Liked"));

        list.scrollToPosition(9);                               // a person scrolls to the last row
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    // ---- menu ----

    @Test
    public void switchToThePersonalAccount() {
        String owner = newUser("Sam");
        String busi = newBusiness(owner, "Switch Clinic");
        signIn(owner, busi);
        BusinessMainActivity main = openMenu();

        // Switching must start MainActivity, drop the stored business key and keep the personal
        // access key.
        main.findViewById(R.id.llSwitchMainAc).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs("BusinessDetail").getString("busi_access_key", null));
        assertEquals(owner, prefs("userDetail").getString("access_key", null));
    }

    @Test
    public void logoutAsksThenSignsOut() {
        String owner = newUser("Lea");
        signIn(owner, newBusiness(owner, "Logout Clinic"));
        BusinessMainActivity main = openMenu();

        main.findViewById(R.id.llBLogout).performClick();
        // The negative button is tried first; cancelling must leave the session stored.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(owner, prefs("userDetail").getString("access_key", null));

        main.findViewById(R.id.llBLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The key is awaited rather than asserted at once, so clearing it may follow a server
        // reply.
        waitUntil(() -> prefs("userDetail").getString("access_key", null) == null);
        assertNull(prefs("BusinessDetail").getString("busi_access_key", null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen must start in a new task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    // ---- helpers ----

    private static String newUser(String name) {
        // Unlike AppTestBase's four-argument newUser, no OTP is verified; every last name is Test,
        // which is why rows read e.g. "Gus Test".
        return register(name, "Test", uniqueEmail(name.toLowerCase()), "secret1");
    }

    /**
     * Adds a current job, to_year "Present", naming the company; the employees tab in these tests
     * lists users whose background names the business.
     */
    private static String employee(String name, String company) {
        String key = newUser(name);
        post("professional_background.php", "token", T, "tag", "next", "access_key", key, "designation", "Nurse",
                "company", company, "from_year", "2010", "to_year", "Present", "location", "Mumbai", "description", "");
        return key;
    }

    /**
     * Asks the server for the business as viewer sees it; tests read its status, image, cover,
     * category and place fields.
     */
    private static JsonObject details(String viewer, String busi) {
        return json(post("business_details.php", "token", T, "access_key", viewer, "busi_access_key", busi));
    }

    /**
     * get(0) throws when the timeline is empty, so callers must add a post first.
     */
    private static JsonObject firstPost(String viewer, String busi) {
        return json(post("business_timeline_user_side.php", "token", T, "access_key", viewer,
                "busi_access_key", busi, "start", "0", "end", "10")).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /**
     * Waits only for the company name, which the first reply sets; other fields may still be
     * loading when this returns.
     */
    private static BusinessProfileActivity openPage(String busi, String tag) {
        Intent intent = new Intent(context(), BusinessProfileActivity.class)
                .putExtra("busi_access_key", busi).putExtra("user_tag", tag);
        BusinessProfileActivity page = Robolectric.buildActivity(BusinessProfileActivity.class, intent).setup().get();
        waitUntil(() -> text(page, R.id.tvBussinessCompanyName).length() > 0);
        return page;
    }

    /**
     * The menu's views exist only after the user icon opens that section, so llBLogout is awaited.
     */
    private static BusinessMainActivity openMenu() {
        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        main.findViewById(R.id.ic_user_business).performClick();
        waitUntil(() -> main.findViewById(R.id.llBLogout) != null);
        return main;
    }

    /** Whether a "Please wait..." dialog is still up. */
    private static boolean loading() {
        // Only a showing ProgressDialog counts; alerts and sheets are ignored.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The text a spinner shows for its first entry. */
    private static String shown(Spinner spinner) {
        // Builds the view for position 0 with no reused view, so the adapter's row layout must
        // contain tv_spinner or the cast line fails.
        View row = spinner.getAdapter().getView(0, null, spinner);
        return ((TextView) row.findViewById(R.id.tv_spinner)).getText().toString();
    }

    /** Picks a spinner entry as a person does, then lets the selection and its replies arrive. */
    private static void choose(Spinner spinner, int position) {
        // The timed idle lets the spinner deliver its selection callback, which may start the
        // request for the next list; waitUntil then covers that reply and its loading dialog.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> spinner.getSelectedItemPosition() == position && !loading());
    }

    /** The row button with this text in the list. */
    private static Button rowButton(Activity activity, int listId, String label) {
        // Only attached children are searched, so a row outside the laid-out area is never found;
        // a hidden button with the same label is skipped and the first visible match is returned.
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            Button button = list.getChildAt(i).findViewById(R.id.btnMyFriend);
            if (label.equals(button.getText().toString()) && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        throw new AssertionError("no row button " + label);
    }

    private static Button sheetButton(int id) {
        // The latest dialog is expected to be the sheet opened by the last row tap; a missing
        // button fails at once.
        Button button = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull(button);
        return button;
    }

    /** Taps an edit icon, allows camera and storage, takes a photo and returns it to the page. */
    private static void pickImage(BusinessProfileActivity page, int icon) throws Exception {
        // Permissions are granted before the tap; if the tap starts Dexter's own activity, it is
        // built so it can report the grants back.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(icon).performClick();
        Intent dexter = shadowOf(page).getNextStartedActivity();
        if (dexter != null && DexterActivity.class.getName().equals(dexter.getComponent().getClassName())) {
            Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        }
        // The chooser dialog appears only after the permission check completes, so it is awaited.
        waitUntil(() -> lastAlert() != null && lastAlert().isShowing());
        ListView choices = lastAlert().getListView();
        choices.performItemClick(null, 0, 0);                                 // "Take a photo"
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        // A 300 by 300 PNG is written to a new cache file to act as the photo.
        File file = new File(page.getCacheDir(), "picked" + (++count) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's Uri goes back under the "path" extra, delivered as a successful result for
        // the request the page just started.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(file)));
    }
}
