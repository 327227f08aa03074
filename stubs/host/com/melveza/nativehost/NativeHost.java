package com.melveza.nativehost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.octo.android.robospice.UncachedSpiceService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Stand-in for the native host app, which is not in this repository. Under Robolectric it does
 * the parts that the host and the device would: it receives the bridges' native callbacks (through
 * ShadowBridgeLoginActivity and ShadowBridgeMainActivity, registered in robolectric.properties),
 * prints them and keeps them for the caller, serves RoboSpice's service to the activities that
 * bind it, starts the activities that are asked for, creates the player's surface, and plays every
 * media file it is handed for a fixed duration.
 */
public class NativeHost {
    /** The native callbacks received so far, oldest first. */
    public static final List<String> callbacks = new ArrayList<>();

    static void callback(String call) {
        System.out.println("native callback: " + call);
        callbacks.add(call);
    }

    /** Starts the activity that the given one asked Android for last, or returns null. */
    @SuppressWarnings("unchecked")
    public static Activity startNextActivity(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
            return null;
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Lets SpiceManager.start bind RoboSpice's service, as Android would on a device. */
    public static void serveSpiceService(Application app) {
        Intent intent = new Intent(app, UncachedSpiceService.class);
        UncachedSpiceService service = Robolectric.buildService(UncachedSpiceService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, UncachedSpiceService.class), service.onBind(intent));
    }

    /**
     * Media that a player opens plays for durationMs once prepared; a call in a state that does
     * not allow it reports an error, and animations move on with the clock, a frame at a time, as
     * on a device.
     */
    public static void playMediaFor(int durationMs) {
        ShadowChoreographer.setPaused(true);
        // Every source gets the same duration and no preparation delay, whatever it holds, while
        // on a device both depend on the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /** Creates the surface of the activity's SurfaceView, as the window would once laid out. */
    public static void createSurface(Activity activity) {
        SurfaceView surfaceView = find(activity.getWindow().getDecorView(), SurfaceView.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView).getFakeSurfaceHolder();
        // Only surfaceCreated is called here. On a device, surfaceChanged always follows with the
        // surface's format and size, and surfaceDestroyed is called when it goes; neither ever
        // reaches these callbacks.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks()))
            callback.surfaceCreated(holder);
    }

    /**
     * Runs the main looper, as the host's own loop would, until the condition holds or the clock
     * has moved on by the given time; returns the condition. Each 10 ms of the clock waits 10 ms,
     * so that work on other threads goes on too.
     */
    public static boolean loopUntil(BooleanSupplier condition, long millis) {
        for (long passed = 0; passed < millis && !condition.getAsBoolean(); passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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
        return viewClass.cast(find(view, viewClass::isInstance));
    }

    /** The first shown view that describe() tells as one of the given lines, or null. */
    public static View find(View view, String... descriptions) {
        List<String> wanted = Arrays.asList(descriptions);
        return find(view, candidate -> candidate.isShown() && wanted.contains(describe(candidate)));
    }

    private static View find(View view, Predicate<View> match) {
        if (match.test(view))
            return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** One line for a view that shows something of its own, else null. */
    public static String describe(View view) {
        if (view instanceof EditText)
            return "field \"" + ((EditText) view).getText() + "\"";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            return "text \"" + ((TextView) view).getText() + "\"";
        if (view instanceof SeekBar)
            return "seek bar " + ((SeekBar) view).getProgress() + "/" + ((SeekBar) view).getMax();
        String image = view instanceof ImageView ? drawableName(view, ((ImageView) view).getDrawable()) : null;
        if (image == null)
            image = drawableName(view, view.getBackground());
        return image == null ? null : "image " + image;
    }

    private static String drawableName(View view, Drawable drawable) {
        int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return id >>> 24 == 0x7f ? view.getResources().getResourceEntryName(id) : null;
    }
}
