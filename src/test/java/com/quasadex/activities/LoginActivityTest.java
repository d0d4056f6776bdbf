/*
 * Drives LoginActivity's sign-up, sign-in and sign-out flows against the stub API server and reads
 * the session back through SessionManager. A successful submit finishes the screen and restarts
 * LoginActivity, so submit returns that restart intent and each test reopens the screen with it to
 * see the signed-in state. The stub's request log is counted before and after, which shows that
 * refused input sends nothing.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Request counts below are compared against a value taken earlier in the test, so requests
        // already in the stub's log do not affect them.
        server = StubApi.start();
    }

    private static LoginActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and
        // their listeners are attached before anything is clicked.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Fills the two fields, clicks the button and returns the restart intent the screen sends. */
    private static Intent submit(LoginActivity a, int email, int pass, int button, String e, String p) throws Exception {
        ((EditText) a.findViewById(email)).setText(e);
        ((EditText) a.findViewById(pass)).setText(p);
        a.findViewById(button).performClick();
        // The reply to the click arrives asynchronously, so the helper waits until the activity
        // has started something; peek leaves that intent queued for the get on the next line.
        StubApi.waitFor("restart", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        // A successful submit restarts the same screen and finishes the current one rather than
        // moving to another activity.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        return next;
    }

    /** Sign-up and sign-in requests the stub has seen. */
    private static int accountRequests(StubServer server) {
        // Both account endpoints are summed, so a case that sends either request changes the
        // total.
        return server.requests("/plugin/API/set.json.php?APIName=signUp").size()
                + server.requests("/plugin/API/get.json.php?APIName=signIn").size();
    }

    private static boolean signedIn() {
        return new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn();
    }

    @Test
    public void emptyOrMalformedInputIsRefusedAndNothingSent() {
        LoginActivity a = open(null);
        int before = accountRequests(server);
        // Each row holds the email field, password field, button, email text, password text and
        // expected toast. The rows cover a blank or whitespace-only email, a whitespace-only or
        // empty password, and an address with no dot after the '@', on both the sign-up and
        // sign-in forms.
        Object[][] cases = {
                {R.id.editTextEmail, R.id.editTextPass, R.id.butonSignUp, "", "pw", a.getString(R.string.error_userid)},
                {R.id.editTextEmail, R.id.editTextPass, R.id.butonSignUp, "a@b.com", " ", a.getString(R.string.error_password)},
                {R.id.editTextEmail, R.id.editTextPass, R.id.butonSignUp, "a@b", "pw", "Invalid Email"},
                {R.id.editLogTextEmail, R.id.editLogTextPass, R.id.butonSignIn, " ", "pw", a.getString(R.string.error_userid)},
                {R.id.editLogTextEmail, R.id.editLogTextPass, R.id.butonSignIn, "a@b.com", "", a.getString(R.string.error_password)}};
        for (Object[] c : cases) {
            // Resetting before each row makes the latest toast belong to that row and not to an
            // earlier one.
            ShadowToast.reset();
            ((EditText) a.findViewById((int) c[0])).setText((String) c[3]);
            ((EditText) a.findViewById((int) c[1])).setText((String) c[4]);
            a.findViewById((int) c[2]).performClick();
            // Idling the main looper runs whatever the click posted, so a toast shown later still
            // exists when the assertion reads it.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The message names the inputs, for example "a@b/pw", so a failure points at its row.
            assertEquals(c[3] + "/" + c[4], c[5], ShadowToast.getTextOfLatestToast());
        }
        // No row may leave the spinner showing, reach the stub or create a session.
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        assertEquals(before, accountRequests(server));
        assertFalse(signedIn());
    }

    @Test
    public void signUpSignOutAndSignInShowWelcome() throws Exception {
        // A nanoTime suffix gives each run a distinct address, so the sign-up does not reuse one
        // the stub already has.
        String email = "new" + System.nanoTime() + "@example.com";
        // The test signs up on a fresh screen and then opens the restart intent it sent. The
        // signed-in screen shows the sign_in group, hides sign_up and greets the address.
        LoginActivity a = open(submit(open(null), R.id.editTextEmail, R.id.editTextPass, R.id.butonSignUp, email, "pw1"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sign_in).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sign_up).getVisibility());
        assertEquals("Welcome, " + email, ((TextView) a.findViewById(R.id.text_login_Info)).getText().toString());

        a.findViewById(R.id.buttonLogout).performClick();
        // The logout dialog's negative button must keep the session and start nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(signedIn());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.buttonLogout).performClick();
        // The positive button clears the session and restarts the screen, which then shows the
        // sign-up form again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(signedIn());
        a = open(shadowOf(a).getNextStartedActivity());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sign_up).getVisibility());

        // Signing in on the restarted screen with the same credentials restores the session and
        // the greeting.
        a = open(submit(a, R.id.editLogTextEmail, R.id.editLogTextPass, R.id.butonSignIn, email, "pw1"));
        assertTrue(signedIn());
        assertEquals("Welcome, " + email, ((TextView) a.findViewById(R.id.text_login_Info)).getText().toString());
    }

    @Test
    public void wrongPasswordIsNotRegistered() throws Exception {
        // A sign-in with a wrong password still goes through submit, so the screen restarts. The
        // toast, the missing session and the visible sign-up form show that the sign-in was
        // refused.
        LoginActivity a = open(submit(open(null), R.id.editLogTextEmail, R.id.editLogTextPass, R.id.butonSignIn,
                "viewer@example.com", "wrong"));
        assertEquals("User Not Registered", ShadowToast.getTextOfLatestToast());
        assertFalse(signedIn());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sign_up).getVisibility());
    }
}
