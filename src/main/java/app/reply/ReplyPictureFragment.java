/*
 * Manages up to three picture slots for a reply. selectedPaths holds local file paths, and
 * refreshPictureViews redraws the three ReplayPictureHolder slots from that list. initView binds
 * the slots and gives each one an add listener and a remove listener. Those listeners read or edit
 * the same list returned by getPaths and then ask for a redraw, while pickPictures refills the
 * list with what the picker reports. Every change to selectedPaths needs a following
 * refreshPictureViews for the slots to match.
 */
package app.reply;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.callback.face.ReloadCallback;
import app.navigation.ManagerModuleUtils;
import app.aidl.callback.PhotoChoiceResultListener.PhotoChoiceResultStub;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ui.page.BasePresenter;
import app.ui.helper.HandlerUtils;
import app.util.ImageLoader;
import app.ui.holder.ReplayPictureHolder;
import app.ui.holder.ReplyPictureHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 回复内容 的 图片Views
 */
public class ReplyPictureFragment
        extends BaseRefreshBindingFragment<BasePresenter, ReplyPictureHolder> {
    /**
     * 已选图片的本地路径地址
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * 跳转图片选择前的回调
     */
    private ReloadCallback callback = null;
    /**
     * 图片View数组
     */
    private ReplayPictureHolder[] pictureViews = new ReplayPictureHolder[3];

    /**
     * 刷新图片Views
     */
    public void refreshPictureViews() {
        //游标，默认的数目和現有選中的數目最小值
        int maxIndex = Math.min(pictureViews.length, selectedPaths.size());
        // Slots 0 to maxIndex-1 show the chosen pictures with their delete buttons; paths beyond
        // the third are never drawn. For example, 2 paths give maxIndex 2, so slots 0 and 1 show
        // images.
        for (int i = 0; i < maxIndex; i++) {
            //选中的图片路径地址
            String path = selectedPaths.get(i);
            if (pictureViews[i] != null) {
                pictureViews[i].root.setVisibility(View.VISIBLE);
                pictureViews[i].root.setSelected(true);
                pictureViews[i].root.setClickable(true);
                new ImageLoader.ImageRequestBuilder().context(activity)
                        .model(new File(path))
                        .imageView(pictureViews[i].picture)
                        .load();
                pictureViews[i].delete.setVisibility(View.VISIBLE);
            }
        }

        // The slot right after the last picture becomes the add tile, not selected and with delete
        // hidden; with 3 paths maxIndex is 3 and no add tile appears. A null slot means initView
        // has not bound the views yet, so the redraw stops there.
        int index = maxIndex;
        if (index < pictureViews.length) {
            if (pictureViews[index] == null) {
                return;
            }
            pictureViews[index].root.setSelected(false);
            pictureViews[index].root.setClickable(true);
            pictureViews[index].root.setVisibility(View.VISIBLE);
            pictureViews[index].picture.setImageResource(R.drawable.icon_reply_picture_add);
            pictureViews[index].delete.setVisibility(View.GONE);
        }

        // Slots after the add tile are made INVISIBLE and unclickable. With 0 paths, slot 0 is the
        // add tile and slots 1 and 2 are hidden.
        for (index = maxIndex + 1; index < binding.root.getChildCount(); index++) {
            if (pictureViews[index] == null) {
                return;
            }
            pictureViews[index].root.setSelected(false);
            pictureViews[index].root.setVisibility(View.INVISIBLE);
            pictureViews[index].root.setClickable(false);
        }

    }

    public ArrayList<String> getPaths() {
        return selectedPaths;
    }

    /**
     * 跳转图片选择界面
     */
    public void pickPictures() {
        // The reload callback runs first; the picker is opened 250 ms later through the handler.
        if (callback != null) {
            callback.onReload();
        }

        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // Passes the current paths and the limit 3. When the stub reports a choice, a
                // posted runnable clears and refills the list in place, so getPaths keeps
                // returning the same object, and then redraws the slots.
                ManagerModuleUtils.o(activity,
                        getPaths(), 3, new PhotoChoiceResultStub() {
                            @Override
                            public void onPhotosChosen(final List<String> paths) throws RemoteException {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPaths().clear();
                                        getPaths().addAll(paths);
                                        refreshPictureViews();
                                    }
                                });

                            }
                        });
            }
        }, 250L);

    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        int margin = LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_margin);
        binding.root.setPadding(margin, binding.root.getPaddingTop(), margin, binding.root.getPaddingBottom());

        pictureViews[0] = binding.item1Panel;
        pictureViews[1] = binding.item2Panel;
        pictureViews[2] = binding.item3Panel;
        //注册点击事件
        for (int i = 0; i < binding.root.getChildCount(); i++) {
            // Listener i carries slot index i, so the add listener can compare it with the path
            // count and the remove listener can delete path i.
            pictureViews[i].root.setOnClickListener(new ReplyPictureAddListener(this, i));
            pictureViews[i].delete.setOnClickListener(new ReplyPictureRemoveListener(this, i));
        }
        // First draw: with no paths yet, slot 0 becomes the add tile and the other slots are
        // hidden.
        refreshPictureViews();
    }

    public void setCallback(ReloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "ReplyPictureFragment";
    }
}
