/*
 * Drives the social, poll, job and business screens under Robolectric against the web service that
 * AppTestBase provides. Each test first seeds server state by posting straight to endpoints: fresh
 * users from newUser, and friend requests or blocks through friendAction. It then signs one user
 * in, builds a screen and clicks through it. Finally it polls with waitUntil until both the UI and
 * a server read-back (friendStatus, jobStatus or profileOf) agree. Seeding must come before the
 * screen is built, because each screen loads its data when it starts; the failure test changes the
 * server after loading on purpose.
 */
package com.beltaro.sid.sayitdoc;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.activity.BlockUserActivity;
import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-26: another user's profile and its friend actions, blocked list, own photos, polls, jobs, businesses. */
public class SocialJobsTest extends AppTestBase {

    /**
     * Sent as the token field of every direct request in this class and the same for every user;
     * access_key is what picks the acting user.
     */
    private static final String TOKEN = "U0oTEEB9RYZhGZF8RYkotPBNBVCoU";

    // ---- helpers ----

    /** Registers and verifies a user named first + " Soc"; returns its access key. */
    private static String newUser(String first) {
        // Every user shares the last name Soc and the password but gets a distinct email from
        // uniqueEmail, so registrations never collide; checks such as "Olga  Soc" and "Vera Soc"
        // depend on that shared last name.
        return newUser(first, "Soc", uniqueEmail("social"), "secret1");
    }

    private static String friendAction(String endpoint, String from, String to) {
        // Direction matters: from is the acting user and to the target, so friend_request_send.php
        // with (other, me) makes other the sender and leaves me seeing Response on other's
        // profile.
        return post(endpoint, "token", TOKEN, "access_key", from, "send_access_key", to);
    }

    /** Opens other's profile as the signed-in user and waits for the friend button to read label. */
    private static MyProfileActivity openProfile(String other, String name, String label) {
        // send_accesskey selects whose profile is shown and tolbar_name feeds the toolbar title,
        // as the "Olga's Profile" check shows.
        Intent intent = new Intent(context(), MyProfileActivity.class)
                .putExtra("send_accesskey", other).putExtra("tolbar_name", name);
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
        // Waits for the label and a non-empty user name together because the profile loads
        // asynchronously and the label alone could settle before the header is filled; the label
        // "" matches the signed-in user's own profile.
        waitUntil(() -> friendButton(activity).getText().toString().equals(label)
                && ((TextView) activity.findViewById(R.id.tvUserName)).getText().length() > 0);
        return activity;
    }

    private static Button friendButton(Activity activity) {
        return activity.findViewById(R.id.btnFriendStatus);
    }

    /** Taps the friend button and returns the bottom sheet it opens. */
    private static Dialog openSheet(Activity activity) {
        friendButton(activity).performClick();
        // Takes whatever dialog the click showed last as the sheet, so it assumes the click opens
        // exactly one dialog synchronously.
        return ShadowDialog.getLatestDialog();
    }

