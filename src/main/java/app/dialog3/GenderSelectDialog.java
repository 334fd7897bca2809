/*
 * Bottom dialog for choosing a gender with two toggle buttons. The chosen value lives in gender:
 * withGender sets the starting value before the view exists, and the boy and girl click listeners
 * change it through selectGender. Confirming hands the value to the listener set by withListener.
 */
package app.dialog3;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.UserGenderSelectBinding;
import f1.u.e.f.listener.PositionListener;

/**
 * 性别选择Dialog
 */
public class GenderSelectDialog extends BaseAlertDialog<UserGenderSelectBinding> {

    private int gender;

    private PositionListener genderListener;

    public GenderSelectDialog(Context context) {
        super(context);
    }

    public GenderSelectDialog withGender(int gender) {
        this.gender = gender;
        return this;
    }

    public GenderSelectDialog withListener(PositionListener listener) {
        this.genderListener = listener;
        return this;
    }

    @Override
    public void onViewReady(View rootView) {
        setGravity(Gravity.BOTTOM);
        setCancelClickById(R.id.dlg_user_gender_select_cancel);
        setConfirmClickById(R.id.dlg_user_gender_select_sure);
        // Each button's listener calls back into selectGender on this dialog with its own gender
        // constant.
        this.binding.boyButton.setOnClickListener(new GenderBoyListener(this));
        this.binding.girlButton.setOnClickListener(new GenderGirlListener(this));
        this.applyGender(this.gender);
    }

    /**
     * Stores the value and marks at most one button as selected; a value that matches neither
     * constant leaves both buttons unselected.
     */
    private void applyGender(int gender) {
        this.gender = gender;
        this.binding.boyButton.setSelected(UserInfoBean.TYPE_GENDER_BOY == gender);
        this.binding.girlButton.setSelected(UserInfoBean.TYPE_GENDER_GIRL == gender);
    }

    @Override
    public void onConfirmClick(View view) throws NoSuchMethodException {
        // The listener is told before super handles the confirm click.
        if (this.genderListener != null) {
            this.genderListener.onPositionChanged(this.gender);
        }
        super.onConfirmClick(view);
    }

    @Override
    public int getDialogWidth() {
        return LibApplication.instance.screenWidth;
    }

    public static void selectGender(GenderSelectDialog genderSelectDialog, int genderType) {
        genderSelectDialog.applyGender(genderType);
    }
}
