/*
 * Download button identical to GameDownloadHorizontalIBtn, adding only the constructor used for
 * inflation from XML.
 */
package com.dalbera.android.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

public class GameDetailDevRecommendDownBtn extends GameDownloadHorizontalIBtn {

    public GameDetailDevRecommendDownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
