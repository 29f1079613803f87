/*
 * Robolectric tests for the sign-up step wizard: how log in routes by the server's page tag, how
 * each Skip chains the steps, and how each step screen collects input and saves it. Screens are
 * opened with only an access_key extra. Suggestion boxes, chip lists and chained spinners are
 * filled from asynchronous server replies, so the helpers wait for adapters and drain pending
 * requests around each selection. After Next the test takes the started screen and reads the saved
 * row back through the matching list endpoint. Emails carry System.nanoTime so every test works on
 * its own fresh account.
 */
package com.beltaro.sid.sayitdoc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

import com.beltaro.sid.sayitdoc.activity.AboutMeActivity;
import com.beltaro.sid.sayitdoc.activity.AddPhotoProfileActivity;
import com.beltaro.sid.sayitdoc.activity.EducationActivity;
import com.beltaro.sid.sayitdoc.activity.ImportantDatActivity;
import com.beltaro.sid.sayitdoc.activity.LoginActivity;
import com.beltaro.sid.sayitdoc.activity.MainActivity;
import com.beltaro.sid.sayitdoc.activity.ProfessionalBackgroundActivity;
import com.beltaro.sid.sayitdoc.activity.TypeOfMedicalActivity;
import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Onboarding jobs: the step wizard's routing and each sign-up step, against the stand-in. */
public class OnboardingJobsTest extends AppTestBase {

    // ---- routing by the step wizard's page tag ----

    @Test
    public void loginRoutesNewUserToTheStepNotYetDone() throws Exception {
        String email = "w0." + System.nanoTime() + "@example.org";
        String key = newUser(email);
        Intent next = login(email);
        assertEquals(TypeOfMedicalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getStringExtra("access_key"));
        // These two posts complete the medical-type step and skip education directly on the
        // server. The next log in must then land on the professional-background step.
        post("type_of_medical_professional.php", "token", "t", "access_key", key, "tag", "next", "check_list", "1");
        post("education.php", "token", "t", "tag", "skip", "access_key", key);
        assertEquals(ProfessionalBackgroundActivity.class.getName(), login(email).getComponent().getClassName());
    }

    @Test
    public void eachSkipMovesToTheNextStepThenMain() throws Exception {
        String key = newUser("w0s." + System.nanoTime() + "@example.org");
        post("type_of_medical_professional.php", "token", "t", "access_key", key, "tag", "next", "check_list", "1");
        // With the type step done on the server, the chain starts at education.
        Activity screen = open(EducationActivity.class, key);
        // The arrays run in parallel: clicking skips[i] on the current screen must start
        // expected[i].
        int[] skips = {R.id.btnESkip, R.id.btnProSkip, R.id.btnAboutMeSkip, R.id.btnPhotoSkip};
        Class<?>[] expected = {ProfessionalBackgroundActivity.class, AboutMeActivity.class, AddPhotoProfileActivity.class,
                MainActivity.class};
        for (int i = 0; i < skips.length; i++) {
            screen.findViewById(skips[i]).performClick();
            Intent next = next(screen);
            assertEquals(expected[i].getName(), next.getComponent().getClassName());
            assertEquals(key, next.getStringExtra("access_key"));
            // The last skip leads to Main, which is only checked, not built.
            if (i < skips.length - 1) {
                screen = Robolectric.buildActivity(expected[i].asSubclass(Activity.class), next).setup().get();
            }
        }
        // After the final skip the wizard reports "home", so every skipped step counted as done.
        assertEquals("home", new JSONObject(post("step_wizard.php", "token", "t", "access_key", key)).getString("page_tag"));
        ImportantDatActivity practice = open(ImportantDatActivity.class, key);
        // Practice is not in the chain above; its Skip also leads to About Me, the same step that
        // follows professional background.
        practice.findViewById(R.id.btnPracticeSkip).performClick();
        assertEquals(AboutMeActivity.class.getName(), next(practice).getComponent().getClassName());
    }

    // ---- medical-professional types as chips ----

    @Test
    public void pickTypesAsChipsAndSubmit() throws Exception {
        String key = newUser("w1." + System.nanoTime() + "@example.org");
        TypeOfMedicalActivity screen = open(TypeOfMedicalActivity.class, key);
        AutoCompleteTextView box = screen.findViewById(R.id.actTypeOfMedical);
        // Each pick adds a chip, so both types show at once and are sent together on Next.
        pick(box, "Nur", "Nurse");
        pick(box, "Dent", "Dentist");
        assertTrue(visibleTexts(screen).contains("Nurse"));
        assertTrue(visibleTexts(screen).contains("Dentist"));
        screen.findViewById(R.id.btnTypeMedicalNext).performClick();
        Intent next = next(screen);
        assertEquals(EducationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getStringExtra("access_key"));
        String saved = post("type_of_medical_professional_user_list.php", "token", "t", "access_key", key);
        // The saved list is passed as the assertion message, so a failure prints what the server
        // holds.
        assertTrue(saved, saved.contains("Nurse") && saved.contains("Dentist"));
    }

