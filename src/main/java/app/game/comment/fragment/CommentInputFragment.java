package app.game.comment.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.android.widget.input.CommentInputView;
import com.dalbera.lib.bean.setting.FragmentInfoBean;

import app.activity.launch.ActivityLauncher;
import app.reply.FacePagerFragment;
import app.reply.ReplyPictureFragment;
import app.ui.holder.ViewBinder;
import app.ui.page.BasePresenter;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.InputMethodHelper;
import game.comment.CommentBaseView;

/**
 * Page with a comment input: the face panel goes into the frame getFaceFrameId() names and the
 * picture row into getPictureId(). A chosen face is typed into the input; the image button of the
 * face bar shows or hides the picture row.
 */
public abstract class CommentInputFragment<Presenter extends BasePresenter, VB extends ViewBinder> extends BaseRefreshBindingFragment<Presenter, VB> implements CommentBaseView {

    /**
     * Set by the subclass from its binding.
     */
    public CommentInputView inputView;

    public FacePagerFragment faceFragment;

    public ReplyPictureFragment pictureFragment;

    public abstract int getFaceFrameId();

    public abstract int getPictureId();

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        faceFragment = new FacePagerFragment();
        faceFragment.setListener(this);
        faceFragment.setCloseListener(this);
        pictureFragment = new ReplyPictureFragment();
        pictureFragment.setCallback(this);
        // Panels of this page: without a title of their own they add nothing to its menu.
        faceFragment.getArguments().putBoolean(ActivityLauncher.HAS_TITLE, false);
        pictureFragment.getArguments().putBoolean(ActivityLauncher.HAS_TITLE, false);
        addChildFragments(new FragmentInfoBean(getFaceFrameId(), faceFragment),
                new FragmentInfoBean(getPictureId(), pictureFragment));
    }

    @Override
    public void onFaceSelected(FaceItemBean faceItemBean) {
        inputView.setEmoJiText(faceItemBean.name);
    }

    /**
     * The image button of the face bar.
     */
    @Override
    public void onRefresh3() {
        View pictures = rootView.findViewById(getPictureId());
        pictures.setVisibility(pictures.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs before the picture picker opens.
     */
    @Override
    public void onReload() {
        InputMethodHelper.getInstance().hideKeyboard(inputView);
    }
}
