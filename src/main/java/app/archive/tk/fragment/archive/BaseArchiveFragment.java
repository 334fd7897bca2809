/*
 * Holds the archive actions that the newest-archives and search pages share: downloading, using,
 * uploading and sharing archives, and launching the game. Each action builds an
 * OnArchiveActionListener2.Stub callback and passes it, with the game package name, a scope and an
 * archive type, to ArchiveRecorder, ArchiveUnlocker or ArchiveFileScanner. The short-named
 * overrides G3, T0, u5 and U2 forward to these actions, and subclasses override some of them to
 * add statistics. A finished download posts a call to u5 so the archive is then used, and a use
 * whose callback reports startGame launches the game.
 */
package app.archive.tk.fragment.archive;

import android.app.Activity;
import android.content.Context;

import app.archive.aidl.OnArchiveActionListener2;
import app.archive.config.ArchiveScope;
import app.archive.config.ArchiveType;
import app.archive.holder.ArchiveItemHolderDelegate;
import archive.model.ArchiveListModel;
import archive.presenter.ArchiveListPresenter;
import app.tk.archive.dialog.ArchiveShareDialog;
import app.tk.archive.dialog.ShareListener;
import app.tk.helper.TkToolHelper;
import app.archive.toca.ArchiveFileScanner;
import app.archive.toca.ArchiveRecorder;
import app.archive.toca.ArchiveUnlocker;
import app.archive.view.ArchiveActionView;
import app.util.DialogManager;

import com.dalbera.archive.bean.ArchiveBean;

public abstract class BaseArchiveFragment<Presenter extends ArchiveListPresenter,Adapter extends ArchiveItemHolderDelegate> extends ArchiveActionView<Presenter,Adapter> implements ArchiveListModel
{

    public void downloadGame(Context context,ArchiveBean archive) {

        OnArchiveActionListener2.Stub aidl = new OnArchiveActionListener2.Stub(){

            // 下载成功
            @Override
            public void onDownloadSuc() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The work is posted rather than run in the callback, which may arrive on
                        // a binder thread. u5 is virtual, so a subclass override and its statistic
                        // run too.
                        u5(getActivityForDownload(BaseArchiveFragment.this), archive);
                    }
                });
            }
            @Override
            public void startGame() {
            }
            @Override
            public void uploadSuccess() {
            }
        };

        // The download is started with the fragment's own activity field; the context parameter is
        // not used.
        ArchiveRecorder.getInstance().startWithOptions( activity,
                "com.tocaboca.tocalifeworld",
                archive,
                ArchiveScope.TYPE_APP,
                ArchiveType.TYPE_DOWN,
                isUnzipping(),
                aidl);
    }

    public void uploadArchive(Context context) {

        OnArchiveActionListener2.Stub aidl = new OnArchiveActionListener2.Stub(){

            // 下载成功
            @Override
            public void onDownloadSuc() {
            }
            @Override
            public void startGame() {
            }
            @Override
            public void uploadSuccess() {
            }
        };

        // Uploads the whole current items list rather than a single archive. The context argument
        // is unused.
        ArchiveFileScanner.getInstance().startUpload( activity,
                "com.tocaboca.tocalifeworld",
                items,
                ArchiveScope.TYPE_APP,
                ArchiveType.TYPE_UPLOAD,
                aidl);
    }

    public void useArchive(Context context,ArchiveBean archive) {

        OnArchiveActionListener2.Stub aidl = new OnArchiveActionListener2.Stub(){

            // 下载成功
            @Override
            public void onDownloadSuc() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // When the use flow reports a finished download, u5 starts the use again
                        // with the same archive.
                        u5(getActivityForUse(BaseArchiveFragment.this), archive);
                    }
                });
            }
            @Override
            public void startGame() {
                // Goes through the overridable startGame, so ArchiveNewFragment's version records
                // its statistic before launching.
                BaseArchiveFragment.this.startGame();
            }
            @Override
            public void uploadSuccess() {
            }
        };

        ArchiveUnlocker.getInstance().startArchiveUse( activity,
                "com.tocaboca.tocalifeworld",
                archive,
                ArchiveScope.TYPE_APP,
                ArchiveType.TYPE_USE,
                aidl);
    }

    public void launchGame() {
        TkToolHelper.launchGame(activity);
    }

    public void showArchiveDialog(Context context, ArchiveBean archive) {
        ArchiveShareDialog shareDialog = new ArchiveShareDialog(context);
        shareDialog.setArchive(archive);
        shareDialog.setListener(new ShareListener(){
            @Override
            public void onShare(String materialId, String name, String description) {
                // Calls a four-argument uploadArchive overload with the values from the dialog,
                // not the context-only method above.
                uploadArchive(archive, materialId, name, description);
            }
        });
        DialogManager.getInstance().addDialog(context, shareDialog);
    }

    @Override
    public void G3(Context context, ArchiveBean archive) throws NoSuchMethodException {
          // Subclasses override G3 to add statistics and reach this body through super.
          gotoDownload(context, archive);
    }

    public void gotoDownload(Context context, ArchiveBean archive) {
          downloadGame(context, archive);
    }

    @Override
    public void T0(Context context, ArchiveBean archive) throws NoSuchMethodException {
          showArchiveDialog(context, archive);
    }

    @Override
    public void u5(Context context, ArchiveBean archive) {
         useArchive(context, archive);
    }

    @Override
    public void U2(Context context) {
          uploadArchive(context);
    }

    /**
     * The shared archive's uuid is passed on to onArchiveDownSuccessById.
     */
    @Override
    public void onShareStatus(String uuid) {
          onArchiveDownSuccessById(uuid);
    }

    /**
     * This hook is overridable; the base version only launches the game.
     */
    public void startGame() {
          launchGame();
    }

    /**
     * The two accessors return the same activity field. The anonymous callbacks use them to get a
     * context for u5.
     */
    public static Activity getActivityForDownload(BaseArchiveFragment fragment)
    {
        return fragment.activity;
    }

    public static Activity getActivityForUse(BaseArchiveFragment fragment)
    {
        return fragment.activity;
    }

}
