/*
 * Plays a bundled Lottie animation, loading its images from the assets "images" folder and looping
 * endlessly (-1) at double speed.
 */
package com.dalbera.plugin.virtual_space.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class LoadingAnimationView extends LottieAnimationView {

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageAssetsFolder("images");
        setAnimation("file_transfer_open_hot.json");
        setRepeatCount(-1);
        setSpeed(2f);
    }

}
