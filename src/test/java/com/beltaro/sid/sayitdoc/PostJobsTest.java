/*
 * Robolectric tests that drive the app's post screens by tapping their views, then check both what
 * the screen shows and what the web service now stores. Helpers create users, posts, comments,
 * likes and shares directly through post(...) calls, then build an activity and wait for its
 * background requests with waitUntil or finishRequests before tapping. Ordering matters: a user is
 * signed in before screens are built, and open, pick, confirm and dialogTitle act on the most
 * recent started intent, popup or dialog, so each must follow the tap that produced it. The
 * 4000dp-tall screen qualifier lets long feeds lay out many rows at once.
 */
package com.beltaro.sid.sayitdoc;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.activity.AddPostActivity;
import com.beltaro.sid.sayitdoc.activity.CommentListActivity;
import com.beltaro.sid.sayitdoc.activity.LikeTotalActivity;
import com.beltaro.sid.sayitdoc.activity.MainActivity;
import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;
import com.beltaro.sid.sayitdoc.activity.SeeAllPostActivity;
import com.beltaro.sid.sayitdoc.activity.ShareListActivity;
import com.beltaro.sid.sayitdoc.activity.VideoSeeFullPostActivity;
import com.beltaro.sid.sayitdoc.activity.ZoomImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.feed.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-14 (posts, likes, comments, shares, one post, videos, zoom, profiles), through
 * the app's screens against the web-service stand-in; then the checks and failure paths.
 */
@Config(qualifiers = "w411dp-h4000dp")
public class PostJobsTest extends AppTestBase {

    // ---- the jobs ----

    @Test
    public void writeTextPostFromHomeAndSeeItOnTheWall() {
        // me holds the key that signIn returns; every server check below passes it as access_key.
        String me = signIn(newUser("Ann"));
        MainActivity main = home();
        // The tap only queues an intent; open asserts its target and builds AddPostActivity from
        // it.
        main.findViewById(R.id.llAddPost).performClick();
        AddPostActivity add = open(main, AddPostActivity.class);
        ((EditText) add.findViewById(R.id.etPostAddContain)).setText("First words on the wall");
        // Tapping the toolbar item sends the post, and the activity finishes only once the reply
        // is accepted, which is what waitUntil watches for.
        shadowOf(add).clickMenuItem(R.id.menu_add_post);
        waitUntil(add::isFinishing);
        // A fresh MainActivity is needed because the first one loaded its feed before the post
        // existed.
        MainActivity again = home();
        waitUntil(() -> visibleTexts(again).contains("First words on the wall"));
        // Checks the server side as well as the screen, so a post drawn only locally would fail
        // here.
        assertTrue(wall(me).contains("First words on the wall"));
        MyProfileActivity profile = timeline(me);
        // The timeline's add-post entry must open the same editor as the Home entry.
        profile.findViewById(R.id.llPostadd).performClick();
        open(profile, AddPostActivity.class);
    }

    @Test
    public void attachPhotoFromGalleryOrCamera() {
        String me = signIn(newUser("Ann"));
        // Built directly rather than through a tap, since only the picture flow is under test.
        AddPostActivity add = Robolectric.buildActivity(AddPostActivity.class).setup().get();
        add.findViewById(R.id.llAddPostIamge).performClick();
        // The picker dialog is a support AlertDialog list; clickItem taps by list position.
        clickItem(ShadowDialog.getLatestDialog(), 1); // Choose from Gallery
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver returns these PNG bytes when the activity reads the picked
        // Uri, so a real image is uploaded.
        shadowOf(add.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png()));
        // Delivers the chooser's result to the activity as if the user had picked the picture.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        ((EditText) add.findViewById(R.id.etPostAddContain)).setText("From the gallery");
        shadowOf(add).clickMenuItem(R.id.menu_add_post);
        waitUntil(add::isFinishing);
        // The regex counts image objects whose URL starts with http, meaning the server stored the
        // upload; after this one post the count is 1.
        assertEquals(1, count(wall(me), "\"image\":\\{\"image\":\"http"));
        // The feed row for the post must show its picture view.
        assertEquals(View.VISIBLE, row(home(), "From the gallery").findViewById(R.id.ivPostSendImage).getVisibility());

