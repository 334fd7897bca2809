/*
 * Shows APK files for import in a four-column grid and installs the selected ones when its button
 * is clicked. initView attaches the holder created with the field and wires the adapter callback.
 * It also gives the button a SdcardImportClickListener, which calls installSelected through the
 * around-click advice. onArchiveChanged grows the list as entries arrive, putting finished entries
 * first.
 */
package app.local.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import ui.adapter.sdcard.SdcardItemAdapter;
import ui.detail.ArchiveDetailController;
import app.download.task.AppData;
import app.ui.launch.ActivityLauncher;
import local.apps.LocalApkPresenter;
import app.ui.holder.VsSdcardHolder;

public class SdcardApkFragment extends VSLocalBaseFragment<LocalApkPresenter, SdcardItemAdapter> implements ArchiveDetailController {

    /**
     * Created when the fragment is constructed, but its views are only set once attach runs in
     * initView.
     */
    public VsSdcardHolder binding = new VsSdcardHolder();

    /**
     * Opens this fragment on its own as a titled page hosted by BaseActivity, outside the tabbed
     * pager.
     */
    public static void openSdcardImport(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BaseActivity.class);
        ActivityLauncher.launchWithTitleIntent(context,
                SdcardApkFragment.class,
                context.getResources().getString(R.string.text_import_sdcard),
                intent);
    }

    @Override
    public TextView importCountView() {
        // The install button also shows the import count.
        return binding.installButton;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new GridLayoutManager(activity, 4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vs_sdcard;
    }


    @Override
    public CharSequence getEmptyText() {
        return UIApp.getInstance().getString(R.string.playmods_250_text_vs_sdcard_is_empty);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        adapter.setSdcardCallback(this);
        binding.attach(view);
        binding.installButton.setOnClickListener(new SdcardImportClickListener(this));
        recyclerView.setDividerHeight(0f);
    }

    @Override
    public void onArchiveChanged(AppData data) {
        // Finished entries go to the front, which shifts every position, so a full refresh is
        // needed. Other entries append at the old size; with 5 items the new one lands at index 5
        // and notifyItemInserted(5) is enough.
        if (data.isDone) {
            items.add(0, data);
            adapter.notifyDataSetChanged();
        } else {
            int index = items.size();
            items.add(data);
            adapter.notifyItemInserted(index);
        }
    }

    @Override
    public String getPageName() {
        return "VSSDCardApkFragment";
    }

    @Override
    public boolean isInstalling() {
        // Always true, since this list has no copy-APK toggle to consult.
        return true;
    }
}
