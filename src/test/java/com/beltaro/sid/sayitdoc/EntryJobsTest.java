/*
 * Robolectric tests that drive the app's entry screens with real clicks against the test server:
 * splash routing, log in, forgot password, register, the static text pages, sign-up OTP and change
 * password. Each test builds an activity, types into its fields, clicks a button, then polls with
 * waitUntil for the next started activity, a snackbar or a toast, and checks the "userDetail"
 * preferences or the server's records through post and server. The validation tests reuse one
 * screen and change one field per call, so the message shown reveals which check runs first. The
 * offline case always comes last in a test, after every step that needs the server. The
 * device-token check reads the server's private fields by reflection, because nothing is read back
 * over the network.
 */
package com.beltaro.sid.sayitdoc;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.beltaro.sid.sayitdoc.activity.ChangePasswordActivty;
import com.beltaro.sid.sayitdoc.activity.ForgotPasswordActivity;
import com.beltaro.sid.sayitdoc.activity.LoginActivity;
import com.beltaro.sid.sayitdoc.activity.MainActivity;
import com.beltaro.sid.sayitdoc.activity.OtpActivity;
import com.beltaro.sid.sayitdoc.activity.Register;
import com.beltaro.sid.sayitdoc.activity.SaplseSacreenActivity;
import com.beltaro.sid.sayitdoc.activity.TermConditionActivity;
import com.beltaro.sid.sayitdoc.activity.TypeOfMedicalActivity;
import com.beltaro.sid.sayitdoc.activity.UserProfileSettingActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The entry jobs: launch, log in, forgot password, register, static pages, sign-up OTP, change password. */
public class EntryJobsTest extends AppTestBase {

    /**
     * The exact toast text the screens show when there is no connection. It is compared with
     * equals, so any change in wording fails four tests.
     */
    private static final String NO_INTERNET = "No internet connection. Please check your network and try again.";

    // ---- launch and routing ----

    @Test
    public void launchRoutesByStoredSession() {
        // With empty preferences the splash sends the user straight to log in, even after launch()
        // has granted its permissions.
        assertEquals(LoginActivity.class.getName(), launch().getNextStartedActivity().getComponent().getClassName());

        // With a member key in "userDetail" and a business key in "BusinessDetail" both stored,
        // the route is the business main screen.
        prefs("userDetail").edit().putBoolean("isMembership", true).putString("access_key", "k").commit();
        prefs("BusinessDetail").edit().putString("busi_access_key", "b").commit();
        assertEquals(BusinessMainActivity.class.getName(), launch().getNextStartedActivity().getComponent().getClassName());

        // A member whose sign-up OTP is still open: Main at once, then the step wizard sends them to the OTP screen.
        prefs("BusinessDetail").edit().clear().commit();
        // A real account is needed here, because the step wizard's reply decides the second
        // screen; its OTP is not yet verified.
        String key = register(uniqueEmail("entry"));
        prefs("userDetail").edit().putString("access_key", key).commit();
        org.robolectric.shadows.ShadowActivity splash = launch();
        Intent main = splash.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(key, main.getStringExtra("access_key"));
        // The OTP screen is started only after the server replies. The first
        // getNextStartedActivity already removed Main from the queue, so peek now sees only this
        // later start.
        waitUntil(() -> splash.peekNextStartedActivity() != null);
        Intent otp = splash.getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals(key, otp.getStringExtra("access_key"));
    }

