/*
 * Tests BridgeMainActivity, which starts BridgeAndroidVideoPlayer with a file, letter, type, user
 * name and download folder, then reads activity_action from app_prefs on each checkflag poll. Each
 * known action yields one host callback and the key is removed; change_letter maps to
 * changeLetterCallback and the other four actions to videoFinishedCallback. Twenty polls without a
 * known action also report the video finished.
 */
package com.melveza.levelA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.melveza.nativehost.NativeHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BridgeMainActivityTest {
    private static final String FINISHED = "BridgeMainActivity.videoFinishedCallback()";
    private static final String CHANGE_LETTER = "BridgeMainActivity.changeLetterCallback()";

    /**
     * A fresh folder for each test, deleted afterwards, serves as the download path the player is
     * given.
     */
    @Rule
    public TemporaryFolder downloads = new TemporaryFolder();

    private Activity host;
    private SharedPreferences prefs;
    private BridgeMainActivity bridge;

    @Before
    public void createHost() {
        NativeHost.callbacks.clear();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = host.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        bridge = new BridgeMainActivity(host);
    }

    @Test
    public void showMainActivityStartsThePlayerWithWhatItReads() throws Exception {
        NativeHost.playMediaFor(10000);
        // The type 2 is passed on but not checked below; only the four strings are compared on the
        // player.
        bridge.showMainActivity("letter_b.mp4", "b", 2, "Ann", downloads.getRoot().getPath());

        BridgeAndroidVideoPlayer player = (BridgeAndroidVideoPlayer) NativeHost.startNextActivity(host);
        assertEquals("letter_b.mp4", player.fileName);
        assertEquals("b", player.letter);
        assertEquals("Ann", player.userName);
        assertEquals(downloads.getRoot().getPath(), player.pathToDownloadVideo);
    }

    @Test
    public void checkflagMapsEachActionToOneCallbackAndClearsIt() {
        String[] actions = { "go_back", "skip_video", "video_finished", "NO_VIDEO", "change_letter" };
        for (String action : actions) {
            // Cleared for each action, so each assertion sees only the callbacks of that action.
            NativeHost.callbacks.clear();
            prefs.edit().putString("activity_action", action).commit();

            bridge.checkflag();
            // The second poll proves the key was removed: a kept key would record the callback
            // twice.
            bridge.checkflag();

            String expected = action.equals("change_letter") ? CHANGE_LETTER : FINISHED;
            assertEquals(action, Collections.singletonList(expected), NativeHost.callbacks);
            assertFalse(prefs.contains("activity_action"));
        }
    }

    @Test
    public void everyTwentiethPollWithoutAnActionReportsTheVideoFinished() {
        // An unknown action counts as none: polls 1 to 19 record nothing and the twentieth reports
        // FINISHED.
        prefs.edit().putString("activity_action", "something_else").commit();
        for (int poll = 1; poll < 20; poll++)
            bridge.checkflag();
        assertEquals(Collections.emptyList(), NativeHost.callbacks);

        bridge.checkflag();
        assertEquals(Collections.singletonList(FINISHED), NativeHost.callbacks);
    }

    @Test
    public void videoFinishedAndChangeLetterCallTheHost() {
        bridge.videoFinished();
        bridge.changeLetter();

        assertEquals(Arrays.asList(FINISHED, CHANGE_LETTER), NativeHost.callbacks);
    }
}
