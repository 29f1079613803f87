/*
 * Robolectric tests drive the app's business screens end to end. Each test creates fresh users,
 * businesses and posts through `post` calls to the backend, stores a session with `signIn`, then
 * builds an activity and clicks its views. Each test then checks the next started activity, the
 * text on screen, or the backend's own answer. Network results arrive asynchronously, so
 * assertions on loaded data sit behind `waitUntil`. The `@Before` step wipes the stored business
 * so that a business key saved by one test never reaches the next.
 */
package com.beltaro.sid.sayitdoc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.activity.BusinessListActivity;
import com.beltaro.sid.sayitdoc.activity.MainActivity;
import com.beltaro.sid.sayitdoc.activity.SaplseSacreenActivity;
import com.beltaro.sid.sayitdoc.activity.SearchActivity;
import com.beltaro.sid.sayitdoc.activity.UserProfileSettingActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessAddPostActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessCommentListActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessDetailsActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessLikeListActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessMainActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessUserPhotoUpload;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Business jobs 0-9: reaching the business side, signing in, registering, the wall and its posts, likers, comments. */
public class BusinessWallJobsTest extends AppTestBase {

    /**
     * Sent as the "token" field with every request in this class, to both the user and the
     * business endpoints.
     */
    private static final String TOKEN = "U0oTEEB9RYZhGZF8RYkotPBNBVCoU";

    // ---- helpers ----

    /** Registers and verifies a user named first + " Biz"; returns its access key. */
    private static String newUser(String first) {
        // The surname is fixed at Biz, which is why the liker and comment checks expect a first
        // name followed by " Biz".
        return newUser(first, "Biz", uniqueEmail("bizwall"), "secret1");
    }

    private static void postAs(String business, String text) {
        // Creates a wall post on the backend as the business without going through the UI. The
        // empty image field makes it a text-only post.
        post("business/posts_add.php", "token", TOKEN, "busi_access_key", business, "contain", text, "image", "");
    }

    private static JsonArray wall(String business) {
        // Asks for offsets 0 to 100 in one request, so the tests see every post at once, unlike
        // the app, which shows 10 per page.
        return json(post("business/posts_wall.php", "token", TOKEN, "busi_access_key", business, "start", "0", "end", "100"))
                .getAsJsonArray("data");
    }

    private static JsonArray comments(String postId) {
        // The business key is sent empty and the comments are looked up by post id alone. The size
        // of the returned "data" array is what the tests use as the comment count.
        return json(post("business/posts_comment_list.php", "token", TOKEN, "busi_access_key", "", "postid", postId))
                .getAsJsonArray("data");
    }

