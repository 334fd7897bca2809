/*
 * Binds one module row: a picture loaded from the item's URL, or a plain background color when it
 * has none, and the module title.
 */
package game.module.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.game_module.R;
import com.dalbera.lib.game_module.bean.GameModuleItemBean;

import app.recycler.list.BaseNewHolder;
import app.util.ImageLoader;
import app.util.ViewUtils;
import app.ui.holder.GameDetailModuleListItemBinding;

public class GameModuleItemHolder extends BaseNewHolder<GameModuleItemBean, GameDetailModuleListItemBinding> {

    public GameModuleItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onBindData(GameModuleItemBean data) {
        // The base call runs first; the code after it reads this.data and this.binding.
        super.onBindData(data);
        String url = this.data.getPics();
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // color_bg resource instead of starting a load.
        if (TextUtils.isEmpty(url)) {
            this.binding.imageView.setImageResource(R.color.color_bg);
        } else {
            new ImageLoader.ImageRequestBuilder()
                    .context(ViewUtils.unwrapContext(this.getContext()))
                    .model(url)
                    .imageView(this.binding.imageView)
                    .defaultIcon()
                    .load();
        }
        binding.nameText.setText(this.data.title);
    }
}
