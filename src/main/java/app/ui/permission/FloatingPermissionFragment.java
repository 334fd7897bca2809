/*
 * Makes sure the app may draw over other apps and, on devices where DeviceInfo2 says so, may also
 * start from the background. The static entry point checks these permissions and reports success
 * at once when they are held. Otherwise it opens this page with the FloatingBean as JSON and the
 * callback binder. On start the page checks again and guides the user, either with a
 * FloatingPermissionDialog that has per-permission buttons or by opening the system overlay
 * settings. After the user leaves and comes back, onPause and onResume trigger one recheck, which
 * grants, denies, or refreshes the dialog.
 */
package app.ui.permission;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.setting.FloatingBean;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PermissionResultListener;
import app.base.ui.TitleFragment;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.dialog2.FloatingPermissionDialog;
import app.network.JsonParser;
import app.device.DeviceInfo2;
import app.rom.RomPermissionChecker;
import app.ui.page.permission.FloatingPermissionPresenter;
import app.util.DialogManager;
import app.util.ToastUtils;

public class FloatingPermissionFragment extends TitleFragment<FloatingPermissionPresenter> {

    private FloatingPermissionDialog floatingDialog;
    /**
     * Set in onPause and cleared in onResume, so a recheck runs only when the page comes back
     * after being paused, for example on return from a settings screen.
     */
    private boolean resumeCheckNeeded;

    public static void requestFloatingPermission(Context context , FloatingBean data , PermissionResultListener callback){
        boolean isOK = false;
        // On such devices both the overlay check and the background-start check must pass. On
        // other devices only the overlay check counts.
        if(DeviceInfo2.needsBackgroundStartCheck()){
            boolean can = RomPermissionChecker.checkBackgroundStartPermission(context);
            if(can){
                can = RomPermissionChecker.checkOverlayPermission(context);
            }else{
                can = RomPermissionChecker.checkOverlayPermission(context);
            }
            if(can){
                can = RomPermissionChecker.checkBackgroundStartPermission(context);
            }
            isOK = can;
        }else{
            isOK = RomPermissionChecker.checkOverlayPermission(context);
        }
        // If the callback throws, the exception is printed and control falls through, so the
        // permission page opens anyway.
        if(isOK){
            try{
                callback.onPermissionGranted();
                return;
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(data));
        ActivityLauncher.putBinder(intent, callback.asBinder());
        ActivityLauncher.startWithIntent(context, FloatingPermissionFragment.class, intent);
    }

    public void checkFloatingPermission(){
        if(DeviceInfo2.needsBackgroundStartCheck()){
            // Inside this branch at least one of the two permissions is held. The inner branches
            // either name the missing one in a toast and show the dialog, or report success when
            // both are present. Holding neither shows the dialog with no toast.
            if(RomPermissionChecker.checkBackgroundStartPermission(activity)
                    || RomPermissionChecker.checkOverlayPermission(activity)){
                if(!RomPermissionChecker.checkOverlayPermission(activity)){
                    ToastUtils.getInstance().showLongToastRes(
                            R.string.playmods_toast_check_floating_permission_notice_1);
                    showFloatingDialog();
                }else if(!RomPermissionChecker.checkBackgroundStartPermission(activity)){
                    ToastUtils.getInstance().showLongToastRes(
                            R.string.playmods_toast_check_floating_permission_notice_2);
                    showFloatingDialog();
                }else{
                    try{
                        presenter.onPermissionGranted();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }else{
                showFloatingDialog();
            }
        }else{
            if(!RomPermissionChecker.checkOverlayPermission(activity)){
                ToastUtils.getInstance().showLongToastRes(
                        R.string.playmods_toast_check_floating_permission_notice_1);
                // Without the background check, a missing overlay permission sends the user
                // straight to system settings instead of to the dialog. The recheck then happens
                // in onResume.
                RomPermissionChecker.openOverlaySettings(activity);
            }else{
                try{
                    presenter.onPermissionGranted();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unlike checkFloatingPermission, this shows no toasts. On background-check devices a missing
     * permission keeps or refreshes the dialog so the user can try again. On other devices a
     * missing overlay permission ends in denial.
     */
    public void recheckPermission(){
        if(DeviceInfo2.needsBackgroundStartCheck()){
            if(RomPermissionChecker.checkBackgroundStartPermission(activity)
                    && RomPermissionChecker.checkOverlayPermission(activity)){
                try{
                    presenter.onPermissionGranted();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else{
                showFloatingDialog();
            }
        }else{
           if(!RomPermissionChecker.checkOverlayPermission(activity)){
               try{
                   presenter.onPermissionDenied();
               }catch(Exception e){
                   e.printStackTrace();
               }
           }else{
               try{
                   presenter.onPermissionGranted();
               }catch(Exception e){
                   e.printStackTrace();
               }
           }
        }
    }

    public void showFloatingDialog(){
        // The dialog is built and registered with DialogManager only once. Later calls just
        // refresh its buttons, so repeated rechecks do not stack new dialogs.
        if(null == floatingDialog){
            FloatingPermissionDialog dialog = new FloatingPermissionDialog(activity);
            dialog.setDisabledBgRes(presenter.getOpendId());
            dialog.setEnabledBgRes(presenter.getOpenId());
            dialog.setMessageRes(presenter.getNoticeId());
            dialog.setContentBgRes(presenter.getContentBgId());
            dialog.setCancelCallback(new ItemClickListener() {
                @Override
                public void onItemClick(View view, BaseAlertDialog dialog) {
                    presenter.onPermissionDenied();
                }
            });
            DialogManager.getInstance().addDialog(activity, dialog);
            floatingDialog = dialog;
        }else{
            floatingDialog.updatePermissionButtons();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        checkFloatingPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeCheckNeeded = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(resumeCheckNeeded){
            resumeCheckNeeded = false;
            recheckPermission();
        }
    }

    @Override
    public String getPageName() {
        return "PermissionFragment";
    }
}
