/*
 * Holds one archive record read from JSON by fastjson, with @JSONField mapping JSON names onto
 * fields, plus helpers that derive display and identity values from those fields. Status checks
 * compare the status int with the STATUS_ codes. Time helpers take the first positive of the
 * audit, update and create times. Two label builders turn archiveType into rounded-rect label
 * spans. Identity runs through equals, which matches on archiveId or else shareId, and through
 * getPrimaryKey, which hashes archiveId with archiveUrl. The two fields marked serialize = false
 * act as lazily filled caches and are left out when the bean is written to JSON.
 */
package com.dalbera.archive.bean;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.archive.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;

import app.praise.dao.ArchiveCountDao;
import app.util.Dimens;
import app.util.FileHashUtil;
import app.util.TimeFormatter;
import app.text.span2.RoundRectLabelDrawable;
import app.text.span2.SpannableImageUtils;
import app.text.span2.SpannableTextUtils;
import app.text.span2.StaticTextLayoutBuilder;

public class ArchiveBean extends BaseBean {

    /**
     * Values of the status field; isDraft compares against STATUS_DRAFT, while isRejected,
     * isPublish and isUnpublished compare against the same codes written as literal numbers.
     */
    public static final int      STATUS_DRAFT       = 0;
    public static final int      STATUS_PUBLISHED   = 2;
    public static final int      STATUS_REJECTED    = 1;
    public static final int      STATUS_UNPUBLISHED = 3;
    public static final String   TK_PKG             = "com.tocaboca.tocalifeworld";
    /**
     * Values of archiveType that choose the labels the flag builders add: both adds two labels,
     * human and building one each, and any other value adds none.
     */
    public static final String   TYPE_BOTH          = "both";
    public static final String   TYPE_BUILDING      = "building";
    public static final String   TYPE_HUMAN         = "human";
    public static final String   YH_PKG             = "jp.garud.ssimulator.shiba";
    public static final String   YH_REQUEST_PKG     = "sakura.tool";

    @JSONField(
            serialize = false)
    private SpannableStringBuilder mFlagBuilder;

    @JSONField(
            name = "userId")
    public String userId = "";

    @JSONField(
            name = "name")
    public String archiveName = "";

    @JSONField(
            name = "url")
    public String archiveUrl = "";

    @JSONField(
            name = "fileSize")
    public long archiveSize = 0;

    @JSONField(
            name = "shareFlag")
    public int shareFlag = 0;

    @JSONField(
            name = "archiveType")
    public String archiveType = "";

    @JSONField(
            name = "versionName")
    public String versionName = "";

    @JSONField(
            name = "versionCode", defaultValue = "-1")
    public int versionCode = 0;

    @JSONField(
            name = "createTime")
    public long createDatetime = 0;

    @JSONField(
            name = "description")
    public String description = "";

    @JSONField(
            name = "nickName")
    public String nickName = "";

    @JSONField(
            name = "headIcon")
    public String userIcon = "";

    @JSONField(
            name = "status")
    public int status = 0;

    @JSONField(
            name = "praiseCount")
    public int zanCount = 0;

    @JSONField(
            name = "rejectReason")
    public String rejectReason = "";

    @JSONField(
            name = "archiveId")
    public String archiveId = "";

    @JSONField(
            name = "shareId")
    public String shareId = "";

    @JSONField(
            name = "archiveCover")
    public String archiveCover = "";

    @JSONField(
            name = "auditDatetime")
    public long auditDatetime = 0;

    @JSONField(
            name = "updateDatetime")
    public long updateDatetime = 0;

    @JSONField(
            name = "topFlag")
    public int topFlag = 0;

    @JSONField(
            serialize = false)
    private String             urlMd5          = "";