    private static void confirmSupportDialog() {
        // Used where an action asks for confirmation; the request is only sent after this positive
        // button.
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // ---- another user's profile ----

    @Test
    public void viewAnotherUsersProfileShowsTheirHeaderStatusAndTabs() {
        String me = newUser("Viewer");
        String other = newUser("Olga");
        // Gives other a profile picture and a cover so that the cover link read back at the end of
        // the test is set.
        post("profile_photo_uplaod.php", "token", TOKEN, "access_key", other, "upload", "iVBORw0KGgo=");
        post("profile_cover_photo_upload.php", "token", TOKEN, "access_key", other, "upload", "iVBORw0KGgo=");
        // Signed in after seeding so the session is me's; other's profile is therefore seen as a
        // stranger's, with Add Friend.
        signIn(me);
        MyProfileActivity activity = openProfile(other, "Olga", "Add Friend");
        assertEquals("Olga's Profile", ((TextView) activity.findViewById(R.id.nameOfToolbar)).getText().toString());
        assertEquals("Olga  Soc", ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.TabProfile);
        assertEquals(3, tabs.getTabCount());
        // Index 2 is the third and last of the three tabs.
        assertEquals("Timeline", tabs.getTabAt(2).getText().toString());
        // The change-photo icon is hidden on someone else's profile;
        // changeOwnProfilePhotoAndCoverPhoto clicks it on the user's own profile.
        assertEquals(View.GONE, activity.findViewById(R.id.ivUserProfileChange).getVisibility());
        // the cover, tapped, opens the cover
        activity.findViewById(R.id.ivCoverImageProfile).performClick();
        // The started viewer's link extra must equal the cover value stored on the server, read
        // back fresh through profileOf.
        assertEquals(profileOf(other).get("cover").getAsString(), shadowOf(activity).getNextStartedActivity().getStringExtra("link"));
    }

    // ---- friend actions from the profile ----

    @Test
    public void sendFriendRequestFromProfile() {
        String me = newUser("Sender");
        String other = newUser("Paul");
        signIn(me);
        MyProfileActivity activity = openProfile(other, "Paul", "Add Friend");
        Dialog sheet = openSheet(activity);
        // One sheet button, btnUnfriend, carries whichever action the relationship allows: Send
        // Friend Request here, and Cancel Friend Request, Delete Request or unfriend in the tests
        // below.
        Button send = sheet.findViewById(R.id.btnUnfriend);
        assertEquals("Send Friend Request", send.getText().toString());
        send.performClick();
        waitUntil(() -> friendButton(activity).getText().toString().equals("Request sent"));
        // Status codes as these tests read them, from the first key toward the second: "0" none,
        // "1" friends, "2" request sent, "5" blocked.
        assertEquals("2", friendStatus(me, other));
    }

    @Test
    public void cancelSentFriendRequestFromProfile() {
        String me = newUser("Canceller");
        String other = newUser("Quinn");
        friendAction("friend_request_send.php", me, other);
        signIn(me);
        MyProfileActivity activity = openProfile(other, "Quinn", "Request sent");
        Button cancel = openSheet(activity).findViewById(R.id.btnUnfriend);
        assertEquals("Cancel Friend Request", cancel.getText().toString());
        cancel.performClick();
        // Server state and button label settle independently after the click, so each gets its own
        // wait.
        waitUntil(() -> "0".equals(friendStatus(me, other)));
        waitUntil(() -> friendButton(activity).getText().toString().equals("Add Friend"));
    }

    @Test
    public void confirmReceivedFriendRequestFromProfile() {
        String me = newUser("Confirmer");
        String other = newUser("Rita");
        // Arguments reversed: other sends the request to me, so me sees Response on other's
        // profile.
        friendAction("friend_request_send.php", other, me);
        signIn(me);
        MyProfileActivity activity = openProfile(other, "Rita", "Response");
        openSheet(activity).findViewById(R.id.btnConfirm).performClick();
        waitUntil(() -> friendButton(activity).getText().toString().equals("Friend") && "1".equals(friendStatus(me, other)));
    }

    @Test
    public void deleteReceivedFriendRequestFromProfile() {
        String me = newUser("Deleter");
        String other = newUser("Sam");
        friendAction("friend_request_send.php", other, me);
        signIn(me);
        MyProfileActivity activity = openProfile(other, "Sam", "Response");
        Button delete = openSheet(activity).findViewById(R.id.btnUnfriend);
        assertEquals("Delete Request", delete.getText().toString());
        delete.performClick();
        // Read from the sender's side (other to me), because the request being deleted went that
        // way.
        waitUntil(() -> "0".equals(friendStatus(other, me)));
        waitUntil(() -> friendButton(activity).getText().toString().equals("Add Friend"));
    }

    @Test
    public void unfriendFromProfileAfterConfirming() {
        String me = newUser("Unfriender");
        String other = newUser("Tara");
        // The friendship exists before the screen opens, so the button already reads Friend.
        befriend(other, me);
        signIn(me);
        MyProfileActivity activity = openProfile(other, "Tara", "Friend");
        openSheet(activity).findViewById(R.id.btnUnfriend).performClick();
        // Unfriending asks first; the status only changes after the positive button of this alert
        // is pressed.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to remove friend?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "0".equals(friendStatus(me, other)));
        waitUntil(() -> friendButton(activity).getText().toString().equals("Add Friend"));
    }

    @Test
    public void blockFromProfile() {
        String me = newUser("Blocker");
        String other = newUser("Uma");
        signIn(me);
        MyProfileActivity activity = openProfile(other, "Uma", "Add Friend");
        Dialog sheet = openSheet(activity);
        sheet.findViewById(R.id.btnBlock).performClick();
        confirmSupportDialog();
        // The sheet's closing is part of the expected outcome, alongside status 5.
        waitUntil(() -> "5".equals(friendStatus(me, other)) && !sheet.isShowing());
    }

    // ---- blocked list and unblock ----

    @Test
    public void unblockFromBlockedList() {
        String me = newUser("Listed");
        String first = newUser("Vera");
        String second = newUser("Walt");
        // Both blocks are made before the activity starts, because the list and its total are
        // loaded on start.
        friendAction("friend_block.php", me, first);
        friendAction("friend_block.php", me, second);
        signIn(me);
        BlockUserActivity activity = Robolectric.buildActivity(BlockUserActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tvBlockUserTotal);
        waitUntil(() -> total.getText().toString().equals("Blocked : 2"));
        assertTrue(visibleTexts(activity).contains("Vera Soc"));
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.rvBlockedList);
        // Measured and laid out by hand so the rows exist as children to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 0 is unblocked with its own button and no confirmation; the assertion below expects
        // it to be Vera, the first user blocked.
        list.getChildAt(0).findViewById(R.id.btnblockuser).performClick();
        waitUntil(() -> total.getText().toString().equals("Blocked : 1"));
        assertEquals("0", friendStatus(me, first));
        // Laid out again after the adapter changed, so the one remaining row, Walt, is child 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Tapping the name instead of the button asks for confirmation first, so
        // confirmSupportDialog is needed before the total can drop to 0.
        list.getChildAt(0).findViewById(R.id.tvblockUserName).performClick();
        confirmSupportDialog();
        waitUntil(() -> total.getText().toString().equals("Blocked : 0"));
        assertEquals("0", friendStatus(me, second));
    }

