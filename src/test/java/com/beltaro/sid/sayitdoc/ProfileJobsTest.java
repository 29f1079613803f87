/*
 * Drives the signed-in user's own profile screens from end to end under Robolectric and checks
 * each change both on screen and in the server's stored data. Each test signs in a fresh user,
 * opens a screen through the shared helpers, and types, picks or clicks. It follows each screen
 * launch with next(), then reads the saved records back with list(). The helpers wait on the app's
 * background requests, which the list screens, spinner cascades and save buttons depend on. They
 * also consume started intents one at a time, so several launches from the same screen can be
 * checked in order.
 */
package com.beltaro.sid.sayitdoc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.activity.AddContactNumburActivity;
import com.beltaro.sid.sayitdoc.activity.ContactNumberListActivity;
import com.beltaro.sid.sayitdoc.activity.EductionAddActivity;
import com.beltaro.sid.sayitdoc.activity.EductionEditActivity;
import com.beltaro.sid.sayitdoc.activity.EductionListActivity;
import com.beltaro.sid.sayitdoc.activity.FAqActivity;
import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;
import com.beltaro.sid.sayitdoc.activity.OtpVerifyActivity;
import com.beltaro.sid.sayitdoc.activity.PrivatePracticeAddActivity;
import com.beltaro.sid.sayitdoc.activity.PrivatePracticeEditActivity;
import com.beltaro.sid.sayitdoc.activity.PrivatePracticeListActivity;
import com.beltaro.sid.sayitdoc.activity.ProfessinalBackAddActivity;
import com.beltaro.sid.sayitdoc.activity.ProfessionalBackEditActivity;
import com.beltaro.sid.sayitdoc.activity.ProfessionalBackListActivity;
import com.beltaro.sid.sayitdoc.activity.TypeOfMedicalEditActivity;
import com.beltaro.sid.sayitdoc.activity.UserProfileEditActivity;
import com.beltaro.sid.sayitdoc.activity.UserProfileSettingActivity;
import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.feed.MenuFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Own profile details: settings, personal info, education, work, practice, contact, types, photos. */
public class ProfileJobsTest extends AppTestBase {

    // ---------- helpers ----------

    /** Registers and verifies a new user on the stand-in and signs the app in as that user. */
    private static String signIn() {
        // The returned string is the access key that the tests later pass to list() and post()
        // when they read or seed this user's records.
        return signIn(newUser("Ann", "Lee", uniqueEmail("prof"), "secret123"));
    }

    /**
     * Posts the fixed token "t" with the given access key to a server path and returns the reply's
     * "data" array, so tests can check what was really stored rather than what a screen shows.
     */
    private static JsonArray list(String path, String key) {
        return json(post(path, "token", "t", "access_key", key)).getAsJsonArray("data");
    }

    /**
     * Building with an explicit intent and calling setup() runs the activity through create, start
     * and resume, so its views exist and its startup requests have been issued.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(context(), type)).setup().get();
    }

    /** Waits for the activity to start another one, checks which, and opens it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Peeking only waits until a start is recorded and leaves it queued, so the following line
        // still finds it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Taking the intent removes it from the queue, so a later next() on the same activity sees
        // the following launch instead of this one again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes the test fail at once when a click opens the wrong screen,
        // rather than failing later on a missing view.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void waitSnackbar(Activity activity, String expected) {
        // Polls until the snackbar text equals the expected message exactly, so a different error
        // message never satisfies the wait.
        waitUntil(() -> expected.equals(snackbar(activity)));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Waits for the screen's lookups (a pick starts the next one: country, state, city), then picks
     * the row showing that text.
     */
    private static void pick(Activity activity, int id, String text) {
        Spinner spinner = activity.findViewById(id);
        // Lets the screen's pending lookups finish first; for example, picking "Greece" starts the
        // state request that the next pick on the state spinner depends on.
        awaitRequests();
        // The row is looked up again after the wait because the adapter may be replaced when a
        // lookup reply arrives.
        waitUntil(() -> spinner.getAdapter() != null && indexOf(spinner, text) >= 0);
        spinner.setSelection(indexOf(spinner, text));
        // Waiting again after the selection lets the lookup started by this pick finish before the
        // caller continues.
        awaitRequests();
    }

