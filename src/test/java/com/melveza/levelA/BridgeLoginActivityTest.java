/*
 * Tests BridgeLoginActivity, which opens BridgeAndroidLoginActivity and, on each checkflag poll,
 * looks in the app_prefs preferences for a finished login. A login is passed to the native host
 * once, as a token and an upper-case account type, and then cleared; without one, every tenth poll
 * opens the login screen again. NativeHost.callbacks records each host call as a string, so the
 * tests compare it as a whole list.
 */
package com.melveza.levelA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melveza.levelA.spice.response.LoginResponse;
import com.melveza.nativehost.NativeHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BridgeLoginActivityTest {
    private Activity host;
    private SharedPreferences prefs;
    private BridgeLoginActivity bridge;

    @Before
    public void createHost() {
        // The list is static and outlives each test, so it is emptied before each one to keep the
        // whole-list comparisons exact.
        NativeHost.callbacks.clear();
        NativeHost.serveSpiceService(org.robolectric.RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = host.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        bridge = new BridgeLoginActivity(host);
    }

    /**
     * Each call takes the next recorded start off the queue and gives null when none is left, as
     * the check after nine polls relies on.
     */
    private Intent nextStarted() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showStartsTheLoginScreen() {
        bridge.showBridgeAndroidLoginActivity();

        assertEquals(BridgeAndroidLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSuccessIsHandedToTheHostOnceWithTheDecryptedToken() {
        BridgeAndroidLoginActivity login = Robolectric.buildActivity(BridgeAndroidLoginActivity.class).setup().get();
        login.new LoginSpiceRequestListener().onRequestSuccess(new LoginResponse(1, "token-123", "premium"));

        // The second poll must add nothing: the list below holds one entry, so the flag is gone
        // after the first hand-over.
        bridge.checkflag();
        bridge.checkflag();

        assertEquals(Collections.singletonList("BridgeLoginActivity.videoFinishedCallbackWithTokenAndUserType(token-123, PREMIUM)"),
                NativeHost.callbacks);
        assertFalse(prefs.contains("login_successful"));
    }

    @Test
    public void aTokenThatCannotBeDecryptedIsHandedOnUnchanged() {
        // commit writes synchronously, so checkflag sees these values; the expected callback shows
        // the stored token plain passed on as it is.
        prefs.edit().putString("login_successful", "success").putString("token", "plain").putString("account_type", "FREE").commit();

        bridge.checkflag();

        assertEquals(Collections.singletonList("BridgeLoginActivity.videoFinishedCallbackWithTokenAndUserType(plain, FREE)"),
                NativeHost.callbacks);
    }

    @Test
    public void everyTenthPollWithoutASuccessStartsTheLoginAgain() {
        // Two rounds show that the count repeats: polls 1 to 9 and 11 to 19 start nothing, while
        // polls 10 and 20 each reopen the login screen.
        for (int round = 0; round < 2; round++) {
            for (int poll = 1; poll < 10; poll++)
                bridge.checkflag();
            assertNull(nextStarted());
            bridge.checkflag();
            assertEquals(BridgeAndroidLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        assertEquals(Collections.emptyList(), NativeHost.callbacks);
    }

    @Test
    public void videoFinishedCallsTheHost() {
        bridge.videoFinished();

        assertEquals(Arrays.asList("BridgeLoginActivity.videoFinishedCallback()"), NativeHost.callbacks);
    }
}
