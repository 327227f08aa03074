package com.melveza.levelA;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.melveza.nativehost.NativeHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeAndroidLoginActivityTest {

    @Before
    public void serveSpice() {
        NativeHost.serveSpiceService(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensWithTheTypeChooserShown() {
        BridgeAndroidLoginActivity activity = Robolectric.buildActivity(BridgeAndroidLoginActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_activation_type_block).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.login_activation_type_email_password_block).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.login_activation_type_key_block).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.login_activate).getVisibility());
    }
}
