/*
 * Robolectric runs these instead of BridgeLoginActivity's methods, recording calls with arguments.
 */
package com.melveza.nativehost;

import com.melveza.levelA.BridgeLoginActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The native host's side of BridgeLoginActivity's native callbacks (see NativeHost). */
@Implements(BridgeLoginActivity.class)
public class ShadowBridgeLoginActivity {

    @Implementation
    protected void videoFinishedCallback() {
        NativeHost.callback("BridgeLoginActivity.videoFinishedCallback()");
    }

    @Implementation
    protected void videoFinishedCallbackWithTokenAndUserType(String token, String userType) {
        NativeHost.callback("BridgeLoginActivity.videoFinishedCallbackWithTokenAndUserType(" + token + ", " + userType + ")");
    }
}
