/*
 * Plays one media file full-screen in a SurfaceView driven by a MediaPlayer, builds every control
 * in code, and reports how the screen ended by writing the "activity_action" key in the
 * "app_prefs" shared preferences. onCreate reads the intent extras and calls createPlayerAndPlay,
 * which attaches a surface; only when that surface is created is a data source chosen, the player
 * prepared asynchronously, and in onPrepared the view sized, the controls added once and playback
 * started. The player reference is static and so shared across instances, while ownMediaPlayer
 * marks the one this instance made so that onDestroy releases only that one. A Handler repost loop
 * refreshes the seek bar every 200 ms, steered by flags that the seek bar listener and the
 * seek-complete callback set and clear. For type 1 media two letters rock back and forth through
 * chained PausableRotateAnimation objects that pause and resume together with playback.
 */
package com.melveza.levelA;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * An activity with no layout resource: everything is added on top of android.R.id.content, and the
 * "type" extra picks the controls, with 0 getting only a skip button, 1 a letter plate and audio
 * frame, 2 and 3 a video frame, 4 the alternate rounded control bar, and every type other than 0
 * and 4 a slide-out side menu.
 */
public class BridgeAndroidVideoPlayer extends Activity {
    /**
     * Milliseconds between seek bar refreshes, so the bar moves five times a second while the
     * repost loop runs.
     */
    private static final int SEEKBAR_UPDATE_INTERVAL = 200;
    /**
     * Fixed view IDs from 5000 to 5006 exist so RelativeLayout rules such as RIGHT_OF, BELOW and
     * ABOVE can point at views created in code.
     */
    private static final int SEEKBAR_ID = 5000;

    /**
     * Text size in sp shared by every side menu label.
     */
    private static final int BUTTONS_TEXT_SP_SIZE=8;
    /**
     * ID of the uppercase letter view; the lowercase letter is placed RIGHT_OF it.
     */
    private static final int FIRST_LETTER_ID=5006;
    private static final int BUTTON_CLOSE_MENU_ID=5001;
    private static final int BUTTON_BACK_ID=5002;
    private static final int BUTTON_REFRESH_ID=5003;
    private static final int BUTTON_CHANGE_LETTER_ID=5004;
    /**
     * ID of the bottom control block; the type 4 skip button is placed ABOVE it when the file name
     * contains "skate_".
     */
    private static final int BOTTOM_CONTROLS_LAYOUT_ID=5005;
    /**
     * Type used when the intent has no "type" extra; it selects the alternate drawables, the
     * rounded black control block, no side menu and a skip button.
     */
    private static final int TEST_TYPE=4;
    /**
     * Size in dp of the side menu buttons, turned into pixels with convertDpToPixel.
     */
    private static final int BUTTON_DP_SIZE=45;
    private static final int PLAYSTOPBUTTON_DP_SIZE=55;

    /**
     * Holds the surface first and the controls after it, so its child count tells onPrepared
     * whether the controls already exist.
     */
    private RelativeLayout relativeLayoutForPlayer;
    private SurfaceView surfaceViewForPlayer;
    private ImageView playStopButton;
    /**
     * The activity's content frame, looked up in createPlayerAndPlay and used as the root for all
     * added views.
     */
    private FrameLayout nativeActionModeAwareLayout ;
    /**
     * Type after onCreate's defaults: a missing extra becomes 4 and a type 2 file whose name
     * contains "letter_" becomes 3.
     */
    private int currentVideoType;

    /**
     * Display size in pixels taken in onCreate; the video area is sized from displayHeight and
     * many controls from percentages of these two values.
     */
    int displayWidth;
    int displayHeight;
    /**
     * Density factor from the display metrics, read once in onCreate.
     */
    float displayScaleFactor;

    /**
     * Text form of the last onInfo callback, such as "what=3 extra=0".
     */
    public String mediaPlayerInfo = "";

    // The current video duration
    public int currentVideoDuration = -1;

    /**
     * Built only for types other than 0, so it stays null for the skip-only layout and
     * updateSeekBar then does nothing.
     */
    SeekBar playerSeekBar;
    /**
     * Tapping the surface and the refresh button both close the menu by calling performClick on
     * this view.
     */
    View buttonCloseMenu;
    String fileName;
    String userName;
    /**
     * Folder of downloaded media for every type but 1; getVideoURI joins it with the file name.
     */
    String pathToDownloadVideo;
    /**
     * Slides the side menu left by its own width over 200 ms; its listener then hides the menu and
     * shows the open button again.
     */
    AnimationSet menuCloseAnimation;
    LinearLayout menuBlockLinearLayout;
    ImageView menuButtonImage;

    /**
     * Created during construction on the main thread, so posted updates run on the main looper
     * where the views may be touched.
     */
    Handler seekHandler = new Handler();
    boolean isPlaying = true;

    /**
     * Set by the play/pause button; while true onResume, onPrepared and the end of a seek drag do
     * not start playback.
     */
    boolean videoOnPauseFromUser = false;

    /**
     * Together with progressByUser, records a drag on the seek bar so updateSeekBar keeps the
     * thumb at the dragged position until the seek finishes; cleared back to false and -1
     * afterwards.
     */
    boolean isProgressChangedByUser=false;
    int progressByUser=-1;

    /**
     * True from the moment the user touches or moves the seek bar until onSeekComplete fires.
     */
    boolean isSeekStart=false;

    /**
     * Playback position in ms saved across a state save and restore; onPrepared seeks to it unless
     * it is -1.
     */
    int onPausePlayerProgress=-1;

    /**
     * Static, so it is shared by every instance of this activity; createPlayerAndPlay releases the
     * previous player before it replaces it.
     */
    static MediaPlayer videoMediaPlayer;
    /** The player that this instance created. */
    MediaPlayer ownMediaPlayer;
    /**
     * Both typefaces load from the assets folder in onCreate, one for the letters and one for the
     * menu labels.
     */
    Typeface customTypeface;
    Typeface customTypefaceMenu;
    ObjectAnimator firstFieldAnimator;
    ObjectAnimator secondFieldAnimator;
    /**
     * Letter shown on the type 1 plate, uppercase on the left and lowercase on the right; "A" when
     * the intent has none.
     */
    String letter;

    /**
     * Posted repeatedly by updateSeekBar itself, forming the refresh loop.
     */
    Runnable runnableSeekBarUpdater = new Runnable() {
        @Override
        public void run() {
            updateSeekBar();
        }
    };


    /**
     * Set when the downloaded file is missing so surfaceCreated skips prepareAsync after it has
     * called finish.
     */
    boolean isFinishingAfterGetVideoURINull=false;
    /**
     * Set only when a type 1 source was opened; for type 1 prepareAsync runs only when this is
     * non-null.
     */
    FileDescriptor fileDescriptor=null;

/**
 * The "activity_action" key in these preferences carries the outcome: "no_video",
 * "video_finished", "skip_video", "go_back" or "change_letter".
 */
SharedPreferences sharedPrefs;
    /**
     * Opened on the chosen main expansion file under Android/obb and asked for the entry under
     * "assets/".
     */
    private ZipResourceFile2 mAPKExtensionFile;
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("TEST", "_______________ onCreate");


        // The last outcome is removed first so whoever reads the key later sees only what this run
        // writes; commit writes synchronously.
        sharedPrefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.remove("activity_action");
        prefsEditor.commit();

        Log.i("TEST", "___!!!!!!!!!!!!!!!!!!! onCreate ");

        Log.d("Start", "BridgeAndroidVideoPlayer onCreate ________________________________________________" + this);


        // Display size in pixels, read once; later layout math assumes it does not change while
        // the activity lives.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        displayWidth = size.x;
        displayHeight = size.y;

        customTypeface = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        customTypefaceMenu = Typeface.createFromAsset(getAssets(), "ObelixPro-cyr.ttf");

        displayScaleFactor = this.getResources().getDisplayMetrics().density;

