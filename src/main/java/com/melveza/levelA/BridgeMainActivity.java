/*
 * Java side of a native video screen. showMainActivity starts BridgeAndroidVideoPlayer with the
 * clip details as Intent extras, and checkflag polls app_prefs for the action that screen stored.
 * go_back, skip_video, video_finished and no_video, in any letter case, lead to
 * videoFinishedCallback, and change_letter leads to changeLetterCallback. In both cases the key is
 * removed first. Any other value, including an absent key read as empty, counts as a miss, and
 * after 20 misses videoFinishedCallback is called anyway.
 */
package com.melveza.levelA;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class BridgeMainActivity {
    private Context ctx;
    /**
     * Counts polls that found no known action. It is reset only when it reaches 20, not when an
     * action is handled.
     */
    private int counter = 0;

    public BridgeMainActivity(Context ctx) {
        this.ctx = ctx;
    }

    public void showMainActivity(String fileName, String textInVideo, int type, String userName, String pathOfDownloadVideo) {

        Log.d("Start", "showMainActivity " + "start ________________________________________________");

        Intent intent = new Intent(ctx, BridgeAndroidVideoPlayer.class);
        intent.putExtra("fileName", fileName);
        // textInVideo is stored under the key "letter", and type is added as an int extra, so it
        // must be read back as an int.
        intent.putExtra("letter", textInVideo);
        intent.putExtra("type", type);
        intent.putExtra("userName", userName);
        intent.putExtra("pathOfDownloadVideo", pathOfDownloadVideo);

        Log.d("Start", "showMainActivity " + "startActivity ________________________________________________");
        ctx.startActivity(intent);
        Log.d("Start", "showMainActivity " + "startActivity end ________________________________________________");

    }

    public void videoFinished() {
        videoFinishedCallback();
    }

    public void changeLetter() {
        changeLetterCallback();
    }

    public void checkflag() {

        SharedPreferences prefs = ctx.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String activityAction = prefs.getString("activity_action", "");



        if (activityAction.equalsIgnoreCase("go_back") || activityAction.equalsIgnoreCase("skip_video") || activityAction.equalsIgnoreCase("video_finished") || activityAction.equalsIgnoreCase("no_video")) {

            // The key is removed and committed before native code is called, so the same stored
            // action cannot trigger a second callback on a later poll.
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("activity_action");
            editor.commit();

            Log.d("Start", "checkflag videoFinishedCallback " + "________________________________________________");

            videoFinishedCallback();
        } else if (activityAction.equalsIgnoreCase("change_letter")){

            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("activity_action");
            editor.commit();

            Log.d("Start", "checkflag changeLetterCallback " + "________________________________________________");

            changeLetterCallback();

        } else {
            Log.d("Start", "checkflag no callBack " + "________________________________________________" + activityAction);

            counter++;

            // With the key absent, polls 1 to 19 only log. Poll 20 resets the counter and reports
            // the video as finished.
            if (counter >= 20) {
                counter = 0;
                Log.d("Start", "checkflag videoFinishedCallback by counter " + "________________________________________________");

                videoFinishedCallback();
            }

        }
    }

    /**
     * Implemented in native code through JNI. checkflag and the two public wrappers all end here.
     */
    private native void videoFinishedCallback();
    private native void changeLetterCallback();
}
