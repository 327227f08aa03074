package com.melveza.nativehost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melveza.levelA.BridgeAndroidVideoPlayer;
import com.melveza.levelA.BridgeLoginActivity;
import com.melveza.levelA.BridgeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/**
 * The start: plays the native host once under Robolectric (see README). It logs in on the login
 * screen with the e-mail and password or product key given, polls the login bridge, then plays
 * the media given in the player, presses the control given and polls the player's bridge. It
 * prints each host call, what each screen shows and each native callback.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {
    private final Set<Dialog> printedDialogs = new HashSet<>();
    private int printedToasts = 0;

    @Test
    public void run() throws Exception {
        LoginServer loginServer = LoginServer.startForApp();
        NativeHost.serveSpiceService(RuntimeEnvironment.getApplication());
        NativeHost.playMediaFor(Integer.parseInt(System.getProperty("video.length", "3000")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            logIn(host);
            String file = System.getProperty("video.file");
            if (file != null)
                play(host, file);
        } finally {
            loginServer.stop();
        }
    }

    private void logIn(Activity host) throws Exception {
        BridgeLoginActivity bridge = new BridgeLoginActivity(host);
        say("host: BridgeLoginActivity.showBridgeAndroidLoginActivity()");
        bridge.showBridgeAndroidLoginActivity();
        Activity login = startNext(host);
        show(login);

        String key = System.getProperty("login.key");
        if (key != null) {
            press(login, "login_activation_type_key");
            type(login, "login_key", key);
        } else {
            press(login, "login_activation_type_email");
            type(login, "login_email_user_name", System.getProperty("login.email", ""));
            type(login, "login_password", System.getProperty("login.password", ""));
        }
        press(login, "login_activate");
        NativeHost.loopUntil(() -> hasNewDialogOrToast(), 10000);
        show(login);

        say("host: BridgeLoginActivity.checkflag() x10");
        for (int poll = 0; poll < 10; poll++)
            bridge.checkflag();
        if (shadowOf(host).peekNextStartedActivity() != null)
            show(startNext(host));
    }

    private void play(Activity host, String file) throws Exception {
        String folder = System.getProperty("video.folder", "");
        String obb = System.getProperty("video.obb");
        if (obb != null) {
            File obbFolder = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + host.getPackageName());
            obbFolder.mkdirs();
            Files.copy(new File(obb).toPath(), new File(obbFolder, new File(obb).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            say("device: expansion file " + new File(obb).getName() + " is in " + obbFolder);
        }
        int type = Integer.parseInt(System.getProperty("video.type", "0"));
        String letter = System.getProperty("video.letter", "A");
        String user = System.getProperty("video.user", "Ann");
        BridgeMainActivity bridge = new BridgeMainActivity(host);
        say("host: BridgeMainActivity.showMainActivity(" + file + ", " + letter + ", " + type + ", " + user + ", " + folder + ")");
        bridge.showMainActivity(file, letter, type, user, folder);
        BridgeAndroidVideoPlayer player = (BridgeAndroidVideoPlayer) startNext(host);
        say("device: the player's surface is created");
        NativeHost.createSurface(player);
        NativeHost.loopUntil(() -> player.isFinishing() || player.currentVideoDuration != -1, 2000);
        show(player);

        String control = System.getProperty("video.control", "none");
        View root = player.getWindow().getDecorView();
        if (control.equals("skip")) {
            press(player, NativeHost.find(root, "image skip_button", "image wa_skip_button"));
        } else if (control.equals("play_pause")) {
            press(player, NativeHost.find(root, "image video_player_pause", "image wa_video_pause_iphone"));
            NativeHost.loopUntil(() -> false, 500);
            show(player);
            press(player, NativeHost.find(root, "image video_player_play", "image wa_video_play_iphone"));
        } else if (!control.equals("none")) {
            press(player, NativeHost.find(root, "image side_menu_open_button"));
            show(player);
            String menuEntry = control.equals("back") ? "image side_menu_back_icon"
                    : control.equals("refresh") ? "image side_menu_video_icon"
                    : "image we_side_menu_change_song_icon";
            View button = NativeHost.find(root, menuEntry, "image side_menu_change_video_icon");
            press(player, button);
        }
        if (!player.isFinishing()) {
            say("device: playing on");
            NativeHost.loopUntil(player::isFinishing, 600000);
        }

        say("host: BridgeMainActivity.checkflag() until a callback");
        int callbacks = NativeHost.callbacks.size();
        for (int poll = 0; poll < 20 && NativeHost.callbacks.size() == callbacks; poll++)
            bridge.checkflag();
    }

    private static void say(String line) {
        System.out.println(line);
    }

    private static Activity startNext(Activity host) throws Exception {
        Activity activity = NativeHost.startNextActivity(host);
        say("android: starts " + activity.getClass().getSimpleName());
        return activity;
    }

    private static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    private static void type(Activity activity, String idName, String text) {
        say("user: types \"" + text + "\" into " + idName);
        ((EditText) view(activity, idName)).setText(text);
    }

    private static void press(Activity activity, String idName) {
        say("user: presses " + idName);
        view(activity, idName).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void press(Activity activity, View control) {
        say("user: presses " + (control == null ? "nothing: no such control" : NativeHost.describe(control)));
        if (control != null)
            control.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private boolean hasNewDialogOrToast() {
        if (ShadowToast.shownToastCount() > printedToasts)
            return true;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && !printedDialogs.contains(dialog) && !(dialog instanceof android.app.ProgressDialog))
                return true;
        return false;
    }

    /** Prints what the activity shows, then each dialog and toast that appeared since last time. */
    private void show(Activity activity) {
        say("screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || !printedDialogs.add(dialog))
                continue;
            say("dialog:");
            if (dialog instanceof AlertDialog && shadowOf((AlertDialog) dialog).getMessage() != null)
                say("  " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage());
            else
                print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.shownToastCount() > printedToasts) {
            printedToasts = ShadowToast.shownToastCount();
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        if (!view.isShown())
            return;
        String line = NativeHost.describe(view);
        if (line != null)
            say("  " + line);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