    public boolean checkVersion(PackageInfo packageInfo) {
        // True only when a PackageInfo is given and its versionCode is below the archive's, e.g.
        // installed 10 against archive 12. A null PackageInfo, or an equal or newer install, gives
        // false.
        if (packageInfo != null && packageInfo.versionCode < versionCode) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ArchiveBean) {
            ArchiveBean bean = (ArchiveBean) obj;
            // When neither bean has an archiveId, identity falls back to shareId, and both
            // shareIds must be non-empty to match. For example, two beans with empty archiveId and
            // shareId s1 are equal, while an empty shareId on either side never matches.
            if (TextUtils.isEmpty(bean.archiveId) && TextUtils.isEmpty(this.archiveId)) {
                if (TextUtils.isEmpty(bean.shareId)) {
                    return false;
                }
                if (TextUtils.isEmpty(this.shareId)) {
                    return false;
                }
                return bean.shareId.equals(this.shareId);
            }
            // Otherwise both archiveIds must be non-empty and equal; an empty archiveId against a
            // filled one is unequal even when the shareIds match.
            if (TextUtils.isEmpty(bean.archiveId)) {
                return false;
            }
            if (TextUtils.isEmpty(this.archiveId)) {
                return false;
            }
            return bean.archiveId.equals(this.archiveId);
        }
        // Objects that are not ArchiveBean go to the base class comparison.
        return super.equals(obj);
    }

    public SpannableStringBuilder getFlagBuilderBase() {
        if (mFlagBuilder == null) {
            mFlagBuilder = new SpannableStringBuilder();
            // The human label goes in first, and for TYPE_BOTH the building label follows it.
            if (TYPE_BOTH.equals(archiveType) || TYPE_HUMAN.equals(
                    archiveType)) {
                Drawable flag = new RoundRectLabelDrawable().setLayout(
                        new StaticTextLayoutBuilder().setText(
                                LibApplication.instance.getResources().getString(
                                        R.string.playmods_text_vs_archive_type_rw)
                        ).setTextSize(Dimens.dp10).setTextColor(-2337982)
                             .setWidth(Dimens.dp53).build()).setPadding(Dimens.dp7)
                         .setCircle(true).setPaintColor(-659216).setHeight(Dimens.dp18);
                SpannableImageUtils.insertSpan(mFlagBuilder, new SpannableImageUtils(
                        flag), true);
            }
            if (TYPE_BOTH.equals(archiveType) || TYPE_BUILDING.equals(
                    archiveType)) {
                // The spacer goes in only when a human label is already present, so a lone
                // building label has no leading gap.
                if (!TextUtils.isEmpty(mFlagBuilder)) {
                    SpannableTextUtils.insertSpacer(mFlagBuilder,
                            Dimens.dp10
                                       );
                }
                Drawable flag = new RoundRectLabelDrawable().setLayout(
                        new StaticTextLayoutBuilder().setText(
                                LibApplication.instance.getResources().getString(
                                        R.string.playmods_text_vs_archive_type_jz)
                        ).setTextSize(Dimens.dp10).setTextColor(-2337982)
                             .setWidth(Dimens.dp53).build()).setPadding(Dimens.dp7)
                         .setCircle(true).setPaintColor(-659216).setHeight(Dimens.dp18);
                SpannableImageUtils.insertSpan(mFlagBuilder, new SpannableImageUtils(
                        flag), true);
            }
        }
        return mFlagBuilder;
    }

    public String getFormatTime() {
        // The first positive time wins in the order audit, update, create. For example, audit 0
        // with a positive update formats the update time; createDatetime is used even when it is
        // 0.
        if (this.auditDatetime > 0) {
            return TimeFormatter.formatDateMinute(this.auditDatetime);
        }
        if (this.updateDatetime > 0) {
            return TimeFormatter.formatDateMinute(this.updateDatetime);
        }
        return TimeFormatter.formatDateMinute(this.createDatetime);
    }

    public String getFormatTime2() {
        // Same time precedence as getFormatTime, passed to a different formatter.
        if (this.auditDatetime > 0) {
            return TimeFormatter.formatDateSlashYmd(this.auditDatetime);
        }
        if (this.updateDatetime > 0) {
            return TimeFormatter.formatDateSlashYmd(this.updateDatetime);
        }
        return TimeFormatter.formatDateSlashYmd(this.createDatetime);
    }

    public String getPrimaryKey() {
        // Once computed, the key is returned as is, so later changes to archiveId or archiveUrl do
        // not alter it.
        if (!TextUtils.isEmpty(urlMd5)) {
            return urlMd5;
        }
        // With an empty archiveUrl nothing is hashed, the empty string is returned, and the next
        // call tries again; the hash input is archiveId, an underscore, then archiveUrl.
        if (!TextUtils.isEmpty(archiveUrl)) {
            urlMd5 = FileHashUtil.hash(archiveId + "_" + archiveUrl);
        }
        return urlMd5;
    }

    public long getTime() {
        // Same precedence as the two format methods, returned as the raw long.
        if (this.auditDatetime > 0) {
            return this.auditDatetime;
        }
        if (this.updateDatetime > 0) {
            return this.updateDatetime;
        }
        return this.createDatetime;
    }

    /**
     * Builds the same labels as getFlagBuilderBase, with different text and fill colours, into the
     * same mFlagBuilder cache.
     */
    public SpannableStringBuilder getTkBuilder() {
        if (mFlagBuilder == null) {
            mFlagBuilder = new SpannableStringBuilder();
            LibApplication app = LibApplication.instance;
            if (TYPE_BOTH.equals(archiveType) || TYPE_HUMAN.equals(
                    archiveType)) {
                Drawable flag = new RoundRectLabelDrawable().setLayout(
                        new StaticTextLayoutBuilder().setText(
                                LibApplication.instance.getResources().getString(
                                        R.string.playmods_text_vs_archive_type_rw)
                        ).setTextSize(Dimens.dp10).setTextColor(-19942)
                             .setWidth(Dimens.dp53).build()).setPadding(Dimens.dp7)
                         .setCircle(true).setPaintColor(-263704).setHeight(Dimens.dp18);
                SpannableImageUtils.insertSpan(mFlagBuilder, new SpannableImageUtils(
                        flag), true);
            }
            if (TYPE_BOTH.equals(archiveType) || TYPE_BUILDING.equals(
                    archiveType)) {
                if (!TextUtils.isEmpty(mFlagBuilder)) {
                    SpannableTextUtils.insertSpacer(mFlagBuilder,
                            Dimens.dp10
                                       );
                }
                Drawable flag = new RoundRectLabelDrawable().setLayout(
                        new StaticTextLayoutBuilder().setText(
                                LibApplication.instance.getResources().getString(
                                        R.string.playmods_text_vs_archive_type_jz)
                        ).setTextSize(Dimens.dp10).setTextColor(-19942)
                             .setWidth(Dimens.dp53).build()).setPadding(Dimens.dp7)
                         .setCircle(true).setPaintColor(-263704).setHeight(Dimens.dp18);
                SpannableImageUtils.insertSpan(mFlagBuilder, new SpannableImageUtils(
                        flag), true);
            }
        }
        return mFlagBuilder;
    }

    public int getZanCount() {
        // Returns whatever ArchiveCountDao gives for this shareId, with the parsed praiseCount
        // value passed in.
        return ArchiveCountDao.getInstance().syncArchiveCount(shareId, zanCount);
    }

    public boolean isDraft() {
        return status == STATUS_DRAFT;
    }

    public boolean isPublish() {
        return 2 == this.status;
    }

    public boolean isRejected() {
        if (1 == this.status) {
            return true;
        }
        return false;
    }

    public boolean isShare() {
        // Needs both an archiveId and a shareId to be non-empty.
        if (!TextUtils.isEmpty(archiveId) && !TextUtils.isEmpty(shareId)) {
            return true;
        }
        return false;
    }

    public boolean isShareToUser() {
        // Only shareFlag 2 counts; the default 0 and any other value do not.
        return shareFlag == 2;
    }

    public boolean isUnpublished() {
        if (3 == this.status) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Only shareId and archiveId are printed, one per line.
        StringBuilder sb = new StringBuilder();
        sb.append("shareId:").append(this.shareId).append(
                "\n");
        sb.append("archiveId:").append(this.archiveId).append(
                "\n");
        return sb.toString();
    }

}
