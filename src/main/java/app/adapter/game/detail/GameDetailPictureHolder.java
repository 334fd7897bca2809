/*
 * Shows a game's screenshots in a horizontal list nested inside the detail list. The constructor
 * builds an inner adapter that makes GamePictureItemHolder rows. On a tap, that adapter opens a
 * picture viewer over all screenshots, starting at the tapped index. onBindData attaches the
 * adapter once, and the context and handler given to this holder are forwarded to it.
 */
package app.adapter.game.detail;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import com.dalbera.lib.widget.recycler.CustomLinearLayoutManager;

import app.callback4.ViewHolderBinder;
import app.navigation.PageLauncher;
import app.recycler.list.BaseAdapter2;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameDetailPictureBinding;

import java.util.ArrayList;
import java.util.List;

import net.pro.playmods.R;

public class GameDetailPictureHolder extends BaseNewHolder<GameDetailItemBean, GameDetailPictureBinding> {

    public LinearLayoutManager layoutManager;
    public BaseAdapter2 pictureAdapter;

    public GameDetailPictureHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        layoutManager = new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        (pictureAdapter = new BaseAdapter2<GamePictureBean>() {
            @Override
            public BaseNewHolder createViewHolder(View view, int viewType) {
                return new GamePictureItemHolder(view, this);
            }

            @Override
            public int getLayoutId(Context context, int viewType) {
                return R.layout.fragment_game_detail_info_picture_item;
            }
        }).setItemClickListener(new ViewHolderBinder() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Reads the outer holder's data at tap time; a null bean or an empty picture list
                // opens nothing.
                if (data == null || data.pictures.isEmpty()) {
                    return;
                }
                List<PictureViewItemBean> items = new ArrayList<>();
                for (GamePictureBean gamePictureBean : data.pictures) {
                    PictureViewItemBean itemBean = new PictureViewItemBean();
                    // Portrait unless wider than tall: 1080x1920 and 800x800 give vertical true,
                    // while 1920x1080 gives false.
                    itemBean.vertical = gamePictureBean.width > gamePictureBean.height ? false : true;
                    itemBean.icon = gamePictureBean.src;
                    items.add(itemBean);
                }
                // The position from the inner list picks the first picture shown; the viewer's
                // list is rebuilt from all pictures on every tap.
                PageLauncher.openPictureView(context, items, position, true);
            }
        });
        pictureAdapter.setAttachToParent(false);
        binding.pictureList.recyclerView.setLayoutManager(layoutManager);
        binding.pictureList.recyclerView.setDividerWidth(6.0F);

    }

    @Override
    public void onBindData(GameDetailItemBean bean) {
        super.onBindData(bean);
        // Items are handed over only while the inner list has no adapter, so the first bind sets
        // them and later binds leave the adapter and its list as they are.
        if (binding.pictureList.recyclerView.getAdapter() == null) {
            pictureAdapter.setItems(data.pictures);
            binding.pictureList.recyclerView.setAdapter(pictureAdapter);
        }
    }

    @Override
    public void setContext(Context context) {
        super.setContext(context);
        // Keeps the inner adapter and its picture rows on the same context as this holder.
        pictureAdapter.setContext(context);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        pictureAdapter.setHandler(handler);
    }
}
