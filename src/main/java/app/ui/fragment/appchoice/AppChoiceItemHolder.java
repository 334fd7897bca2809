/*
 * Shows an app-choice entry in a row. onBindData fills in the icon, name and version text, and
 * onBound sets the check mark's selected state from the entry's isSelect flag.
 */
package app.ui.fragment.appchoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.AppListItemBinding;

public class AppChoiceItemHolder extends BaseNewHolder<AppChoiceItemBean, AppListItemBinding> {

    public AppChoiceItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBound() {
        // This reads the holder's stored data field, not a parameter. The mark follows whatever
        // item that field holds when the hook runs.
        binding.checkIcon.setSelected(data.isSelect);
    }

    @Override
    public void onBindData(AppChoiceItemBean data) {
        AppChoiceItemBean item = data;
        binding.iconImage.setImageDrawable(item.icon);
        binding.nameText.setText(item.name);
        binding.versionText.setText(item.versionName);
    }
}
