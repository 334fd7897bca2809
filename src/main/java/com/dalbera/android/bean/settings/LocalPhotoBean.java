/*
 * Describes a photo entry by URI string, file path and checked flag, with two kind codes.
 */
package com.dalbera.android.bean.settings;

import com.dalbera.lib.bean.BaseBean;

import app.util.FileUtils;

public class LocalPhotoBean extends BaseBean {

    public static final int TYPE_CAMERA = 0;

    public static final int TYPE_IMAGE = 1;

    public String uriStr = "";
    public String filePath = "";
    public boolean checked;

    /**
     * A bean equals a String whose text matches uriStr, compared with FileUtils.equalsSafe. The
     * match is one-way, since String.equals(bean) stays false. Any other argument goes to
     * BaseBean.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof String) {
            return FileUtils.equalsSafe(this.uriStr, obj.toString());
        }
        return super.equals(obj);
    }
}
