/*
 * Binds one discover game card: a cover image, a video flag and an inner download row. onInitView
 * must run before onBindData, because it creates downloadHolder. onInitView also builds one
 * DiscoverItemClickListener and shares it between the row, the cover image and the row's item
 * callback, so all three open the same detail page. The static getters expose the context and the
 * bound bean to that listener.
 */
package app.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.callback4.ViewHolderBinder;
import app.recycler.list.BaseNewHolder;
import app.ui.comment.holder.GameItemHorizontalHolder;
import app.ui.holder.HomeSingleItemHolder;
import app.util.ImageLoader;

import net.pro.playmods.R;

public class DiscoverItemHolder extends BaseNewHolder<GameDiscoverItemBean, HomeSingleItemHolder> {
    public GameItemHorizontalHolder downloadHolder;

    public DiscoverItemHolder(HomeSingleItemHolder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public DiscoverItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public static Context getHolderContext(DiscoverItemHolder holder) {
        return holder.context;
    }

    /**
     * The four bean getters return the same field, so the listener's null checks and its reads all
     * see one bean.
     */
    public static Object getItemBeanForStats(DiscoverItemHolder holder) {
        return holder.data;
    }

    public static Object getItemBeanForName(DiscoverItemHolder holder) {
        return holder.data;
    }

    public static Object getItemBeanForClick(DiscoverItemHolder holder) {
        return holder.data;
    }

    public static Object getItemBeanForCheck(DiscoverItemHolder holder) {
        return holder.data;
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);
        new ImageLoader.ImageRequestBuilder()
                .context(context)
                .model(data.gameSingleBean.getGame().coverImage).imageView(binding.coverImage)
                .load();
        // The flag shows only when the video is non-empty. INVISIBLE rather than GONE keeps the
        // flag's space, so the layout does not shift between games with and without a video.
        binding.flagImage.setVisibility(TextUtils.isEmpty(data.gameSingleBean.getGame().video)? View.INVISIBLE : View.VISIBLE);
        // downloadHolder is created in onInitView, so binding assumes view initialisation already ran.
        downloadHolder.bind(data.gameSingleBean, position);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        downloadHolder = new GameItemHorizontalHolder(binding.downloadBinder, adapter);
        downloadHolder.setBackgroundRes(R.color.color_common_white);
        View.OnClickListener listener = new DiscoverItemClickListener(this);
        downloadHolder.itemView.setOnClickListener(listener);
        binding.coverImage.setOnClickListener(listener);
        downloadHolder.setClickListener(new ViewHolderBinder<GameInfoAndTagBean>() {
            @Override
            public void onItemClick(View view, int position, GameInfoAndTagBean data) {
                listener.onClick(view);
            }
        });
    }
}