    private static int indexOf(Spinner spinner, String text) {
        // Compares each item's String.valueOf, so it works whatever object type the adapter holds;
        // it returns -1 when no item matches, which keeps pick() waiting.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The laid-out row of a list screen. */
    private static View row(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // Waits until the adapter holds enough items; position 0 needs at least one.
        waitUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position);
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at a fixed 1000 by 3000 pixels here; a row outside that area would have no holder and
        // the lookup would return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 3000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmDialog() {
        // Checks the title first so that the latest dialog is the delete confirmation and not some
        // other alert before its positive button is clicked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Delete", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int itemCount(Activity activity, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        // Returns -1 while no adapter is set, so a wait for an empty list (0) is met only after
        // the list has loaded, not before.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    // ---------- menu, account settings, FAQ ----------

    private static Activity menuHost() {
        signIn();
        // The menu fragment is hosted in a bare AppCompatActivity so it can be tested without the
        // app's own home screen; the sign-in result is not needed here.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment menu = new MenuFragment();
        // commitNow attaches the fragment at once, so its views can be found and clicked on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        return host;
    }

    @Test
    public void accountSettingsOpensEachOwnScreen() {
        Activity host = menuHost();
        click(host, R.id.tvProfileSetting);
        UserProfileSettingActivity settings = next(host, UserProfileSettingActivity.class);
        // Each row holds the settings entry to click, the screen it must open and that screen's
        // toolbar title.
        Object[][] rows = {
                {R.id.tvSettingPersonalInfo, UserProfileEditActivity.class, "Update Personal Information"},
                {R.id.tvSettingTypeOfMedical, TypeOfMedicalEditActivity.class, "Update Type Of Medical"},
                {R.id.tvSettingEduction, EductionListActivity.class, "Education"},
                {R.id.tvSettingProfessional, ProfessionalBackListActivity.class, "Professional Background"},
                {R.id.tvSettingPrivatePractice, PrivatePracticeListActivity.class, "Private Practice Details"},
                {R.id.tvSetingContact, ContactNumberListActivity.class, "Contact Number"}};
        for (Object[] row : rows) {
            // Every launch comes from the same settings screen; because next() consumes each
            // intent, the six clicks are checked in turn without seeing an earlier launch.
            click(settings, (Integer) row[0]);
            @SuppressWarnings("unchecked")
            Activity screen = next(settings, (Class<? extends Activity>) row[1]);
            assertEquals(row[2], ((TextView) screen.findViewById(R.id.nameOfToolbar)).getText().toString());
        }
    }

    @Test
    public void faqOpensFromMenu() {
        Activity host = menuHost();
        click(host, R.id.llfaq);
        FAqActivity faq = next(host, FAqActivity.class);
        assertEquals("FAQ", ((TextView) faq.findViewById(R.id.nameOfToolbar)).getText().toString());
    }

    // ---------- personal information ----------

    @Test
    public void editPersonalInformationAndAboutMe() {
        String key = signIn();
        UserProfileEditActivity edit = open(UserProfileEditActivity.class);
        // Country, state and city are picked in that order because each pick loads the list for
        // the next spinner.
        pick(edit, R.id.speditProfileCountry, "Greece");
        pick(edit, R.id.speditProfileState, "Attica");
        pick(edit, R.id.speditProfileCity, "Athens");
        type(edit, R.id.etUserEditFirstName, "Maria");
        type(edit, R.id.etUserEditDescription, "Cardiologist in Athens");
        click(edit, R.id.etUserEditBirthDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May, and the field is expected to read
        // "5/20/1985".
        picker.updateDate(1985, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditText birthDate = edit.findViewById(R.id.etUserEditBirthDate);
        waitUntil(() -> birthDate.getText().toString().equals("5/20/1985"));
        click(edit, R.id.btnUserUpdate);
        // A successful update finishes the screen, so waiting for isFinishing is the signal that
        // the server replied.
        waitUntil(edit::isFinishing);
        JsonObject me = list("personal_information.php", key).get(0).getAsJsonObject();
        assertEquals("Maria", me.get("first_name").getAsString());
        assertEquals("Cardiologist in Athens", me.get("about_me").getAsString());
        assertEquals("5/20/1985", me.get("birthday").getAsString());
        assertEquals("Greece", me.get("country").getAsString());
        assertEquals("Athens", me.get("city").getAsString());
        // The about-me text must also be stored locally under the "descripation" key in the
        // "userDetail" preferences.
        assertEquals("Cardiologist in Athens", prefs("userDetail").getString("descripation", ""));
    }

    // ---------- education ----------

    @Test
    public void educationListAddEditDelete() {
        String key = signIn();
        EductionListActivity listScreen = open(EductionListActivity.class);
        // A new user has no education, so the list must load and be empty (0, not the -1 that
        // means no adapter).
        waitUntil(() -> itemCount(listScreen, R.id.rvEductionList) == 0);
        click(listScreen, R.id.ivAddEduction);
        EductionAddActivity add = next(listScreen, EductionAddActivity.class);
        pick(add, R.id.spDegreeAdd, "MD");
        type(add, R.id.etEductionAddCollage, "Athens Medical School");
        type(add, R.id.etEductionAddAddress, "Athens");
        pick(add, R.id.spEductionAddFromYear, "2000");
        pick(add, R.id.spEductionAddToYear, "2006");
        click(add, R.id.btnEductionAdd);
        // After saving, the add screen opens a fresh list screen instead of returning to the old
        // one, so the rows are read from this new screen.
        EductionListActivity list = next(add, EductionListActivity.class);
        View first = row(list, R.id.rvEductionList, 0);
        // Rows show a bullet, then the degree and college joined by " at ".
        assertEquals("\u2022 MD at Athens Medical School", ((TextView) first.findViewById(R.id.tvEductionClg)).getText().toString());
        // The year line is expected with a leading space before the start year.
        assertEquals(" 2000 - 2006", ((TextView) first.findViewById(R.id.tvEducationYear)).getText().toString());

        first.findViewById(R.id.ivEducationEdit).performClick();
        EductionEditActivity edit = next(list, EductionEditActivity.class);
        // The edit screen opens already filled with the saved record's values.
        assertEquals("Athens Medical School", ((EditText) edit.findViewById(R.id.etEductionEditCollage)).getText().toString());
        pick(edit, R.id.spDegreeEdit, "PhD");
        type(edit, R.id.etEductionEditCollage, "Kapodistrian University");
        click(edit, R.id.btnEductionEdit);
        list = next(edit, EductionListActivity.class);
        JsonObject saved = list("education_list.php", key).get(0).getAsJsonObject();
        assertEquals("Kapodistrian University", saved.get("college").getAsString());
        assertEquals("PhD", saved.get("gra_name").getAsString());

        row(list, R.id.rvEductionList, 0).findViewById(R.id.ivEducationDelete).performClick();
        confirmDialog();
        // The list variable is reassigned above, so a final copy is needed for use inside the
        // lambda.
        EductionListActivity shown = list;
        waitUntil(() -> itemCount(shown, R.id.rvEductionList) == 0);
        assertEquals(0, list("education_list.php", key).size());
    }

    // ---------- professional background ----------

    @Test
    public void professionalBackgroundListAddEditDelete() {
        String key = signIn();
        ProfessionalBackListActivity listScreen = open(ProfessionalBackListActivity.class);
        click(listScreen, R.id.ivProfessionalAddMore);
        // The add button on the background list screen must open the add form.
        ProfessinalBackAddActivity add = next(listScreen, ProfessinalBackAddActivity.class);
        type(add, R.id.etProfessinalBackDesignation, "Surgeon");
        type(add, R.id.etProfessinalBackCompany, "Lakeside Clinic");
        type(add, R.id.etProfessinalBackLocation, "Athens");
        type(add, R.id.etProfessionalDescription, "Night shifts");
        click(add, R.id.btnProfessionalAdd);
        ProfessionalBackListActivity list = next(add, ProfessionalBackListActivity.class);
        View first = row(list, R.id.rvProfessionalBackground, 0);
        // The company name is shown with a bullet prefix in the first row.
        assertEquals("\u2022 Lakeside Clinic", ((TextView) first.findViewById(R.id.tvprofessionalBackCompany)).getText().toString());

        first.findViewById(R.id.ivProfessionalBackEdit).performClick();
        ProfessionalBackEditActivity edit = next(list, ProfessionalBackEditActivity.class);
        assertEquals("Surgeon", ((EditText) edit.findViewById(R.id.idProfessionEditDesignation)).getText().toString());
        type(edit, R.id.idProfessionEditDesignation, "Head Surgeon");
        click(edit, R.id.btnProfessionUpdate);
        list = next(edit, ProfessionalBackListActivity.class);
        // The stored designation must change after the update, which shows the edit wrote to the
        // same record.
        assertEquals("Head Surgeon", list("profession_background_list.php", key).get(0).getAsJsonObject().get("designation").getAsString());

        row(list, R.id.rvProfessionalBackground, 0).findViewById(R.id.ivProfessionalBackDelete).performClick();
        confirmDialog();
        // A final copy is taken because the lambda cannot capture the reassigned list variable.
        ProfessionalBackListActivity shown = list;
        waitUntil(() -> itemCount(shown, R.id.rvProfessionalBackground) == 0);
        assertEquals(0, list("profession_background_list.php", key).size());
    }

    // ---------- private practice ----------

    @Test
    public void privatePracticeListAddEditDelete() {
        String key = signIn();
        PrivatePracticeListActivity listScreen = open(PrivatePracticeListActivity.class);
        click(listScreen, R.id.ivPrivatePractiveAdd);
        PrivatePracticeAddActivity add = next(listScreen, PrivatePracticeAddActivity.class);
        type(add, R.id.etPrivatePraClinicName, "Smile Clinic");
        // The India, Karnataka, Mysuru cascade fills each later spinner from the earlier pick.
        pick(add, R.id.spPrivatePraCountry, "India");
        pick(add, R.id.spPrivatePraState, "Karnataka");
        pick(add, R.id.spPrivatePraCity, "Mysuru");
        type(add, R.id.etPrivatePraAddress, "1 Palace Road");
        click(add, R.id.btnPrivatePraAdd);
        PrivatePracticeListActivity list = next(add, PrivatePracticeListActivity.class);
        View first = row(list, R.id.rvPrivatePractice1, 0);
        assertEquals("\u2022 Smile Clinic", ((TextView) first.findViewById(R.id.tvPrivatePracticeClinic)).getText().toString());
        // The chosen city must reach the server by its name, not just appear in the row.
        JsonObject saved = list("private_practice_details_list.php", key).get(0).getAsJsonObject();
        assertEquals("Mysuru", saved.get("city").getAsString());

        first.findViewById(R.id.ivPrivatePracticeEdit).performClick();
        PrivatePracticeEditActivity edit = next(list, PrivatePracticeEditActivity.class);
        assertEquals("Smile Clinic", ((EditText) edit.findViewById(R.id.eteditClinicName)).getText().toString());
        type(edit, R.id.eteditClinicName, "Bright Smile Clinic");
        // Editing repeats the whole cascade, which replaces the earlier city with Piraeus.
        pick(edit, R.id.speditPrivatePraCountry, "Greece");
        pick(edit, R.id.speditPrivatePraState, "Attica");
        pick(edit, R.id.speditPrivatePraCity, "Piraeus");
        click(edit, R.id.btnprivateUpdate);
        list = next(edit, PrivatePracticeListActivity.class);
        saved = list("private_practice_details_list.php", key).get(0).getAsJsonObject();
        assertEquals("Bright Smile Clinic", saved.get("clinic").getAsString());
        assertEquals("Piraeus", saved.get("city").getAsString());

        // Deleting asks for confirmation; only after the positive button are the list and the
        // server both empty.
        row(list, R.id.rvPrivatePractice1, 0).findViewById(R.id.ivPrivatePracticeDelete).performClick();
        confirmDialog();
        PrivatePracticeListActivity shown = list;
        waitUntil(() -> itemCount(shown, R.id.rvPrivatePractice1) == 0);
        assertEquals(0, list("private_practice_details_list.php", key).size());
    }

    // ---------- contact number ----------

    @Test
    public void contactNumberAddVerifyResendDelete() {
        String key = signIn();
        // The number changes per run; for example, nanoTime ending in 12345678 gives "6912345678",
        // though smaller remainders give shorter numbers because there is no zero padding.
        String number = "69" + (System.nanoTime() % 100000000L);
        ContactNumberListActivity status = open(ContactNumberListActivity.class);
        // With no number stored, the contact screen sends the user straight to the add screen.
        AddContactNumburActivity add = next(status, AddContactNumburActivity.class);
        type(add, R.id.etContactNumber, number);
        click(add, R.id.btnsendOtp);
        OtpVerifyActivity verify = next(add, OtpVerifyActivity.class);
        assertEquals(number, ((TextView) verify.findViewById(R.id.tvContactNumber)).getText().toString());

        // Resend sends a new code and keeps the number.
        click(verify, R.id.tvResendOTp);
        // Waits for any toast, then checks its text, since resending replies asynchronously.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("OTP sent to your number", ShadowToast.getTextOfLatestToast());
        // Resending must not leave the verify screen.
        assertNull(shadowOf(verify).peekNextStartedActivity());
        JsonObject contact = list("contact_number_list.php", key).get(0).getAsJsonObject();
        assertEquals(number, contact.get("mobile").getAsString());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tvOtpTimer).getVisibility());

        // Reads the code the server issued for this number, so the correct code is entered.
        type(verify, R.id.etOtpVerify, server.lastOtp(number));
        click(verify, R.id.btnConfrimOtp);
        ContactNumberListActivity verified = next(verify, ContactNumberListActivity.class);
        TextView shown = verified.findViewById(R.id.tvContactNumberList);
        waitUntil(() -> number.equals(shown.getText().toString()));

        click(verified, R.id.ivDelectContactList);
        // Deleting a verified number leads back to the add screen, and the server keeps the record
        // with status "0".
        next(verified, AddContactNumburActivity.class);
        assertEquals("0", list("contact_number_list.php", key).get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void unverifiedNumberOpensOtpScreenWhoseDeleteGoesBackToAdd() {
        String key = signIn();
        // Seeds an unverified number directly on the server before the contact screen opens.
        post("contact_number.php", "token", "t", "access_key", key, "tag", "add", "contact_number", "6912345678");
        ContactNumberListActivity status = open(ContactNumberListActivity.class);
        // A stored but unverified number sends the user to the verify screen, showing that number.
        OtpVerifyActivity verify = next(status, OtpVerifyActivity.class);
        assertEquals("6912345678", ((TextView) verify.findViewById(R.id.tvContactNumber)).getText().toString());
        click(verify, R.id.ivDelectContact);
        next(verify, AddContactNumburActivity.class);
        // Deleting from the verify screen leaves the record with an empty mobile value instead of
        // removing it.
        assertEquals("", list("contact_number_list.php", key).get(0).getAsJsonObject().get("mobile").getAsString());
    }

    // ---------- medical-professional types ----------

    private static RecyclerView chips(Activity activity) {
        return activity.findViewById(R.id.rvUpdate);
    }

    @Test
    public void editMedicalTypesAddAndRemoveChips() {
        String key = signIn();
        // Seeds two types (ids 1 and 3), so the edit screen must start with two chips.
        post("type_of_medical_professional.php", "token", "t", "access_key", key, "tag", "next", "check_list", "1,3");
        TypeOfMedicalEditActivity edit = open(TypeOfMedicalEditActivity.class);
        AutoCompleteTextView input = edit.findViewById(R.id.actTypeOfMedicalUpdate);
        waitUntil(() -> chips(edit).getAdapter() != null && input.getAdapter() != null);
        assertEquals(2, chips(edit).getAdapter().getItemCount());

        // A person picks "Nurse" from the suggestions.
        input.setText("Nurse", false);
        // Invokes the suggestion listener directly at position 0 with the text already set; the
        // filter is off so no dropdown is needed, and the chip count must then grow from 2 to 3.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(3, chips(edit).getAdapter().getItemCount());

        // ... and closes the first chip ("Doctor").
        View chip = row(edit, R.id.rvUpdate, 0).findViewById(R.id.chip);
        // Clicking the first chip's close icon must drop it, leaving 2 chips.
        closeIcon((ViewGroup) chip).performClick();
        assertEquals(2, chips(edit).getAdapter().getItemCount());

        click(edit, R.id.btnTypeOfUpdate);
        waitUntil(edit::isFinishing);
        assertEquals("Medical professional types saved", ShadowToast.getTextOfLatestToast());
        JsonArray saved = list("type_of_medical_professional_user_list.php", key);
        assertEquals(2, saved.size());
        // The saved set must be id 3 then id 2, that is, the remaining seeded type followed by the
        // newly added one.
        assertEquals("3", saved.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("2", saved.get(1).getAsJsonObject().get("id").getAsString());
    }

    private static View closeIcon(ViewGroup chip) {
        // Returns the first ImageView child of the chip as its close icon, and fails the test if
        // there is none.
        for (int i = 0; i < chip.getChildCount(); i++) {
            if (chip.getChildAt(i) instanceof ImageView) {
                return chip.getChildAt(i);
            }
        }
        throw new AssertionError("no close icon");
    }

    @Test
    public void noTypeChosenIsRefused() {
        signIn();
        TypeOfMedicalEditActivity edit = open(TypeOfMedicalEditActivity.class);
        waitUntil(() -> chips(edit).getAdapter() != null);
        click(edit, R.id.btnTypeOfUpdate);
        // With no types chosen, saving shows a snackbar and the screen must stay open.
        waitSnackbar(edit, "Select Type Of Medical !!");
        assertFalse(edit.isFinishing());
    }

    // ---------- profile and cover photo ----------

    private static MyProfileActivity ownProfile(String key) {
        // The profile screen reads the access key from the "send_accesskey" extra.
        Intent intent = new Intent(context(), MyProfileActivity.class).putExtra("send_accesskey", key);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
        // Grants camera and storage permissions up front so the photo choice goes on to start the
        // picker rather than ask for permission.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return profile;
    }

    /** Chooses "Take a photo" in the picker dialog and returns the picker screen it asks for. */
    private static Intent takePhoto(Activity activity) {
        // Waits until the picker alert is showing before reading its list.
        waitUntil(() -> lastAlert() != null && lastAlert().isShowing());
        ListView items = lastAlert().getListView();
        // Clicking item 0 chooses the camera option, which must reach the picker as
        // image_picker_option 0.
        items.performItemClick(null, 0, 0);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, intent.getIntExtra("image_picker_option", -1));
        return intent;
    }

    private static Intent pickedImage() throws Exception {
        // Builds the picker's result as an intent carrying a "path" extra for a picture file.
        return new Intent().putExtra("path", pictureFile());
    }

    private static String photo(String key, String field) {
        JsonObject me = list("personal_information.php", key).get(0).getAsJsonObject();
        // A JSON null is mapped to "" because reading it as a string would throw, which lets the
        // waits poll safely until a photo appears.
        return me.get(field).isJsonNull() ? "" : me.get(field).getAsString();
    }

    @Test
    public void changeProfilePhoto() throws Exception {
        String key = signIn();
        MyProfileActivity profile = ownProfile(key);
        click(profile, R.id.ivUserProfileChange);
        Intent picker = takePhoto(profile);
        // The profile photo is requested with a Y aspect of 1.
        assertEquals(1, picker.getIntExtra("aspect_ratio_Y", -1));
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, pickedImage());
        waitUntil(() -> !photo(key, "image").isEmpty());
        // Changing the profile photo must leave the cover empty.
        assertEquals("", photo(key, "cover"));
    }

    @Test
    public void changeCoverPhotoWithTheCamera() throws Exception {
        String key = signIn();
        MyProfileActivity profile = ownProfile(key);
        click(profile, R.id.ivCoverImageChange);
        Intent picker = takePhoto(profile);
        // The cover is requested at a 5:3 aspect ratio.
        assertEquals(5, picker.getIntExtra("aspect_ratio_x", -1));
        assertEquals(3, picker.getIntExtra("aspect_ratio_Y", -1));
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, pickedImage());
        waitUntil(() -> !photo(key, "cover").isEmpty());
        // The cover must be stored separately from the profile image.
        assertNotEquals(photo(key, "cover"), photo(key, "image"));
    }

    // ---------- checks and failure paths ----------

    @Test
    public void failedRepliesShowTheServerMessageAndStay() {
        signIn();
        // An edit of a record that is gone: the server's message, no return to the list.
        Intent intent = new Intent(context(), ProfessionalBackEditActivity.class).putExtra("profession_id", "no-such-id");
        ProfessionalBackEditActivity edit = Robolectric.buildActivity(ProfessionalBackEditActivity.class, intent).setup().get();
        click(edit, R.id.btnProfessionUpdate);
        waitSnackbar(edit, "Professional background not found");
        assertNull(shadowOf(edit).peekNextStartedActivity());

        // A wrong contact OTP.
        String key = prefs("userDetail").getString("access_key", "");
        post("contact_number.php", "token", "t", "access_key", key, "tag", "add", "contact_number", "6900000001");
        Intent otp = new Intent(context(), OtpVerifyActivity.class).putExtra("contact_number", "6900000001");
        OtpVerifyActivity verify = Robolectric.buildActivity(OtpVerifyActivity.class, otp).setup().get();
        click(verify, R.id.btnConfrimOtp);
        // An empty code is refused on the screen before any request.
        waitSnackbar(verify, "Enter Otp...!!");
        // Picks a code that surely differs from the issued one: "111111" if the server sent
        // "000000", otherwise "000000".
        type(verify, R.id.etOtpVerify, "000000".equals(server.lastOtp("6900000001")) ? "111111" : "000000");
        click(verify, R.id.btnConfrimOtp);
        waitSnackbar(verify, "Invalid OTP");
        assertNull(shadowOf(verify).peekNextStartedActivity());
    }

    @Test
    public void offlineSaveSendsNothing() {
        String key = signIn();
        ProfessinalBackAddActivity add = open(ProfessinalBackAddActivity.class);
        type(add, R.id.etProfessinalBackDesignation, "Surgeon");
        // Going offline before the click means the save is refused with a toast and nothing
        // reaches the server.
        offline();
        click(add, R.id.btnProfessionalAdd);
        assertEquals("No internet connection. Please check your network and try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list("profession_background_list.php", key).size());

        // Opened offline, the practice form has no countries; once online, Add asks for one.
        PrivatePracticeAddActivity practice = open(PrivatePracticeAddActivity.class);
        // The practice form was opened while still offline, so its country spinner stays empty;
        // once back online, Add must ask for a country.
        online();
        click(practice, R.id.btnPrivatePraAdd);
        waitSnackbar(practice, "select Country !!");
    }

    @Test
    public void educationAddFailureShowsTheMessageNotTheCode() {
        signIn();
        // Replacing the stored access key before the screen opens makes the server reject the add.
        prefs("userDetail").edit().putString("access_key", "unknown-key").commit();
        EductionAddActivity add = open(EductionAddActivity.class);
        pick(add, R.id.spDegreeAdd, "MD");
        click(add, R.id.btnEductionAdd);
        // The snackbar must show the server's message text, and no list screen may be started.
        waitSnackbar(add, "Invalid access key");
        assertNull(shadowOf(add).peekNextStartedActivity());
    }
}
