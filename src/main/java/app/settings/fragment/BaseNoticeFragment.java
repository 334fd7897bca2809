/*
 * Base class for notice pages whose UI is an install notice dialog, created in initData and queued
 * with DialogManager for the hosting activity. The dialog's two buttons lead to onConfirmClick and
 * onCancelClick. By default both dismiss the dialog and finish the activity, so subclasses
 * override them to act differently.
 */
package app.settings.fragment;

import android.view.View;

import app.dialog.InstallNoticeDialog;
import app.tools.DlgNoticeFragment;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.base.ui.TitleFragment;
import app.util.DialogManager;

import app.ui.holder.InstallNoticeDialogBinding;

public abstract class BaseNoticeFragment<Presenter extends DlgNoticeFragment> extends TitleFragment<Presenter> {
    @Override
    public String getPageName() {
        return "NoticeFragment";
    }

    public CharSequence getTitleText2() {
        return "";
    }

    @Override
    public void initData() {
        BaseAlertDialog<InstallNoticeDialogBinding> dialog = new InstallNoticeDialog(this.activity);
        // The callbacks go through BaseNoticeFragment.this, so a subclass's overrides of the two
        // handlers are what run.
        dialog.setConfirmCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog item) {
                BaseNoticeFragment.this.onConfirmClick(view, item);
            }
        });
        dialog.setCancelCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog item) {
                BaseNoticeFragment.this.onCancelClick(view, item);
            }
        });
        dialog.setCancelableFlag(false);
        DialogManager.getInstance().addDialog(this.activity, dialog);
    }

    public void onCancelClick(View view, BaseAlertDialog item) {
        item.dismiss();
        this.activity.finish();
    }

    public void onConfirmClick(View view, BaseAlertDialog item) {
        item.dismiss();
        this.activity.finish();
    }

    @Override
    public int getContentLayoutId() {
        // No content layout id (0) is given; the dialog carries the page.
        return 0;
    }

    public CharSequence getSubtitleText() {
        return "";
    }
}
