/*
 * A VideoView whose measured size comes only from its parent's layout constraints, not from the
 * size of the loaded video.
 */
package com.drateno.advert.adapter.kit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class Yodo1VideoView extends VideoView {



    public Yodo1VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Yodo1VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Yodo1VideoView(Context context) {
        super(context);
    }

    /**
     * With a preferred size of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST and
     * 0 for UNSPECIFIED. The view therefore fills the space offered instead of keeping the video's
     * aspect ratio.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
