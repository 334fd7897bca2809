/*
 * Header row for an ApkInfoBean list: after the base bind, bind shows only the bean's letter field
 * in the title text.
 */
package app.download.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.common.ApkInfoBean;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.AppUninstallTitleHolder;

public class LetterItemHolder extends BaseNewHolder<ApkInfoBean, AppUninstallTitleHolder> {
    public LetterItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(ApkInfoBean data, int position) {
        super.bind(data, position);
        binding.titleText.setText(data.letter);
    }
}
