/*
 * Toggles one mod type on the request page, keeping the view's selected state in step with what
 * the presenter accepted.
 */
package settings.fragment.mods;

import android.view.View;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.settings.bean.ModItemTypeBean;

import app.util.ToastUtils;

public class ModTypeClickListener implements View.OnClickListener {

    public final ModItemTypeBean type;
    public final RequestModsDetailFragment fragment;

    public ModTypeClickListener(RequestModsDetailFragment fragment, ModItemTypeBean type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {

        if (v.isSelected()) {
            v.setSelected(false);

            RequestModsDetailFragment.getPresenterForType(fragment).toggleModType(type, false);
        } else {
            // Selecting asks the presenter first: only when toggleModType returns true is the view
            // marked selected; otherwise it stays unselected and a long toast is shown, while
            // deselecting clears the view whatever the presenter returns.
            if (RequestModsDetailFragment.getPresenterForType2(fragment).toggleModType(type, true)) {
                v.setSelected(true);
            } else {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_190_request_mods_detail_select_type_only_three);
            }
        }

    }
}
