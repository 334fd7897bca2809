/*
 * Shows one page of faces. showFaces inflates one ImageView per FaceItemBean into the custom face
 * layout that initView looks up, and gives each image a FaceItemClickListener bound to this
 * fragment and that item. A click ends in the listener stored by setListener, which the listener
 * reads through the static getListener. So setListener must be called before clicks arrive, or a
 * tap has no effect.
 */
package app.reply;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.android.widget.custom.CustomFaceItemLayout;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.callback.face.FaceSelectListener;
import app.tools.FaceListFragment;
import app.settings.view.FaceListView;
import app.base.ui.TitleFragment;
import app.util.ViewUtils;

import net.pro.playmods.R;

/**
 * 表情菜单 item 页面
 */
public class FaceItemFragment extends TitleFragment<FaceListFragment> implements FaceListView {
    private CustomFaceItemLayout faceItemLayout;
    private FaceSelectListener listener;

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        faceItemLayout = root.findViewById(R.id.fragment_face_item_layout);
    }

    public static FaceSelectListener getListener(FaceItemFragment fragment) {
        return fragment.listener;
    }

    public void setListener(FaceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFaces(EntityResponseBean<ArrayDataBean<FaceItemBean>> responseBean) {
        // Adds views without clearing old ones, so a second call appends the faces again, and an
        // empty list adds nothing. faceItemLayout must already be set by initView.
        for (FaceItemBean item : responseBean.data.list) {
            ImageView img = ViewUtils.inflateView(activity, R.layout.layout_item_face);
            img.setImageDrawable(item.getFaceDrawable());
            img.setOnClickListener(new FaceItemClickListener(this, item));
            faceItemLayout.addView(img);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_item_layout;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "FaceItemFragment";
    }
}
