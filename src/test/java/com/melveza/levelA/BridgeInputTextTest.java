/*
 * Checks under Robolectric that BridgeInputText, once added to a host activity, sits in the
 * activity's content FrameLayout with the margins, size, colour, text size and font it was given.
 * It also checks that the field takes focus, adds a blue view of the same size beside itself and
 * logs each text change under the tag TEST with its view number. A second test pins the fixed
 * placement and style used when no arguments are given.
 */
package com.melveza.levelA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BridgeInputTextTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity
     * and an empty content frame.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout content = host.findViewById(android.R.id.content);

    /**
     * Reads placement from the FrameLayout margins and size, not from laid-out bounds, so the
     * check holds without a layout pass.
     */
    private static void assertPlaced(View view, int x, int y, int w, int h) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(x, params.leftMargin);
        assertEquals(y, params.topMargin);
        assertEquals(w, params.width);
        assertEquals(h, params.height);
    }

    @Test
    public void addsTheFieldAsGivenAndTheBlueViewBesideIt() {
        BridgeInputText input = new BridgeInputText(host);
        input.addInputTextViewWithParams(10, 20, 300, 80, "#112233", "ObelixPro-cyr.ttf", 30, 7);
        // Runs anything posted to the main looper, so the checks below see the views however the
        // bridge schedules its work.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(input, content.getChildAt(0));
        assertPlaced(input, 10, 20, 300, 80);
        assertEquals(Color.parseColor("#112233"), input.getCurrentTextColor());
        assertEquals(30f, input.getTextSize(), 0f);
        assertNotNull(input.getTypeface());
        assertTrue(input.hasFocus());

        View blue = content.getChildAt(1);
        // The blue view's left edge of 330 is 20 pixels past the field's right edge at 10 + 300 =
        // 310. Its top is 0, not the field's 20.
        assertPlaced(blue, 330, 0, 300, 80);
        assertEquals(Color.BLUE, ((ColorDrawable) blue.getBackground()).getColor());

        input.setText("hello");
        assertTrue(ShadowLog.getLogsForTag("TEST").stream()
                .anyMatch(log -> log.msg.equals("___ viewNumber=7 afterTextChanged text=hello")));
    }

    @Test
    public void addInputTextViewUsesItsFixedDefaults() {
        BridgeInputText input = new BridgeInputText(host);
        input.addInputTextView();
        shadowOf(Looper.getMainLooper()).idle();

        assertPlaced(input, 200, 200, 400, 200);
        assertEquals(Color.parseColor("#00eaff"), input.getCurrentTextColor());
        assertEquals(48f, input.getTextSize(), 0f);
    }
}
