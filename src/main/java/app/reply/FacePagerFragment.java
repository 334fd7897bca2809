/*
 * Provides the face picker below a text input. It builds one FaceItemFragment tab per page from
 * FaceManager, forwards picked faces to an outside FaceSelectListener, and animates the height of
 * binding.linearLayout so the panel takes the keyboard's place. Two flags drive this: visible
 * follows the soft keyboard as KeyboardHelper reports it, and expanded marks that the face panel
 * itself is open. togglePanel and the keyboard observer both read and write these flags.
 * expandHeight is the last keyboard height seen, so it stays 0 until the keyboard has shown once.
 */
package app.reply;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.callback.face.FaceSelectListener;
import app.callback.face.RefreshCallback;
import app.core.client.helper.KeyboardHelper;
import app.misc.FaceManager;
import app.base.ui.ViewPagerTabFragment;
import app.network.JsonParser;
import app.ui.page.FragmentPager;
import app.util.InputMethodHelper;
import app.ui.holder.FaceLayoutHolder;

import java.util.List;

import net.pro.playmods.R;

/**
 * 文本输入框的 表情选择视图
 */
public class FacePagerFragment extends ViewPagerTabFragment<FragmentPager, FaceLayoutHolder>
        implements FaceSelectListener {
    public boolean enabled = true;
    private boolean visible;
    /**
     * FaceSelectListener 对象
     */
    private FaceSelectListener callback;
    private RefreshCallback closeCallback;

    public void setScrollable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onFaceSelected(FaceItemBean item) {
        // A face click travels from FaceItemClickListener to FaceItemFragment's listener (this
        // fragment) and then here. Without setListener the pick is dropped.
        if (callback != null) {
            callback.onFaceSelected(item);
        }
    }

    @Override
    public void initTabs() {
        List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> list = FaceManager.getInstance().getFacePages();
        for (int i = 0; i < list.size(); i++) {
            EntityResponseBean<ArrayDataBean<FaceItemBean>> item = list.get(i);
            FaceItemFragment fragment = new FaceItemFragment();
            fragment.setListener(this);
            Bundle bundle = new Bundle();
            // Each tab gets its face list as JSON in its arguments, and this fragment as its face
            // listener.
            bundle.putString("playmods_data", JsonParser.getInstance().toJson(item.data.list));
            fragment.setArguments(bundle);
            presenter.add(fragment);
        }

        // The indicator count equals the number of tabs; onPageSelected keeps its selection in
        // step with the pager.
        binding.indicator.setCount(list.size());

    }

    private int expandHeight = 0;
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        viewPager.setBackgroundResource(R.color.color_common_white);
        KeyboardHelper.observe(activity, new KeyboardHelper.Listener() {
            @Override
            public void onToggle(boolean visible, int height) {
                // Keyboard opening: if the face panel was closed, the area grows from 0 to the
                // keyboard height. If the panel was open, only expanded is cleared, because the
                // area is already expandHeight tall and the keyboard now fills it.
                if (visible && !FacePagerFragment.this.visible) {
                    expandHeight = height;
                    FacePagerFragment.this.visible = true;
                    if (!expanded) {
                        animateExpand(ValueAnimator.ofInt(0, expandHeight));
                    } else {
                        expanded = false;
                    }
                }
                // Keyboard closing: the area collapses to 0 unless expanded is set. togglePanel
                // sets it before hiding the keyboard, so the face panel keeps the keyboard's
                // space.
                if (!visible && FacePagerFragment.this.visible) {
                    FacePagerFragment.this.visible = false;
                    if (!expanded) {
                        animateExpand(ValueAnimator.ofInt(expandHeight, 0));
                    }

                }
            }
        });

        binding.faceImage.setOnClickListener(new FacePagerToggleListener(this));
        binding.imageView.setOnClickListener(new FacePagerCloseListener(this));

    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        binding.indicator.setSelection(position);
    }

    public void togglePanel() {
        // Three cases. With the keyboard up and the panel closed, expanded is set first and the
        // keyboard is then hidden, so the observer's closing branch skips the collapse. With both
        // down, the area animates from 0 to expandHeight, which is 0 to 0 if the keyboard never
        // showed. With the panel open, it collapses to 0.
        if (!expanded && visible) {
            expanded = true;
            InputMethodHelper.getInstance().hideKeyboardForActivity(activity);
        } else if (!expanded && !visible) {
            expanded = true;
            animateExpand(ValueAnimator.ofInt(0, expandHeight));
        } else if (expanded) {
            expanded = false;
            animateExpand(ValueAnimator.ofInt(expandHeight, 0));
        }
    }

    public void closePanel() {
        if (closeCallback != null) {
            closeCallback.onRefresh3();
        }
    }

    public void setListener(FaceSelectListener listener) {
        this.callback = listener;
    }

    public void setCloseListener(RefreshCallback listener) {
        this.closeCallback = listener;
    }

    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    /**
     * Each frame writes the animated int as binding.linearLayout's height over 120 ms. Its layout
     * params must be LinearLayout.LayoutParams, or the cast throws.
     */
    private void animateExpand(ValueAnimator anim) {
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.linearLayout.getLayoutParams();
                params.height = height;
                binding.linearLayout.setLayoutParams(params);
            }
        });
        anim.setDuration(120);
        anim.start();
    }


    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "FacePagerFragment";
    }
}
