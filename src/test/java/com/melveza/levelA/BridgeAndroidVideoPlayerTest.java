package com.melveza.levelA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import com.melveza.nativehost.NativeHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BridgeAndroidVideoPlayerTest {
    @Rule
    public TemporaryFolder downloads = new TemporaryFolder();

    @Test
    public void preparesTheVideoAndShowsItsControls() throws Exception {
        File video = downloads.newFile("lesson.mp4");
        NativeHost.playMediaFor(10000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BridgeAndroidVideoPlayer.class)
                .putExtra("fileName", video.getName())
                .putExtra("letter", "b")
                .putExtra("type", 2)
                .putExtra("userName", "Ann")
                .putExtra("pathOfDownloadVideo", downloads.getRoot().getPath());
        BridgeAndroidVideoPlayer player = Robolectric.buildActivity(BridgeAndroidVideoPlayer.class, intent).setup().get();

        NativeHost.createSurface(player);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(10000, player.getVideoDuration());
        SeekBar seekBar = NativeHost.find(player.getWindow().getDecorView(), SeekBar.class);
        assertNotNull(seekBar);
        assertEquals(10000, seekBar.getMax());
        assertTrue(BridgeAndroidVideoPlayer.videoMediaPlayer.isPlaying());
    }
}
