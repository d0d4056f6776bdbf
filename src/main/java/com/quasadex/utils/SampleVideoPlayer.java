package com.quasadex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that layouts can declare; ExoPlayerActivity reads its position and duration for
 * the ad SDK's content progress.
 */
public class SampleVideoPlayer extends VideoView {

    public SampleVideoPlayer(Context context) {
        super(context);
    }

    public SampleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
