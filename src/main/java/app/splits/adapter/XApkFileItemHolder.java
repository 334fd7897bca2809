/*
 * Shows one XAPK file entry in a list row and links the row's two buttons to a callback view. The
 * constructor attaches the install and more listeners once for the holder's whole life. onBindData
 * fills in the icon, name, version, type and size. The static getters give the listeners the
 * current item and the callback.
 */
package app.splits.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.splits.bean.XApkFileBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.XapkFileItemHolder;
import app.xapk.view.XApkFileView;

public class XApkFileItemHolder extends BaseNewHolder<XApkFileBean, XapkFileItemHolder> {
    /**
     * This stays null until setCallback is called. Until then, both button listeners ignore
     * clicks.
     */
    private XApkFileView callback;

    public XApkFileItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // The listeners keep this holder and read its item at click time, so rebinding the row to
        // another entry needs no new listeners.
        binding.btnText.setOnClickListener(new InstallClickListener(this));
        binding.moreButton.setOnClickListener(new ItemClickListener(this));
    }

    // 供点击监听读取当前条目与回调
    public static Object getBean(XApkFileItemHolder holder) {
        return holder.data;
    }

    public static XApkFileView getCallback(XApkFileItemHolder holder) {
        return holder.callback;
    }

    public static Object getItemBean(XApkFileItemHolder holder) {
        return holder.data;
    }

    @Override
    public void onBindData(XApkFileBean data) {
        super.onBindData(data);
        binding.icon.setImageDrawable(data.iconDrawable);
        binding.nameText.setText(data.name);
        // For example, appVerName "1.2" and appVer 12 are shown as "1.2(12)".
        binding.versionText.setText(String.format("%s(%s)", data.appVerName, data.appVer));
        binding.typeText.setText(data.apkType);
        binding.sizeText.setText(data.totalSize);
    }

    public void setCallback(XApkFileView callback) {
        this.callback = callback;
    }
}
