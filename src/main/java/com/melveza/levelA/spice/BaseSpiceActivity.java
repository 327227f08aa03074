package com.melveza.levelA.spice;

import android.app.Activity;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.UncachedSpiceService;

/**
 * An activity whose SpiceManager runs while the activity is started; requests queued before that
 * are sent once it starts.
 */
public class BaseSpiceActivity extends Activity {
    private SpiceManager spiceManager = new SpiceManager(UncachedSpiceService.class);

    @Override
    protected void onStart() {
        // Started before super.onStart, so the manager is running by the time subclass code in
        // onStart runs.
        spiceManager.start(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Paired with the start in onStart, so a restarted activity starts the manager again.
        spiceManager.shouldStop();
        super.onStop();
    }

    protected SpiceManager getSpiceManager() {
        return spiceManager;
    }
}
