/*
 * A comment record mapped from JSON. It adds comment text, images, device and version details and
 * an optional official section to the inherited id and like count, plus client-only fields for
 * rendering and translation state. getViewType combines three inputs into one of eight list row
 * types: whether imgs has entries, whether the comment counts as official (commentType 2 or
 * non-empty officialContent), and needTranslate. getModelName and getPictureViewItemBeanList fill
 * their values on first call and keep them on the instance. Because the picture list is cached,
 * changes to imgs after the first call do not reach it.
 */
package com.dalbera.lib.bean.comment;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.List;

public class CommentBean extends PraiseBean {
    /**
     * The tens digit picks the layout (1 plain, 2 images, 3 official, 4 official with images) and
     * a ones digit of 1 marks the translate variant; getViewType returns only these eight values.
     */
    public static final int TYPE_NORMAL = 10;
    public static final int TYPE_OFFICIAL = 30;
    public static final int TYPE_IMAGE = 20;
    public static final int TYPE_NORMAL_TRANSLATE = 11;
    public static final int TYPE_OFFICIAL_TRANSLATE = 31;
    public static final int TYPE_IMAGE_TRANSLATE = 21;
    public static final int TYPE_OFFICIAL_IMG = 40;
    public static final int TYPE_OFFICIAL_IMG_TRANSLATE = 41;

    @JSONField(name = "content")
    public String content = "";
    @JSONField(name = "language")
    public String contentLang = "";
    @JSONField(name = "createTime")
    public long createTime = 0l;
    @JSONField(name = "gameId")
    public int gameId = 0;
    @JSONField(name = "replyCount")
    public int replyCount = 0;
    @JSONField(name = "modelName")
    public String modelName = "";
    @JSONField(name = "versionName")
    public String versionName = "";
    @JSONField(name = "imgs")
    public List<String> imgs = new ArrayList<>();
    @JSONField(name = "topStatus")
    public int topStatus = 0;

    /**
     * 精选评论
     */
    public static final long COMMENT_TYPE_COMMON = 1L;

    /**
     * 官推
     */
    public static final long COMMENT_TYPE_OFFICIAL = 2L;

    /**
     * 评论类型
     */
    @JSONField(name = "commentType")
    public int commentType = 0;

    /**
     * 官推唯一字段
     */
    @JSONField(name = "officialContent")
    public String officialContent = "";
    @JSONField(name = "officialTime")
    public long officialTime = 0l;
    @JSONField(name = "officialImgs")
    public List<String> officialImgs = new ArrayList<>();


    /**
     * Built on the first call to getPictureViewItemBeanList and reused afterwards; excluded from
     * JSON in both directions.
     */
    @JSONField(deserialize = false, serialize = false)
    private List<PictureViewItemBean> pictureViewItemBeanList = null;

    /**
     * 置顶
     */
    public static final long TOP_STATUS_STICK = 999L;

    /**
     * 普通状态
     */
    public static final long TOP_STATUS_COMMON = 1L;

    @JSONField(deserialize = false, serialize = false)
    public CharSequence mShowSequence = null;

    @JSONField(deserialize = false, serialize = false)
    public CharSequence mContentSequence = null;

    @JSONField(deserialize = false, serialize = false)
    public CharSequence mTranslateSequence = null;

    @JSONField(deserialize = false, serialize = false)
    public boolean mSelect = false;

    /**
     * 是否可以翻译
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean needTranslate = false;

    /**
     * 是否显示翻译的文本
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean showTranslate = false;

    /**
     * 翻译状态，不可点击
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean translating = false;

    /**
     * 翻译后的文本
     */
    @JSONField(deserialize = false, serialize = false)
    public String translateContent = "";

    /**
     * 获取机型名称，为空时返回“未知”
     */
    public String getModelName() {
        // A null or empty model name is replaced in place with the localized unknown label, so the
        // field itself holds that label after the first call.
        if (TextUtils.isEmpty(this.modelName)) {
            this.modelName = LibApplication.instance.getResources().getString(R.string.playmods_text_unknown);
        }
        return this.modelName;
    }

    public List<PictureViewItemBean> getPictureViewItemBeanList() {
        // Returns the cached list even if imgs has changed since it was built.
        if (this.pictureViewItemBeanList != null) {
            return this.pictureViewItemBeanList;
        }
        this.pictureViewItemBeanList = new ArrayList<>();
        // If imgs is null the loop throws; the catch leaves the list empty, and that empty list is
        // still cached and returned.
        try {
            for (String img : this.imgs) {
                PictureViewItemBean bean = new PictureViewItemBean();
                // Only icon is set; position and vertical keep their defaults of 0 and true.
                bean.icon = img;
                this.pictureViewItemBeanList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.pictureViewItemBeanList;
    }

    /**
     * 获取游戏版本，可能为空
     */
    public String getVersionName() {
        // Maps null to an empty string so callers can display or concatenate without a null check.
        if (TextUtils.isEmpty(this.versionName)) {
            return "";
        }
        return this.versionName;
    }

    @Override
    public int getViewType() {
        // No images, so choose between plain and official rows. Example: imgs empty, commentType
        // 0, officialContent empty and needTranslate true gives TYPE_NORMAL_TRANSLATE (11).
        if (this.imgs == null || this.imgs.isEmpty()) {
            // A comment counts as official when commentType is 2 or officialContent is non-empty;
            // the image branch below repeats the same test.
            if (2L != this.commentType && TextUtils.isEmpty(officialContent)) {
                if (needTranslate) {
                    return TYPE_NORMAL_TRANSLATE;
                } else {
                    return TYPE_NORMAL;
                }
            }
            if (needTranslate) {
                return TYPE_OFFICIAL_TRANSLATE;
            } else {
                return TYPE_OFFICIAL;
            }
        }
        // With images, commentType 2 and needTranslate false give TYPE_OFFICIAL_IMG (40).
        if (2L != this.commentType && TextUtils.isEmpty(officialContent)) {
            if (needTranslate) {
                return TYPE_IMAGE_TRANSLATE;
            } else {
                return TYPE_IMAGE;
            }
        }
        if (needTranslate) {
            return TYPE_OFFICIAL_IMG_TRANSLATE;
        } else {
            return TYPE_OFFICIAL_IMG;
        }
    }

    public boolean isOfficial() {
        // Checks only commentType. A comment with officialContent but another commentType is
        // therefore not official here, yet getViewType still gives it an official row type.
        return 2L == this.commentType;
    }
}