        AddPostActivity camera = Robolectric.buildActivity(AddPostActivity.class).setup().get();
        camera.findViewById(R.id.llAddPostIamge).performClick();
        clickItem(ShadowDialog.getLatestDialog(), 0); // Take Photo
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        // Camera capture is expected through the plain capture action, not a chooser.
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The camera returns only a thumbnail bitmap in the "data" extra; no text is set, so an
        // image alone must be enough for the post to be accepted.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        shadowOf(camera).clickMenuItem(R.id.menu_add_post);
        waitUntil(camera::isFinishing);
        // The gallery post plus the camera post make the count 2.
        assertEquals(2, count(wall(me), "\"image\":\\{\"image\":\"http"));
    }

    @Test
    public void likeAndUnlikeFromHome() {
        String bob = newUser("Bob");
        String postId = addPost(bob, "Bob likes his own words");
        // Bob likes his own post through the API before Ann signs in, so the feed loads with one
        // like already counted.
        post("posts_likes_add.php", "token", "t", "access_key", bob, "postid", postId);
        String me = signIn(newUser("Ann"));
        // Bob's post reaches Ann's Home feed through the friendship made here.
        befriend(me, bob);
        MainActivity main = home();
        View row = row(main, "Bob likes his own words");
        TextView likes = row.findViewById(R.id.tvLikeTotal);
        // With one like from someone else the label reads "1 liked this".
        assertEquals("1 liked this", likes.getText().toString());
        row.findViewById(R.id.btnLike).performClick();
        // Waits for the like request's loading dialog to close before reading the label.
        finishRequests();
        // The label joins the viewer with the other likers: "You and" plus the existing 1.
        assertEquals("You and 1 liked this", likes.getText().toString());
        // A liked row swaps the like button for the cancel image, which is the next tap target.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivLikeBlueCancel).getVisibility());
        assertTrue(likers(postId).contains(me));
        // Unliking must restore both the original label and the like button, and remove Ann from
        // the server's list.
        row.findViewById(R.id.ivLikeBlueCancel).performClick();
        finishRequests();
        assertEquals("1 liked this", likes.getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnLike).getVisibility());
        assertFalse(likers(postId).contains(me));
    }

    @Test
    public void likeAndUnlikeFromOwnTimeline() {
        String me = signIn(newUser("Ann"));
        String postId = addPost(me, "My timeline words");
        MyProfileActivity profile = timeline(me);
        View row = row(profile, "My timeline words");
        TextView likes = row.findViewById(R.id.tvTimeLineLikeTotal);
        // The timeline label changes at once, before the server has answered; waitUntil then
        // confirms the request reached the server.
        row.findViewById(R.id.ivTimeLineLikeImage).performClick();
        assertEquals("You liked this", likes.getText().toString());
        waitUntil(() -> likers(postId).contains(me));
        row.findViewById(R.id.ivTimeLineLikeBlueCancel).performClick();
        // With zero likes left the label is hidden rather than showing a zero count.
        assertEquals(View.GONE, likes.getVisibility());
        waitUntil(() -> !likers(postId).contains(me));
    }

    @Test
    public void likeAndUnlikeFromSinglePost() {
        String bob = newUser("Bob");
        String postId = addPost(bob, "One post alone");
        // The single-post screen gets the same one-like start as the Home test.
        post("posts_likes_add.php", "token", "t", "access_key", bob, "postid", postId);
        String me = signIn(newUser("Ann"));
        SeeAllPostActivity single = single(postId);
        TextView likes = single.findViewById(R.id.tvSeeAllLikeTotal);
        assertEquals("1 liked this", likes.getText().toString());
        single.findViewById(R.id.btnSeeAllLike).performClick();
        // As on the timeline, the label updates before the server reply arrives.
        assertEquals("You and 1 liked this", likes.getText().toString());
        waitUntil(() -> likers(postId).contains(me));
        single.findViewById(R.id.ivSeeAllLikeBlueCancel).performClick();
        assertEquals("1 liked this", likes.getText().toString());
        waitUntil(() -> !likers(postId).contains(me));
    }

    @Test
    public void seeWhoLikedAndOpenALikersProfile() {
        String me = signIn(newUser("Ann"));
        String postId = addPost(me, "Please like this");
        String bob = newUser("Bob");
        post("posts_likes_add.php", "token", "t", "access_key", bob, "postid", postId);
        MainActivity main = home();
        // Tapping the like total opens the list of likers for that post.
        row(main, "Please like this").findViewById(R.id.tvLikeTotal).performClick();
        LikeTotalActivity likes = open(main, LikeTotalActivity.class);
        waitUntil(() -> visibleTexts(likes).contains("Bob Doe"));
        // The header text carries two spaces before the count, matched exactly.
        assertTrue(visibleTexts(likes).contains("Total Liked  1"));
        // Tapping a liker's name must open that liker's profile.
        row(likes, "Bob Doe").findViewById(R.id.tvLikeUserName).performClick();
        assertProfileOf(likes, bob);
    }

    @Test
    public void commentOnAPostAndSeeTheList() {
        String me = signIn(newUser("Ann"));
        addPost(me, "Comment on me");
        MainActivity main = home();
        row(main, "Comment on me").findViewById(R.id.ivImageComment).performClick();
        CommentListActivity comments = open(main, CommentListActivity.class);
        View send = comments.findViewById(R.id.imContactsend);
        // The send button stays hidden while the input is empty and appears once text is typed.
        assertEquals(View.GONE, send.getVisibility());
        EditText input = comments.findViewById(R.id.etCommentText);
        input.setText("Well said");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        RecyclerView list = comments.findViewById(R.id.rvCommentList);
        // The new comment must come back as the list's single row.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Well said", ((TextView) list.getChildAt(0).findViewById(R.id.tvCommentText)).getText().toString());
        // After a send the input is cleared.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void deleteOwnCommentOrAnyCommentOnOwnPost() {
        String me = signIn(newUser("Ann"));
        String postId = addPost(me, "My post");
        String bob = newUser("Bob");
        // Both comments are added through the API; Ann owns the post, so she may delete Bob's
        // comment as well as her own.
        comment(bob, postId, "Bob was here");
        comment(me, postId, "Ann answers");
        // Passing the post author's key is how the screen learns who owns the post.
        CommentListActivity comments = comments(postId, me);
        row(comments, "Bob was here").findViewById(R.id.ivDeleteComment).performClick();
        confirm();
        waitUntil(() -> !visibleTexts(comments).contains("Bob was here"));
        row(comments, "Ann answers").findViewById(R.id.ivDeleteComment).performClick();
        confirm();
        waitUntil(() -> !visibleTexts(comments).contains("Ann answers"));
        // Once both deletions reach the server, no comment_id remains in the list reply.
        assertFalse(post("posts_comment_list.php", "token", "t", "postid", postId).contains("comment_id"));
    }

    @Test
    public void shareAnotherUsersPostToOwnTimeline() {
        String bob = newUser("Bob");
        String postId = addPost(bob, "Worth sharing");
        String me = signIn(newUser("Ann"));
        befriend(me, bob);
        MainActivity main = home();
        // On another user's post the share icon asks for confirmation instead of opening the share
        // list.
        row(main, "Worth sharing").findViewById(R.id.ivSharePost).performClick();
        confirm();
        waitUntil(() -> "Post shared in your timeline".equals(ShadowToast.getTextOfLatestToast()));
        // The share list for the post now names Ann's key.
        assertTrue(post("posts_share_list.php", "token", "t", "postid", postId).contains(me));

        // Second part: Ann, still signed in, shares from Bob's own timeline rather than from Home.
        String other = addPost(bob, "Share me from Bob's timeline");
        MyProfileActivity bobs = timeline(bob);
        row(bobs, "Share me from Bob's timeline").findViewById(R.id.ivTimeLineSharePost).performClick();
        confirm();
        finishRequests();
        assertTrue(post("posts_share_list.php", "token", "t", "postid", other).contains(me));
        // The row must survive a fresh layout after sharing, so a relayout is forced and the
        // looper idled before looking it up again.
        bobs.findViewById(R.id.rvPostTimeLine).requestLayout(); // the timeline still shows after its next layout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(row(bobs, "Share me from Bob's timeline"));
    }

    @Test
    public void seeWhoSharedOwnPostAndOpenASharer() {
        String me = signIn(newUser("Ann"));
        String postId = addPost(me, "Share me");
        String bob = newUser("Bob");
        // Bob shares Ann's post through the API, giving the share list one entry.
        post("posts_share.php", "token", "t", "access_key", bob, "postid", postId);
        MainActivity main = home();
        // On the viewer's own post the same icon opens the share list rather than a share dialog.
        row(main, "Share me").findViewById(R.id.ivSharePost).performClick();
        ShareListActivity shares = open(main, ShareListActivity.class);
        waitUntil(() -> visibleTexts(shares).contains("Bob Doe"));
        assertTrue(visibleTexts(shares).contains("Total Shared  1"));
        // Here the sharer's picture, not the name, is the tap target that opens the profile.
        row(shares, "Bob Doe").findViewById(R.id.ivLikeUserImage).performClick();
        assertProfileOf(shares, bob);
    }

    @Test
    public void openOnePostFromItsImage() {
        String me = signIn(newUser("Ann"));
        // The extra pair lands after the base fields in addPost, sending the PNG as a base64 image
        // field.
        String postId = addPost(me, "A post with a picture", "image", base64Png());
        MyProfileActivity profile = timeline(me);
        row(profile, "A post with a picture").findViewById(R.id.ivTimeLinePostImage).performClick();
        // The picture tap starts the single-post screen with the post id; it is built from that
        // same intent.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(postId, next.getStringExtra("post_id"));
        SeeAllPostActivity single = Robolectric.buildActivity(SeeAllPostActivity.class, next).setup().get();
        waitUntil(() -> visibleTexts(single).contains("A post with a picture"));
        // The author's full name, fixed "Doe" surname included, appears once details load.
        assertTrue(visibleTexts(single).contains("Ann Doe"));
    }

    @Test
    public void deleteOwnPostFromHome() {
        String me = signIn(newUser("Ann"));
        addPost(me, "Delete me from Home");
        MainActivity main = home();
        row(main, "Delete me from Home").findViewById(R.id.btnMore).performClick();
        // pick calls the popup's listener for the item with this id; a confirmation dialog
        // follows.
        pick(R.id.delete);
        assertEquals("Are you sure want to delete this post?", dialogTitle());
        confirm();
        // Deletion is checked on the server, so the test waits until the wall reply no longer has
        // the text.
        waitUntil(() -> !wall(me).contains("Delete me from Home"));
    }

    @Test
    public void deleteOwnPostFromTimeline() {
        String me = signIn(newUser("Ann"));
        addPost(me, "Delete me from my timeline");
        MyProfileActivity profile = timeline(me);
        // On the timeline the row menu sits on a different view id than on Home.
        row(profile, "Delete me from my timeline").findViewById(R.id.ibMenu).performClick();
        pick(R.id.delete);
        confirm();
        waitUntil(() -> !visibleTexts(profile).contains("Delete me from my timeline"));
        assertFalse(wall(me).contains("Delete me from my timeline"));
    }

    @Test
    public void ownPostsScrolledIntoViewAfterSharedOnesKeepTheirMenu() {
        String bob = newUser("Bob");
        String me = signIn(newUser("Ann"));
        // Three rounds give nine timeline entries: two of Ann's own posts and one of Bob's that
        // Ann shares, mixing shared rows among her own.
        for (int i = 0; i < 3; i++) {
            addPost(me, "Mine " + i);
            addPost(me, "Also mine " + i);
            // addPost returns Bob's new post id, which Ann then shares.
            post("posts_share.php", "token", "t", "access_key", me, "postid", addPost(bob, "Bob's " + i));
        }
        MyProfileActivity profile = timeline(me);
        // Every row is checked while scrolling, so recycled rows must reset the menu: visible when
        // the shown name starts with Ann, gone otherwise.
        scrollThrough(profile.findViewById(R.id.rvPostTimeLine), row -> assertEquals(
                ((TextView) row.findViewById(R.id.tvTimeLineUserName)).getText().toString().startsWith("Ann") ? View.VISIBLE : View.GONE,
                row.findViewById(R.id.ibMenu).getVisibility()));
    }

    @Test
    public void deleteOwnPostFromSinglePost() {
        String me = signIn(newUser("Ann"));
        String postId = addPost(me, "Delete me alone");
        SeeAllPostActivity single = single(postId);
        single.findViewById(R.id.ibSeeAllPostMenu).performClick();
        pick(R.id.delete);
        confirm();
        // A successful delete finishes the single-post screen and starts MainActivity in its
        // place.
        waitUntil(single::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());
        assertFalse(wall(me).contains("Delete me alone"));
    }

    @Test
    public void blockAPostsAuthorFromTheFeed() {
        String bob = newUser("Bob");
        addPost(bob, "Bob talks too much");
        String me = signIn(newUser("Ann"));
        befriend(me, bob);
        MainActivity main = home();
        row(main, "Bob talks too much").findViewById(R.id.btnMore).performClick();
        // The other-user menu reuses the same item id for its block action, so pick targets
        // R.id.delete here too.
        pick(R.id.delete); // "Block" in the other-user menu
        assertEquals("Confirm Block", dialogTitle());
        confirm();
        waitUntil(() -> "User blocked".equals(ShadowToast.getTextOfLatestToast()));
        // Blocking is checked twice: Bob is on Ann's blocked list and his post leaves her wall.
        assertTrue(post("friend_blocked_list.php", "token", "t", "access_key", me).contains(bob));
        assertFalse(wall(me).contains("Bob talks too much"));
    }

    @Test
    public void watchAPostsVideos() {
        String me = signIn(newUser("Ann"));
        // Five video links in one post drive both the Home tiles and the full list.
        String postId = addPost(me, "Talks https://youtu.be/aaaaaaaaaa1 https://youtu.be/bbbbbbbbbb2 "
                + "https://youtu.be/ccccccccc3c https://youtu.be/ddddddddd4d https://youtu.be/eeeeeeeee5e");
        MainActivity main = home();
        RecyclerView tiles = row(main, "Talks https://youtu.be/").findViewById(R.id.videoRv);
        // Home shows four tiles however many links there are; the wait also requires the first
        // thumbnail to have loaded.
        waitUntil(() -> tiles.getChildCount() == 4
                && ((android.widget.ImageView) tiles.getChildAt(0).findViewById(R.id.youtube_thumbnail1)).getDrawable() != null);
        // Tile 1 stands for the second link, so its id travels in the video_id extra.
        tiles.getChildAt(1).findViewById(R.id.cvVideoCard1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(postId, next.getStringExtra("post_id"));
        assertEquals("bbbbbbbbbb2", next.getStringExtra("video_id"));
        TextView more = tiles.getChildAt(3).findViewById(R.id.tvVewMore);
        // With five links the fourth tile counts the ones without a tile of their own: 5 - 3 = 2.
        assertEquals("+ 2 more", more.getText().toString());
        tiles.getChildAt(3).findViewById(R.id.llViewMore).performClick();
        // The view-more tile opens the post's video list by post id.
        assertEquals(postId, shadowOf(main).getNextStartedActivity().getStringExtra("post_id"));

        // The intent from tile 1 is reused to build the full list, which must show all five links.
        VideoSeeFullPostActivity videos = Robolectric.buildActivity(VideoSeeFullPostActivity.class, next).setup().get();
        RecyclerView list = videos.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 5
                && ((android.widget.ImageView) list.getChildAt(4).findViewById(R.id.youtube_thumbnail)).getDrawable() != null);
        list.getChildAt(2).findViewById(R.id.btnYoutube_player).performClick();
        // Each player button starts a view intent on the watch URL of its own link; index 2 is the
        // third link.
        assertEquals("https://www.youtube.com/watch?v=ccccccccc3c", shadowOf(videos).getNextStartedActivity().getDataString());
        list.getChildAt(0).findViewById(R.id.btnYoutube_player).performClick();
        assertEquals("https://www.youtube.com/watch?v=aaaaaaaaaa1", shadowOf(videos).getNextStartedActivity().getDataString());
    }

    @Test
    public void zoomAnImageOpenAnAdvertsLinkAndToggleLongText() {
        String me = signIn(newUser("Ann"));
        // The text is 12 characters plus 130 'x', 142 in all, long enough for the toggle to
        // appear.
        String longText = "Long story. " + new String(new char[130]).replace('\0', 'x');
        String postId = addPost(me, longText, "image", base64Png());
        SeeAllPostActivity single = single(postId);
        single.findViewById(R.id.ivSeeAllSendImage).performClick();
        Intent zoom = shadowOf(single).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen gets the image by its URL in the "link" extra.
        assertTrue(zoom.getStringExtra("link").startsWith("http"));
        Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup();

        MainActivity main = home();
        // The Home feed carries an advert row; tapping its title opens its link in a view intent.
        View ad = row(main, "Medical conference");
        ad.findViewById(R.id.tvAdvatigeTitle).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.org/conference", link.getDataString());

        TextView toggle = row(main, longText).findViewById(R.id.button_toggle);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        toggle.performClick();
        // The two-second idle lets the expand step settle before the toggle's text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Expanded, the toggle shows no text; collapsing brings back "view More".
        assertEquals("", toggle.getText().toString());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("view More", toggle.getText().toString());
    }

    @Test
    public void openProfilesFromPostCommentLikerAndSharer() {
        String bob = newUser("Bob");
        String postId = addPost(bob, "Bob's profile is one tap away");
        String me = signIn(newUser("Ann"));
        befriend(me, bob);
        MainActivity main = home();
        View row = row(main, "Bob's profile is one tap away");
        // The author's name and picture in a feed row both open that author's profile.
        row.findViewById(R.id.tvPostUserName).performClick();
        assertProfileOf(main, bob);
        row.findViewById(R.id.ivPostWallImage).performClick();
        assertProfileOf(main, bob);
        comment(bob, postId, "Bob comments");
        // The comment list is opened with Bob as the post's author.
        CommentListActivity comments = comments(postId, bob);
        row(comments, "Bob comments").findViewById(R.id.tvCommentUserName).performClick();
        assertProfileOf(comments, bob);
        row(comments, "Bob comments").findViewById(R.id.ivCommentUserImage).performClick();
        assertProfileOf(comments, bob);
    }

    // ---- checks and failure paths ----

    @Test
    public void ownPostsOfferDeleteAndShareListWhileOthersOfferBlockAndShare() {
        String bob = newUser("Bob");
        addPost(bob, "Someone else's post");
        String me = signIn(newUser("Ann"));
        addPost(me, "My own post");
        befriend(me, bob);
        MainActivity main = home();
        row(main, "My own post").findViewById(R.id.btnMore).performClick();
        // The first popup item tells own posts from others': Delete for the viewer's own, Block
        // for someone else's.
        assertEquals("Delete", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());
        row(main, "Someone else's post").findViewById(R.id.btnMore).performClick();
        assertEquals("Block", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());
        row(main, "My own post").findViewById(R.id.ivSharePost).performClick();
        assertEquals(ShareListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(main, "Someone else's post").findViewById(R.id.ivSharePost).performClick();
        // No activity starts for another user's post; the share dialog opens instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Share Post", dialogTitle());
    }

    @Test
    public void commentDeleteShowsOnlyOnOwnCommentsOrOnOwnPost() {
        String bob = newUser("Bob");
        String postId = addPost(bob, "Bob's post");
        String carl = newUser("Carl");
        comment(carl, postId, "Carl's comment");
        String me = signIn(newUser("Ann"));
        comment(me, postId, "Ann's comment");
        // Ann views Bob's post: she may delete only her own comment, not Carl's, since she is not
        // the post author.
        CommentListActivity comments = comments(postId, bob);
        assertEquals(View.GONE, row(comments, "Carl's comment").findViewById(R.id.ivDeleteComment).getVisibility());
        assertEquals(View.VISIBLE, row(comments, "Ann's comment").findViewById(R.id.ivDeleteComment).getVisibility());
        row(comments, "Ann's comment").findViewById(R.id.ivDeleteComment).performClick();
        ShadowDialog.getLatestDialog().dismiss(); // Cancel keeps the comment
        // Dismissing the dialog sends nothing, so the server still lists the comment.
        assertTrue(post("posts_comment_list.php", "token", "t", "postid", postId).contains("Ann's comment"));
    }

    @Test
    public void refusedRepliesShowTheServersMessage() {
        signIn(newUser("Ann"));
        AddPostActivity add = Robolectric.buildActivity(AddPostActivity.class).setup().get();
        shadowOf(add).clickMenuItem(R.id.menu_add_post); // nothing written
        waitUntil(() -> snackbar(add) != null);
        // The server's refusal text is shown in a snackbar and the editor stays open.
        assertEquals("Write something or add a picture", snackbar(add));
        assertFalse(add.isFinishing());

        String bob = newUser("Bob");
        // Ann, signed in, opens Bob's post; the menu still offers delete, and the server refuses
        // it.
        SeeAllPostActivity single = single(addPost(bob, "Not yours to delete"));
        single.findViewById(R.id.ibSeeAllPostMenu).performClick();
        pick(R.id.delete);
        confirm();
        waitUntil(() -> snackbar(single) != null);
        assertEquals("You can only delete your own post", snackbar(single));
        assertFalse(single.isFinishing());
    }

    @Test
    public void offlineCommentSendAndLikeListSendNothing() {
        String me = signIn(newUser("Ann"));
        String postId = addPost(me, "Offline");
        // The comment screen is built while still online, so only its send runs offline.
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class,
                new Intent(context(), CommentListActivity.class).putExtra("post_id", postId)).setup().get();
        offline();
        ((EditText) comments.findViewById(R.id.etCommentText)).setText("Lost words");
        comments.findViewById(R.id.imContactsend).performClick();
        // The offline send shows a toast instead of a request.
        assertEquals("No internet connection. Please check your network and try again.", ShadowToast.getTextOfLatestToast());
        // Built offline, the likes screen never gets a reply, so no total header appears.
        LikeTotalActivity likes = Robolectric.buildActivity(LikeTotalActivity.class,
                new Intent(context(), LikeTotalActivity.class).putExtra("post_id", postId)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(visibleTexts(likes).toString().contains("Total Liked"));
        // Confirms the offline comment never reached the server.
        assertFalse(post("posts_comment_list.php", "token", "t", "postid", postId).contains("Lost words"));
    }

    // ---- helpers ----

    /** Registers and verifies a user on the stand-in; returns its access key. */
    private static String newUser(String first) {
        // Every user gets the surname "Doe" and a fresh email, so two users may share a first
        // name; assertProfileOf relies on the surname.
        return newUser(first, "Doe", uniqueEmail(first.toLowerCase()), "secret1");
    }

    /** Posts as the user and returns the new post's id. */
    private static String addPost(String key, String text, String... more) {
        // Base fields come first and the varargs follow, e.g. more = {"image", b64} gives eight
        // entries.
        String[] fields = {"token", "t", "access_key", key, "contain", text};
        String[] all = new String[fields.length + more.length];
        System.arraycopy(fields, 0, all, 0, fields.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        // A reply containing "1" in quotes is taken as success.
        assertTrue(post("posts_add.php", all).contains("\"1\""));
        // The post id is read from the first entry of the user's own wall page, start 0 to end 1,
        // taken to be the post just added.
        return field(post("posts_wall_profile.php", "token", "t", "access_key", key, "user_access_key", key,
                "start", "0", "end", "1"), "post_id");
    }

    private static void comment(String key, String postId, String text) {
        post("posts_comment_add.php", "token", "t", "access_key", key, "postid", postId, "comment", text);
    }

    private static String wall(String key) {
        // Reads entries 0 to 100 of the user's wall as the server sees it, independent of any
        // screen.
        return post("posts_wall.php", "token", "t", "access_key", key, "start", "0", "end", "100");
    }

    private static String likers(String postId) {
        return post("posts_likes.php", "token", "t", "postid", postId);
    }

    /**
     * Counts non-overlapping matches by calling find until it fails; two image objects in the
     * reply give 2.
     */
    private static int count(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    /** The main screen with its Home feed loaded. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Home feed lives in a fragment, so it is added under the "Home" tag after the
        // activity is set up.
        main.addFragmentWithTag(new HomeFragment(), "Home");
        waitUntil(() -> {
            RecyclerView wall = main.findViewById(R.id.rvPostWall);
            // The wall is ready only once its list has an adapter and at least one laid-out row.
            return wall != null && wall.getAdapter() != null && wall.getChildCount() > 0;
        });
        awaitRequests(); // the wall loads again on resume; its reply must not redraw over a tap
        return main;
    }

    /** The user's own profile on its Timeline tab, with the posts loaded. */
    private static MyProfileActivity timeline(String key) {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class,
                new Intent(context(), MyProfileActivity.class).putExtra("send_accesskey", key)).setup().get();
        // Tab index 2 is selected only after these requests finish.
        finishRequests(); // the Profile tab's requests run one after another; the Timeline tab is chosen after them
        TabLayout tabs = profile.findViewById(R.id.TabProfile);
        // Index 2 is the Timeline tab in this profile screen.
        tabs.getTabAt(2).select();
        waitUntil(() -> {
            RecyclerView list = profile.findViewById(R.id.rvPostTimeLine);
            return list != null && list.getChildCount() > 0;
        });
        return profile;
    }

    private static SeeAllPostActivity single(String postId) {
        SeeAllPostActivity single = Robolectric.buildActivity(SeeAllPostActivity.class,
                new Intent(context(), SeeAllPostActivity.class).putExtra("post_id", postId)).setup().get();
        // Non-empty author text means the post's details have arrived and been drawn.
        waitUntil(() -> single.findViewById(R.id.tvSeeAllUserName) != null
                && ((TextView) single.findViewById(R.id.tvSeeAllUserName)).getText().length() > 0);
        return single;
    }

    private static CommentListActivity comments(String postId, String authorKey) {
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class,
                new Intent(context(), CommentListActivity.class).putExtra("post_id", postId)
                        .putExtra("post_access_key", authorKey)).setup().get();
        // Waits for at least one row, so this helper suits posts that already have comments.
        waitUntil(() -> ((RecyclerView) comments.findViewById(R.id.rvCommentList)).getChildCount() > 0);
        return comments;
    }

    /** Builds the activity that the last tap started, as the system would. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each tap's intent can be
        // checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Builds the target from the captured intent so it gets the same extras the app passed.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void assertProfileOf(Activity from, String key) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), next.getComponent().getClassName());
        // The profile is identified by the access key passed in send_accesskey.
        assertEquals(key, next.getStringExtra("send_accesskey"));
        // The toolbar name must end with the fixed surname every test user gets.
        assertTrue(next.getStringExtra("tolbar_name").endsWith(" Doe"));
    }

    /** The list row (a RecyclerView child) that shows the text, or that starts with it. */
    private static View row(Activity activity, String text) {
        // Searches the whole window, so the first matching text in view order wins.
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, found);
        View row = found;
        // Climbs until the parent is a RecyclerView; the matched text must sit inside a list row,
        // as the loop has no other stop.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        // Depth-first, children in index order; the first hit returns at once.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the requests on screen finish (their loading dialogs close) and the lists lay out again. */
    private static void finishRequests() {
        // Every loading dialog closing marks the end of the screen's requests.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The one-second idle runs the layout work that the replies posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps an item of the popup menu that the last tap opened. */
    private static void pick(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the item found by id, as no popup view is tapped.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** Taps the positive button of the dialog on screen. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The app uses both framework and support dialogs, and each has its own button accessor.
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idling runs whatever the positive button's click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title view has a different id in each dialog class.
        TextView title = dialog.findViewById(dialog instanceof android.app.AlertDialog
                ? android.R.id.title : android.support.v7.appcompat.R.id.alertTitle);
        // When no title view exists, the title stored on the dialog's shadow is used.
        return title == null ? shadowOf(dialog).getTitle().toString() : title.getText().toString();
    }

    private static void clickItem(Dialog dialog, int position) {
        // Only support AlertDialog lists are handled here, as the image picker uses one.
        android.widget.ListView list = ((android.support.v7.app.AlertDialog) dialog).getListView();
        // The position is passed as both position and row id.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] png() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Encodes a fresh 20x20 bitmap as PNG, so every call yields bytes the image decoder
        // accepts.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static String base64Png() {
        // DEFAULT flags wrap the base64 output with line breaks, which the server must accept in
        // the image field.
        return android.util.Base64.encodeToString(png(), android.util.Base64.DEFAULT);
    }
}
