/*
 * Checks what LoginActivity does when the device has no active network. Pressing sign-up shows an
 * alert with the no-internet message instead of a toast. Pressing the dialog's positive button
 * closes it and toasts a network hint. The stub's sign-up request count, taken before and after,
 * shows that nothing was sent.
 */
package com.quasadex.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void noNetworkShowsDialogWhoseOkReportsTheFailure() throws Exception {
        StubServer server = StubApi.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting the active network info to null is how the device is made to look offline to the
        // app's connectivity checks.
        shadowOf(cm).setActiveNetworkInfo(null);
        int before = server.requests("/plugin/API/set.json.php?APIName=signUp").size();

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editTextEmail)).setText("offline@example.com");
        ((EditText) login.findViewById(R.id.editTextPass)).setText("pw");
        login.findViewById(R.id.butonSignUp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.error_no_internet), shadowOf(dialog).getMessage().toString());
        // No toast may exist before the dialog is answered, so the toast checked after the click
        // comes from the OK button.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Check Network connection", ShadowToast.getTextOfLatestToast());
        // No sign-up request may reach the stub while the device is offline.
        assertEquals(before, server.requests("/plugin/API/set.json.php?APIName=signUp").size());
    }
}
