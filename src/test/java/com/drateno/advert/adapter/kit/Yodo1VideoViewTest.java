/*
 * Checks that the video view, given EXACTLY specs of 320 by 180, measures to that size.
 */
package com.drateno.advert.adapter.kit;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Yodo1VideoViewTest {

    @Test
    public void exactSpecsGiveExactlyThatSize() {
        Yodo1VideoView view = new Yodo1VideoView(RuntimeEnvironment.getApplication());

        // EXACTLY specs leave no room for the view to choose its own size.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));

        assertEquals(320, view.getMeasuredWidth());
        assertEquals(180, view.getMeasuredHeight());
    }
}
