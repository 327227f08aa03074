/*
 * Exercises BridgeAndroidVideoPlayer under Robolectric, starting it the way BridgeMainActivity
 * does from a plain host activity and then giving it a surface so it can prepare. The tests cover
 * each player type: 0 with only a skip button, 1 playing a song from the newest main expansion
 * file with rocking letters, 2 with a seek bar and side menu, and 4 or no type with small
 * controls. Each way of ending is checked through the "activity_action" value in "app_prefs", the
 * cleared static media player and the finishing activity. A zip helper writes expansion files so
 * that ZipResourceFile2's offsets can be compared against the raw file bytes.
 */
package com.melveza.levelA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.melveza.nativehost.NativeHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BridgeAndroidVideoPlayerTest {
    /**
     * Milliseconds each prepared media reports as its length; with 10000, seeking to 0.25 lands at
     * 2500.
     */
    private static final int DURATION = 10000;

    @Rule
    public TemporaryFolder downloads = new TemporaryFolder();

    private Activity host;
    private SharedPreferences prefs;
    private ActivityController<BridgeAndroidVideoPlayer> controller;

    @Before
    public void createHost() {
        // Set before any player is built so that every media prepared in the test gets this
        // duration.
        NativeHost.playMediaFor(DURATION);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = host.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Starts the player as BridgeMainActivity does, then creates its surface and lets it prepare. */
    private BridgeAndroidVideoPlayer play(String fileName, int type) throws Exception {
        new BridgeMainActivity(host).showMainActivity(fileName, "b", type, "Ann", downloads.getRoot().getPath());
        // showMainActivity only starts an intent on the host; the started intent is copied and
        // used to build the real player.
        return prepared(new Intent(shadowOf(host).getNextStartedActivity()));
    }

    private BridgeAndroidVideoPlayer prepared(Intent intent) {
        // setup() runs the lifecycle, but preparing starts only once the surface is created.
        controller = Robolectric.buildActivity(BridgeAndroidVideoPlayer.class, intent).setup();
        BridgeAndroidVideoPlayer player = controller.get();
        NativeHost.createSurface(player);
        // A duration other than -1 means the media is prepared and finishing means it failed; 2 s
        // caps the wait.
        NativeHost.loopUntil(() -> player.isFinishing() || player.currentVideoDuration != -1, 2000);
        return player;
    }

    private static View control(BridgeAndroidVideoPlayer player, String drawable) {
        // Looks up a view by its drawable name; tests expect null when the control is absent.
        return NativeHost.find(player.getWindow().getDecorView(), "image " + drawable);
    }

    private static View text(BridgeAndroidVideoPlayer player, String text) {
        return NativeHost.find(player.getWindow().getDecorView(), "text \"" + text + "\"");
    }

    private void assertEnded(BridgeAndroidVideoPlayer player, String action) {
        // Every ending writes its action, clears the static player and finishes the activity.
        assertEquals(action, prefs.getString("activity_action", null));
        assertNull(BridgeAndroidVideoPlayer.videoMediaPlayer);
        assertTrue(player.isFinishing());
    }

    /** The rotation of the view's current animation at the current time, as a frame would draw it. */
    private static float[] rotation(View view) {
        Transformation transformation = new Transformation();
        // Evaluates the animation at the current time, giving the 3x3 matrix a frame drawn now
        // would use.
        view.getAnimation().getTransformation(SystemClock.uptimeMillis(), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values;
    }

    private static boolean rocks(View letter) {
        float[] before = rotation(letter);
        NativeHost.loopUntil(() -> false, 300);
        // Samples 300 ms apart; a changed matrix means the letter is still moving, while a paused
        // animation gives equal matrices.
        return !Arrays.equals(before, rotation(letter));
    }

    @Test
    public void type0HasOnlyASkipButtonPlacedByTheSkateParkRule() throws Exception {
        // Both files exist so that each play below finds its file and only the name decides where
        // the skip button goes.
        downloads.newFile("skate_park_intro.mp4");
        downloads.newFile("intro.mp4");

        BridgeAndroidVideoPlayer player = play("intro.mp4", 0);
        int[] rules = ((RelativeLayout.LayoutParams) control(player, "skip_button").getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertNull(NativeHost.find(player.getWindow().getDecorView(), SeekBar.class));
        // Ends the first player before a second one is started.
        player.removePlayer();

        player = play("skate_park_intro.mp4", 0);
        rules = ((RelativeLayout.LayoutParams) control(player, "skip_button").getLayoutParams()).getRules();
        // The skate park intro moves the skip button from the bottom to the top left.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);

        control(player, "skip_button").performClick();
        // Skipping ends the player with "skip_video".
        assertEnded(player, "skip_video");
    }

    @Test
    public void type2IsPreparedWithASeekBarAndPlayPauseSwapsItsIconAndPausesThePlayer() throws Exception {
        downloads.newFile("lesson.mp4");
        BridgeAndroidVideoPlayer player = play("lesson.mp4", 2);
        assertEquals(DURATION, player.getVideoDuration());
        // The seek bar's range is the whole duration in milliseconds.
        assertEquals(DURATION, NativeHost.find(player.getWindow().getDecorView(), SeekBar.class).getMax());
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());

        control(player, "video_player_pause").performClick();
        assertFalse(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        // Pausing swaps the pause icon for the play icon, and playing swaps it back.
        assertNull(control(player, "video_player_pause"));

        control(player, "video_player_play").performClick();
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        assertNotNull(control(player, "video_player_pause"));
    }

    @Test
    public void type2SideMenuOpensClosesRefreshesAndGoesBack() throws Exception {
        downloads.newFile("lesson.mp4");
        BridgeAndroidVideoPlayer player = play("lesson.mp4", 2);
        assertNull(text(player, "GO BACK"));

        control(player, "side_menu_open_button").performClick();
        assertNotNull(text(player, "HELLO Ann"));
        assertNotNull(text(player, "REFRESH"));
        // The side menu greets the user by name, offers refresh, and offers no letter change for a
        // file that is not a letter video.
        assertNull(text(player, "CHANGE LETTER"));
        control(player, "side_menu_close_button").performClick();
        // Closing takes time, so the test polls until the open button returns.
        assertTrue(NativeHost.loopUntil(() -> control(player, "side_menu_open_button") != null, 2000));
        assertNull(text(player, "GO BACK"));

        NativeHost.loopUntil(() -> false, 1000);
        // After about a second of playback the position is at least 900 ms.
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.getCurrentPosition() >= 900);
        control(player, "side_menu_open_button").performClick();
        control(player, "side_menu_video_icon").performClick();
        NativeHost.loopUntil(() -> false, 20);
        // The video icon restarts playback near zero and then closes the menu by itself.
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.getCurrentPosition() < 100);
        assertTrue(NativeHost.loopUntil(() -> text(player, "REFRESH") == null, 2000));

        control(player, "side_menu_open_button").performClick();
        control(player, "side_menu_back_icon").performClick();
        // The back icon ends with "go_back".
        assertEnded(player, "go_back");
    }

    @Test
    public void aType2LetterVideoBecomesType3WithChangeLetter() throws Exception {
        downloads.newFile("letter_b.mp4");
        BridgeAndroidVideoPlayer player = play("letter_b.mp4", 2);

        control(player, "side_menu_open_button").performClick();
        // A file named like a letter video gains the change-letter item even though it was started
        // as type 2.
        assertNotNull(text(player, "CHANGE LETTER"));
        control(player, "side_menu_change_video_icon").performClick();
        assertEnded(player, "change_letter");
    }

    /** Writes a zip with the given entries, stored (uncompressed) unless deflated is set. */
    private static void zip(File file, boolean deflated, String... namesAndContents) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                byte[] content = namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8);
                ZipEntry entry = new ZipEntry(namesAndContents[i]);
                if (!deflated) {
                    CRC32 crc = new CRC32();
                    crc.update(content);
                    // A stored entry needs its size and CRC before putNextEntry, since
                    // ZipOutputStream writes a stored entry's header without computing them;
                    // deflated entries keep the defaults and are compressed.
                    entry.setMethod(ZipEntry.STORED);
                    entry.setSize(content.length);
                    entry.setCrc(crc.getValue());
                }
                out.putNextEntry(entry);
                out.write(content);
                out.closeEntry();
            }
        }
    }

    private static int indexOf(byte[] haystack, String needle) {
        byte[] bytes = needle.getBytes(StandardCharsets.UTF_8);
        // First match only; an entry stored uncompressed sits in the file as its plain text, so
        // this finds its data offset, and -1 means no match.
        for (int i = 0; i + bytes.length <= haystack.length; i++)
            if (Arrays.equals(Arrays.copyOfRange(haystack, i, i + bytes.length), bytes))
                return i;
        return -1;
    }

    @Test
    public void type1PlaysTheSongFromTheNewestMainObbWithRockingLetters() throws Exception {
        // Expansion files live in Android/obb/<package name> under external storage.
        File obbFolder = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + host.getPackageName());
        obbFolder.mkdirs();
        File older = new File(obbFolder, "main.1.obb");
        zip(older, false, "assets/song_b.mp3", "old song");
        // Dated a minute back so that main.2.obb is the newest main file.
        older.setLastModified(System.currentTimeMillis() - 60000);
        File newest = new File(obbFolder, "main.2.obb");
        zip(newest, false, "assets/readme.txt", "hello", "assets/song_b.mp3", "new song");
        // The patch file also has song_b.mp3, but the assertion below expects the entry from
        // main.2.obb.
        zip(new File(obbFolder, "patch.3.obb"), false, "assets/song_b.mp3", "patch song");
        // Makes the recorded data source show the offset the player was given inside the expansion
        // file.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);

        BridgeAndroidVideoPlayer player = play("song_b.mp3", 1);

        // The expected offset is where "new song" starts in main.2.obb, the data offset
        // ZipResourceFile2 records for that entry.
        assertEquals(DataSource.toDataSource("offset " + indexOf(Files.readAllBytes(newest.toPath()), "new song")),
                shadowOf(BridgeAndroidVideoPlayer.videoMediaPlayer).getDataSource());
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        // The letter is shown both upper-case and lower-case.
        View upper = text(player, "B");
        View lower = text(player, "b");
        assertTrue(rocks(upper));

        control(player, "video_player_pause").performClick();
        assertFalse(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        // Pausing stops the letters rocking as well as the sound.
        assertFalse(rocks(upper));
        assertFalse(rocks(lower));
        control(player, "video_player_play").performClick();
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        assertTrue(rocks(upper));

        // Pausing the activity pauses the player and the letters, and resuming restarts both.
        controller.pause();
        assertFalse(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        assertFalse(rocks(upper));
        controller.resume();
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        assertTrue(rocks(upper));

        control(player, "side_menu_open_button").performClick();
        // Changing the song ends with "change_letter", the same action as for letter videos.
        control(player, "we_side_menu_change_song_icon").performClick();
        assertEnded(player, "change_letter");
    }

    @Test
    public void zipResourceFile2HandsOutStoredEntriesOnly() throws Exception {
        File zip = downloads.newFile("main.obb");
        zip(zip, false, "assets/a.mp3", "first", "assets/b.mp3", "second entry");
        byte[] bytes = Files.readAllBytes(zip.toPath());

        ZipResourceFile2 resources = new ZipResourceFile2(zip.getPath());
        // The descriptor's start offset is the entry's data position in the file, and its length
        // is the entry's byte count.
        assertEquals(indexOf(bytes, "second entry"), resources.getAssetFileDescriptor("assets/b.mp3").getStartOffset());
        assertEquals("second entry".length(), resources.getAssetFileDescriptor("assets/b.mp3").getLength());
        // A name not in the zip gives null.
        assertNull(resources.getAssetFileDescriptor("assets/c.mp3"));

        File deflated = downloads.newFile("deflated.obb");
        zip(deflated, true, "assets/a.mp3", "compressed");
        // A deflated entry is not recorded, so asking for it gives null as if it were absent.
        assertNull(new ZipResourceFile2(deflated.getPath()).getAssetFileDescriptor("assets/a.mp3"));

        File notAZip = downloads.newFile("broken.obb");
        // This 21-byte file is shorter than the 22-byte end record: the search starts at 21 - 22 =
        // -1, finds nothing and throws.
        Files.write(notAZip.toPath(), "not a zip file at all".getBytes(StandardCharsets.UTF_8));
        try {
            new ZipResourceFile2(notAZip.getPath());
            throw new AssertionError("a file that is not a zip was read");
        } catch (java.io.IOException expected) {
        }
    }

    @Test
    public void type4AndNoTypeHaveSmallControlsAndASmallSkipButton() throws Exception {
        downloads.newFile("lesson.mp4");
        BridgeAndroidVideoPlayer player = play("lesson.mp4", 4);
        // Type 4 uses the small controls and has no side menu.
        assertNotNull(control(player, "wa_video_pause_iphone"));
        assertNull(control(player, "side_menu_open_button"));
        player.removePlayer();

        // An intent without a type extra behaves like type 4.
        player = prepared(new Intent(host, BridgeAndroidVideoPlayer.class)
                .putExtra("fileName", "lesson.mp4")
                .putExtra("pathOfDownloadVideo", downloads.getRoot().getPath()));
        assertNotNull(control(player, "wa_video_pause_iphone"));
        // The small skip button also ends with "skip_video".
        control(player, "wa_skip_button").performClick();
        assertEnded(player, "skip_video");
    }

    @Test
    public void playingToTheEndWritesVideoFinished() throws Exception {
        // A one-second media lets playback reach its end within the 5 s wait.
        NativeHost.playMediaFor(1000);
        downloads.newFile("lesson.mp4");
        BridgeAndroidVideoPlayer player = play("lesson.mp4", 2);

        assertTrue(NativeHost.loopUntil(player::isFinishing, 5000));
        assertEnded(player, "video_finished");
    }

    @Test
    public void aMissingOrUnreadableFileOrSongWritesNoVideoAndFinishes() throws Exception {
        BridgeAndroidVideoPlayer player = play("missing.mp4", 2);

        // A file that does not exist ends with "no_video".
        assertEquals("no_video", prefs.getString("activity_action", null));
        assertTrue(player.isFinishing());

        File unreadable = downloads.newFile("unreadable.mp4");
        // Makes setting this file as data source throw, so an unreadable file ends the same way.
        ShadowMediaPlayer.addException(DataSource.toDataSource(unreadable.getPath()), new IOException("unreadable"));
        player = play("unreadable.mp4", 2);

        assertEquals("no_video", prefs.getString("activity_action", null));
        assertTrue(player.isFinishing());

        File obbFolder = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + host.getPackageName());
        obbFolder.mkdirs();
        // The expansion file holds only song_a.mp3, so asking for song_b.mp3 also ends with
        // "no_video".
        zip(new File(obbFolder, "main.1.obb"), false, "assets/song_a.mp3", "song");
        player = play("song_b.mp3", 1);

        assertEquals("no_video", prefs.getString("activity_action", null));
        assertTrue(player.isFinishing());
    }

    @Test
    public void comingBackToThePlayerKeepsOneSetOfControls() throws Exception {
        downloads.newFile("lesson.mp4");
        BridgeAndroidVideoPlayer player = play("lesson.mp4", 2);
        // The surface's parent holds the controls, so its child count shows whether they are added
        // again.
        ViewGroup playerLayout = (ViewGroup) NativeHost.find(player.getWindow().getDecorView(), SurfaceView.class).getParent();
        int controls = playerLayout.getChildCount();

        // Stopping and coming back creates the surface again; the count must stay the same and
        // playback must resume.
        controller.pause().stop().restart().resume();
        NativeHost.createSurface(player);
        NativeHost.loopUntil(() -> false, 100);

        assertEquals(controls, playerLayout.getChildCount());
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
    }

    @Test
    public void aSavedPositionIsSoughtBackToAfterRecreation() throws Exception {
        downloads.newFile("lesson.mp4");
        play("lesson.mp4", 2);
        // Playing 1.5 s gives a saved position of at least 1400 ms.
        NativeHost.loopUntil(() -> false, 1500);
        int saved = BridgeAndroidVideoPlayer.videoMediaPlayer.getCurrentPosition();

        Bundle state = new Bundle();
        // The state is saved before destroy, and the new activity is built from that bundle with
        // the same intent.
        controller.pause().stop().saveInstanceState(state).destroy();
        BridgeAndroidVideoPlayer player = Robolectric.buildActivity(BridgeAndroidVideoPlayer.class, controller.getIntent()).setup(state).get();
        NativeHost.createSurface(player);
        NativeHost.loopUntil(() -> player.currentVideoDuration != -1, 2000);
        NativeHost.loopUntil(() -> false, 20);

        int restored = BridgeAndroidVideoPlayer.videoMediaPlayer.getCurrentPosition();
        assertTrue(saved >= 1400);
        // The restored position must fall between the saved one and 100 ms past it.
        assertTrue("restored " + restored + " of " + saved, restored >= saved && restored <= saved + 100);
    }

    @Test
    public void thePublicCallsActOnThePlayingFile() throws Exception {
        downloads.newFile("lesson.mp4");
        BridgeAndroidVideoPlayer player = play("lesson.mp4", 2);

        player.pauseVideo();
        assertFalse(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        player.playVideo();
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        player.pauseVideo();
        // 0.25 of the 10000 ms duration is 2500 ms; the seek also restarts playback that was
        // paused just before.
        player.seekVideoTo(0.25f);
        NativeHost.loopUntil(() -> false, 20);
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.getCurrentPosition() >= 2500);
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
        assertEquals(DURATION, player.getVideoDuration());

        player.removePlayer();
        // removePlayer clears the static player, resets the duration to -1 and finishes the
        // activity.
        assertNull(BridgeAndroidVideoPlayer.videoMediaPlayer);
        assertEquals(-1, player.getVideoDuration());
        assertTrue(player.isFinishing());
    }
}
