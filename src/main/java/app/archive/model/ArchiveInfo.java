/*
 * Models an archive record that fastjson maps to and from JSON, extends DefaultProgress, and
 * derives display values from its raw fields. Identity rests on two string ids: getId, equals,
 * hashCode and getCacheKey each prefer archiveId and fall back to shareId. The three timestamps
 * are read in a fixed priority, audit then update then create, by getDisplayTime, getDisplayDate
 * and getLatestTimestamp. Two non-serialized caches, the type label and the cache-key hash, are
 * filled on first use and then reused.
 */
package app.archive.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.util.FileHashUtil;
import app.text.span2.SpannableImageUtils;
import app.text.span2.SpannableTextUtils;
import app.text.span2.StaticTextLayoutBuilder;
import app.text.span2.RoundRectLabelDrawable;
import app.download.task.DefaultProgress;
import app.host.util.DateFormatUtils;
import app.install.preinstall.PraiseCountStore;
import app.ui.helper.ScreenUtils;

public class ArchiveInfo extends DefaultProgress {

    public static final String TYPE_HUMAN = "human";

    public static final String TYPE_BUILDING = "building";

    public static final String TYPE_BOTH = "both";

    public static final String STATUS_PUBLISHED = "published";

    public static final String STATUS_UNPUBLISHED = "unpublished";

    public static final String STATUS_DRAFT = "draft";

    public static final String STATUS_REJECTED = "rejected";

    public static final String SAKURA_PACKAGE = "sakura.tool";

    public static final String TOCA_LIFE_PACKAGE = "com.tocaboca.tocalifeworld";

    public static final String SHIBA_PACKAGE = "jp.garud.ssimulator.shiba";

    @JSONField(defaultValue = "-1", name = "versionCode")
    public int versionCode;

    @JSONField(defaultValue = "-1", name = "versionName")
    public String versionName;

    @JSONField(name = "packageName")
    public String packageName;

    /**
     * Mapped from the JSON key "id". It starts as "" so the empty checks in getId, equals and
     * hashCode see a missing id rather than null.
     */
    @JSONField(name = "id")
    public String shareId = "";

    /**
     * This id is used whenever it is non-empty. setArchiveId replaces it but does not reset
     * cachedHash.
     */
    @JSONField(name = "archiveId")
    public String archiveId = "";

    /**
     * Compared against TYPE_HUMAN, TYPE_BUILDING and TYPE_BOTH by buildTypeLabel, which draws
     * nothing for any other value.
     */
    @JSONField(name = "archiveType")
    public String archiveType;

    @JSONField(name = "archiveName")
    public String archiveName;

    @JSONField(name = "description")
    public String description;

    @JSONField(name = "archiveSize")
    public long archiveSize;

    @JSONField(name = "archiveUrl")
    public String archiveUrl;

    @JSONField(name = "archiveTag")
    public int archiveTag;

    /**
     * Matched against the STATUS_ constants by the four is... methods. A null or unknown status
     * makes all four return false.
     */
    @JSONField(name = "status")
    public String status;

    /**
     * Server-side praise count, which getPraiseCount uses as a lower bound.
     */
    @JSONField(name = "zanCount")
    public int zanCount;

