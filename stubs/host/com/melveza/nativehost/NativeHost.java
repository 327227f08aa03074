package com.melveza.nativehost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.octo.android.robospice.UncachedSpiceService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the native host app, which is not in this repository. Under Robolectric it does
 * the parts that the host and the device would: it serves RoboSpice's service to the activities
 * that bind it, creates the player's surface, and plays every media file it is handed for a fixed
 * duration.
 */
public class NativeHost {

    /** Lets SpiceManager.start bind RoboSpice's service, as Android would on a device. */
    public static void serveSpiceService(Application app) {
        Intent intent = new Intent(app, UncachedSpiceService.class);
        UncachedSpiceService service = Robolectric.buildService(UncachedSpiceService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, UncachedSpiceService.class), service.onBind(intent));
    }

    /**
     * Media that a player opens plays for durationMs once prepared; a call in a state that does
     * not allow it reports an error, as on a device.
     */
    public static void playMediaFor(int durationMs) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /** Creates the surface of the activity's SurfaceView, as the window would once laid out. */
    public static void createSurface(Activity activity) {
        SurfaceView surfaceView = find(activity.getWindow().getDecorView(), SurfaceView.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks()))
            callback.surfaceCreated(holder);
    }

    /**
     * Runs the main looper, as the host's own loop would, until the condition holds or the given
     * time has passed; returns the condition.
     */
    public static boolean loopUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return condition.getAsBoolean();
    }

    /** The first view of the given class in the tree, depth first, or null. */
    public static <T extends View> T find(View view, Class<T> viewClass) {
        if (viewClass.isInstance(view))
            return viewClass.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), viewClass);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