    /**
     * Walks the view tree depth first and collects the text of every visible `TextView`, which
     * includes `EditText`s and buttons. Only each view's own visibility is checked, so a visible
     * child inside a hidden parent is still collected.
     */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // The `instanceof` test is part of the loop condition, so a leaf view ends the recursion
        // at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static String nextScreen(Activity activity) {
        // `getNextStartedActivity` removes the intent from the shadow's queue, so a second call
        // returns the following start or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the business main screen and waits for the wall to show the given text. */
    private static RecyclerView openWall(String text) {
        // `setup` takes the activity through create, start and resume. The wall is loaded
        // asynchronously afterwards, so the helper waits for the text instead of reading the
        // adapter right away.
        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.rvPostWallBusiness);
        waitUntil(() -> visibleTexts(main).contains(text));
        return rows;
    }

    private static void pickItem(int position) {
        // Expects the newest dialog to be a support `AlertDialog` with a list. The position is
        // passed as both the position and the id of the click.
        ListView choices = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(position), position, position);
    }

    @Before
    public void noBusinessStored() {
        // `commit` writes synchronously, so the stored business is gone before any activity in the
        // test reads it.
        prefs("BusinessDetail").edit().clear().commit();
    }

    // ---- reach the business side ----

    @Test
    public void businessSideIsReachedFromSettingsSearchAndLaunch() {
        // Covers four ways in: the settings item, a search result, a followed business's post in
        // the user feed, and the launch screen when a business is already stored.
        String me = newUser("Reacher");
        String owner = newUser("Seller");
        String business = newBusiness(owner, "Zephyr Pharmacy");
        // An empty second argument signs in a user with no business chosen; later calls pass a
        // business key there.
        signIn(me, "");
        Activity settings = Robolectric.buildActivity(UserProfileSettingActivity.class).setup().get();
        settings.findViewById(R.id.tvSettingBusiness).performClick();
        assertEquals(BusinessListActivity.class.getName(), nextScreen(settings));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edittext_search_user_name)).setText("Zephyr");
        waitUntil(() -> visibleTexts(search).contains("Zephyr Pharmacy"));
        RecyclerView results = search.findViewById(R.id.rvSearch);
        // Clicking the first result's name opens the business profile, and the business key must
        // travel as the "busi_access_key" extra.
        results.getChildAt(0).findViewById(R.id.tvsearch).performClick();
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(BusinessProfileActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(business, page.getStringExtra("busi_access_key"));

        // Following the business and then posting as it puts the post into this user's main feed.
        post("business_follow_add.php", "token", TOKEN, "access_key", me, "busi_access_key", business);
        postAs(business, "Zephyr news");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra("flag", "fb")).setup().get();
        waitUntil(() -> visibleTexts(main).contains("Zephyr Pharmacy"));
        RecyclerView feed = main.findViewById(R.id.rvPostWall);
        // Clicks the name in every row that shows the business. Only the first started activity is
        // read afterwards.
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (visibleTexts(feed.getChildAt(i)).contains("Zephyr Pharmacy")) {
                feed.getChildAt(i).findViewById(R.id.tvPostUserName).performClick();
            }
        }
        page = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessProfileActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(business, page.getStringExtra("busi_access_key"));

        // Storing the owner's business before the splash screen is what makes it head for the
        // business main screen.
        signIn(owner, business);
        SaplseSacreenActivity splash = Robolectric.buildActivity(SaplseSacreenActivity.class).setup().get();
        // Advances the main looper's clock by two seconds so that the splash screen's delayed work
        // runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Permissions are only answered if the splash screen asked for any.
        if (request != null) {
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and 0 is `PackageManager.PERMISSION_GRANTED`, so every
            // requested permission is reported granted.
            int[] granted = new int[request.requestedPermissions.length];
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        assertEquals(BusinessMainActivity.class.getName(), nextScreen(splash));
    }

    // ---- list my businesses and sign in to one ----

    @Test
    public void listMyBusinessesAndSignInToOne() {
        String me = newUser("Lister");
        String first = newBusiness(me, "Alpha Lab");
        newBusiness(me, "Beta Lab");
        signIn(me, "");
        // Both businesses of the user must be listed. Clicking the first row's image must store
        // that business's key and open the business main screen.
        Activity list = Robolectric.buildActivity(BusinessListActivity.class).setup().get();
        waitUntil(() -> visibleTexts(list).contains("Beta Lab"));
        assertTrue(visibleTexts(list).contains("Alpha Lab"));
        RecyclerView rows = list.findViewById(R.id.rvBusinessList);
        rows.getChildAt(0).findViewById(R.id.ivBusinessLIstImage).performClick();
        // Peeks instead of taking the intent, so that `nextScreen` can still read it on the next
        // line.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(BusinessMainActivity.class.getName(), nextScreen(list));
        assertEquals(first, prefs("BusinessDetail")
                .getString("busi_access_key", ""));
    }

    // ---- register a business ----

    private static void choose(Activity activity, int spinner, int position, String then) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // A `Spinner` reports a selection through a posted callback, so the looper is idled for it
        // to fire. With `then` null the test does not wait for a dependent list.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // `then` names an item expected to appear in the state or city spinner once the pick has
        // loaded the next list.
        if (then != null) {
            // A pick may ask for the next list more than once: wait until every load has come back.
            waitUntil(() -> spinnerHas(activity, then) && ShadowDialog.getShownDialogs().stream()
                    .noneMatch(d -> d instanceof com.beltaro.sid.sayitdoc.custom.LoadingDialog && d.isShowing()));
        }
    }

    private static boolean spinnerHas(Activity activity, String item) {
        // Only the state and city spinners are searched, because those are the lists that a pick
        // fills.
        for (int id : new int[]{R.id.spBusinessState, R.id.spBusinessCity}) {
            Spinner spinner = activity.findViewById(id);
            // A spinner whose adapter is still null has not loaded yet and is skipped, without an
            // exception.
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (item.equals(spinner.getAdapter().getItem(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static BusinessDetailsActivity openRegistration(String user) {
        signIn(user, "");
        BusinessDetailsActivity form = Robolectric.buildActivity(BusinessDetailsActivity.class).setup().get();
        // Waits until the country and category spinners each hold more than one entry, which means
        // their lists have come back.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.spBusinessCountry)).getCount() > 1
                && ((Spinner) form.findViewById(R.id.spBusinessComCate)).getCount() > 1);
        // Lets selection callbacks left over from the first load run before the test makes its own
        // picks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return form;
    }

    @Test
    public void registerABusinessWithItsSpinnersAndDate() {
        String me = newUser("Founder");
        BusinessDetailsActivity form = openRegistration(me);
        ((EditText) form.findViewById(R.id.etBusinessCompanyName)).setText("Gamma Clinic");
        // The positions are indexes into the backend's lists. The asserts at the end show what
        // they select: category 2 is Clinic, country 2 is United States, state 1 is California and
        // city 2 is San Francisco.
        choose(form, R.id.spBusinessComCate, 2, null);
        choose(form, R.id.spBusinessCountry, 2, "California");
        choose(form, R.id.spBusinessState, 1, "San Francisco");
        choose(form, R.id.spBusinessCity, 2, null);
        form.findViewById(R.id.etBusinessDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePicker` months start at zero, so month index 2 is expected to show as 03, with the
        // month before the day.
        picker.updateDate(2019, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("03/07/2019", ((EditText) form.findViewById(R.id.etBusinessDate)).getText().toString());
        form.findViewById(R.id.btnBusinessSubmit).performClick();
        // Submitting sends a request, and only its answer starts the photo upload screen, so the
        // test waits for any start.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(BusinessUserPhotoUpload.class.getName(), nextScreen(form));
        // The new business's key is read from the stored preferences, and every field is checked
        // against the backend's copy.
        String key = prefs("BusinessDetail").getString("busi_access_key", "");
        JsonObject saved = json(post("business/business_details.php", "token", TOKEN, "access_key", me, "busi_access_key", key));
        assertEquals("Gamma Clinic", saved.get("business_name").getAsString());
        assertEquals("Clinic", saved.get("category").getAsString());
        assertEquals("United States", saved.get("country").getAsString());
        assertEquals("California", saved.get("state").getAsString());
        assertEquals("San Francisco", saved.get("city").getAsString());
        assertEquals("03/07/2019", saved.get("startdate").getAsString());
    }

    // ---- first photo, then the business main screen ----

    @Test
    public void firstPhotoIsUploadedThenTheMainScreenOpens() throws Exception {
        String me = newUser("Photo");
        String business = newBusiness(me, "Delta Clinic");
        signIn(me, business);
        BusinessUserPhotoUpload upload = Robolectric.buildActivity(BusinessUserPhotoUpload.class).setup().get();
        // Camera and storage are granted before the click, so that the permission check can pass.
        shadowOf(upload.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.btnUploadBusiness).performClick();
        // The click starts Dexter's own activity. Building it with the captured intent lets the
        // permission flow finish and the app show its chooser dialog.
        Intent dexter = shadowOf(upload).getNextStartedActivity();
        Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, dexter).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // Chooses the second option. The picture comes back as a result whose "path" extra holds
        // the test picture.
        pickItem(1);
        Intent picker = shadowOf(upload).getNextStartedActivity();
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", pictureFile()));
        upload.findViewById(R.id.btnBusinessPhotoUpload).performClick();
        waitUntil(() -> shadowOf(upload).peekNextStartedActivity() != null);
        assertEquals(BusinessMainActivity.class.getName(), nextScreen(upload));
        JsonObject saved = json(post("business/business_details.php", "token", TOKEN, "access_key", me, "busi_access_key", business));
        // A non-null image field on the backend shows that the upload was stored.
        assertFalse(saved.get("image").isJsonNull());
    }

    // ---- the wall: first page, next page on scroll, pull to refresh ----

    @Test
    public void wallPagesOnScrollAndReloadsOnPull() throws Exception {
        String me = newUser("Waller");
        String business = newBusiness(me, "Epsilon Clinic");
        // Twelve posts fill one page of 10 and leave 2 for the second page.
        for (int i = 1; i <= 12; i++) {
            postAs(business, "wall post " + i);
        }
        signIn(me, business);
        RecyclerView rows = openWall("wall post 12");
        // Only the first page is loaded at first.
        assertEquals(10, rows.getAdapter().getItemCount());
        // A short list, as on a phone, so that row 9 comes into view only by scrolling.
        rows.getLayoutParams().height = 200;
        rows.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Bringing the tenth row, the last one loaded, into view is what triggers the next page,
        // taking the count to 12.
        rows.scrollToPosition(9);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);

        postAs(business, "fresh post");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) rows.getParent();
        // `SwipeRefreshLayout` offers no public getter for its listener, so the private field is
        // read by reflection and `onRefresh` is called as a pull would call it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // A refresh goes back to a single first page of 10, with the new post among the rows
        // shown.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10 && visibleTexts((Activity) rows.getContext()).contains("fresh post"));
    }

    // ---- post on the wall ----

    @Test
    public void postTextAndAPictureOnTheWall() throws Exception {
        String me = newUser("Poster");
        String business = newBusiness(me, "Zeta Clinic");
        signIn(me, business);
        BusinessAddPostActivity add = Robolectric.buildActivity(BusinessAddPostActivity.class).setup().get();
        // The business name appears once the business details have loaded, so the form is ready
        // for input.
        waitUntil(() -> visibleTexts(add).contains("Zeta Clinic"));
        ((EditText) add.findViewById(R.id.etBPostAddContain)).setText("Open on Sunday");
        add.findViewById(R.id.llBAddPostIamge).performClick();
        // Picks the second option, whose started activity the test answers with the picture as
        // data, as a gallery would.
        pickItem(1);
        Intent gallery = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(pictureFile()));
        shadowOf(add).clickMenuItem(R.id.menu_add_post);
        // Tapping the post menu item sends the post, and the screen finishes once the request
        // succeeds.
        waitUntil(add::isFinishing);
        JsonObject posted = wall(business).get(0).getAsJsonObject().getAsJsonObject("media");
        // The key "conatin" is used as it stands, both as the object name and as the field inside
        // it.
        assertEquals("Open on Sunday", posted.getAsJsonObject("conatin").get("conatin").getAsString());
        assertFalse(posted.getAsJsonObject("image").get("image").isJsonNull());
    }

    // ---- like and unlike as the business ----

    @Test
    public void likeAndUnlikeAWallPost() {
        String me = newUser("Liker");
        String business = newBusiness(me, "Eta Clinic");
        postAs(business, "like me");
        signIn(me, business);
        RecyclerView rows = openWall("like me");
        View row = rows.getChildAt(0);
        // There is no wait before the check that follows, so the label must change locally, before
        // the backend answers.
        row.findViewById(R.id.ivBPostLikeImage).performClick();
        assertEquals("You liked this", ((TextView) row.findViewById(R.id.tvBLikeTotal)).getText().toString());
        // After the like the wall still has exactly one post, and the backend reports its "like"
        // field as 1.
        waitUntil(() -> "1".equals(wall(business).get(0).getAsJsonObject().get("like").getAsString()));
        assertEquals(1, wall(business).size());
        // The cancel icon takes the like back. The backend's "liked_count" falls to 0 and the like
        // icon shows again.
        row.findViewById(R.id.ivBPostBlueCancel).performClick();
        waitUntil(() -> "0".equals(wall(business).get(0).getAsJsonObject().get("liked_count").getAsString()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivBPostLikeImage).getVisibility());
    }

    // ---- delete a wall post ----

    @Test
    public void deleteAWallPostAfterConfirming() {
        String me = newUser("Deleter");
        String business = newBusiness(me, "Theta Clinic");
        postAs(business, "keep me");
        postAs(business, "delete me");
        signIn(me, business);
        RecyclerView rows = openWall("delete me");
        // Opens the row's popup, fires its delete item, then confirms with the dialog's positive
        // button.
        rows.getChildAt(0).findViewById(R.id.ibBPostMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two posts go in and one comes out, both in the adapter and on the backend.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertFalse(visibleTexts((Activity) rows.getContext()).contains("delete me"));
        assertEquals(1, wall(business).size());
    }

    // ---- who liked a post ----

    @Test
    public void whoLikedAPostFromTheWall() {
        String me = newUser("Counter");
        String fan = newUser("Fiona");
        String business = newBusiness(me, "Iota Clinic");
        postAs(business, "liked post");
        String postId = wall(business).get(0).getAsJsonObject().get("post_id").getAsString();
        // One like comes from a user through the user endpoint and one from the business itself.
        // The wall therefore reads "You and 1 liked this", and the liker list totals 2 with both
        // names.
        post("posts_likes_add.php", "token", TOKEN, "access_key", fan, "postid", postId);
        post("business/posts_likes_add.php", "token", TOKEN, "busi_access_key", business, "postid", postId);
        signIn(me, business);
        RecyclerView rows = openWall("You and 1 liked this");
        rows.getChildAt(0).findViewById(R.id.tvBLikeTotal).performClick();
        // The liker screen is built from the intent that the wall actually started, so its extras
        // are the real ones.
        Intent likers = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(BusinessLikeListActivity.class.getName(), likers.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(BusinessLikeListActivity.class, likers).setup().get();
        waitUntil(() -> visibleTexts(list).contains("Fiona Biz"));
        assertTrue(visibleTexts(list).contains("Iota Clinic"));
        assertTrue(visibleTexts(list).contains("Total Liked  2"));
    }

    // ---- comments on a business post ----

    @Test
    public void listAddAndDeleteCommentsAsTheBusiness() {
        String me = newUser("Commenter");
        String fan = newUser("Gina");
        String business = newBusiness(me, "Kappa Clinic");
        postAs(business, "comment here");
        String postId = wall(business).get(0).getAsJsonObject().get("post_id").getAsString();
        // A comment from another user, added through the user endpoint, should appear on the
        // business's comment screen.
        post("posts_comment_add.php", "token", TOKEN, "access_key", fan, "postid", postId, "comment", "Nice place");
        signIn(me, business);
        RecyclerView rows = openWall("comment here");
        rows.getChildAt(0).findViewById(R.id.ivBPostImageComment).performClick();
        Intent open = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(BusinessCommentListActivity.class, open).setup().get();
        waitUntil(() -> visibleTexts(screen).contains("Nice place"));
        ((EditText) screen.findViewById(R.id.etBusinessCommentText)).setText("Thank you");
        screen.findViewById(R.id.ivBusinessContactsend).performClick();
        RecyclerView list = screen.findViewById(R.id.rvBusinessCommentList);
        // Two comments: the one added through the endpoint and the one just sent.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(screen).contains("Thank you"));
        assertEquals(2, comments(postId).size());
        // Removing row 0 is expected to drop the other user's comment, leaving only the business's
        // reply.
        list.getChildAt(0).findViewById(R.id.ivDeleteComment).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !visibleTexts(screen).contains("Nice place"));
        assertEquals(1, comments(postId).size());
    }

    // ---- checks and failure paths ----

    @Test
    public void registrationNeedsANameAndAPlace() {
        BusinessDetailsActivity form = openRegistration(newUser("Checker"));
        View submit = form.findViewById(R.id.btnBusinessSubmit);
        // Each submit reports only the first missing field, in the order name, country, state,
        // city.
        submit.performClick();
        assertEquals("Enter Company Name!!", newestSnackbar(form));
        ((EditText) form.findViewById(R.id.etBusinessCompanyName)).setText("Lambda Clinic");
        submit.performClick();
        assertEquals("select Country !!", newestSnackbar(form));
        // Country 1 is expected to load a state list with Maharashtra, and state 1 a city list
        // with Mumbai.
        choose(form, R.id.spBusinessCountry, 1, "Maharashtra");
        submit.performClick();
        assertEquals("select State !!", newestSnackbar(form));
        choose(form, R.id.spBusinessState, 1, "Mumbai");
        submit.performClick();
        assertEquals("select City !!", newestSnackbar(form));
        // No screen opens while any check fails.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aRefusedAnswerShowsTheServerMessage() {
        // Keys that do not exist make the backend refuse. The app shows the reply's message as a
        // snackbar, word for word.
        signIn("no-such-user", "no-such-business");
        Activity list = Robolectric.buildActivity(BusinessListActivity.class).setup().get();
        waitUntil(() -> "Invalid access key".equals(newestSnackbar(list)));
        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        waitUntil(() -> "Invalid business key".equals(newestSnackbar(main)));
    }

    @Test
    public void commentSendHidesWhileTheTextIsEmpty() {
        String me = newUser("Quiet");
        String business = newBusiness(me, "Mu Clinic");
        postAs(business, "quiet post");
        signIn(me, business);
        // Opens the comment screen directly with the two extras it reads: the post id and a
        // "business_tag" user tag.
        Intent open = new Intent(context(), BusinessCommentListActivity.class)
                .putExtra("post_id", wall(business).get(0).getAsJsonObject().get("post_id").getAsString())
                .putExtra("user_tag", "business_tag");
        Activity screen = Robolectric.buildActivity(BusinessCommentListActivity.class, open).setup().get();
        EditText text = screen.findViewById(R.id.etBusinessCommentText);
        View send = screen.findViewById(R.id.ivBusinessContactsend);
        // The send icon follows the text, shown while there is text and gone while it is empty.
        text.setText("hello");
        assertEquals(View.VISIBLE, send.getVisibility());
        text.setText("");
        assertEquals(View.GONE, send.getVisibility());
    }

    @Test
    public void aVisitorCommentsAndSeesLikersWithTheUserKey() {
        String owner = newUser("Nu");
        String visitor = newUser("Vera");
        String business = newBusiness(owner, "Nu Clinic");
        postAs(business, "visitor post");
        String postId = wall(business).get(0).getAsJsonObject().get("post_id").getAsString();
        post("posts_likes_add.php", "token", TOKEN, "access_key", visitor, "postid", postId);
        signIn(visitor, "");
        // With "user_tag" the comment is sent under the signed-in user's key, so the backend
        // stores the visitor's name.
        Intent comments = new Intent(context(), BusinessCommentListActivity.class)
                .putExtra("post_id", postId).putExtra("user_tag", "user_tag");
        Activity screen = Robolectric.buildActivity(BusinessCommentListActivity.class, comments).setup().get();
        ((EditText) screen.findViewById(R.id.etBusinessCommentText)).setText("Great clinic");
        screen.findViewById(R.id.ivBusinessContactsend).performClick();
        RecyclerView list = screen.findViewById(R.id.rvBusinessCommentList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(screen).contains("Great clinic"));
        assertEquals("Vera Biz", comments(postId).get(0).getAsJsonObject().get("user_name").getAsString());
        // No snackbar means no error message came back for the send.
        assertNull(newestSnackbar(screen));
        // The liker screen opened with the user tag must still list the visitor, who liked the
        // post through the user endpoint.
        Intent likers = new Intent(context(), BusinessLikeListActivity.class)
                .putExtra("post_id", postId).putExtra("user_tag", "user_tag");
        Activity likeList = Robolectric.buildActivity(BusinessLikeListActivity.class, likers).setup().get();
        waitUntil(() -> visibleTexts(likeList).contains("Vera Biz"));
    }
}