    @Test
    public void closedChipGoesBackToSuggestionsAndNextNeedsOneChip() throws Exception {
        TypeOfMedicalActivity screen = open(TypeOfMedicalActivity.class, newUser("w1c." + System.nanoTime() + "@example.org"));
        AutoCompleteTextView box = screen.findViewById(R.id.actTypeOfMedical);
        pick(box, "Nur", "Nurse");
        ViewGroup chip = screen.findViewById(R.id.chip);
        // Clicking child 1 of the chip group removes the Nurse chip; the next lines check that the
        // text is gone.
        chip.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(visibleTexts(screen).contains("Nurse"));
        screen.findViewById(R.id.btnTypeMedicalNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select Type Of Medical !!", snackbar(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Nurse can be picked again, so closing a chip returns its type to the suggestions.
        pick(box, "Nur", "Nurse");
        assertTrue(visibleTexts(screen).contains("Nurse"));

        // Opened offline, no types came; once online, Next still asks for one.
        offline();
        // Built offline with a key the server does not know, so no types load. online() is
        // restored before Next, so the snackbar comes from the empty selection, not the network.
        TypeOfMedicalActivity empty = open(TypeOfMedicalActivity.class, "no-types-yet");
        online();
        empty.findViewById(R.id.btnTypeMedicalNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select Type Of Medical !!", snackbar(empty));
    }

    @Test
    public void refusedStepShowsServerMessageAndStays() throws Exception {
        // The server knows no such key, so it refuses the step.
        TypeOfMedicalActivity screen = open(TypeOfMedicalActivity.class, "no-such-key");
        pick(screen.findViewById(R.id.actTypeOfMedical), "Doc", "Doctor");
        screen.findViewById(R.id.btnTypeMedicalNext).performClick();
        waitUntil(() -> snackbar(screen) != null);
        // The server's refusal text is shown as is, and the screen stays put.
        assertEquals("Invalid access key", snackbar(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // ---- education step ----

    @Test
    public void educationNextSavesDegreeYearsAndSuggestedPlace() throws Exception {
        String key = newUser("w2." + System.nanoTime() + "@example.org");
        EducationActivity screen = open(EducationActivity.class, key);
        Spinner degree = screen.findViewById(R.id.spDegree);
        // The degree list comes from a server reply, so selecting before it loads would find
        // nothing.
        waitUntil(() -> degree.getAdapter() != null && degree.getAdapter().getCount() > 0);
        select(degree, "MD");
        ((EditText) screen.findViewById(R.id.etEClgUnivercity)).setText("Grant Medical College");
        // Years are taken from the current calendar so the chosen values always fall inside the
        // lists offered.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Spinner from = screen.findViewById(R.id.spEFromYear);
        select(from, String.valueOf(year - 10));
        Spinner to = screen.findViewById(R.id.spEToyear);
        // Choosing the from year rebuilds the to-year list. The test expects 11 rows, matching the
        // span from year - 10 to year inclusive.
        waitUntil(() -> to.getAdapter() != null && to.getAdapter().getCount() == 11);
        select(to, String.valueOf(year - 5));
        // The place must come from a suggestion; the saved address equals the full suggestion
        // text, not the typed "Athe".
        pick(screen.findViewById(R.id.actLocation), "Athe", "Athens, Attica, Greece");
        screen.findViewById(R.id.btnEduNext).performClick();
        Intent next = next(screen);
        assertEquals(ProfessionalBackgroundActivity.class.getName(), next.getComponent().getClassName());
        JSONObject row = onlyRow("education_list.php", key);
        assertEquals("MD", row.getString("gra_name"));
        assertEquals("Grant Medical College", row.getString("college"));
        assertEquals(String.valueOf(year - 10), row.getString("start"));
        assertEquals(String.valueOf(year - 5), row.getString("end"));
        assertEquals("Athens, Attica, Greece", row.getString("address"));
    }

    // ---- professional-background step ----

    @Test
    public void professionalNextSavesSuggestedCompany() throws Exception {
        String key = newUser("w3." + System.nanoTime() + "@example.org");
        ProfessionalBackgroundActivity screen = open(ProfessionalBackgroundActivity.class, key);
        ((EditText) screen.findViewById(R.id.etProDesignation)).setText("Resident");
        // The company is chosen from suggestions for "Lake"; the saved row holds the full
        // "Lakeside Clinic".
        pick(screen.findViewById(R.id.etProComapany), "Lake", "Lakeside Clinic");
        ((EditText) screen.findViewById(R.id.etProLocation)).setText("Pune");
        ((EditText) screen.findViewById(R.id.etProDescription)).setText("Night shifts");
        screen.findViewById(R.id.btnProNext).performClick();
        Intent next = next(screen);
        assertEquals(AboutMeActivity.class.getName(), next.getComponent().getClassName());
        JSONObject row = onlyRow("profession_background_list.php", key);
        assertEquals("Lakeside Clinic", row.getString("company"));
        assertEquals("Resident", row.getString("designation"));
    }

    // ---- private-practice step ----

    @Test
    public void practiceNextSavesCountryStateCity() throws Exception {
        String key = newUser("w4." + System.nanoTime() + "@example.org");
        ImportantDatActivity screen = open(ImportantDatActivity.class, key);
        chooseLocation(screen, R.id.spPracticeCountry, R.id.spPracticeState, R.id.spPracticeCity);
        ((EditText) screen.findViewById(R.id.etPracticeClinicName)).setText("Sunrise Clinic");
        ((EditText) screen.findViewById(R.id.etPracticeAddress)).setText("12 Hill Road");
        screen.findViewById(R.id.btnPracticeNext).performClick();
        Intent next = next(screen);
        assertEquals(AboutMeActivity.class.getName(), next.getComponent().getClassName());
        JSONObject row = onlyRow("private_practice_details_list.php", key);
        assertEquals("Sunrise Clinic", row.getString("clinic"));
        assertEquals("Mysuru", row.getString("city"));
    }

    @Test
    public void practiceNextNeedsClinicThenAddress() throws Exception {
        ImportantDatActivity screen = open(ImportantDatActivity.class, newUser("w4c." + System.nanoTime() + "@example.org"));
        // With nothing filled, the first complaint is the clinic name; with only the clinic
        // filled, it is the address.
        screen.findViewById(R.id.btnPracticeNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Clinic Name !!", snackbar(screen));
        ((EditText) screen.findViewById(R.id.etPracticeClinicName)).setText("Sunrise Clinic");
        screen.findViewById(R.id.btnPracticeNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Address !!", snackbar(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void nextOfflineShowsNoInternetAndSendsNothing() throws Exception {
        String key = newUser("off." + System.nanoTime() + "@example.org");
        EducationActivity screen = open(EducationActivity.class, key);
        // This screen's own ConnectivityManager is cut by setting its active network to null,
        // after the screen has loaded online.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.btnEduNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet connection"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The wizard is still at its first step, the tag newUser leaves, which proves Next sent
        // nothing.
        assertEquals("medical_professional_type_user",
                new JSONObject(post("step_wizard.php", "token", "t", "access_key", key)).getString("page_tag"));
    }

    // ---- About Me ----

    @Test
    public void aboutMeNextSavesLocationAndWebsite() throws Exception {
        String key = newUser("w5." + System.nanoTime() + "@example.org");
        AboutMeActivity screen = open(AboutMeActivity.class, key);
        // The same India, Karnataka, Mysuru chain as the practice step; the saved city is read
        // back from the profile.
        chooseLocation(screen, R.id.spAboutMeCountry, R.id.spAboutMeState, R.id.spAboutMeCity);
        ((EditText) screen.findViewById(R.id.etAboutMeWebsite)).setText("https://clinic.example.org");
        ((EditText) screen.findViewById(R.id.etAboutMe)).setText("Family doctor");
        screen.findViewById(R.id.btnAboutMeNext).performClick();
        Intent next = next(screen);
        assertEquals(AddPhotoProfileActivity.class.getName(), next.getComponent().getClassName());
        JSONObject profile = new JSONObject(post("personal_information.php", "token", "t", "access_key", key))
                .getJSONArray("data").getJSONObject(0);
        assertEquals("Mysuru", profile.getString("city"));
        assertEquals("https://clinic.example.org", profile.getString("website"));
    }

    // ---- first profile photo ----

    @Test
    public void pickAndUploadFirstPhotoThenMain() throws Exception {
        String key = newUser("w6." + System.nanoTime() + "@example.org");
        AddPhotoProfileActivity screen = open(AddPhotoProfileActivity.class, key);
        // Both permissions are granted up front so the photo flow does not stop at a permission
        // request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.button2).performClick();
        AlertDialog options = waitForDialog();
        // Item 1 of the options dialog opens ImagePickerActivity, which in turn starts a gallery
        // pick.
        options.getListView().performItemClick(null, 1, 1);
        Intent pickerIntent = next(screen);
        assertEquals(ImagePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result is handed to the picker first, and the picker's own result is then
        // forwarded to the photo screen, as Android would chain them.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile())));
        shadowOf(screen).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        screen.findViewById(R.id.btnPhotoUpload).performClick();
        Intent next = next(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        JSONObject profile = new JSONObject(post("personal_information.php", "token", "t", "access_key", key))
                .getJSONArray("data").getJSONObject(0);
        // A non-null image field on the profile shows the upload was stored.
        assertFalse(profile.isNull("image"));
    }

    // ---- helpers ----

    /** Registers a user and verifies its OTP, as the register and OTP screens would; returns its key. */
    private static String newUser(String email) {
        return newUser("Ann", "Lee", email, "secret123");
    }

    /** Signs in on the login screen; returns the screen the step wizard routes to. */
    private static Intent login(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmialPhone)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret123");
        // The password matches the one newUser registers with.
        login.findViewById(R.id.btnSignin).performClick();
        return next(login);
    }

    private static <T extends Activity> T open(Class<T> screen, String key) {
        Intent intent = new Intent(context(), screen).putExtra("access_key", key);
        // windowFocusChanged(true) also reports window focus to the activity after setup.
        return Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
    }

    /** The next screen the activity starts, once the stand-in's reply is handled. */
    private static Intent next(Activity activity) {
        // The started screen follows a server reply, so it is polled for rather than read at once.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types into a suggestion box and taps the suggestion in the list that drops down. */
    private static void pick(AutoCompleteTextView box, String typed, String choice) throws Exception {
        waitUntil(() -> box.getAdapter() != null);
        // The box is focused and text is set, so filtering runs as if the user had typed.
        box.requestFocus();
        box.setText(typed);
        // Both conditions are needed: the old, unfiltered list may already contain the choice, and
        // a filtered list may not yet include it.
        waitUntil(() -> filtered(box, typed) && indexOf(box, choice) >= 0);
        box.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // AutoCompleteTextView's private mPopup is read by reflection so the row is clicked
        // through the popup, which calls the box's item-click listener as a tap would.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(box)).performItemClick(indexOf(box, choice));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True once the box's suggestions are the ones filtered for the typed text. */
    private static boolean filtered(AutoCompleteTextView box, String typed) {
        try {
            // An empty list passes, but pick also requires the choice to be present. The match is
            // case-insensitive and by substring.
            for (int i = 0; i < box.getAdapter().getCount(); i++) {
                if (!String.valueOf(box.getAdapter().getItem(i)).toLowerCase().contains(typed.toLowerCase())) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException beforeFirstFilter) {
            return false;
        }
    }

    private static int indexOf(AutoCompleteTextView box, String choice) {
        for (int i = 0; i < box.getAdapter().getCount(); i++) {
            // The match is exact on the item's string form; -1 when the choice is absent.
            if (choice.equals(String.valueOf(box.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the spinner row showing the text and lets its listener run. */
    private static void select(Spinner spinner, String text) {
        awaitRequests(); // a late reply of an earlier lookup would replace the list picked from
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                spinner.setSelection(i);
                // the selection reaches the listener on the next layout pass (a frame later)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The selection listener may start a lookup, such as the states of a country; it
                // must finish before the next list is read.
                awaitRequests();
                return;
            }
        }
        // Fails at once if the text is not among the rows, rather than letting a later assertion
        // fail without a clue.
        throw new AssertionError(text + " not offered");
    }

    /** India -> Karnataka -> Mysuru through the three chained spinners. */
    private static void chooseLocation(Activity screen, int countryId, int stateId, int cityId) {
        Spinner country = screen.findViewById(countryId), state = screen.findViewById(stateId),
                city = screen.findViewById(cityId);
        // More than one row means the list has loaded past any single initial row; each level
        // waits for the one before it.
        waitUntil(() -> country.getAdapter() != null && country.getAdapter().getCount() > 1);
        select(country, "India");
        waitUntil(() -> state.getAdapter() != null && state.getAdapter().getCount() > 1);
        select(state, "Karnataka");
        waitUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() > 1);
        select(city, "Mysuru");
    }

    private static JSONObject onlyRow(String listPath, String key) throws Exception {
        JSONArray data = new JSONObject(post(listPath, "token", "t", "access_key", key)).getJSONArray("data");
        // Exactly one row is required, so leftovers or duplicates on the account fail the test.
        assertEquals(1, data.length());
        return data.getJSONObject(0);
    }

    private static AlertDialog waitForDialog() {
        // The dialog must both be an AlertDialog and be showing, since an earlier loading dialog
        // could be the latest.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static File photoFile() throws Exception {
        File file = new File(context().getCacheDir(), "photo.png");
        // A 300 by 200 bitmap written as PNG into the cache directory. PNG is lossless, so the
        // quality value 100 has no effect. The stream is closed before the file's URI is used.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
