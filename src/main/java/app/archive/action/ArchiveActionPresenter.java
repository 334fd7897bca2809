/*
 * Runs one archive action (download, use, upload, share, edit or delete) for a package inside a
 * presenter. restoreState fills the fields from the Bundle: the package name, the archive JSON,
 * the action and category enums, a binder for the remote OnArchiveActionListener, and the lighting
 * or alternate flags derived from archiveType. initData reads those fields to choose the action,
 * so with no actionType it just finishes. Each action parses archiveContent, picks one of three
 * helper singletons by the two flags, and hands over a SimpleOnArchiveActionListener. The delete
 * and use listeners forward events to the remote listener, and a finished download chains straight
 * into useArchive.
 */
package app.archive.action;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.BundleCompat;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.SimpleOnArchiveActionListener;

import app.archive.delete.ArchiveDirDeleteHelper;
import app.archive.delete.ArchiveFileDeleteHelper;
import app.archive.delete.ArchiveFullDeleteHelper;
import app.archive.down.action.ArchiveDirCollector;
import app.archive.down.action.ArchivePathCollector;
import app.archive.down.action.ArchiveUploadHelper;
import app.archive.down.helper.AltArchiveDownloader;
import app.archive.down.helper.ArchiveDownloader;
import app.archive.down.helper.LightingArchiveDownloader;
import app.archive.download2.ArchiveHelper2;
import app.archive.model.ArchiveInfo;
import app.archive.use2.NormalArchiveUseHelper;
import app.archive.use2.StkArchiveUseHelper;
import app.archive.use2.YhArchiveUseHelper;
import app.archive2.ArchiveCategory;
import app.archive2.ArchiveType;
import callback.CallbackDispatcher;
import app.config7.LightPlayCache;
import app.host.util.ToastUtils;
import app.network.JsonParser;
import app.space.request.archive.ArchiveListRequest;
import app.ui.page.BasePresenter;
import ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ArchiveActionPresenter extends BasePresenter<BaseView> {

    public String packageName;
    public String archiveContent;
    /**
     * Parsed from "archive_action_type"; a missing or unknown name leaves it null, which makes
     * initData finish.
     */
    public ArchiveType actionType;
    /**
     * Parsed like actionType; if parsing fails it stays null and is still passed on to every
     * helper.
     */
    public ArchiveCategory vsArchiveType;
    /**
     * Remote callback built from the "binder" entry; only the delete and use listeners call it,
     * each after a null check.
     */
    public OnArchiveActionListener actionListener;

    /**
     * 2 selects the lighting helpers, 1 the alternate ones, and any other value the normal ones.
     */
    public int archiveType;
    public boolean isLightingArchive;
    public boolean isAlternateArchive;

    /**
     * True when archiveType was 1 or 2.
     */
    public boolean isSpecialArchive() {
        return isLightingArchive || isAlternateArchive;
    }
    
    public boolean isAlternateType() {
        return isAlternateArchive;
    }

    public boolean isLightingType() {
        return isLightingArchive;
    }


    @Override
    public void initData() {
        super.initData();
        // TYPE_USE and TYPE_USE_FROM_FLOATING share useArchive; any other value, null included,
        // finishes at once.
        if (ArchiveType.TYPE_DOWN.equals(actionType)) {
            downloadArchive();
        } else if (ArchiveType.TYPE_USE.equals(actionType) || ArchiveType.TYPE_USE_FROM_FLOATING.equals(actionType)) {
            useArchive();
        } else if (ArchiveType.TYPE_UPLOAD.equals(actionType)) {
            uploadArchive();
        } else if (ArchiveType.TYPE_SHARE.equals(actionType)) {
            shareArchive();
        } else if (ArchiveType.TYPE_EDIT.equals(actionType)) {
            editArchive();
        } else if (ArchiveType.TYPE_DELETE.equals(actionType)) {
            deleteArchive();
        } else {
            finish();
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        packageName = bundle.getString("package_name");
        archiveContent = bundle.getString("archive_content");
        try {
            // valueOf throws on a null or unknown name; the catch logs it and leaves the field
            // unchanged.
            actionType = ArchiveType.valueOf(bundle.getString("archive_action_type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            vsArchiveType = ArchiveCategory.valueOf(bundle.getString("vs_archive_enum"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // containsKey is checked because getInt returns 0 for a missing key, which would look like
        // a normal archive; without the key the per-package cached type is used.
        if (bundle.containsKey("lighting_play_archive_type")) {
            archiveType = bundle.getInt("lighting_play_archive_type");
        } else {
            archiveType = LightPlayCache.getInstance().getArchiveType(packageName);
        }

        // Example: archiveType 2 gives lighting true and alternate false; 0 or 5 gives both false
        // and the normal helpers.
        isLightingArchive = 2 == archiveType;
        isAlternateArchive = 1 == archiveType;

        // Upload is exempt because uploadArchive loads the archive list itself when the content is
        // empty; every other action needs the JSON.
        if (TextUtils.isEmpty(archiveContent) && !ArchiveType.TYPE_UPLOAD.equals(actionType)) {
            finish();
            return;
        }

        // Without the binder actionListener cannot be built, so the presenter finishes instead.
        IBinder binder = BundleCompat.getBinder(bundle, "binder");
        if (binder == null) {
            finish();
            return;
        }

        actionListener = OnArchiveActionListener.Stub.asInterface(binder);
    }

    public void shareArchive() {
        // No overrides, so no share callback reaches actionListener.
        SimpleOnArchiveActionListener listener = new SimpleOnArchiveActionListener() {

        };
        ArchiveInfo archive = JsonParser.getInstance().fromJson(archiveContent, ArchiveInfo.class);
        // A JSON that fails to parse or has no shareId ends the action without opening the share
        // screen.
        if (archive == null || TextUtils.isEmpty(archive.shareId)) {
            finish();
            return;
        }
        ArchiveHelper2.getInstance().openShare(activity, packageName, archive, vsArchiveType, actionType, listener);
    }

    public void uploadArchive() {
        // Empty content means the list is fetched first (page 1, 10 items) and uploaded from
        // onSuccess; otherwise the JSON is read as a list of archives.
        if (TextUtils.isEmpty(archiveContent)) {
            // 内容为空的时候自己加载一下
            ArchiveListRequest request = new ArchiveListRequest();
            request.setPage(1);
            request.setPageSize(10);
            // Lighting archives are listed under a fixed package name instead of this.packageName.
            if (isLightingArchive) {
                request.setPackageName("jp.garud.ssimulator.shiba");
            } else {
                request.setPackageName(this.packageName);
            }

            request.withCallback(new CallbackDispatcher<List<ArchiveInfo>>() {
                // onFailure here is treated as a failure to load the list: a toast is shown and
                // the activity closes. Upload continues only from onSuccess.
                @Override
                public void onFailure(EntityResponseBean<List<ArchiveInfo>> bean) {
                    ToastUtils.getInstance().showLongToast(R.string.toast_archive_upload_fail_by_archive_list);
                    finishOnUploadFailed(ArchiveActionPresenter.this);

                }
                @Override
                public void onSuccess(EntityResponseBean<List<ArchiveInfo>> bean) {
                    // A null list is treated as empty, so the upload still starts with no existing
                    // archives.
                    if (bean.data == null) {
                        uploadArchives(new ArrayList<ArchiveInfo>());
                    } else {
                        // 存在的存档
                        uploadArchives(bean.data);
                    }
                }
            });

            request.execute();
        } else {
            List<ArchiveInfo> list = JsonParser.getInstance().fromJsonList(archiveContent, ArchiveInfo.class);
            uploadArchives(list);
        }
    }

    /**
     * Called either directly or from the list request callback. The three helpers get the same
     * arguments; only the flags choose which one runs.
     */
    public void uploadArchives (List<ArchiveInfo> archives) {
        SimpleOnArchiveActionListener listener = new SimpleOnArchiveActionListener() {

        };
        if (isLightingArchive) {
            ArchiveUploadHelper.getInstance().startArchive(activity, packageName, archives, vsArchiveType, actionType, listener);
        } else if (isAlternateArchive) {
            ArchiveDirCollector.getInstance().startArchive(activity, packageName, archives, vsArchiveType, actionType, listener);
        } else {
            ArchivePathCollector.getInstance().startArchive(activity, packageName, archives, vsArchiveType, actionType, listener);
        }
    }

    /**
     * Both static helpers only finish the given presenter; the anonymous callbacks reach them
     * through the outer instance.
     */
    public static void finishOnUploadFailed(ArchiveActionPresenter presenter) {
        presenter.finish();
    }

    public static void finishOnDeleteSuccess(ArchiveActionPresenter presenter) {
        presenter.finish();
    }

    /**
     * Validates the archive the same way shareArchive does, then opens the edit flow with a
     * listener that reports nothing back.
     */
    public void editArchive() {
        SimpleOnArchiveActionListener listener = new SimpleOnArchiveActionListener() {

        };
        ArchiveInfo archive = JsonParser.getInstance().fromJson(archiveContent, ArchiveInfo.class);
        if (archive == null || TextUtils.isEmpty(archive.shareId)) {
            finish();
            return;
        }
        ArchiveHelper2.getInstance().openEdit(activity, packageName, archive, vsArchiveType, actionType, listener);
    }

    public void deleteArchive() {
        // Deletion is keyed by package and category only, so archiveContent is never parsed here.
        // Success arrives as onDownloadSuc: it is forwarded to actionListener, and the presenter
        // finishes even if that remote call throws.
        SimpleOnArchiveActionListener listener = new SimpleOnArchiveActionListener() {
            @Override
            public void onDownloadSuc() {
                if (actionListener != null) {
                    try {
                        actionListener.onDownloadSuc();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finishOnDeleteSuccess(ArchiveActionPresenter.this);
            }
        };

        // Lighting archives use the full delete helper, alternate ones the directory delete
        // helper, and the rest the file delete helper.
        if (isLightingArchive) {
            ArchiveFullDeleteHelper.getInstance().startDelete(activity, packageName, vsArchiveType, listener);
        } else if (isAlternateArchive) {
            ArchiveDirDeleteHelper.getInstance().startDelete(activity, packageName, vsArchiveType, listener);
        } else {
            ArchiveFileDeleteHelper.getInstance().startDelete(activity, packageName, vsArchiveType, listener);
        }
    }

    public void downloadArchive() {
        ArchiveInfo archive = JsonParser.getInstance().fromJson(archiveContent, ArchiveInfo.class);
        if (archive == null || TextUtils.isEmpty(archive.shareId)) {
            finish();
            return;
        }
        // When the download finishes, useArchive re-parses the same archiveContent and applies the
        // archive; this method never finishes on its own.
        SimpleOnArchiveActionListener listener = new SimpleOnArchiveActionListener() {
            @Override
            public void onDownloadSuc() {
                useArchive();
            }
        };
        if (isLightingArchive) {
            LightingArchiveDownloader.getInstance().startDownload(activity, packageName, archive, vsArchiveType, actionType, listener);
        } else if (isAlternateArchive) {
            AltArchiveDownloader.getInstance().startDownload(activity, packageName, archive, vsArchiveType, actionType, listener);
        } else {
            ArchiveDownloader.getInstance().startDownload(activity, packageName, archive, vsArchiveType, actionType, listener);
        }

    }

    /**
     * Reached from initData or after a download. Only startGame is forwarded to actionListener; an
     * exception from that remote call is printed and swallowed.
     */
    public void useArchive() {
        ArchiveInfo archive = JsonParser.getInstance().fromJson(archiveContent, ArchiveInfo.class);
        if (archive == null || TextUtils.isEmpty(archive.shareId)) {
            finish();
            return;
        }
        SimpleOnArchiveActionListener listener = new SimpleOnArchiveActionListener() {
            @Override
            public void startGame() {
                if (actionListener != null) {
                    try {
                        actionListener.startGame();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        if (isLightingArchive) {
            YhArchiveUseHelper.getInstance().startUse(activity, packageName, archive, vsArchiveType, actionType, listener);
        } else if (isAlternateArchive) {
            StkArchiveUseHelper.getInstance().startUse(activity, packageName, archive, vsArchiveType, actionType, listener);
        } else {
            NormalArchiveUseHelper.getInstance().startUse(activity, packageName, archive, vsArchiveType, actionType, listener);
        }

    }
}
