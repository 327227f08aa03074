/*
 * Drives BridgeAndroidLoginActivity under Robolectric with a login server started before and
 * stopped after each test, checking what the screen shows and what reaches the server. Tests
 * either click through the real views and wait for the server's requests and the resulting
 * dialogs, or call LoginSpiceRequestListener directly with a made-up LoginResponse so that each
 * answer code can be checked without the network. Shared preferences "app_prefs" are read to see
 * the saved country, the encrypted token and the login outcome. The dialog helpers look only at
 * dialogs still showing, so a test closes one dialog before checking for the next.
 */
package com.melveza.levelA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melveza.levelA.spice.response.LoginResponse;
import com.melveza.levelA.tools.Crypto;
import com.melveza.nativehost.LoginServer;
import com.melveza.nativehost.NativeHost;
import com.octo.android.robospice.persistence.exception.SpiceException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BridgeAndroidLoginActivityTest {
    /**
     * The same preferences file the activity writes and that a saved token is read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    /**
     * Upper bound in milliseconds for a request to travel to the server and for its answer to show
     * a dialog.
     */
    private static final long WAIT = 10000;
    private LoginServer loginServer;

    @Before
    public void startHost() throws Exception {
        NativeHost.serveSpiceService(app);
        // A fresh server per test, so logins() starts empty, which the tests asserting isEmpty
        // depend on.
        loginServer = LoginServer.startForApp();
    }

    @After
    public void stopServer() {
        // Stopped after each test so the next one starts with a new server.
        loginServer.stop();
    }

    private BridgeAndroidLoginActivity open() {
        // setup() runs create, start and resume, so anything the activity does on start, such as
        // logging in with a saved token, has already begun when this returns.
        return Robolectric.buildActivity(BridgeAndroidLoginActivity.class).setup().get();
    }

    private static void click(BridgeAndroidLoginActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(BridgeAndroidLoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static int visibility(BridgeAndroidLoginActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The newest dialog that is showing and holds the view, or null. */
    private static Dialog dialogWith(int id) {
        // Walks from the newest shown dialog backwards; the isShowing check skips closed dialogs,
        // so after a close button the lookup finds an older open dialog or nothing.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null)
                return dialog;
        }
        return null;
    }

    private static String dialogText(int id) {
        Dialog dialog = dialogWith(id);
        // Null when no open dialog holds the view, which lets loopUntil poll until a dialog
        // appears.
        return dialog == null ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String validationMessage() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Only a showing alert counts, so an alert dismissed earlier does not pass for a new
        // validation message.
        return alert != null && alert.isShowing() ? shadowOf(alert).getMessage().toString() : null;
    }

    @Test
    public void opensWithTheTypeChooserShownAndSavesTheDefaultCountry() {
        BridgeAndroidLoginActivity activity = open();

        // At open only the chooser is visible; the back and activate buttons stay GONE until a
        // login type is picked.
        assertEquals(View.VISIBLE, visibility(activity, R.id.login_activation_type_block));
        assertEquals(View.GONE, visibility(activity, R.id.login_activation_type_email_password_block));
        assertEquals(View.GONE, visibility(activity, R.id.login_activation_type_key_block));
        assertEquals(View.GONE, visibility(activity, R.id.login_back));
        assertEquals(View.GONE, visibility(activity, R.id.login_activate));
        // The default country is written to preferences as soon as the activity opens, before any
        // login.
        assertEquals("world", prefs.getString("country_domain", null));
    }

    @Test
    public void choosingATypeShowsItsBlockAndBackReturnsToTheChooser() {
        BridgeAndroidLoginActivity activity = open();

        click(activity, R.id.login_activation_type_email);
        assertEquals(View.VISIBLE, visibility(activity, R.id.login_activation_type_email_password_block));
        // Picking a type swaps the chooser for that type's block and brings up the activate
        // button.
        assertEquals(View.GONE, visibility(activity, R.id.login_activation_type_block));
        assertEquals(View.VISIBLE, visibility(activity, R.id.login_activate));
        click(activity, R.id.login_back);
        assertEquals(View.GONE, visibility(activity, R.id.login_activation_type_email_password_block));
        assertEquals(View.VISIBLE, visibility(activity, R.id.login_activation_type_block));
        assertEquals(View.GONE, visibility(activity, R.id.login_activate));

        click(activity, R.id.login_activation_type_key);
        assertEquals(View.VISIBLE, visibility(activity, R.id.login_activation_type_key_block));
        // The key block also hides the title, which back restores.
        assertEquals(View.GONE, visibility(activity, R.id.login_type_title));
        click(activity, R.id.login_back);
        assertEquals(View.GONE, visibility(activity, R.id.login_activation_type_key_block));
        assertEquals(View.VISIBLE, visibility(activity, R.id.login_type_title));
    }

    @Test
    public void helpIconsOpenTheHelpDialogWhoseCloseRestoresTheButtonsOfAnOpenBlock() {
        BridgeAndroidLoginActivity activity = open();

        click(activity, R.id.login_type_help_image);
        assertNotNull(dialogWith(R.id.activation_help_title));
        dialogWith(R.id.activation_help_title).findViewById(R.id.login_help_dialog_close).performClick();
        assertNull(dialogWith(R.id.activation_help_title));
        // Closing help from the chooser leaves the activate button INVISIBLE, not the GONE it had
        // at open.
        assertEquals(View.INVISIBLE, visibility(activity, R.id.login_activate));

        click(activity, R.id.login_activation_type_key);
        click(activity, R.id.login_key_help_image);
        // While help is open over the key block the back button is INVISIBLE; closing help brings
        // back both back and activate.
        assertEquals(View.INVISIBLE, visibility(activity, R.id.login_back));
        dialogWith(R.id.activation_help_title).findViewById(R.id.login_help_dialog_close).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.login_back));
        assertEquals(View.VISIBLE, visibility(activity, R.id.login_activate));

        click(activity, R.id.login_back);
        click(activity, R.id.login_activation_type_email);
        click(activity, R.id.login_email_help_image);
        assertNotNull(dialogWith(R.id.activation_help_title));
    }

    @Test
    public void invalidInputShowsItsMessageAndSendsNothing() {
        BridgeAndroidLoginActivity activity = open();
        click(activity, R.id.login_activation_type_email);

        // The user name is checked before the password: a two-character password is ignored while
        // the user name is empty.
        type(activity, R.id.login_password, "ab");
        click(activity, R.id.login_activate);
        assertEquals(activity.getString(R.string.username_empty), validationMessage());

        type(activity, R.id.login_email_user_name, "ann@example.org");
        type(activity, R.id.login_password, "");
        click(activity, R.id.login_activate);
        assertEquals(activity.getString(R.string.userpassword_empty), validationMessage());

        // A three-character password is rejected as too short, while the six-character "secret" in
        // a later test is sent.
        type(activity, R.id.login_password, "abc");
        click(activity, R.id.login_activate);
        assertEquals(activity.getString(R.string.userpassword_short), validationMessage());

        click(activity, R.id.login_back);
        click(activity, R.id.login_activation_type_key);
        click(activity, R.id.login_activate);
        // Going back and choosing the key type checks the key field, which is empty.
        assertEquals(activity.getString(R.string.key_empty), validationMessage());

        // This 18-character key is rejected as short; the 19-character "ABCD-EFGH-IJKL-MNOP" used
        // in later tests is sent.
        type(activity, R.id.login_key, "ABCD-EFGH-IJKL-MNO");
        click(activity, R.id.login_activate);
        assertEquals(activity.getString(R.string.key_short), validationMessage());

        // With a condition that never holds, loopUntil spends its whole 500 ms, giving a stray
        // request time to reach the server before the server is checked for none.
        NativeHost.loopUntil(() -> false, 500);
        assertTrue(loginServer.logins().isEmpty());
    }

    @Test
    public void anEmailLoginReachesTheServerWhoseRefusalShowsTheValidationDialog() {
        BridgeAndroidLoginActivity activity = open();
        click(activity, R.id.login_activation_type_email);
        type(activity, R.id.login_email_user_name, "ann@example.org");
        type(activity, R.id.login_password, "secret");
        click(activity, R.id.login_activate);

        // The dialog line appearing marks that the request went out and its refusal came back.
        assertTrue(NativeHost.loopUntil(() -> dialogText(R.id.login_error_dialog_line1) != null, WAIT));
        Map<String, String> login = loginServer.logins().get(0);
        // Email logins go out as type 0; the country is the "world" default saved at open, and the
        // level is "A".
        assertEquals("0", login.get("login_type"));
        assertEquals("ann@example.org", login.get("user_name"));
        assertEquals("secret", login.get("password"));
        assertEquals("world", login.get("country"));
        assertEquals("A", login.get("level"));
        // A refused email login shows the error dialog with the email-or-password text.
        assertEquals(activity.getString(R.string.email_or_password_not_valid), dialogText(R.id.login_error_dialog_line1));
    }

    @Test
    public void aKeyLoginReachesTheServerWhoseRefusalShowsTheLoginFailedDialog() {
        BridgeAndroidLoginActivity activity = open();
        click(activity, R.id.login_activation_type_key);
        type(activity, R.id.login_key, "ABCD-EFGH-IJKL-MNOP");
        click(activity, R.id.login_activate);

        assertTrue(NativeHost.loopUntil(() -> dialogText(R.id.login_failed_dialog_text) != null, WAIT));
        Map<String, String> login = loginServer.logins().get(0);
        // Key logins go out as type 1 with the product key in the "key" field, and a refusal shows
        // the failed dialog rather than the error dialog.
        assertEquals("1", login.get("login_type"));
        assertEquals("ABCD-EFGH-IJKL-MNOP", login.get("key"));
        assertEquals(activity.getString(R.string.product_key_not_valid_text), dialogText(R.id.login_failed_dialog_text));
    }

    @Test
    public void eachAnswerCodePicksItsDialog() {
        BridgeAndroidLoginActivity activity = open();
        // An inner-class listener bound to this activity, called directly so each answer code can
        // be tested without the server.
        BridgeAndroidLoginActivity.LoginSpiceRequestListener listener = activity.new LoginSpiceRequestListener();
        // Codes 0, 2 and 3 map to the email-or-password text; 10 and 42 map to the server error
        // text.
        int[] validationCodes = { 0, 2, 3, 10, 42 };
        int[] validationTexts = { R.string.email_or_password_not_valid, R.string.email_or_password_not_valid,
                R.string.email_or_password_not_valid, R.string.server_error_text, R.string.server_error_text };
        for (int i = 0; i < validationCodes.length; i++) {
            listener.onRequestSuccess(new LoginResponse(validationCodes[i], null, null));
            assertEquals("code " + validationCodes[i], activity.getString(validationTexts[i]), dialogText(R.id.login_error_dialog_line1));
            // Each dialog is closed before the next code so that dialogWith finds the new one.
            dialogWith(R.id.login_error_dialog_line1).findViewById(R.id.login_error_dialog_close).performClick();
        }

        // Codes 4 and 5 show the general error text, 6 and 7 the invalid product key text, and 8
        // the invalid key text, all in the failed dialog.
        int[] failedCodes = { 4, 5, 6, 7, 8 };
        int[] failedTexts = { R.string.some_error_occured_text, R.string.some_error_occured_text,
                R.string.product_key_not_valid_text, R.string.product_key_not_valid_text, R.string.key_not_valid };
        for (int i = 0; i < failedCodes.length; i++) {
            listener.onRequestSuccess(new LoginResponse(failedCodes[i], null, null));
            assertEquals("code " + failedCodes[i], activity.getString(failedTexts[i]), dialogText(R.id.login_failed_dialog_text));
            dialogWith(R.id.login_failed_dialog_text).findViewById(R.id.login_failed_dialog_close).performClick();
        }

        // Code 9 opens neither dialog and does not finish the activity.
        listener.onRequestSuccess(new LoginResponse(9, null, null));
        assertNull(dialogWith(R.id.login_error_dialog_line1));
        assertNull(dialogWith(R.id.login_failed_dialog_text));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNullAnswerShowsTheServerErrorAndAFailureAToast() {
        BridgeAndroidLoginActivity activity = open();
        BridgeAndroidLoginActivity.LoginSpiceRequestListener listener = activity.new LoginSpiceRequestListener();

        // A null answer is treated like a server error and shows the error dialog.
        listener.onRequestSuccess(null);
        assertEquals(activity.getString(R.string.server_error_text), dialogText(R.id.login_error_dialog_line1));

        // A request failure shows the exception's message as a toast instead of a dialog.
        listener.onRequestFailure(new SpiceException("no route to host"));
        assertEquals("no route to host", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void successStoresTheTokenEncryptedAndFinishesButWithoutATokenOnlyEndsTheProgress() throws Exception {
        BridgeAndroidLoginActivity activity = open();
        click(activity, R.id.login_activation_type_key);
        type(activity, R.id.login_key, "ABCD-EFGH-IJKL-MNOP");
        click(activity, R.id.login_activate);
        // The newest dialog right after activate is the progress dialog for the request just sent.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Code 1 with an empty token closes the progress dialog but saves nothing and keeps the
        // activity open.
        activity.new LoginSpiceRequestListener().onRequestSuccess(new LoginResponse(1, "", null));
        assertFalse(progress.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(prefs.getString("token", null));

        activity.new LoginSpiceRequestListener().onRequestSuccess(new LoginResponse(1, "token-123", "premium"));

        // The token is stored encrypted: it decrypts back to the server's token and differs from
        // it as text.
        assertEquals("token-123", Crypto.decrypt(prefs.getString("token", null)));
        assertFalse("token-123".equals(prefs.getString("token", null)));
        // The user type is saved upper-cased, "premium" becoming "PREMIUM", and the login is
        // marked "SUCCESS" before the activity finishes.
        assertEquals("PREMIUM", prefs.getString("account_type", null));
        assertEquals("SUCCESS", prefs.getString("login_successful", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSavedTokenLogsInOnStart() throws Exception {
        // commit writes synchronously, so the token is already stored when the activity opens and
        // reads it.
        prefs.edit().putString("token", Crypto.encrypt("saved-token")).commit();

        open();

        assertTrue(NativeHost.loopUntil(() -> !loginServer.logins().isEmpty(), WAIT));
        // A saved token is sent as login type 2 with the decrypted token in the "key" field.
        assertEquals("2", loginServer.logins().get(0).get("login_type"));
        assertEquals("saved-token", loginServer.logins().get(0).get("key"));
    }

    @Test
    public void offlineShowsTheConnectionErrorWhoseRetryLogsInOnceOnline() throws Exception {
        prefs.edit().putString("token", Crypto.encrypt("saved-token")).commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later; setting null leaves the app with no active
        // network.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        BridgeAndroidLoginActivity activity = open();
        // Offline, the connection error dialog appears at open, and picking a login type
        // underneath it does not open the block.
        Dialog connectionError = dialogWith(R.id.internet_connection_error_dialog_title);
        assertNotNull(connectionError);
        click(activity, R.id.login_activation_type_email);
        assertEquals(View.GONE, visibility(activity, R.id.login_activation_type_email_password_block));

        // Retrying while still offline keeps the dialog up and sends nothing.
        connectionError.findViewById(R.id.login_failed_dialog_try_button).performClick();
        NativeHost.loopUntil(() -> false, 500);
        assertTrue(connectionError.isShowing());
        assertTrue(loginServer.logins().isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, retry closes the dialog and sends the saved-token login.
        connectionError.findViewById(R.id.login_failed_dialog_try_button).performClick();
        assertFalse(connectionError.isShowing());
        assertTrue(NativeHost.loopUntil(() -> !loginServer.logins().isEmpty(), WAIT));
        assertEquals("2", loginServer.logins().get(0).get("login_type"));
    }

    @Test
    public void theLoginFailedDialogOpensTheParentPageAndItsButtonsCloseIt() {
        BridgeAndroidLoginActivity activity = open();
        BridgeAndroidLoginActivity.LoginSpiceRequestListener listener = activity.new LoginSpiceRequestListener();
        // Code 4 opens the failed dialog without any request being sent.
        listener.onRequestSuccess(new LoginResponse(4, null, null));
        Dialog failed = dialogWith(R.id.login_failed_dialog_text);

        failed.findViewById(R.id.login_failed_dialog_dash_button).performClick();
        // The dash button opens a page through an ACTION_VIEW intent and leaves the failed dialog
        // open.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.vendor.example/login_parent", browser.getDataString());
        assertTrue(failed.isShowing());

        // The try button only closes the dialog.
        failed.findViewById(R.id.login_failed_dialog_try_button).performClick();
        assertFalse(failed.isShowing());
    }
}
