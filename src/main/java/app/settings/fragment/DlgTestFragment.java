/*
 * Test page that, on initData, starts the Android data permission flow and queues a comment type
 * choice dialog and a game info dialog with DialogManager. showTestNotice opens the page through
 * ActivityLauncher with a fixed title.
 */
package app.settings.fragment;

import android.content.Context;
import android.os.RemoteException;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.dialog.CommentTypeChoiceDialog;
import app.dialog.GameInfoDialog;
import app.callback.comment.LanguageChangeListener;
import app.tools.PlaceholderFragment;
import app.settings.view.SettingsBaseView;
import app.aidl.callback.PermissionResultListener;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ui.permission.AndroidDataPermissionFragment;
import app.activity.launch.ActivityLauncher;
import app.util.DialogManager;

import app.ui.holder.FrameHolder;

public class DlgTestFragment extends BaseRefreshBindingFragment<PlaceholderFragment, FrameHolder> implements SettingsBaseView {
    @Override
    public String getPageName() {
        return "DlgTestFragment";
    }

    @Override
    public void initData() {
        AndroidDataPermissionFragment.startPermissionIfNotGranted(this.activity, true, false, new PermissionResultListener.PermissionResultStub() {
            // Both permission results are ignored, so the page does the same work whether or not
            // access is granted.
            @Override
            public void onPermissionDenied() throws RemoteException {
            }

            @Override
            public void onPermissionGranted() throws RemoteException {
            }
        });
        // The dialogs are queued right after the permission call, without waiting for its result.
        // The language choice callback does nothing.
        DialogManager.getInstance().addDialogWithContext(new CommentTypeChoiceDialog(this.activity).setCallback(new LanguageChangeListener() {
            @Override
            public void onLanguageChanged(LanguageBean bean) {
            }
        }));
        DialogManager.getInstance().addDialogWithContext(new GameInfoDialog(this.activity));
    }

    public static void showTestNotice(Context context) {
        ActivityLauncher.startWithTitle(context, DlgTestFragment.class, "Notice测试");
    }
}
