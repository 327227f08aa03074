/*
 * Java side of a native login flow: it opens BridgeAndroidLoginActivity and polls shared
 * preferences for the result. checkflag reads app_prefs. When login_successful equals SUCCESS in
 * any letter case, it runs the stored token through Crypto.decrypt and passes it with account_type
 * to native code, then removes the flag so one login gives one callback. Otherwise it counts the
 * poll and reopens the login activity on every tenth one.
 */
package com.melveza.levelA;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.melveza.levelA.tools.Crypto;

public class BridgeLoginActivity {
    private Context ctx;
    /**
     * Counts checkflag calls that found no SUCCESS flag. It is reset only when it reaches 10, not
     * when a login succeeds.
     */
    private int counter = 0;

    public BridgeLoginActivity(Context ctx) {
        this.ctx = ctx;
    }

    public void showBridgeAndroidLoginActivity() {

        Log.d("Start", "showBridgeLoginActivity " + "start ________________________________________________");
        Intent intent = new Intent(ctx, BridgeAndroidLoginActivity.class);
        ctx.startActivity(intent);
    }

    public void videoFinished() {
        videoFinishedCallback();
    }

    public void changeLetter() {
    }

    public void checkflag() {

        SharedPreferences prefs = ctx.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String loginSuccessful = prefs.getString("login_successful", "");



        if (loginSuccessful.equalsIgnoreCase("SUCCESS")) {

            String token = prefs.getString("token", "");
            try {
                // If decryption throws, the stack trace is printed and the raw stored string is
                // passed on instead.
                token = Crypto.decrypt(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String userType = prefs.getString("account_type", "");


            Log.d("Start", "checkflag LoginActivityFinishedCallback " + "________________________________________________ userType - " +  userType);

            videoFinishedCallbackWithTokenAndUserType(token, userType);

            // The flag is removed after the native call. commit writes synchronously, so the next
            // poll reads an empty string and takes the else branch.
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("login_successful");
            editor.commit();

            Log.d("Start", "checkflag LoginActivityFinishedCallback " + "end");

        } else {
            Log.d("Start", "checkflag LoginActivity no callBack " + "________________________________________________" + loginSuccessful);

            counter++;

            // With no SUCCESS flag, polls 1 to 9 only log. The tenth poll resets the counter and
            // starts the login activity again.
            if (counter >= 10) {
                counter = 0;
                Log.d("Start", "checkflag LoginActivityFinishedCallback by counter " + "________________________________________________");

                Intent intent = new Intent(ctx, BridgeAndroidLoginActivity.class);
                ctx.startActivity(intent);

            }

        }
    }

    /**
     * Implemented in native code through JNI. Calling either one before its library is loaded
     * throws UnsatisfiedLinkError.
     */
    private native void videoFinishedCallback();
    private native void videoFinishedCallbackWithTokenAndUserType(String token, String userType);
}