        // The set shares one interpolator across its children; it holds only the left slide.
        menuCloseAnimation = new AnimationSet(true);
        // X moves from 0 to -1.0 of the menu's own width while Y stays put, so the menu leaves to
        // the left.
        Animation menuSlideLeft =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0.0f,
                        Animation.RELATIVE_TO_SELF,
                        -1.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.0f);
        menuSlideLeft.setDuration(200);
        // Keeps the slide's final offset so the menu does not jump back before the end listener
        // hides it.
        menuSlideLeft.setFillAfter(true);
        // On end the open button comes back and the menu goes GONE; the next open only sets it
        // VISIBLE, with no slide in.
        menuCloseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                menuButtonImage.setVisibility(View.VISIBLE);
                menuBlockLinearLayout.setVisibility(View.GONE);
            }
        });
        menuCloseAnimation.addAnimation(menuSlideLeft);

        // Defaults to "Intro.mp4" when no file name is passed.
        fileName = getIntent().getStringExtra("fileName");
        if (fileName == null)
            fileName = "Intro.mp4";

        Log.i("TEST", "_______________ fileName - " + fileName);

        letter = getIntent().getStringExtra("letter");
        if (letter == null)
            letter = "A";


        // A missing type becomes TEST_TYPE; for example type 2 with "letter_b.mp4" becomes 3,
        // which later gets the change-letter button in the side menu.
        currentVideoType = getIntent().getIntExtra("type", -1);
        if (currentVideoType == -1)
            currentVideoType = TEST_TYPE;
        if (currentVideoType==2 ) {
            if (fileName.contains("letter_"))
                currentVideoType = 3;
        }

        // Used only in the "HELLO " greeting of the side menu.
        userName = getIntent().getStringExtra("userName");
        if (userName == null)
            userName = "unknown name";

        // Downloaded media folder for types other than 1; logAllFiles and getVideoURI build File
        // objects from it.
        pathToDownloadVideo = getIntent().getStringExtra("pathOfDownloadVideo");

        Log.i("TEST", "_______________ pathToDownloadVideo " + pathToDownloadVideo);

        // The player is only created and wired here; preparing waits for the surface callback.
        createPlayerAndPlay(fileName, letter, currentVideoType);
    }



    @Override
    protected void onPause() {
        // Pauses only a running player so a player still preparing or already paused is left as it
        // is.
        if (videoMediaPlayer != null && videoMediaPlayer.isPlaying())
            videoMediaPlayer.pause();
        // When the user had paused, the button is set back to the play icon of the current style
        // so it matches the paused state on return.
        if(videoOnPauseFromUser) {
            if (currentVideoType != TEST_TYPE)
                playStopButton.setImageResource(R.drawable.video_player_play);
            else
                playStopButton.setImageResource(R.drawable.wa_video_play_iphone);
        }

        // Letters always freeze on pause; setLetterAnimationOnPause acts only for type 1.
        setLetterAnimationOnPause(true);

        super.onPause();


    }




    @Override
    protected void onResume() {
        super.onResume();
        if (videoMediaPlayer != null && !videoOnPauseFromUser && currentVideoDuration != -1) {
            // Resumes a prepared player unless the user had paused it; the letters stay paused
            // with it.
            videoMediaPlayer.start();
        }
        // The letters keep moving only when the user has not paused, mirroring the start decision
        // above.
        setLetterAnimationOnPause(videoOnPauseFromUser);
    }


    @Override
    public void onDestroy() {

        // Only this instance's own player is released and nulled; if removePlayer already ran it
        // is null, and a newer instance's player is left to that instance.
        if (videoMediaPlayer != null && videoMediaPlayer == ownMediaPlayer) {
            // Stop, reset, release in that order returns the player to idle before freeing it;
            // nulling the static lets createPlayerAndPlay and updateSeekBar see that no player
            // remains.
            videoMediaPlayer.stop();
            videoMediaPlayer.reset();
            videoMediaPlayer.release();
            videoMediaPlayer = null;
        }
        Log.i("TEST", "_______________ onDestroy");
        super.onDestroy();
    }



    // Saves the current playback position of the media player
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // getCurrentPosition and pause throw IllegalStateException in some player states; catching
        // it lets the rest of the state save still run.
        try {
            if (videoMediaPlayer != null) {
                // The position goes both into the field and into the bundle, and the player pauses
                // so it does not keep playing behind a saved state.
                onPausePlayerProgress = videoMediaPlayer.getCurrentPosition();
                savedInstanceState.putInt("onPausePlayerProgress", onPausePlayerProgress);
                videoMediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        super.onSaveInstanceState(savedInstanceState);
        Log.i("TEST", "_______________ onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, so a bundle saved without a player leads
        // onPrepared to seek to 0 rather than skip the seek.
        onPausePlayerProgress = savedInstanceState.getInt("onPausePlayerProgress");
        super.onRestoreInstanceState(savedInstanceState);
        Log.i("TEST", "_______________ onRestoreInstanceState");
    }


    /**
     * Creates the player and surface, registers a surface callback that loads and prepares the
     * source, and adds the surface to a new layout; media type decides source, controls and tap
     * behaviour.
     */
    public void createPlayerAndPlay(final String movieFileName, final String letterName, final int type) {
        Log.d("Start", "BridgeAndroidVideoPlayer createPlayerWithFileName ________________________________________________" + movieFileName);
       // The activity's own content frame; all player views are added to it in place of a layout
       // resource.
       nativeActionModeAwareLayout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);

        if(type==3)
            nativeActionModeAwareLayout.setBackgroundColor(Color.parseColor("#FFFF00"));

        // Frees whatever player the static field holds, possibly one made by another instance,
        // before the field is replaced.
        if (videoMediaPlayer != null)
            videoMediaPlayer.release();
        // Both fields point at the new player so onDestroy can later tell whether the static
        // player is still this instance's.
        videoMediaPlayer = ownMediaPlayer = new MediaPlayer();
        surfaceViewForPlayer = new SurfaceView(this);

        // A tap on the video closes the side menu when it is open; type 0 has no menu, so taps do
        // nothing there.
        surfaceViewForPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type!=0) {
                    if (menuBlockLinearLayout != null) {
                        if (menuBlockLinearLayout.getVisibility() == View.VISIBLE)
                            buttonCloseMenu.performClick();
                    }
                }
            }
        });


        // The content frame ends up black behind the letterboxed video area.
        nativeActionModeAwareLayout.setBackgroundColor(Color.parseColor("#000000"));

        // Keeps the screen awake while the surface is shown.
        surfaceViewForPlayer.setKeepScreenOn(true);

        surfaceViewForPlayer.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.i("TEST", "___!!!!!!!!!!!!!!!! surfaceDestroyed");

                try {
                    if (videoMediaPlayer != null) {
                        videoMediaPlayer.pause();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                Log.i("TEST", "___!!!!!!!!!!!!!!!! surfaceCreated");
                // Before API 11 a SurfaceView used for video had to be set to push buffers.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                // Reset returns the player to idle so setDataSource can be called again each time
                // the surface is recreated, such as after coming back from the background.
                videoMediaPlayer.reset();
                if (videoMediaPlayer != null) {
                    // Binds the video output to this surface before the source is set.
                    videoMediaPlayer.setDisplay(holder);

                    try {
                        Log.d("Start", "BridgeAndroidVideoPlayer surfaceChanged ________________________________________________ ");
                        Log.d("Start", "logAllFiles before ________________________________________________ ");
                        // Logs every file and its size under the download folder to help trace
                        // missing media.
                        logAllFiles(new File(pathToDownloadVideo));
                        Log.d("Start", "logAllFiles after ________________________________________________ ");
                        // Type 1 media is read from a main expansion file in <external
                        // storage>/Android/obb/<package> when such files exist, otherwise from the
                        // APK assets.
                        if(type==1) {

                            Log.d("Start", "type audio ________________________________________________ ");
                            AssetFileDescriptor afd=null;
                            String packageName = BridgeAndroidVideoPlayer.this.getPackageName();
                            File externalStorageDirectory = Environment.getExternalStorageDirectory();
                            File obbDir = new File(externalStorageDirectory.toString() + "/Android/obb/");

                            // listFiles returns null when the folder is missing or unreadable;
                            // null or empty falls through to the assets branch.
                            File[] obbFilesList = new File(obbDir + File.separator + packageName).listFiles();
                            if (obbFilesList != null && obbFilesList.length > 0) {

                                Log.i("TEST", "________________________________________________ obbFilesList = " + obbFilesList + " obbFilesList.length = " + obbFilesList.length);
                                // Pick the most recently modified main expansion file
                                File rightObbFile = null;
                                // Keeps the main file with the largest lastModified; if the folder
                                // has files but none start with "main", the song counts as missing.
                                for (int i = 0; i < obbFilesList.length; i++) {
                                    // Example: "main1" modified at time 100 and "main2" at 200
                                    // leave main2 chosen, and files not starting with "main" are
                                    // ignored.
                                    if (obbFilesList[i].getName().startsWith("main")) {
                                        if (rightObbFile != null) {
                                            if (obbFilesList[i].lastModified() > rightObbFile.lastModified()) {
                                                rightObbFile = obbFilesList[i];
                                            }
                                        } else {
                                            rightObbFile = obbFilesList[i];
                                        }
                                    }
                                }

                                if (rightObbFile == null)
                                    throw new IOException("No main expansion file in " + obbDir);
                                // The full path is rebuilt from the obb folder, package name and
                                // chosen file name.
                                String strMainPath = obbDir + File.separator + packageName
                                        + File.separator + rightObbFile.getName();
                                Log.i("TEST", "________________________________________________ strMainPath = " + strMainPath);

                                mAPKExtensionFile = new ZipResourceFile2(strMainPath);

                                // Entries are looked up under "assets/" plus the media name; a
                                // missing entry ends like a missing file.
                                afd = mAPKExtensionFile.getAssetFileDescriptor("assets/" + movieFileName);
                                if (afd == null)
                                    throw new IOException("No stored assets/" + movieFileName + " in " + strMainPath);
                            } else {
                                try {
                                    // Without expansion files the media comes from the APK assets;
                                    // on failure a toast shows and finish is called, afd stays
                                    // null, no source is set and fileDescriptor stays null, which
                                    // blocks prepareAsync below.
                                    afd = getAssets().openFd(movieFileName);
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    Toast.makeText(BridgeAndroidVideoPlayer.this, "No file found", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }



                            if (afd != null) {
                                // Offset and length pick the single entry out of the larger file
                                // the descriptor opens.
                                fileDescriptor = afd.getFileDescriptor();
                                long startOffset = afd.getStartOffset();
                                long length = afd.getLength();

                                videoMediaPlayer.setDataSource(fileDescriptor,
                                        startOffset,
                                        length);
                                // The descriptor wrapper is closed once the player holds the
                                // source.
                                afd.close();
                            }

                        }else {
                            Log.d("Start", "getVideoURI before ________________________________________________ ");
                            // Every type but 1 plays a file from the download folder by absolute
                            // path, or gets null when it is not there.
                            String videoURI = getVideoURI(movieFileName);
                            Log.d("Start", "getVideoURI test ________________________________________________ " + videoURI);
                            if (videoURI != null) {
                                try {
                                    // Any failure of setDataSource is turned into an IOException
                                    // so the shared handler below reports "no_video".
                                    videoMediaPlayer.setDataSource(videoURI);
                                } catch (Exception e) {
                                    // An unreadable file ends the player as a missing one does.
                                    throw new IOException(e);
                                }
                            } else {
                                Log.d("Start", "no video ________________________________________________ ");
                                // The flag stops prepareAsync later in this method; finish only
                                // requests closing, so the code after it still runs and writes
                                // "no_video".
                                isFinishingAfterGetVideoURINull=true;
                                finish();

                                SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                                prefsEditor.putString("activity_action", "no_video");
                                prefsEditor.commit();
                            }
                        }

                        // Returning false leaves info events to default handling; only the text is
                        // kept.
                        videoMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                mediaPlayerInfo = "what=" + what + " extra=" + extra;
                                Log.i("TEST", "___ mediaPlayerInfo " + mediaPlayerInfo);
                                return false;
                            }
                        });
                        // Returning false from onError makes MediaPlayer call the completion
                        // listener, so an error ends the screen as a finished video would.
                        videoMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                Log.i("TEST", "___!!! ERROR videoMediaPlayer onError what=" + what + " extra=" + extra);


                                return false;
                            }
                        });
                        // Clearing isSeekStart lets updateSeekBar apply the dragged position once,
                        // then follow the player again.
                        videoMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                            @Override
                            public void onSeekComplete(MediaPlayer mp) {
                                Log.i("TEST", "___! onSeekComplete ");
                                isSeekStart = false;


                            }
                        });

                        // Writes "video_finished" before removePlayer, whose finish ends the
                        // activity.
                        videoMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {

                                SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                                prefsEditor.putString("activity_action", "video_finished");
                                prefsEditor.commit();

                                removePlayer();

                            }
                        });

                        // Everything that needs the real duration or the running player happens
                        // here, after asynchronous preparation.
                        videoMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Setting the duration also lets onResume restart playback from
                                // now on.
                                currentVideoDuration = mp.getDuration();
                                Log.d("Start", "BridgeAndroidVideoPlayer onPrepared ________________________________________________  currentVideoDuration = " + currentVideoDuration);

                                // The video area takes the full display height and a 4:3 width; a
                                // 1080 px tall display gives 1080 × 1.33333 = 1439 px wide after
                                // truncation.
                                int videoLayoutHeight = displayHeight;
                                int videoLayoutWidth = (int) (videoLayoutHeight * 1.33333);


                                Log.i("TEST", "___ VideoActivity AddAndPlay ____" + "videoLayoutWidth=" + videoLayoutWidth + " videoLayoutHeight=" + videoLayoutHeight);
                                RelativeLayout.LayoutParams surfaceViewParams = new RelativeLayout.LayoutParams(videoLayoutWidth, videoLayoutHeight);
                                surfaceViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                surfaceViewForPlayer.setLayoutParams(surfaceViewParams);

                                // The controls are added on the first prepare only; a surface
                                // created again (back from the background) keeps them.
                                if (relativeLayoutForPlayer.getChildCount() == 1)
                                    addVideoControls(type, videoLayoutWidth, videoLayoutHeight);

                                Log.i("TEST", "___!!!!!!!! isScreenOn = "+isScreenOn());
                                // Playback starts only if the screen is on and the user has not
                                // paused; isScreenOn first sleeps 100 ms on this thread.
                                if (isScreenOn() && !videoOnPauseFromUser) {
                                    mp.start();
                                }

                                Log.i("TEST", "___!!!!!!!! mp.start(); " + "onPausePlayerProgress="+onPausePlayerProgress+"   mp.getDuration()="+mp.getDuration());
                                // A position saved in onSaveInstanceState is restored after start,
                                // so a recreated activity continues where it stopped.
                                if (onPausePlayerProgress != -1) {
                                    mp.seekTo(onPausePlayerProgress);
                                }
                                // Removing any pending post first keeps a single refresh chain
                                // even when onPrepared runs again after the surface is recreated.
                                seekHandler.removeCallbacks(runnableSeekBarUpdater);
                                updateSeekBar();
                            }
                        });
                        // For type 1 preparation needs an opened descriptor; for other types it
                        // needs the file to have been found.
                        if(!isFinishingAfterGetVideoURINull) {
                            if (type == 1 && fileDescriptor != null)
                                videoMediaPlayer.prepareAsync();
                            else if(type != 1)
                                videoMediaPlayer.prepareAsync();
                        }


                    } catch (IOException e) {
                        // Covers a missing obb entry, no main expansion file and an unreadable
                        // downloaded file; the screen finishes and reports "no_video".
                        e.printStackTrace();
                        Log.i("TEST", "___ IOException e.getLocalizedMessage() = " + e.getLocalizedMessage());

                        finish();
                        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                        prefsEditor.putString("activity_action", "no_video");
                        prefsEditor.commit();
                    }


                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.i("TEST", "___!!!!!!!!!!!!!!!! surfaceChanged");
            }


        });



        Log.d("Start", "BridgeAndroidVideoPlayer AddAndPlay before end ________________________________________________");
        // The surface becomes child 0 of this layout, which is why onPrepared treats a child count
        // of 1 as "controls not added yet".
        relativeLayoutForPlayer = new RelativeLayout(this);
        nativeActionModeAwareLayout.addView(relativeLayoutForPlayer);
        relativeLayoutForPlayer.addView(surfaceViewForPlayer);
        Log.d("Start", "BridgeAndroidVideoPlayer AddAndPlay end ________________________________________________");
    }

    /**
     * Adds the frame, the letter plate (audio), the seek bar, the play/pause button,
     * the side menu and the skip button depending on the media type.
     */
    private void addVideoControls(int type, int videoLayoutWidth, int videoLayoutHeight) {


        // The frame matches the video area exactly and is centred, so it overlays the picture
        // edges.
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(videoLayoutWidth, videoLayoutHeight);
        frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The frame is added only for types other than 0 and 4.
        View frame = new View(this);
        // Type 1 has no picture, so a coloured plate covering the video area shows the letter pair
        // instead.
        if (type == 1) {
            RelativeLayout letterPlateLayout = new RelativeLayout(this);
            letterPlateLayout.setBackgroundColor(Color.parseColor("#FEC957"));
            RelativeLayout.LayoutParams letterPlateLayoutParams = new RelativeLayout.LayoutParams(videoLayoutWidth, videoLayoutHeight);
            letterPlateLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            letterPlateLayout.setLayoutParams(letterPlateLayoutParams);


            RelativeLayout letterContainerLayout = new RelativeLayout(this);
            letterContainerLayout.setBackgroundColor(Color.parseColor("#FEC957"));

            RelativeLayout.LayoutParams letterContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            letterContainerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            letterContainerLayout.setLayoutParams(letterContainerLayoutParams);





            final TextView firstLetterPlateTextView = new TextView(this);
            firstLetterPlateTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            firstLetterPlateTextView.setId(FIRST_LETTER_ID);
            firstLetterPlateTextView.setGravity(Gravity.CENTER_VERTICAL);


            // Letter text is half the display height in pixels; a 1080 px display gives 540 px
            // letters.
            firstLetterPlateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHeight / 2));
            firstLetterPlateTextView.setTextColor(Color.parseColor("#0777C5"));
            firstLetterPlateTextView.setTypeface(customTypeface, Typeface.BOLD);
            firstLetterPlateTextView.setText(letter.toUpperCase());
            // Alpha 00 makes the letter background fully transparent over the plate.
            firstLetterPlateTextView.setBackgroundColor(Color.parseColor("#00ffffff"));

            RelativeLayout.LayoutParams firstLetterPlateTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            firstLetterPlateTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL);

            firstLetterPlateTextView.setLayoutParams(firstLetterPlateTextViewParams);

            // 20 dp of padding on each side; at densityDpi 480 that is 20 × 3 = 60 px.
            firstLetterPlateTextView.setPadding(convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this));
            letterContainerLayout.addView(firstLetterPlateTextView);

            final TextView secondLetterPlateTextView = new TextView(this);
            secondLetterPlateTextView.setGravity(Gravity.CENTER);


            secondLetterPlateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHeight / 2));
            secondLetterPlateTextView.setTextColor(Color.parseColor("#0777C5"));
            secondLetterPlateTextView.setTypeface(customTypeface, Typeface.BOLD);
            secondLetterPlateTextView.setText(letter.toLowerCase());
            secondLetterPlateTextView.setBackgroundColor(Color.parseColor("#00ffffff"));

            RelativeLayout.LayoutParams secondLetterPlateTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            secondLetterPlateTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            secondLetterPlateTextViewParams.addRule(RelativeLayout.RIGHT_OF, firstLetterPlateTextView.getId());
            secondLetterPlateTextView.setLayoutParams(secondLetterPlateTextViewParams);
            secondLetterPlateTextView.setPadding(convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this));
            letterContainerLayout.addView(secondLetterPlateTextView);

            letterPlateLayout.addView(letterContainerLayout);
            relativeLayoutForPlayer.addView(letterPlateLayout);



            // The letters rock back and forth by chaining a right and a left rotation
            firstLetterPausableRotateAnimationRight = new PausableRotateAnimation(-15, 15,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            // A linear interpolator gives an even swing speed, which PausableRotateAnimation
            // relies on to freeze at the same angle.
            firstLetterPausableRotateAnimationRight.setInterpolator(new LinearInterpolator());

            // Each half swing lasts one second, so a full back-and-forth takes two.
            firstLetterPausableRotateAnimationRight.setDuration(1000);
            // On end the left swing is started and this one reset so it can run again next time;
            // on start the number 0 records that the right swing runs.
            firstLetterPausableRotateAnimationRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    firstLetterPlateTextView.clearAnimation();
                    firstLetterPlateTextView.startAnimation(firstLetterPausableRotateAnimationLeft);
                    firstLetterPausableRotateAnimationRight.reset();

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationStart(Animation arg0) {
                    firstLetterCurrentAnimationNumber =0;
                    firstLetterPausableRotateAnimationLeft.reset();
                }
            });
            // Swings from 15 back to -15 degrees, the reverse of the right swing, so the two chain
            // into a rocking motion.
            firstLetterPausableRotateAnimationLeft = new PausableRotateAnimation(15, -15,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            firstLetterPausableRotateAnimationLeft.setInterpolator(new LinearInterpolator());

            firstLetterPausableRotateAnimationLeft.setDuration(1000);

            // Mirrors the right swing's listener: on end it hands over to the right swing, and on
            // start it records 1 and resets the right swing.
            firstLetterPausableRotateAnimationLeft.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    firstLetterPlateTextView.clearAnimation();
                    firstLetterPlateTextView.startAnimation(firstLetterPausableRotateAnimationRight);
                    firstLetterPausableRotateAnimationLeft.reset();
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationStart(Animation arg0) {
                    firstLetterCurrentAnimationNumber =1;
                    firstLetterPausableRotateAnimationRight.reset();
                }
            });



            firstLetterPlateTextView.startAnimation(firstLetterPausableRotateAnimationRight);

            // The second letter's first swing goes 15 to -15, the opposite of the first letter's,
            // so the two letters rock in opposite directions.
            secondLetterPausableRotateAnimationRight = new PausableRotateAnimation(15, -15,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            secondLetterPausableRotateAnimationRight.setInterpolator(new LinearInterpolator());

            secondLetterPausableRotateAnimationRight.setDuration(1000);

            // Same chaining as the first letter: end starts the other swing, start records 0 and
            // resets the other.
            secondLetterPausableRotateAnimationRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    secondLetterPlateTextView.clearAnimation();
                    secondLetterPlateTextView.startAnimation(secondLetterPausableRotateAnimationLeft);
                    secondLetterPausableRotateAnimationRight.reset();
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationStart(Animation arg0) {
                    secondLetterCurrentAnimationNumber =0;
                    secondLetterPausableRotateAnimationLeft.reset();
                }
            });
            secondLetterPausableRotateAnimationLeft = new PausableRotateAnimation(-15, 15,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            secondLetterPausableRotateAnimationLeft.setInterpolator(new LinearInterpolator());

            secondLetterPausableRotateAnimationLeft.setDuration(1000);

            // Completes the second letter's chain; on start it records 1 so a pause picks this
            // animation.
            secondLetterPausableRotateAnimationLeft.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {

                    Log.i("TEST", "___ secondLetterPausableRotateAnimationLeft end");

                    secondLetterPlateTextView.clearAnimation();
                    secondLetterPlateTextView.startAnimation(secondLetterPausableRotateAnimationRight);
                    secondLetterPausableRotateAnimationLeft.reset();
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationStart(Animation arg0) {
                    Log.i("TEST", "___ secondLetterPausableRotateAnimationLeft start");
                    secondLetterPausableRotateAnimationRight.reset();
                    secondLetterCurrentAnimationNumber =1;
                }
            });

            secondLetterPlateTextView.startAnimation(secondLetterPausableRotateAnimationRight);

            // Type 1 uses the audio frame over the plate.
            frame.setBackgroundResource(R.drawable.audio_frame);
            frame.setLayoutParams(frameParams);
            relativeLayoutForPlayer.addView(frame);
        } else if (type != 0  && type != TEST_TYPE) {
            // Types 2, 3 and any other type except 0 and 4 get the video frame.
            frame.setBackgroundResource(R.drawable.video_frame);
            frame.setLayoutParams(frameParams);
            relativeLayoutForPlayer.addView(frame);
        }




        // Type 0 gets only a skip button: 25% of the width wide and a third of that tall; a 1920
        // px width gives 19 × 25 = 475 by 158 px because of integer division.
        if (type == 0) {
            ImageView skipButton = new ImageView(this);
            RelativeLayout.LayoutParams skipButtonParams = new RelativeLayout.LayoutParams(displayWidth / 100 * 25, displayWidth / 100 * 25 / 3);
            // Files with "skate_park" in the name put the button top-left, others bottom-right;
            // the side margin lines it up with the video edge, (1920 − 1439) / 2 = 240 px in the
            // example.
            if(fileName.contains("skate_park")) {
                skipButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                skipButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                skipButtonParams.setMargins((displayWidth - videoLayoutWidth) / 2, 22, 0, 0);
            }else {
                skipButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                skipButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                skipButtonParams.setMargins(0, 0, (displayWidth - videoLayoutWidth) / 2, 22);
            }
            skipButton.setLayoutParams(skipButtonParams);

            skipButton.setImageResource(R.drawable.skip_button);

            // Records "skip_video" before removePlayer finishes the activity.
            skipButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                    prefsEditor.putString("activity_action", "skip_video");
                    prefsEditor.commit();
                    removePlayer();


                }
            });

            relativeLayoutForPlayer.addView(skipButton);
        } else {
            final RelativeLayout seekBarBlock;

            // Diagonal in inches from pixels over dpi; for example 1920 × 1080 px at 400 dpi gives
            // 4.8 and 2.7 inches, about 5.5 in total, so not a tablet.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Screens with a diagonal of 7 inches or more are treated as tablets
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            float wi = width / dm.xdpi;
            float hi = height / dm.ydpi;
            double screenInches = Math.sqrt(hi * hi + wi * wi);
            boolean isTab=screenInches>=7.0;

            seekBarBlock = new RelativeLayout(this);
            seekBarBlock.setId(BOTTOM_CONTROLS_LAYOUT_ID);
            // The control block is 80 px narrower than the video area, sits at the bottom centre
            // with a 5 px bottom margin.
            RelativeLayout.LayoutParams bottomControlsLayoutParams = new RelativeLayout.LayoutParams(videoLayoutWidth - 80, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bottomControlsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomControlsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bottomControlsLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            bottomControlsLayoutParams.setMargins(0, 0, 0, 5);
            seekBarBlock.setLayoutParams(bottomControlsLayoutParams);
            Drawable drawable;
            // Outside type 4 this red rail becomes the seek bar's progress drawable; in type 4 the
            // rounded black shape is the block background instead.
            if(type!=TEST_TYPE) {
                drawable = getResources().getDrawable(R.drawable.video_player_video_rail_red);
            }else
            {
                if(isTab){
                    seekBarBlock.setPadding(10,5,10,5);

                }

                else
                    seekBarBlock.setPadding(10,10,10,10);
                drawable = getResources().getDrawable(R.drawable.wa_black_rounded_background);
                    seekBarBlock.setBackground(drawable);
            }
            relativeLayoutForPlayer.addView(seekBarBlock);

            // Seek bar thumb base size is 3% of the width, 19 × 3 = 57 px for 1920; tablets divide
            // by 1.5, giving 38 px.
            int seekBarSize = displayWidth / 100 * 3;
            Log.i("TEST", "___ isTab = "+isTab);
            if(isTab)
                seekBarSize=(int)(seekBarSize/1.5);
            RelativeLayout.LayoutParams playerSeekBarLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            playerSeekBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playerSeekBarLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            if(type!=TEST_TYPE) {
                // Outside type 4 a left margin of 7% of the display height, 70 px for 1080, leaves
                // room for the play button.
                playerSeekBarLayoutParams.setMargins(displayHeight / 100 * 7, 0, 0, 0);
            }

            playerSeekBar = new SeekBar(BridgeAndroidVideoPlayer.this);
            playerSeekBar.setId(SEEKBAR_ID);

            // Max is the duration in ms, so progress values are positions in ms and can go
            // straight into seekTo.
            playerSeekBar.setMax(videoMediaPlayer.getDuration());

            playerSeekBar.setLayoutParams(playerSeekBarLayoutParams);

            Drawable image;
            if(type!=TEST_TYPE) {
                // Padding keeps the thumb from clipping at the ends of the track.
                playerSeekBar.setPadding((int) (1.5 * seekBarSize), 0, seekBarSize / 2, 0);
                image =getResources().getDrawable(R.drawable.video_player_video_track);
                playerSeekBar.setProgressDrawable(drawable);
            }
            else
            {
                playerSeekBar.setPadding( (seekBarSize / 2)+100,convertDpToPixel(1,this),(seekBarSize / 2)+convertDpToPixel(10,this),convertDpToPixel(1,this));
                image = getResources().getDrawable(R.drawable.wa_video_track_iphone);
                playerSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.wa_seekbar_progress));
            }

            // The cast requires the thumb resource to be a bitmap drawable.
            Bitmap bitmap=((BitmapDrawable)image).getBitmap();

            // Non-type-4 tablets keep a 1.5 × base wide, 2 × base tall thumb (85 × 114 for 57 px);
            // phones use base × 2 base (57 × 114) and type 4 uses half base × base (28 × 57).
            BitmapDrawable newImage=new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, (int) (1.5 * seekBarSize), 2*seekBarSize, true));
            if(type==TEST_TYPE)
            {
                newImage = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, ( seekBarSize/2), seekBarSize, true));
            }else {
                if(!isTab){
                    newImage=new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, seekBarSize, 2*seekBarSize, true));
                }
            }

            playerSeekBar.setThumb(newImage);
            // A negative offset of half the base size shifts where the thumb is drawn relative to
            // the track.
            playerSeekBar.setThumbOffset(-seekBarSize / 2);

            // The listener pauses and seeks while dragging, then resumes on release unless the
            // user had paused.
            playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    // isSeekStart stays true after release until onSeekComplete clears it, so
                    // updateSeekBar keeps the dragged position meanwhile.
                    isSeekStart = true;
                    if (!videoOnPauseFromUser) {
                        Log.i("TEST", "___ old pos videoMediaPlayer=" + videoMediaPlayer.getCurrentPosition());

                        videoMediaPlayer.start();
                        Log.i("TEST", "___ resumed pos videoMediaPlayer=" + videoMediaPlayer.getCurrentPosition());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isSeekStart = true;

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {


                    // User moves pause the player and seek to the new ms position; moves made by
                    // updateSeekBar arrive with fromUser false and clear the drag record.
                    if (fromUser) {

                        videoMediaPlayer.pause();
                        Log.i("TEST", "___ onProgressChanged progress=" + progress);
                        videoMediaPlayer.seekTo(progress);
                        isProgressChangedByUser = true;
                        progressByUser = progress;
                        isSeekStart = true;
                    } else {
                        isProgressChangedByUser = false;
                        progressByUser = -1;
                    }
                }
            });


            seekBarBlock.addView(playerSeekBar);


            // The play/pause button is square at 15% of the display height, 150 px for 1080, or
            // 10% on tablets; type 4 replaces this with 7% square on phones or 5% by 4% on
            // tablets.
            RelativeLayout.LayoutParams playStopButtonParams = new RelativeLayout.LayoutParams(displayHeight / 100 * 15, displayHeight / 100 * 15);
            if(isTab)
                playStopButtonParams = new RelativeLayout.LayoutParams(displayHeight / 100 * 10, displayHeight / 100 * 10);
            playStopButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            playStopButton = new ImageView(this);

            playStopButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Starts with the pause icon because playback begins as soon as the media is prepared.
            if(type!=TEST_TYPE)
                playStopButton.setImageResource(R.drawable.video_player_pause);
            else {
                playStopButton.setImageResource(R.drawable.wa_video_pause_iphone);
                if(!isTab)
                    playStopButtonParams = new RelativeLayout.LayoutParams(displayHeight / 100 * 7, displayHeight / 100 * 7);
                else
                    playStopButtonParams = new RelativeLayout.LayoutParams(displayHeight / 100 * 5, displayHeight / 100 * 4);
                playStopButtonParams.setMargins(10,0,0,0);
            }
            // Toggles on the player's real state, swaps the icon for the current style, freezes or
            // restarts type 1 letters, and records the user's choice for the lifecycle methods.
            playStopButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (videoMediaPlayer.isPlaying()) {

                        if(type!=TEST_TYPE)
                            playStopButton.setImageResource(R.drawable.video_player_play);
                        else
                            playStopButton.setImageResource(R.drawable.wa_video_play_iphone);
                        videoMediaPlayer.pause();

                        if(currentVideoType==1)
                            setLetterAnimationOnPause(true);

                        videoOnPauseFromUser = true;
                    } else {
                        if(type!=TEST_TYPE)
                            playStopButton.setImageResource(R.drawable.video_player_pause);
                        else
                            playStopButton.setImageResource(R.drawable.wa_video_pause_iphone);
                        videoMediaPlayer.start();
                        if(currentVideoType==1)
                            setLetterAnimationOnPause(false);

                        videoOnPauseFromUser = false;
                    }
                }
            });
            playStopButton.setLayoutParams(playStopButtonParams);
            seekBarBlock.addView(playStopButton);

            // The side menu exists for every type except 4; it starts hidden and opens from
            // menuButtonImage.
            if(type!=TEST_TYPE) {
                menuBlockLinearLayout = new LinearLayout(this);
                menuBlockLinearLayout.setOrientation(LinearLayout.VERTICAL);
                menuBlockLinearLayout.setVisibility(View.GONE);
                menuBlockLinearLayout.setPadding(0, 10, 0, 0);
                // The menu is 8% of the display width wide and as tall as the player layout.
                RelativeLayout.LayoutParams menuBlockParams = new RelativeLayout.LayoutParams(displayWidth / 100 * 8, RelativeLayout.LayoutParams.MATCH_PARENT);
                menuBlockParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                menuBlockLinearLayout.setLayoutParams(menuBlockParams);
                menuBlockLinearLayout.setBackgroundResource(R.drawable.side_menu_background);
                relativeLayoutForPlayer.addView(menuBlockLinearLayout);

                RelativeLayout closeMenuBlockLayout = new RelativeLayout(this);
                RelativeLayout.LayoutParams closeMenuBlockLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                closeMenuBlockLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                closeMenuBlockLayout.setLayoutParams(closeMenuBlockLayoutParams);

                buttonCloseMenu = new View(this);

                RelativeLayout.LayoutParams buttonCloseMenuParams = new RelativeLayout.LayoutParams(convertDpToPixel(BUTTON_DP_SIZE, this), convertDpToPixel(BUTTON_DP_SIZE, this));
                buttonCloseMenuParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                buttonCloseMenu.setLayoutParams(buttonCloseMenuParams);
                buttonCloseMenu.setId(BUTTON_CLOSE_MENU_ID);
                buttonCloseMenu.setBackgroundResource(R.drawable.side_menu_close_button);

                // The open button hides at once and the menu slides out; menuCloseAnimation's end
                // listener finishes the hiding.
                buttonCloseMenu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        menuButtonImage.setVisibility(View.GONE);
                        menuBlockLinearLayout.startAnimation(menuCloseAnimation);
                    }
                });
                closeMenuBlockLayout.addView(buttonCloseMenu);


                TextView helloTxt = new TextView(this);
                helloTxt.setGravity(Gravity.CENTER);


                helloTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, BUTTONS_TEXT_SP_SIZE);

                helloTxt.setTextColor(Color.parseColor("#ffffff"));
                helloTxt.setTypeface(customTypefaceMenu, Typeface.BOLD);
                // Greets the name from the intent, or "unknown name" when none was given.
                helloTxt.setText("HELLO " + userName);

                RelativeLayout.LayoutParams helloTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                helloTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                helloTextLayoutParams.addRule(RelativeLayout.BELOW, buttonCloseMenu.getId());
                helloTextLayoutParams.setMargins(0, convertDpToPixel(0, this), 0, 0);
                helloTxt.setLayoutParams(helloTextLayoutParams);
                helloTxt.setPadding(0, 0, 5, 0);

                closeMenuBlockLayout.addView(helloTxt);


                menuBlockLinearLayout.addView(closeMenuBlockLayout);

                final RelativeLayout backGameEmptyBlockLayout = new RelativeLayout(this);
                RelativeLayout.LayoutParams backGameEmptyBlockLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                backGameEmptyBlockLayoutParams.setMargins(0, convertDpToPixel(5, this), 0, convertDpToPixel(5, this));
                backGameEmptyBlockLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                backGameEmptyBlockLayout.setLayoutParams(backGameEmptyBlockLayoutParams);

                View closeGameButton = new View(this);
                RelativeLayout.LayoutParams closeGameButtonLayoutParams = new RelativeLayout.LayoutParams(convertDpToPixel(45, this), convertDpToPixel(45, this));
                closeGameButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                closeGameButton.setLayoutParams(closeGameButtonLayoutParams);
                closeGameButton.setId(BUTTON_BACK_ID);


                closeGameButton.setBackgroundResource(R.drawable.side_menu_back_icon);


                // Records "go_back" before removePlayer finishes the activity.
                closeGameButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                        prefsEditor.putString("activity_action", "go_back");
                        prefsEditor.commit();
                        removePlayer();
                    }
                });
                backGameEmptyBlockLayout.addView(closeGameButton);

                TextView backGameTxt = new TextView(this);
                backGameTxt.setGravity(Gravity.CENTER);


                backGameTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, BUTTONS_TEXT_SP_SIZE);

                backGameTxt.setTextColor(Color.parseColor("#ffffff"));
                backGameTxt.setTypeface(customTypefaceMenu, Typeface.BOLD);
                backGameTxt.setText("GO BACK");

                RelativeLayout.LayoutParams backGameTxtLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                backGameTxtLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                backGameTxtLayoutParams.addRule(RelativeLayout.BELOW, closeGameButton.getId());
                backGameTxtLayoutParams.setMargins(0, convertDpToPixel(10, this), 0, 0);
                backGameTxt.setLayoutParams(backGameTxtLayoutParams);
                backGameTxt.setPadding(5, 0, 5, 0);
                backGameEmptyBlockLayout.addView(backGameTxt);


                menuBlockLinearLayout.addView(backGameEmptyBlockLayout);

                // refresh
                final RelativeLayout refreshBlockLayout = new RelativeLayout(this);
                RelativeLayout.LayoutParams refreshBlockLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                refreshBlockLayoutParams.setMargins(0, convertDpToPixel(5, this), 0, convertDpToPixel(5, this));
                refreshBlockLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                refreshBlockLayout.setLayoutParams(refreshBlockLayoutParams);

                View refreshButton = new View(this);
                RelativeLayout.LayoutParams refreshButtonLayoutParams = new RelativeLayout.LayoutParams(convertDpToPixel(45, this), convertDpToPixel(45, this));
                refreshButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                refreshButton.setLayoutParams(refreshButtonLayoutParams);
                refreshButton.setId(BUTTON_REFRESH_ID);


                refreshButton.setBackgroundResource(R.drawable.side_menu_video_icon);


                // Jumps to the start and closes the menu; start is called only when already
                // playing, so a paused player stays paused at the start.
                refreshButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (videoMediaPlayer != null) {
                            videoMediaPlayer.seekTo(0);
                            buttonCloseMenu.performClick();

                            if (videoMediaPlayer.isPlaying()) {
                                videoMediaPlayer.start();
                            }
                        }

                    }
                });
                refreshBlockLayout.addView(refreshButton);

                TextView refreshTxt = new TextView(this);
                refreshTxt.setGravity(Gravity.CENTER);


                refreshTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, BUTTONS_TEXT_SP_SIZE);

                refreshTxt.setTextColor(Color.parseColor("#ffffff"));
                refreshTxt.setTypeface(customTypefaceMenu, Typeface.BOLD);
                refreshTxt.setText("REFRESH");

                RelativeLayout.LayoutParams refreshTxtLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                refreshTxtLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                refreshTxtLayoutParams.addRule(RelativeLayout.BELOW, refreshButton.getId());
                refreshTxtLayoutParams.setMargins(0, convertDpToPixel(10, this), 0, 0);
                refreshTxt.setLayoutParams(refreshTxtLayoutParams);
                refreshTxt.setPadding(5, 0, 5, 0);
                refreshBlockLayout.addView(refreshTxt);


                menuBlockLinearLayout.addView(refreshBlockLayout);
                // Only types 1 and 3 get the change button, with a song icon for 1 and a video
                // icon for 3.
                if (type == 1 || type == 3) {
                    Log.i("TEST", "___ media type = " + type);

                    final RelativeLayout changeMediaBlockLayout = new RelativeLayout(this);
                    RelativeLayout.LayoutParams changeMediaBlockLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    changeMediaBlockLayoutParams.setMargins(0, convertDpToPixel(5, this), 0, convertDpToPixel(5, this));
                    changeMediaBlockLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    changeMediaBlockLayout.setLayoutParams(changeMediaBlockLayoutParams);

                    View changeMediaButton = new View(this);
                    RelativeLayout.LayoutParams changeMediaButtonLayoutParams = new RelativeLayout.LayoutParams(convertDpToPixel(45, this), convertDpToPixel(45, this));
                        changeMediaButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    changeMediaButton.setLayoutParams(changeMediaButtonLayoutParams);
                    changeMediaButton.setId(BUTTON_CHANGE_LETTER_ID);


                    switch (type) {
                        case 1:
                            changeMediaButton.setBackgroundResource(R.drawable.we_side_menu_change_song_icon);
                            break;
                        case 3:
                            changeMediaButton.setBackgroundResource(R.drawable.side_menu_change_video_icon);
                            break;
                    }


                    // Records "change_letter" before removePlayer finishes the activity.
                    changeMediaButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                            prefsEditor.putString("activity_action", "change_letter");
                            prefsEditor.commit();
                            removePlayer();
                        }
                    });
                    changeMediaBlockLayout.addView(changeMediaButton);

                    TextView changeMediaTxt = new TextView(this);
                    changeMediaTxt.setGravity(Gravity.CENTER);


                    changeMediaTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, BUTTONS_TEXT_SP_SIZE);

                    changeMediaTxt.setTextColor(Color.parseColor("#ffffff"));
                    changeMediaTxt.setTypeface(customTypefaceMenu, Typeface.BOLD);
                    changeMediaTxt.setText("CHANGE LETTER");

                    RelativeLayout.LayoutParams changeMediaTxtLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    changeMediaTxtLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    changeMediaTxtLayoutParams.addRule(RelativeLayout.BELOW, changeMediaButton.getId());
                    changeMediaTxtLayoutParams.setMargins(0, convertDpToPixel(10, this), 0, 0);
                    changeMediaTxt.setLayoutParams(changeMediaTxtLayoutParams);
                    changeMediaTxt.setPadding(5, 0, 5, 0);
                    changeMediaBlockLayout.addView(changeMediaTxt);


                    menuBlockLinearLayout.addView(changeMediaBlockLayout);
                }

                menuButtonImage = new ImageView(this);
                RelativeLayout.LayoutParams menuButtonImageParams = new RelativeLayout.LayoutParams(convertDpToPixel(BUTTON_DP_SIZE, this), convertDpToPixel(BUTTON_DP_SIZE, this));
                menuButtonImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                menuButtonImageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // The left margin uses the metrics width to line the open button up with the
                // video's left edge plus 22 px, and 22 px from the top.
                menuButtonImageParams.setMargins((width - videoLayoutWidth) / 2 + 22, 22, 0, 0);
                menuButtonImage.setLayoutParams(menuButtonImageParams);
                menuButtonImage.setImageResource(R.drawable.side_menu_open_button);

                // Opening just shows the menu without an animation.
                menuButtonImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        menuButtonImage.setVisibility(View.GONE);
                        menuBlockLinearLayout.setVisibility(View.VISIBLE);
                    }
                });
                relativeLayoutForPlayer.addView(menuButtonImage);
            }
            // Type 4 gets a skip button of 15% by 5% of the width, above the control block for
            // "skate_" files or at the top-left otherwise, indented 30 px past the video's left
            // edge.
            if(type==TEST_TYPE) {



                RelativeLayout.LayoutParams skipButtonParams = new RelativeLayout.LayoutParams(displayWidth / 100 * 15, displayWidth / 100 * 5);
                if(fileName.contains("skate_")) {
                    skipButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    skipButtonParams.addRule(RelativeLayout.ABOVE,BOTTOM_CONTROLS_LAYOUT_ID);
                }else {
                    skipButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    skipButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
                skipButtonParams.setMargins((displayWidth - videoLayoutWidth) / 2+30, 0, 0,displayWidth/100);
                final ImageView skipButton = new ImageView(this);
                skipButton.setLayoutParams(skipButtonParams);

                skipButton.setImageResource(R.drawable.wa_skip_button);

                // Records "skip_video" before removePlayer finishes the activity.
                skipButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                        prefsEditor.putString("activity_action", "skip_video");
                        prefsEditor.commit();
                        removePlayer();


                    }
                });

                relativeLayoutForPlayer.addView(skipButton);
            }
        }
    }

    /**
     * Update the progress bar
     * */
    public void updateSeekBar() {
        // Without a seek bar (type 0) or after the player is gone nothing is posted, which ends
        // the refresh loop.
        if (playerSeekBar != null && videoMediaPlayer != null) {
            try {
                // Normally the bar follows the player position in ms.
                if (!isProgressChangedByUser)
                    playerSeekBar.setProgress(videoMediaPlayer.getCurrentPosition());
                else if (!isSeekStart) {
                    playerSeekBar.setProgress(progressByUser);
                    isProgressChangedByUser = false;
                    progressByUser = -1;
                    Log.i("TEST", "___! updateSeekBar mediaplayer match seekbar");

                }
                // Re-posting schedules the next update; onPrepared removes a pending post before it
                // calls updateSeekBar, so one chain of posts runs.
                seekHandler.postDelayed(runnableSeekBarUpdater, SEEKBAR_UPDATE_INTERVAL);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Pauses only when playing; does nothing without a player.
     */
    public void pauseVideo() {
        if (videoMediaPlayer != null) {
            if (videoMediaPlayer.isPlaying()) {
                videoMediaPlayer.pause();
            }
        }
    }

    public void playVideo() {
        if (videoMediaPlayer != null) {
            // Starts or resumes the player without checking its state.
            videoMediaPlayer.start();
        }
    }

    public void seekVideoTo(float value) {

        if (videoMediaPlayer != null) {
            // The value is a fraction of the duration; 0.5 of a 120000 ms video seeks to 60000 ms,
            // and playback then starts.
            int videoPosition = (int) (videoMediaPlayer.getDuration() * value);
            Log.i("TEST", "___ seekVideoTo videoMediaPlayer.getDuration()=" + videoMediaPlayer.getDuration() + " newVideoPosition=" + videoPosition);
            videoMediaPlayer.seekTo(videoPosition);
            videoMediaPlayer.start();
        }
    }

    /**
     * Duration in ms, or -1 when there is no player.
     */
    public int getVideoDuration() {
        if (videoMediaPlayer != null) {
            return videoMediaPlayer.getDuration();
        }
        return -1;
    }

    /**
     * Callers write the outcome to the preferences first; nulling the static field stops the seek
     * bar loop and makes onDestroy skip its own release.
     */
    public void removePlayer() {
        if (videoMediaPlayer != null) {
            videoMediaPlayer.stop();
            videoMediaPlayer.reset();
            videoMediaPlayer.release();
            // The surface is removed from the layout before the activity finishes.
            relativeLayoutForPlayer.removeView(surfaceViewForPlayer);
            videoMediaPlayer = null;
            finish();
        }

    }


    public static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the pixels per dp; 45 dp at 480 dpi gives 45 × 3 = 135 px, truncated
        // to an int.
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param px      A value in px (pixels) unit. Which we need to convert into dp
     * @param context Context to get resources and device specific display metrics
     * @return An int value to represent dp equivalent to px value
     */
    public static int convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The inverse of convertDpToPixel: 135 px at 480 dpi gives 45 dp, truncated to an int.
        float dp = px / (metrics.densityDpi / 160f);
        return (int) dp;
    }

    public boolean isScreenOn() {
        try {
            // The 100 ms sleep blocks the calling thread, which is the main thread when called
            // from onPrepared; an interrupt is only logged.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Reports whether the screen is on, which onPrepared uses to decide whether to start
        // playback.
        return powerManager.isScreenOn();
    }



    /**
     * The back key is ignored, so the screen ends only through completion, an error, or one of its
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }

    private String getVideoURI(String fileName) {
        // Returns the absolute path of the file inside pathToDownloadVideo when both the folder
        // and the file exist, otherwise null; for example folder "/videos" and "Intro.mp4" give
        // "/videos/Intro.mp4".
        String uri = null;
        File videoFolder = new File(pathToDownloadVideo);
        Log.i("TEST", "_________ videoFolder " + videoFolder.getAbsolutePath() + " folder size " + folderSize(videoFolder));
        if (videoFolder.exists()) {
            Log.i("TEST", "_________ getVideoURI 1");
            File videoFile = new File(videoFolder.getAbsolutePath() + "/" + fileName);
            Log.i("TEST", "_________ videoFile.getAbsolutePath() =  " + videoFile.getAbsolutePath());
            if (videoFile.exists()) {
                Log.i("TEST", "_________ getVideoURI 2");
                uri = videoFile.getAbsolutePath();
            } else Log.i("TEST", "_________ getVideoURI return null 1");
        } else Log.i("TEST", "_________ getVideoURI return null 2");
        return uri;

    }

    // Logs every file below the given folder together with its size
    private static void logAllFiles(File f) {
        File[] files = f.listFiles();
        // listFiles gives null for a path that is not a readable directory, which ends the
        // recursion there.
        if (files == null)
            return;
        for (File inFile : files) {
            if (inFile.isDirectory()) {
                // Subfolders are walked first, then each plain file is logged with its size in
                // bytes.
                logAllFiles(inFile);
            }
            if (inFile.isFile()) {
                Log.i("TEST", "_________ logAllFiles " + inFile.getAbsolutePath() + " size " + inFile.length());
            }
        }
    }
    public static long folderSize(File directory) {
        long length = 0;
        // Sums file sizes in bytes through all subfolders; a path that is not a readable directory
        // adds 0.
        File[] files = directory.listFiles();
        if (files == null)
            return length;
        for (File file : files) {
            if (file.isFile())
                length += file.length();
            else
                length += folderSize(file);
        }
        return length;
    }
    /**
     * Written by the letters' onAnimationStart callbacks: 0 while the right swing runs, 1 while
     * the left swing runs.
     */
    private int firstLetterCurrentAnimationNumber =0;
    private int secondLetterCurrentAnimationNumber =0;
    /**
     * Created in addVideoControls only for type 1, so they stay null for all other types.
     */
    private PausableRotateAnimation firstLetterPausableRotateAnimationLeft;
    private PausableRotateAnimation firstLetterPausableRotateAnimationRight;
    private PausableRotateAnimation secondLetterPausableRotateAnimationLeft;
    private PausableRotateAnimation secondLetterPausableRotateAnimationRight;
    /**
     * Pauses or resumes the rocking letters only for type 1 media. The first letter's animation is
     * picked from firstLetterCurrentAnimationNumber (0 means the right-hand rotation is running, 1
     * the left), and the second letter's from secondLetterCurrentAnimationNumber in the same way.
     * The animations are null until addVideoControls has run, and the null check covers that.
     */
    synchronized private void setLetterAnimationOnPause(boolean isPause) {
        if(currentVideoType==1)
        {
            PausableRotateAnimation firstLetterPausableRotateAnimation = firstLetterCurrentAnimationNumber == 0 ? firstLetterPausableRotateAnimationRight : firstLetterPausableRotateAnimationLeft;
            PausableRotateAnimation secondLetterPausableRotateAnimation = secondLetterCurrentAnimationNumber == 0 ? secondLetterPausableRotateAnimationRight : secondLetterPausableRotateAnimationLeft;
            // All four animations are created together in addVideoControls, so the first letter's
            // being non-null means the second letter's is too.
            if (firstLetterPausableRotateAnimation != null) {
                if (isPause) {
                    firstLetterPausableRotateAnimation.pause();
                    secondLetterPausableRotateAnimation.pause();
                } else {
                    firstLetterPausableRotateAnimation.resume();
                    secondLetterPausableRotateAnimation.resume();
                }
            }
        }
    }


    /**
     * A rotation that can freeze mid-swing: while paused, each frame moves the start time forward
     * so the elapsed time, and with it the angle, stays fixed.
     */
    public class PausableRotateAnimation extends RotateAnimation {

        /**
         * Read on every frame; flipped only by pause and resume.
         */
        private boolean mPaused = false;
        /**
         * Elapsed ms at the moment of pausing; 0 means not yet captured, and the first frame after
         * pause fills it.
         */
        private long mElapsedAtPause = 0;
        private Transformation currentOutTransformation;

        public PausableRotateAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {

            super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
        }

        @Override
        public boolean getTransformation(long currentTime, Transformation outTransformation) {
            // Example: started at 1000, paused with a frame at 1400 gives 400 ms elapsed; a frame
            // at 1500 then sets the start to 1100, so the swing stays 40% done, -15 + 0.4 × 30 =
            // -3 degrees for the right swing.
            if (mPaused && mElapsedAtPause == 0) {
                mElapsedAtPause = currentTime - getStartTime();
            }
            if (mPaused)
                setStartTime(currentTime - mElapsedAtPause);
            // The parent computes the rotation from the possibly shifted start time.
            return super.getTransformation(currentTime, outTransformation);
        }

        /**
         * Clearing the captured time makes the next frame record a fresh elapsed value for this
         * pause.
         */
        public void pause() {
            mElapsedAtPause = 0;
            mPaused = true;
        }

        /**
         * The start time was already shifted while paused, so the swing continues from the frozen
         * angle.
         */
        public void resume() {
            mPaused = false;
        }

    }


}
