/*
 * Pairs a face's local key and name, both handled by fastjson, with large and small drawables
 * fetched from FaceManager using local as the lookup key. The drawables are transient and excluded
 * from serialization, so they start null and load on the first getter call. A null lookup result
 * is not cached and is retried on the next call.
 */
package com.dalbera.android.bean.settings;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import app.misc.FaceManager;

import java.io.Serializable;

public class FaceItemBean extends BaseBean implements Serializable {

    @JSONField(name = "local")
    public String local;

    @JSONField(name = "name")
    public String name;

    @JSONField(serialize = false)
    private transient Drawable faceDrawable;

    @JSONField(serialize = false)
    private transient Drawable faceDrawableSmall;

    public Drawable getFaceDrawable() {
        if (faceDrawable == null) {
            faceDrawable = FaceManager.getInstance().getLargeFaceDrawable(local);
        }
        return faceDrawable;
    }

    public Drawable getFaceDrawableSmall() {
        if (faceDrawableSmall == null) {
            faceDrawableSmall = FaceManager.getInstance().getSmallFaceDrawable(local);
        }
        return faceDrawableSmall;
    }
}