    @JSONField(name = "userIcon")
    public String userIcon;

    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "nickName")
    public String nickName;

    @JSONField(name = "archiveCover")
    public String archiveCover;

    @JSONField(name = "topFlag")
    public int topFlag;

    @JSONField(name = "shareFlag")
    public int shareFlag;

    @JSONField(name = "rejectReason")
    public String rejectReason;

    @JSONField(name = "humanSlot", defaultValue = "-1")
    public int humanSlot;

    @JSONField(name = "buildingSlot", defaultValue = "-1")
    public int buildingSlot;

    @JSONField(name = "updateDatetime")
    public long updateDatetime;

    @JSONField(name = "createDatetime")
    public long createDatetime;

    @JSONField(name = "auditDatetime")
    public long auditDatetime;

    @JSONField(name = "flagExpireTime")
    public long flagExpireTime;

    @JSONField(name = "shareUrl")
    public String shareUrl;

    @JSONField(name = "v_reason")
    public String reason;

    /**
     * Set by getCacheKey and kept out of JSON output. It stays null until a call finds a non-empty
     * archiveUrl.
     */
    @JSONField(serialize = false)
    private String cachedHash;

    /**
     * Built once by buildTypeLabel and excluded from JSON.
     */
    @JSONField(serialize = false)
    private SpannableStringBuilder cachedLabel;

    /**
     * Missing installed info counts as no update. Example: installed versionCode 5 and remote 7
     * gives true; 7 and 7 gives false.
     */
    public boolean isUpdateNeeded(PackageInfo installedVersion) {
        return installedVersion != null && installedVersion.versionCode < versionCode;
    }

    /**
     * Falls back to shareId only when archiveId is null or empty, so a record known only by its
     * share id still has an id.
     */
    public String getId() {
        return TextUtils.isEmpty(archiveId) ? shareId : archiveId;
    }

    /**
     * Takes its resources from the application instance rather than a caller's context. The first
     * result is kept, so later changes to archiveType do not rebuild it, and an unknown type
     * caches an empty builder.
     */
    public SpannableStringBuilder buildTypeLabel() {
        if (cachedLabel == null) {
            cachedLabel = new SpannableStringBuilder();
            Context context = UIApp.getInstance();
            Resources resources = context.getResources();
            // Sizes in pixels.
            int padding = ScreenUtils.dp2px(7f);
            int textSize = ScreenUtils.dp2px(10f);
            int labelWidth = ScreenUtils.dp2px(53f);
            int labelHeight = ScreenUtils.dp2px(18f);
            // TYPE_BOTH passes this check and the next one, so it gets two chips, human first.
            if (TYPE_BOTH.equals(archiveType) || TYPE_HUMAN.equals(archiveType)) {
                SpannableImageUtils spannableImageUtils = new SpannableImageUtils(
                        new RoundRectLabelDrawable()
                                .setLayout(new StaticTextLayoutBuilder()
                                        .setText(context.getResources().getString(R.string.text_vs_archive_type_rw))
                                        .setTextSize(textSize)
                                        .setTextColor(Color.parseColor("#dc5342"))
                                        .setWidth(labelWidth)
                                        .build())
                                .setPadding(padding)
                                .setCircle(true)
                                .setPaintColor(Color.parseColor("#f5f0f0"))
                                .setHeight(labelHeight));
                SpannableImageUtils.insertSpan(cachedLabel, spannableImageUtils, true);
            }
            if (TYPE_BOTH.equals(archiveType) || TYPE_BUILDING.equals(archiveType)) {
                // A spacer of 10 goes between chips only when the human chip was already added, so
                // TYPE_BUILDING alone starts with no gap.
                if (!TextUtils.isEmpty(cachedLabel)) {
                    SpannableTextUtils.insertSpacer(cachedLabel, 10);
                }
                SpannableImageUtils spannableImageUtils = new SpannableImageUtils(
                        new RoundRectLabelDrawable()
                                .setLayout(new StaticTextLayoutBuilder()
                                        .setText(context.getResources().getString(R.string.text_vs_archive_type_jz))
                                        .setTextSize(textSize)
                                        .setTextColor(Color.parseColor("#dc5342"))
                                        .setWidth(labelWidth)
                                        .build())
                                .setPadding(padding)
                                .setCircle(true)
                                .setPaintColor(Color.parseColor("#f5f0f0"))
                                .setHeight(labelHeight));
                SpannableImageUtils.insertSpan(cachedLabel, spannableImageUtils, true);
            }
        }
        return cachedLabel;
    }

    /**
     * When both archiveIds are empty, the two are compared by shareId; otherwise by archiveId. An
     * empty id on either side gives false, so two records with no ids are equal only when they are
     * the same object. hashCode uses the same id that equals compares.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ArchiveInfo) {
            ArchiveInfo other = (ArchiveInfo) obj;
            // A record with an archiveId never equals one without it: the else branch then finds
            // one side empty and returns false.
            if (TextUtils.isEmpty(other.archiveId) && TextUtils.isEmpty(archiveId)) {
                if (TextUtils.isEmpty(other.shareId)) {
                    return false;
                }
                if (TextUtils.isEmpty(shareId)) {
                    return false;
                }
                return other.shareId.equals(shareId);
            } else {
                if (TextUtils.isEmpty(other.archiveId)) {
                    return false;
                }
                if (TextUtils.isEmpty(archiveId)) {
                    return false;
                }
                return other.archiveId.equals(archiveId);
            }
        }
        // Objects that are not ArchiveInfo are left to the superclass equals.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: records equal by archiveId share its hash, and records with no archiveId
        // hash by shareId.
        if (!TextUtils.isEmpty(archiveId)) {
            return archiveId.hashCode();
        }
        if (!TextUtils.isEmpty(shareId)) {
            return shareId.hashCode();
        }
        // With neither id set, the superclass hash is used; equals then holds only for the same
        // object.
        return super.hashCode();
    }

    /**
     * Example: auditDatetime 0 and updateDatetime 5 skip the audit time and format 5. If all three
     * are 0 or less, createDatetime is formatted anyway.
     */
    public String getDisplayTime() {
        if (auditDatetime > 0) {
            return DateFormatUtils.formatDateTime(auditDatetime);
        } else if (updateDatetime > 0) {
            return DateFormatUtils.formatDateTime(updateDatetime);
        } else {
            return DateFormatUtils.formatDateTime(createDatetime);
        }
    }

    /**
     * Same priority as getDisplayTime, formatted as a date only.
     */
    public String getDisplayDate() {
        if (auditDatetime > 0) {
            return DateFormatUtils.formatDate(auditDatetime);
        } else if (updateDatetime > 0) {
            return DateFormatUtils.formatDate(updateDatetime);
        } else {
            return DateFormatUtils.formatDate(createDatetime);
        }
    }

    public void setArchiveId(String id) {
        archiveId = id;
    }

    /**
     * Example: getId() "a1" and archiveUrl "u" hash the string "a1_u". With archiveUrl empty
     * nothing is stored, cachedHash (still null) is returned, and a later call tries again.
     */
    public String getCacheKey() {
        if (!TextUtils.isEmpty(cachedHash)) {
            return cachedHash;
        }
        if (!TextUtils.isEmpty(archiveUrl)) {
            cachedHash = FileHashUtil.hash(getId() + "_" + archiveUrl);
        }
        return cachedHash;
    }

    /**
     * Returns the raw value of the same field that getDisplayTime would format.
     */
    public long getLatestTimestamp() {
        if (auditDatetime > 0) {
            return auditDatetime;
        } else if (updateDatetime > 0) {
            return updateDatetime;
        } else {
            return createDatetime;
        }
    }

    public boolean isDraft() {
        return STATUS_DRAFT.equals(status);
    }

    public boolean isPublished() {
        return STATUS_PUBLISHED.equals(status);
    }

    public boolean isRejected() {
        return STATUS_REJECTED.equals(status);
    }

    public boolean isUnpublished() {
        return STATUS_UNPUBLISHED.equals(status);
    }

    /**
     * The store returns the larger of its saved count and zanCount, and saves zanCount when
     * zanCount is the larger.
     */
    public int getPraiseCount() {
        return PraiseCountStore.getInstance().getPraiseCount(shareId, zanCount);
    }

    @Override
    public String toString() {
        return "shareId:" + shareId + "\n" + "archiveId:" + archiveId + "\n";
    }

    /**
     * True only when both ids are non-empty, unlike getId, which needs just one.
     */
    public boolean hasIds() {
        return !TextUtils.isEmpty(archiveId) && !TextUtils.isEmpty(shareId);
    }

    /**
     * Only the value 1 counts as shared; any other shareFlag gives false.
     */
    public boolean isShared() {
        return shareFlag == 1;
    }
}