    @Test
    public void blockedProfileOffersTheBlockedList() {
        String me = newUser("Keeper");
        String other = newUser("Xena");
        friendAction("friend_block.php", me, other);
        signIn(me);
        // A user that me has blocked shows the label Blocked, and tapping it opens
        // BlockUserActivity instead of the sheet.
        MyProfileActivity activity = openProfile(other, "Xena", "Blocked");
        friendButton(activity).performClick();
        assertEquals(BlockUserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- own profile and cover photo ----

    /** Taps a change icon on the own profile with the permissions allowed, picks the camera; returns the picker request. */
    private static Intent pickWithCamera(MyProfileActivity activity, int icon) {
        // Granted up front so the tap goes straight to the source chooser rather than to a
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(icon).performClick();
        // Runs pending main-looper work so the chooser alert is showing before lastAlert reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Item 0 is the camera choice; the caller checks that the returned intent carries
        // image_picker_option 0.
        lastAlert().getListView().performItemClick(null, 0, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static JsonObject profileOf(String key) {
        // The user is both viewer and viewed here, and the first record of data is returned; an
        // empty data array throws.
        return json(post("personal_information.php", "token", TOKEN, "access_key", key, "send_access_key", key))
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void changeOwnProfilePhotoAndCoverPhoto() throws Exception {
        String me = newUser("Photographer");
        signIn(me);
        MyProfileActivity activity = openProfile(me, "Photographer", "");
        assertEquals("My Profile", ((TextView) activity.findViewById(R.id.nameOfToolbar)).getText().toString());

        Intent photo = pickWithCamera(activity, R.id.ivUserProfileChange);
        assertEquals(0, photo.getIntExtra("image_picker_option", -1));
        // Delivers the picker's result by hand with a real file path from pictureFile, as the
        // picker would on success.
        shadowOf(activity).receiveResult(photo, Activity.RESULT_OK, new Intent().putExtra("path", pictureFile()));
        // Both has and isJsonNull are checked, since the image field may be absent or JSON null
        // until the upload lands.
        waitUntil(() -> profileOf(me).has("image") && !profileOf(me).get("image").isJsonNull());

        Intent cover = pickWithCamera(activity, R.id.ivCoverImageChange);
        assertEquals(com.beltaro.sid.sayitdoc.custom.ImagePickerActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals(5, cover.getIntExtra("aspect_ratio_x", -1));
        shadowOf(activity).receiveResult(cover, Activity.RESULT_OK, new Intent().putExtra("path", pictureFile()));
        waitUntil(() -> profileOf(me).has("cover") && !profileOf(me).get("cover").isJsonNull());
    }

    // ---- polls ----

    @Test
    public void voteInPollAndSeeResults() {
        String me = newUser("Voter");
        signIn(me);
        com.beltaro.sid.sayitdoc.activity.PollsActivity polls =
                Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.PollsActivity.class).setup().get();
        // Waiting for an option's text ensures the list has rows before getChildAt is used.
        waitUntil(() -> visibleTexts(polls).contains("Pediatrics"));
        android.support.v7.widget.RecyclerView list = polls.findViewById(R.id.rvPolls);
        // Child 1 is the second option, and the started intent carries poll_opt "2", so options
        // are numbered from 1.
        list.getChildAt(1).findViewById(R.id.rbPolls).performClick();
        Intent next = shadowOf(polls).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("poll_opt"));
        Activity results = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.PollsViewActivity.class, next).setup().get();
        waitUntil(() -> visibleTexts(results).contains("Which topic should the next webinar cover?"));
        assertTrue(visibleTexts(results).contains("Cardiology"));
        // Read after the vote so the screen's figure can be compared with the stored one; data
        // index 1 is the option just voted for.
        JsonObject poll = json(post("polls_notications.php", "token", TOKEN, "access_key", me));
        String pediatrics = poll.getAsJsonArray("data").get(1).getAsJsonObject().get("per").getAsString();
        assertTrue(visibleTexts(results).contains(pediatrics + "%"));
        // Must be above zero because the vote just cast counts toward it.
        assertTrue(Integer.parseInt(pediatrics) > 0);
    }

    // ---- job adverts ----

    private static String jobStatus(String key) {
        // Status of the first listed job for key: "1" once applied and "0" after cancelling, as
        // the apply tests show.
        return json(post("advertisement_job_list.php", "token", TOKEN, "access_key", key))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("job_status").getAsString();
    }

    private static android.support.v7.widget.RecyclerView jobList(Activity activity) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.rvjobList);
        // Child 0 of this list is taken as the same first job that jobStatus reads.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void browseJobsAndOpenOne() {
        signIn(newUser("Seeker"));
        Activity jobs = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.JobListingActivity.class).setup().get();
        jobList(jobs).getChildAt(0).findViewById(R.id.btnLViewDetails).performClick();
        Intent next = shadowOf(jobs).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.JobDetailsOpenActivity.class, next).setup().get();
        waitUntil(() -> visibleTexts(details).contains("City General Hospital"));
        assertTrue(visibleTexts(details).contains("Mumbai"));
    }

    @Test
    public void applyAndCancelFromJobList() {
        String me = newUser("Applicant");
        signIn(me);
        Activity jobs = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.JobListingActivity.class).setup().get();
        View row = jobList(jobs).getChildAt(0);
        row.findViewById(R.id.btnLApplyNow).performClick();
        // The button swap is checked straight after the click, before the server write is awaited.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnLCancelJob).getVisibility());
        waitUntil(() -> "1".equals(jobStatus(me)));
        row.findViewById(R.id.btnLCancelJob).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnLApplyNow).getVisibility());
        waitUntil(() -> "0".equals(jobStatus(me)));
    }

    @Test
    public void applyAndCancelFromJobDetails() {
        String me = newUser("Detailed");
        signIn(me);
        String jobId = json(post("advertisement_job_list.php", "token", TOKEN, "access_key", me))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("job_id").getAsString();
        Activity details = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.JobDetailsOpenActivity.class,
                new Intent(context(), com.beltaro.sid.sayitdoc.activity.JobDetailsOpenActivity.class).putExtra("job_details_id", jobId)).setup().get();
        View apply = details.findViewById(R.id.btnJobApplyNow);
        View cancel = details.findViewById(R.id.btnJobCancel);
        apply.performClick();
        // Both visibilities are awaited before the server is read, so the reply has arrived by the
        // time jobStatus is asserted.
        waitUntil(() -> cancel.getVisibility() == View.VISIBLE && apply.getVisibility() == View.GONE);
        assertEquals("1", jobStatus(me));
        cancel.performClick();
        waitUntil(() -> apply.getVisibility() == View.VISIBLE && cancel.getVisibility() == View.GONE);
        assertEquals("0", jobStatus(me));
    }

    @Test
    public void applyAndCancelFromHomeJobCard() {
        String me = newUser("Feedreader");
        signIn(me);
        Activity main = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.MainActivity.class,
                new Intent(context(), com.beltaro.sid.sayitdoc.activity.MainActivity.class).putExtra("flag", "fb")).setup().get();
        // The feed view may be absent right after setup, so the test waits for it to exist.
        waitUntil(() -> main.findViewById(R.id.rvPostWall) != null);
        android.support.v7.widget.RecyclerView feed = main.findViewById(R.id.rvPostWall);
        // One-element array so the lambda can pass the found card out, since captured locals must
        // be effectively final.
        View[] card = new View[1];
        waitUntil(() -> {
            feed.measure(0, 0);
            // Laid out 20000 pixels tall so that many feed rows are built, and redone on every
            // poll as posts arrive.
            feed.layout(0, 0, 1000, 20000);
            for (int i = 0; i < feed.getChildCount(); i++) {
                View job = feed.getChildAt(i).findViewById(R.id.llJobDetailsLayout);
                // Keeps the last row whose job section is visible; rows without a job have that
                // section missing or hidden.
                if (job != null && job.getVisibility() == View.VISIBLE) {
                    card[0] = feed.getChildAt(i);
                }
            }
            return card[0] != null;
        });
        card[0].findViewById(R.id.btnApplyNow).performClick();
        assertEquals(View.VISIBLE, card[0].findViewById(R.id.btnCancelJob).getVisibility());
        waitUntil(() -> "1".equals(jobStatus(me)));
        card[0].findViewById(R.id.btnCancelJob).performClick();
        assertEquals(View.VISIBLE, card[0].findViewById(R.id.btnApplyNow).getVisibility());
        waitUntil(() -> "0".equals(jobStatus(me)));
    }

    // ---- business list ----

    @Test
    public void enterOneOfYourBusinesses() {
        String me = newUser("Owner");
        // Two businesses, so tapping the second row proves that the tapped business, not the first
        // one, is the one entered.
        newBusiness(me, "First Clinic");
        String second = newBusiness(me, "Second Clinic");
        signIn(me);
        Activity list = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.BusinessListActivity.class).setup().get();
        waitUntil(() -> visibleTexts(list).contains("Second Clinic"));
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.rvBusinessList);
        rows.getChildAt(1).findViewById(R.id.tvBusinessName).performClick();
        // Waits for the launch; peek leaves the intent in place for getNextStartedActivity below.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(com.beltaro.sid.sayitdoc.businessActivtiy.BusinessMainActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The chosen business's key is saved under busi_access_key in BusinessDetail; the ""
        // default makes a missing entry fail the comparison.
        assertEquals(second, prefs("BusinessDetail")
                .getString("busi_access_key", ""));
    }

    @Test
    public void createRowOpensBusinessRegistration() {
        signIn(newUser("Founder"));
        Activity list = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.BusinessListActivity.class).setup().get();
        list.findViewById(R.id.llCreateBusinessPage).performClick();
        assertEquals(com.beltaro.sid.sayitdoc.businessActivtiy.BusinessDetailsActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- checks and failure paths ----

    @Test
    public void failedFriendActionShowsServerMessageAndKeepsStatus() {
        String me = newUser("Late");
        String other = newUser("Yann");
        friendAction("friend_request_send.php", other, me);
        signIn(me);
        MyProfileActivity activity = openProfile(other, "Yann", "Response");
        // Withdrawn on the server after the screen loaded, so the profile still shows Response
        // while Confirm targets a request that is gone.
        friendAction("friend_request_remove.php", other, me);
        openSheet(activity).findViewById(R.id.btnConfirm).performClick();
        waitUntil(() -> "No friend request from this user".equals(snackbar(activity)));
        // On a failed reply both the label and the stored status stay as they were.
        assertEquals("Response", friendButton(activity).getText().toString());
        assertEquals("0", friendStatus(me, other));
    }

    @Test
    public void blockedListWithUnknownKeyShowsNoneAndTheServerMessage() {
        // A key that no registered user has.
        signIn("no-such-key");
        BlockUserActivity activity = Robolectric.buildActivity(BlockUserActivity.class).setup().get();
        waitUntil(() -> "Invalid access key".equals(snackbar(activity)));
        assertEquals("Blocked : 0", ((TextView) activity.findViewById(R.id.tvBlockUserTotal)).getText().toString());
    }

    @Test
    public void unknownJobShowsTheServerMessage() {
        signIn(newUser("Lost"));
        Activity details = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.JobDetailsOpenActivity.class,
                new Intent(context(), com.beltaro.sid.sayitdoc.activity.JobDetailsOpenActivity.class).putExtra("job_details_id", "999999")).setup().get();
        waitUntil(() -> "Job not found".equals(snackbar(details)));
    }

    @Test
    public void offlineScreensWarnAndSendNothing() {
        String me = newUser("Offline");
        String other = newUser("Zoe");
        signIn(me);
        // From here on, every screen should warn the user and send nothing.
        offline();
        String warning = "No internet connection. Please check your network and try again.";

        Intent profile = new Intent(context(), MyProfileActivity.class).putExtra("send_accesskey", other).putExtra("tolbar_name", "Zoe");
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class, profile).setup().get();
        assertEquals(warning, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // An empty name shows that no profile data was loaded.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());

        // Reset so each check sees only the toast of the screen built next.
        org.robolectric.shadows.ShadowToast.reset();
        Robolectric.buildActivity(BlockUserActivity.class).setup();
        assertEquals(warning, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        org.robolectric.shadows.ShadowToast.reset();
        Intent vote = new Intent(context(), com.beltaro.sid.sayitdoc.activity.PollsViewActivity.class)
                .putExtra("poll_id", "1").putExtra("poll_opt", "1");
        Activity results = Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.PollsViewActivity.class, vote).setup().get();
        assertEquals(warning, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No result rows, since nothing was loaded.
        assertEquals(0, ((android.support.v7.widget.RecyclerView) results.findViewById(R.id.rvPollsview)).getChildCount());

        Robolectric.buildActivity(com.beltaro.sid.sayitdoc.activity.JobListingActivity.class).setup();
        // The job list warns through an alert dialog instead of a toast, so the alert's message
        // view is read.
        assertEquals(warning, ((TextView) lastAlert().findViewById(android.R.id.message)).getText().toString());
    }
}
