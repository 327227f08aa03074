/*
 * Robolectric runs these instead of BridgeMainActivity's methods, recording each call.
 */
package com.melveza.nativehost;

import com.melveza.levelA.BridgeMainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The native host's side of BridgeMainActivity's native callbacks (see NativeHost). */
@Implements(BridgeMainActivity.class)
public class ShadowBridgeMainActivity {

    @Implementation
    protected void videoFinishedCallback() {
        NativeHost.callback("BridgeMainActivity.videoFinishedCallback()");
    }

    @Implementation
    protected void changeLetterCallback() {
        NativeHost.callback("BridgeMainActivity.changeLetterCallback()");
    }
}
