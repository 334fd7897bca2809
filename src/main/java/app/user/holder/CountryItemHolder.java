/*
 * Binds a country row: the root view shows the name as text, and its selected state follows the
 * bean's isSelect flag in onBound.
 */
package app.user.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.bean.CountryItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.CountryItemBinding;

public class CountryItemHolder extends BaseNewHolder<CountryItemBean, CountryItemBinding> {

    public CountryItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBound() {
        super.onBound();
        binding.root.setSelected(data.isSelect);
    }

    @Override
    public void onBindData(CountryItemBean m) {
        super.onBindData(m);
        binding.root.setText(m.name);
        // Stores this holder in the bean so code holding the bean can reach the row that currently
        // shows it.
        m.mBaseNewHolder = this;
    }

}
