/*
 * Builds a single-line EditText at given pixel coordinates over the activity's content layout,
 * adds a blue box beside it, and logs the field's text, focus, editor-action and click events
 * tagged with viewNumber. The constructor attaches the listeners. addInputTextViewWithParams
 * stores viewNumber, then on the UI thread styles the field, adds it, focuses it and asks for the
 * soft keyboard. One second later it walks the content tree with getAllViews, logging each view
 * and giving every view except the field a logging click listener. Layout, assets and the input
 * service all come from the Activity passed in.
 */
package com.melveza.levelA;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class BridgeInputText extends EditText {

    Activity activity;
    /**
     * Tag used in every log line; only addInputTextViewWithParams sets it, so events before that
     * call log 0.
     */
    int viewNumber;

    public BridgeInputText(Activity activity) {
        super(activity);
        this.activity = activity;
        // Only logs. beforeTextChanged is empty, so each edit gives one onTextChanged line and one
        // afterTextChanged line, each holding the full current text.
        addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.i("TEST", "___ viewNumber=" + viewNumber + " afterTextChanged text=" + s.toString());
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                Log.i("TEST", "___ viewNumber=" + viewNumber + " onTextChanged text=" + s.toString());
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i("TEST", "___ viewNumber=" + viewNumber + " hasFocus=" + hasFocus);
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event can be null when the action comes from the keyboard's action button, so it
                // is checked before getKeyCode. Either Done or an Enter key event counts.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    Log.i("TEST", "___ viewNumber=" + viewNumber + " enter pressed");
                }
                // Returning false leaves the action unconsumed, so the EditText's default
                // Done/Enter handling still runs after the log.
                return false;
            }
        });
        setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A tap asks the input method service to show the keyboard for this field, first
                // with SHOW_IMPLICIT and then with no flags.
                Log.i("TEST", "___ viewNumber=" + viewNumber + " onClick");
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(BridgeInputText.this, InputMethodManager.SHOW_IMPLICIT);
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(BridgeInputText.this, 0);
            }
        });
    }

    public void AddAndPlayInView(com.apportable.ui.View view) {

    }

    public void addInputTextView() {
        // Fixed values: a 400x200 px box at (200,200), text colour #00eaff, the comic_sans.ttf
        // asset at 48 px, viewNumber 1.
        addInputTextViewWithParams(200, 200, 400, 200, "#00eaff", "comic_sans.ttf", 48, 1);
    }

    /**
     * x and y are the left and top margins and w and h the size, all in pixels. textColor must be
     * a string that Color.parseColor accepts and typefaceName an existing asset path, or the
     * posted Runnable throws on the UI thread.
     */
    public void addInputTextViewWithParams(int x, int y, int w, int h, final String textColor, final String typefaceName, final int typefaceSize, int viewNumber) {

        // Set before posting, so the listeners already log the new number. The view work itself is
        // posted to the UI thread, because views may only be changed there.
        this.viewNumber = viewNumber;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                // android.R.id.content is the FrameLayout that holds the activity's own layout, so
                // both new views are drawn over it.
                final FrameLayout nativeActionModeAwareLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);

                nativeActionModeAwareLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("Start", "addInputTextView create view " + "________________________________________________ view.getClass()=" + view.getClass() + " w=" + view.getWidth() + " h=" + view.getHeight());

                    }
                });

                Log.d("Start", "addInputTextView create view 2 " + "________________________________________________");
                // With only left and top margins and the default gravity, the box's top-left
                // corner sits at (x, y) in the content area.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
                params.setMargins(x, y, 0, 0); //substitute parameters for left, top, right, bottom
                setLayoutParams(params);
                setBackgroundColor(Color.parseColor("#ffff0000"));
                setSingleLine();
                setMaxLines(1);
                // Plain text without suggestions; changing it changes the keyboard shown.
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                setFocusable(true);
                setFocusableInTouchMode(true);
                Typeface tf = Typeface.createFromAsset(activity.getAssets(), typefaceName);
                setTypeface(tf);
                // COMPLEX_UNIT_PX takes typefaceSize as raw pixels, so 48 stays 48 px at any
                // screen density.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, typefaceSize);
                setTextColor(Color.parseColor(textColor));
                setText("Test text Test text");

                nativeActionModeAwareLayout.addView(BridgeInputText.this);

                // after a delay, log every view in the content layout and attach click loggers
                nativeActionModeAwareLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // When this runs, the blue view added below is already in the tree, so it
                        // is listed too, along with the content layout itself as the first entry.
                        Log.i("TEST", "___ nativeActionModeAwareLayout.getChildCount()=" + nativeActionModeAwareLayout.getChildCount());

                        ArrayList<View> views = getAllViews(nativeActionModeAwareLayout);

                        for (int i = 0; i < views.size(); i++ ) {
                            Log.i("TEST", "___ nativeActionModeAwareLayout view " + i + " getClass=" + views.get(i).getClass() + " id=" + views.get(i).getId() + " w=" + views.get(i).getWidth() + " h=" + views.get(i).getHeight());
                            // Replaces any click listener already set on every other view in the
                            // tree; this field keeps its own keyboard-showing listener.
                            if (views.get(i) != BridgeInputText.this)
                                views.get(i).setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Log.i("TEST", "___ clicked view getClass=" + view.getClass() + " id=" + view.getId() + " w=" + view.getWidth() + " h=" + view.getHeight());
                                    }
                                });
                        }
                    }
                }, 1000);

                // Clearing and then requesting focus makes the field the focused view before
                // showSoftInput is called, since the input method acts on the focused view.
                BridgeInputText.this.clearFocus();
                BridgeInputText.this.requestFocus();
                // Moves the field to the end of the child list so it is drawn above its siblings.
                BridgeInputText.this.bringToFront();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(BridgeInputText.this, InputMethodManager.SHOW_IMPLICIT);
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(BridgeInputText.this, 0);

                // A blue box the same size as the field, placed 20 px to its right and at the top
                // edge. With the defaults its left margin is 200+400+20 = 620 and its top margin
                // is 0. Its click listener is later replaced by the delayed walk.
                final View blueView = new View(activity);
                blueView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("TEST", "_______! blue view clicked view.getClass()=" + view.getClass() );
                    }
                });
                blueView.setBackgroundColor(Color.parseColor("#0000ff"));

                FrameLayout.LayoutParams blueViewParams = new FrameLayout.LayoutParams(w, h);
                blueViewParams.setMargins(x + w + 20, 0, 0, 0); //substitute parameters for left, top, right, bottom
                blueView.setLayoutParams(blueViewParams);

                nativeActionModeAwareLayout.addView(blueView);

            }
        });
    }

    /**
     * Depth-first, pre-order: the view first, then each child's subtree in child order. A view
     * that is not a ViewGroup gives a one-element list.
     */
    private ArrayList<View> getAllViews(View view) {
        ArrayList<View> result = new ArrayList<>();
        result.add(view);
        if (view instanceof ViewGroup) {
            for (int i=0; i<((ViewGroup) view).getChildCount(); i++) {
                result.addAll(getAllViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }
}
