/*
 * Base screen for writing a comment reply, with a text input, a face panel and a picture row,
 * shown and hidden inside the same fragment manager. The cancel button hides the panel. The send
 * button first goes through a click aspect, then p9 wraps sending in the login check aspect. Only
 * when that advice proceeds does sendComment read the text and images and pass them to
 * submitReply, which subclasses implement. When the panel is shown again, it refocuses the input
 * and forces the keyboard open after a short delay.
 */
package app.comment.reply2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.aspect.LoginChecker;
import app.base.ui.BaseFragment;
import app.ui.page.BasePresenter;
import app.ui.helper.HandlerUtils;
import app.util.InputMethodHelper;
import app.util.ToastUtils;
import app.game.comment.fragment.CommentInputFragment;
import game.comment.CommentEditView;

import com.dalbera.android.widget.input.CommentInputView;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.holder.CommentReplyHolder;

public abstract class CommentBaseFragment<Presenter extends BasePresenter> extends CommentInputFragment<Presenter, CommentReplyHolder> implements CommentEditView {

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public int getFaceFrameId() {
        return net.pro.playmods.R.id.fragment_comment_reply_layout_face_frame;
    }

    @Override
    public int getPictureId() {
        return net.pro.playmods.R.id.fragment_comment_reply_layout_picture;
    }

    /**
     * Clears the typed text before hiding, so the panel opens empty the next time.
     */
    @Override
    public void refreshComments() {
        inputView.getText().clear();
        hideFragment();
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Stores the binding's input view in the shared inputView field, which sendComment and the
        // four focus getters read; it must be set before either runs.
        inputView = binding.inputView;
        // A clickable root consumes touches, so taps on the panel do not reach the views beneath
        // it.
        rootView.setClickable(true);
        binding.cancelText.setOnClickListener(new CancelClickListener(this));
        binding.sendText.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Closes the keyboard first, then hides this fragment rather than removing it, so its view and
     * input survive for the next show; BaseFragment.commitSafely performs the commit.
     */
    public void hideFragment() {
        InputMethodHelper.getInstance().hideKeyboard(binding.inputView);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.hide(this);
        BaseFragment.commitSafely(fragmentTransaction);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when becoming visible and the view exists; hiding needs nothing extra here.
        if (!hidden && rootView != null) {
            // After 300 ms, makes the input focusable in both modes, requests focus and forces the
            // keyboard up; all four getters return the same inputView.
            HandlerUtils.postDelayed(handler, new Runnable() {
                @Override
                public void run() {
                    getInputViewFocusable(CommentBaseFragment.this).setFocusable(true);
                    getInputViewFocusableTouch(CommentBaseFragment.this).setFocusableInTouchMode(true);
                    getInputViewRequestFocus(CommentBaseFragment.this).requestFocus();
                    InputMethodHelper.getInstance().showKeyboardForced(getInputViewForKeyboard(CommentBaseFragment.this));
                }
            }, 300L);
        }
    }

    /**
     * Subclasses send the text with the list of picture paths; sendComment only calls this with
     * non-empty text.
     */
    public abstract void submitReply(String comment, List<String> images) throws NoSuchMethodException;

    /**
     * While the panel is visible, this hides it and returns true without asking the superclass;
     * once the panel is hidden, the superclass decides.
     */
    @Override
    public boolean isLazyLoad() {
        if (!isHidden()) {
            hideFragment();
            return true;
        }
        return super.isLazyLoad();
    }

    /**
     * Sends the reply through the login check aspect; the annotation is looked up once and cached.
     */
    @CheckLogin
    public void p9() throws Throwable {
        // Join point for this call, built from the static part that initPointcuts sets when the
        // class loads.
        JoinPoint joinPoint = Factory.makeJP(sendJoinPoint, this, this);
        LoginChecker loginChecker = LoginChecker.getInstance();
        // The closure holds this fragment and the join point; its run passes them to sendComment.
        ProceedingJoinPoint proceedingJoinPoint = new SendCommentCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
        Annotation annotation = checkLoginAnnotation;
        // The annotation is looked up reflectively on the first call only; the static cache then
        // serves every instance.
        if (annotation == null) {
            annotation = CommentBaseFragment.class.getDeclaredMethod("p9").getAnnotation(CheckLogin.class);
            checkLoginAnnotation = annotation;
        }
        // sendComment runs only if this advice proceeds with the closure.
        loginChecker.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
    }

    public static final void sendComment(CommentBaseFragment commentReplyFragment, JoinPoint joinPoint) throws NoSuchMethodException {
        // Empty text, as judged by TextUtils.isEmpty, shows a length toast and sends nothing.
        String comment = commentReplyFragment.inputView.submitComment("");
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.getInstance().showLongToast(LibApplication.instance.getResources().getString(R.string.playmods_toast_comment_reply_length));
        } else {
            // The keyboard is hidden through both the binding's input view and the field; after
            // initView both refer to the same view.
            InputMethodHelper.getInstance().hideKeyboard(((CommentReplyHolder) commentReplyFragment.binding).inputView);
            // Images are read from the picture row and sent together with the text.
            ArrayList<String> images = commentReplyFragment.pictureFragment.getPaths();
            InputMethodHelper.getInstance().hideKeyboard(commentReplyFragment.inputView);
            // Collapses the face panel if it is open, so it does not stay up after sending.
            if (commentReplyFragment.faceFragment.isExpanded()) {
                commentReplyFragment.faceFragment.togglePanel();
            }
            commentReplyFragment.submitReply(comment, images);
        }
    }

    /**
     * Creates the static part for the send method's execution, which p9 uses for every join point
     * it makes.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("CommentBaseFragment.java", CommentBaseFragment.class);
        sendJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "onSendClick",
                        "com.dalbera.android.fragment.comment.CommentBaseFragment", "", "",
                        "", "void"), 74);
    }

    private static Annotation checkLoginAnnotation;

    private static JoinPoint.StaticPart sendJoinPoint;

    static {
        initPointcuts();
    }

    public static CommentInputView getInputViewFocusable(CommentBaseFragment commentReplyFragment) {
        return commentReplyFragment.inputView;
    }

    public static CommentInputView getInputViewFocusableTouch(CommentBaseFragment commentReplyFragment) {
        return commentReplyFragment.inputView;
    }

    public static CommentInputView getInputViewRequestFocus(CommentBaseFragment commentReplyFragment) {
        return commentReplyFragment.inputView;
    }

    public static CommentInputView getInputViewForKeyboard(CommentBaseFragment commentReplyFragment) {
        return commentReplyFragment.inputView;
    }
}