    @Test
    public void launchClosesWhenContactsAreDenied() {
        // Here the permission answer is passed by hand without granting anything, so the splash
        // gets the denied path.
        SaplseSacreenActivity splash = Robolectric.buildActivity(SaplseSacreenActivity.class).setup().get();
        // 2000 ms of looper time lets the splash's delay run out, so it has asked for permissions
        // before the request is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        // Nothing is queued after the permission screen, so a denial neither routes nor opens log
        // in.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    // ---- log in ----

    @Test
    public void logInStoresSessionSavesDeviceTokenAndRoutesByStepWizard() throws Exception {
        String email = uniqueEmail("entry");
        // newUser also verifies the OTP, so after log in the wizard's first step, the medical-type
        // screen, is expected rather than the OTP screen.
        String key = newUser("Ann", "Lee", email, "secret123");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmialPhone, email);
        type(login, R.id.etPassword, "secret123");
        login.findViewById(R.id.btnSignin).performClick();
        // The route waits on the server's login and step-wizard replies, so the test polls rather
        // than idling once.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(TypeOfMedicalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getStringExtra("access_key"));
        SharedPreferences prefs = prefs("userDetail");
        assertTrue(prefs.getBoolean("isMembership", false));
        assertEquals(key, prefs.getString("access_key", null));
        // The screen stores this token locally and sends it to the server in a separate request.
        // The loop below polls the server's set until the token arrives.
        String token = prefs.getString("fcm_tokan", null);
        waitUntil(() -> deviceTokens(key).contains(token));
        // every loading dialog, the login's own among them, is closed
        awaitRequests();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void logInChecksEmailPasswordAndNetworkBeforeSending() {
        // A leading space makes the email invalid, so the screen validates the raw text. A
        // password of only spaces counts as empty, so that field is trimmed.
        assertEquals("Enter email...!!", loginSnackbar("", "secret123"));
        assertEquals("Enter valid email...!!", loginSnackbar(" ann@example.org", "secret123"));
        assertEquals("Enter password...!!", loginSnackbar("ann@example.org", "   "));

        // All fields are still empty here, yet the toast is about the network, so the login screen
        // checks the connection before it checks the fields.
        offline();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnSignin).performClick();
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInWithWrongPasswordShowsServerMessage() {
        String email = uniqueEmail("entry");
        register(email);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmialPhone, email);
        type(login, R.id.etPassword, "wrong-password");
        login.findViewById(R.id.btnSignin).performClick();
        // The server's own message is shown word for word. No route starts and isMembership stays
        // unset.
        waitUntil(() -> "Invalid email or password".equals(newestSnackbar(login)));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs("userDetail").getBoolean("isMembership", false));
    }

    // ---- forgot password ----

    @Test
    public void forgotPasswordMailsANewPasswordAndReturnsToLogin() {
        String email = uniqueEmail("entry");
        register(email);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForgotPass).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), open.getComponent().getClassName());

        // The screen is built from the intent that log in started, so it gets the same extras a
        // user would see.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, open).setup().get();
        type(forgot, R.id.etForgotEmail, email);
        forgot.findViewById(R.id.btnForgotSend).performClick();
        waitUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
        // server.lastPassword returns the password the server mailed on reset. A status_code of
        // "1" from login.php with it proves the reset took effect.
        assertTrue(post("login.php", "token", "t", "email", email, "password", server.lastPassword(email))
                .contains("\"status_code\":\"1\""));
    }

    @Test
    public void forgotPasswordChecksEmailAndNetwork() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.findViewById(R.id.btnForgotSend).performClick();
        assertEquals("Enter email...!!", newestSnackbar(forgot));
        type(forgot, R.id.etForgotEmail, "ann@example");
        forgot.findViewById(R.id.btnForgotSend).performClick();
        assertEquals("Enter valid email...!!", newestSnackbar(forgot));
        // The email "ann@example" failed validation just above, yet offline the network toast
        // wins, so this screen also checks the connection first. The null latest dialog shows that
        // no loading dialog was ever opened.
        offline();
        forgot.findViewById(R.id.btnForgotSend).performClick();
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- register ----

    @Test
    public void registerWithPickedBirthDateCreatesAccountAndRoutesToOtp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvJoinNow).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(Register.class.getName(), open.getComponent().getClassName());
        Register register = Robolectric.buildActivity(Register.class, open).setup().get();

        register.findViewById(R.id.txtRCondition).performClick();
        Intent terms = shadowOf(register).getNextStartedActivity();
        assertEquals(TermConditionActivity.class.getName(), terms.getComponent().getClassName());
        // The terms link opens the shared text-page screen, told which page to show by the
        // page_status extra.
        assertEquals("Register Terms and Conditions", terms.getStringExtra("page_status"));

        register.findViewById(R.id.etRdateOfBirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's upper bound is no later than now, so a birth date in the future cannot be
        // picked.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // DatePicker months are zero-based: year 1990, month 4, day 6 means 6 May 1990, which the
        // field shows as "05/06/1990" in month/day/year order.
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date-set callback write the chosen date into the field before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/06/1990", text(register, R.id.etRdateOfBirth));

        String email = uniqueEmail("entry");
        // Gender row 2 is saved as "Female" (checked below). Row 0 is what triggers "select
        // Gender!!" in the order test.
        fillRegister(register, "Ann", "Lee", 2, email, "secret123", "secret123", true);
        register.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);

        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra("email"));
        // The screen stores the new account's key itself; the OTP intent must carry the same key.
        String key = prefs("userDetail").getString("access_key", null);
        assertEquals(key, next.getStringExtra("access_key"));
        // The profile read uses the same key as both caller and subject, so it returns the
        // account's own row.
        JSONObject user = new JSONObject(post("personal_information.php", "token", "t", "access_key", key,
                "send_access_key", key)).getJSONArray("data").getJSONObject(0);
        assertEquals("05/06/1990", user.getString("birthday"));
        assertEquals("Female", user.getString("gender"));
        String token = prefs("userDetail").getString("fcm_tokan", null);
        waitUntil(() -> deviceTokens(key).contains(token));
    }

    @Test
    public void registerChecksEachFieldInOrder() {
        // One Register screen serves every call, and each call breaks exactly one field while all
        // earlier ones are valid. Each expected message therefore fixes the order of the checks.
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        assertEquals("Enter Firstname...!!", registerSnackbar(register, "", "Lee", 1, "a@b.org", "secret123", "secret123", true));
        assertEquals("Enter Lastname...!!", registerSnackbar(register, "Ann", "", 1, "a@b.org", "secret123", "secret123", true));
        assertEquals("select Gender!!", registerSnackbar(register, "Ann", "Lee", 0, "a@b.org", "secret123", "secret123", true));
        assertEquals("Enter email...!!", registerSnackbar(register, "Ann", "Lee", 1, "", "secret123", "secret123", true));
        assertEquals("Enter valid email...!!", registerSnackbar(register, "Ann", "Lee", 1, "a@b", "secret123", "secret123", true));
        // fillRegister never touches the birth date, so it is cleared here to reach its check and
        // refilled before the password checks.
        type(register, R.id.etRdateOfBirth, "");
        assertEquals("Enter Birthdate...!!", registerSnackbar(register, "Ann", "Lee", 1, "a@b.org", "secret123", "secret123", true));
        type(register, R.id.etRdateOfBirth, "01/05/2000");
        assertEquals("Enter password...!!", registerSnackbar(register, "Ann", "Lee", 1, "a@b.org", " ", "secret123", true));
        // "secret1" has 7 characters, one short of the 8-character minimum; "secret123" has 9.
        assertEquals("Please enter 8 or more characters in password...!!",
                registerSnackbar(register, "Ann", "Lee", 1, "a@b.org", "secret1", "secret1", true));
        assertEquals("Enter Confirm password...!!", registerSnackbar(register, "Ann", "Lee", 1, "a@b.org", "secret123", "", true));
        assertEquals("Confirm password is not the same as password...!!",
                registerSnackbar(register, "Ann", "Lee", 1, "a@b.org", "secret123", "secret124", true));
        assertEquals("Please accept terms and conditions",
                registerSnackbar(register, "Ann", "Lee", 1, "a@b.org", "secret123", "secret123", false));

        offline();
        // The last fill left terms unchecked. Offline, the screen then shows a dialog and starts
        // no screen.
        register.findViewById(R.id.btnRegister).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    // ---- static pages ----

    @Test
    public void staticPagesShowTheirText() {
        // Each row holds the page_status extra, the toolbar title expected for it, and the start
        // of the body text. Note that "About Me" yields the title "About Us".
        String[][] pages = {{"Terms and Conditions", "Terms and Condition", "Terms and conditions:"},
                {"Privacy and Policy", "Privacy and Policy", "Privacy policy:"},
                {"About Me", "About Us", "About us:"}};
        for (String[] page : pages) {
            Intent intent = new Intent(context(), TermConditionActivity.class).putExtra("page_status", page[0]);
            TermConditionActivity activity = Robolectric.buildActivity(TermConditionActivity.class, intent).setup().get();
            // The body text comes from a server reply, so the test polls until some visible text
            // starts with the expected prefix.
            waitUntil(() -> visibleTexts(activity).stream().anyMatch(t -> t.startsWith(page[2])));
            assertEquals(page[1], text(activity, R.id.nameOfToolbar));
        }
    }

    // ---- sign-up OTP ----

    @Test
    public void signUpOtpWrongCodeResendAndVerify() {
        String email = uniqueEmail("entry");
        String key = register(email);
        OtpActivity otp = otpScreen(key, email);
        assertTrue(visibleTexts(otp).contains("We've sent a code to " + email));

        String first = server.lastOtp(email);
        // The wrong code is chosen so it can never equal the real one.
        type(otp, R.id.etOtp, first.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.btnConfirmOtp).performClick();
        waitUntil(() -> "Invalid OTP".equals(newestSnackbar(otp)));

        otp.findViewById(R.id.tvResendOtp).performClick();
        // Resending issues a fresh code, which must differ from the first; only the new code is
        // entered next.
        waitUntil(() -> "OTP sent to your email".equals(ShadowToast.getTextOfLatestToast()));
        String second = server.lastOtp(email);
        assertNotEquals(first, second);

        type(otp, R.id.etOtp, second);
        otp.findViewById(R.id.btnConfirmOtp).performClick();
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        Intent next = shadowOf(otp).getNextStartedActivity();
        // A verified sign-up goes to the first wizard step with the same key.
        assertEquals(TypeOfMedicalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getStringExtra("access_key"));
    }

    @Test
    public void logOutFromOtpScreenClearsSession() {
        // A fake session is seeded so the test can see that log out empties the preferences. The
        // key "k" never reaches the server in this test.
        prefs("userDetail").edit().putBoolean("isMembership", true).putString("access_key", "k").commit();
        OtpActivity otp = otpScreen("k", "ann@example.org");
        otp.findViewById(R.id.btnLogOutOtp).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler clear the preferences and start log in before
        // both are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        // Every key in "userDetail" is removed, not only the membership flag and the access key.
        assertTrue(prefs("userDetail").getAll().isEmpty());
    }

    @Test
    public void signUpOtpChecksEmptyCodeAndNetwork() {
        OtpActivity otp = otpScreen("k", "ann@example.org");
        // An empty code is caught before any network check, unlike log in. The offline case below
        // uses a well-formed code.
        otp.findViewById(R.id.btnConfirmOtp).performClick();
        assertEquals("Enter Otp...!!", newestSnackbar(otp));
        offline();
        type(otp, R.id.etOtp, "123456");
        otp.findViewById(R.id.btnConfirmOtp).performClick();
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }

    // ---- change password ----

    @Test
    public void changePasswordThenBackToLogin() {
        String email = uniqueEmail("entry");
        String key = register(email);
        // This seeds the session the settings screen runs under; it is built with no extras, and
        // it passes that session on in the intent it starts.
        prefs("userDetail").edit().putBoolean("isMembership", true).putString("access_key", key).commit();
        UserProfileSettingActivity settings = Robolectric.buildActivity(UserProfileSettingActivity.class).setup().get();
        settings.findViewById(R.id.tvSettingChangePass).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePasswordActivty.class.getName(), open.getComponent().getClassName());

        ChangePasswordActivty change = Robolectric.buildActivity(ChangePasswordActivty.class, open).setup().get();
        fillChange(change, "secret123", "newsecret9", "newsecret9");
        change.findViewById(R.id.btnChangePassword).performClick();
        waitUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The old password was secret123 from register; log in with the new one returns
        // status_code "1".
        assertTrue(post("login.php", "token", "t", "email", email, "password", "newsecret9").contains("\"status_code\":\"1\""));
    }

    @Test
    public void changePasswordChecksEachFieldInOrder() {
        // As in the register test, one screen takes every call and each call breaks one field, so
        // the messages fix the check order.
        ChangePasswordActivty change = Robolectric.buildActivity(ChangePasswordActivty.class).setup().get();
        assertEquals("Enter Current Password...!!", changeSnackbar(change, "", "newsecret9", "newsecret9"));
        assertEquals("Enter New Password...!!", changeSnackbar(change, "secret123", "", "newsecret9"));
        // "short" has 5 characters and fails the same 8-character rule as register. A retype of
        // only spaces counts as empty below.
        assertEquals("Please enter 8 or more characters in password...!!", changeSnackbar(change, "secret123", "short", "short"));
        assertEquals("Enter Conformpassword...!!", changeSnackbar(change, "secret123", "newsecret9", " "));
        assertEquals("Confirm password is not the same as password...!!",
                changeSnackbar(change, "secret123", "newsecret9", "newsecret8"));
        // The fields still hold the mismatched retype, yet offline gives the network toast, so the
        // connection check comes first here too.
        offline();
        change.findViewById(R.id.btnChangePassword).performClick();
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Registers an account (password secret123) at the stand-in; returns its access key. */
    private static String register(String email) {
        // The fixed password secret123 is the one the log-in and change-password tests type.
        return register("Ann", "Lee", email, "secret123");
    }

    /** Launches the splash, lets its delay run and taps Allow on the contacts request. */
    private static org.robolectric.shadows.ShadowActivity launch() {
        SaplseSacreenActivity splash = Robolectric.buildActivity(SaplseSacreenActivity.class).setup().get();
        // The same 2000 ms wait as in the denial test; the permission request is only made after
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        // Granting at application level keeps later permission checks in line with the result
        // delivered below.
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        // One granted result per requested permission, so the array matches whatever the splash
        // asked for.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The shadow is returned so callers can read the activities the splash starts after the
        // grant.
        return shadowOf(splash);
    }

    private static OtpActivity otpScreen(String key, String email) {
        Intent intent = new Intent(context(), OtpActivity.class).putExtra("access_key", key).putExtra("email", email);
        // The screen is opened with only the key and email extras, so it does not depend on any
        // session in the preferences.
        return Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
    }

    private String loginSnackbar(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmialPhone, email);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnSignin).performClick();
        // No dialog may have opened: every case here must fail validation before any loading
        // dialog or request.
        assertNull(ShadowDialog.getLatestDialog());
        return newestSnackbar(login);
    }

    private static void fillRegister(Register register, String first, String last, int gender, String email,
                                     String password, String confirm, boolean terms) {
        type(register, R.id.etRFirstName, first);
        type(register, R.id.etRLastName, last);
        ((Spinner) register.findViewById(R.id.spRGender)).setSelection(gender);
        type(register, R.id.etREmailId, email);
        type(register, R.id.etRPassword, password);
        type(register, R.id.etRConfrimPass, confirm);
        ((CheckBox) register.findViewById(R.id.cbCondition)).setChecked(terms);
    }

    private static String registerSnackbar(Register register, String first, String last, int gender, String email,
                                           String password, String confirm, boolean terms) {
        fillRegister(register, first, last, gender, email, password, confirm, terms);
        register.findViewById(R.id.btnRegister).performClick();
        // The newest snackbar is read right after the click, with no waiting, so validation must
        // report synchronously.
        return newestSnackbar(register);
    }

    private static void fillChange(ChangePasswordActivty change, String current, String next, String retype) {
        type(change, R.id.etCurrentPassword, current);
        type(change, R.id.etNewPassword, next);
        type(change, R.id.etRetypePass, retype);
    }

    private static String changeSnackbar(ChangePasswordActivty change, String current, String next, String retype) {
        fillChange(change, current, next, retype);
        change.findViewById(R.id.btnChangePassword).performClick();
        // Same pattern as registerSnackbar: fill all three fields, click, and read the synchronous
        // snackbar.
        return newestSnackbar(change);
    }

    /** The device tokens the stand-in holds for an account (it has no endpoint that reads them). */
    @SuppressWarnings("unchecked")
    private static Set<String> deviceTokens(String key) {
        try {
            // The server's users map is keyed by access key, and each user's "fcm" field is the
            // set of tokens sent for it.
            Object store = field(server, "store");
            Object user = ((Map<String, Object>) field(store, "users")).get(key);
            return (Set<String>) field(user, "fcm");
        } catch (Exception e) {
            // A renamed field, or a key with no user (field then gets a null owner), surfaces as
            // IllegalStateException, not a false negative.
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
