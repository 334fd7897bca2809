/*
 * Shows the list of comment-reply messages and opens that list from elsewhere behind a login
 * check. The static fa builds a join point, wraps the context in a CommentReplyStartJoinPoint and
 * passes it, with the method's CheckLogin annotation, to the LoginChecker aspect. Proceeding that
 * join point runs launchCommentReplyList. As a list page it turns each pushed MsgItemBean into a
 * MsgCommentReplyItemBean and listens to the comment-reply dispatcher between initData and
 * onDestroy. It clears cached reply entries on refresh, on the lazy-load check and, one at a time,
 * on item clicks.
 */
package app.msg.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;
import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import app.activity.launch.ActivityLauncher;
import app.network.JsonParser;
import app.ui.holder.RecyclePullHolder;
import app.recycler.list.BaseNewHolder;
import app.user.holder.message.CommentReplyHolder;
import app.usercenter.message.CommentReplyMsgPresenter;
import f1.u.e.f.view.message.CommentReplyView;
import app.aspect.LoginChecker;
import message.cache.MsgCacheManager;
import message.cache.MsgDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class CommentReplyListFragment extends MsgListFragment<CommentReplyMsgPresenter, MsgCommentReplyItemBean, RecyclePullHolder> implements CommentReplyView {

    // Runs the start through the login check aspect.
    @CheckLogin
    public static void fa(Context context) throws Throwable {
        // The static part is set by the static initializer when the class loads, before fa can be
        // called.
        JoinPoint jp = Factory.makeJP(joinPoint, null, null, context);
        LoginChecker checker = LoginChecker.aspectOf();
        Object[] args = {context, jp};
        // The aspect gets only this proceeding join point; launchCommentReplyList runs only if the
        // aspect proceeds it.
        ProceedingJoinPoint pjp = new CommentReplyStartJoinPoint(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = checkLoginAnnotation;
        // The annotation is looked up by reflection on the first call and reused afterwards.
        // Renaming fa or changing its parameter type makes getDeclaredMethod throw
        // NoSuchMethodException.
        if (annotation == null) {
            annotation = CommentReplyListFragment.class.getDeclaredMethod("fa", Context.class).getAnnotation(CheckLogin.class);
            checkLoginAnnotation = annotation;
        }
        checker.aroundCheckLogin(pjp, (CheckLogin) annotation);
    }

    /**
     * Opens this fragment in a titled page, using the comment-reply string resource as the title.
     */
    public static final void launchCommentReplyList(Context context, JoinPoint pjp) {
        ActivityLauncher.startWithTitle(
                context,
                CommentReplyListFragment.class,
                LibApplication.instance.getString(R.string.playmods_text_msg_center_comment_reply)
        );
    }

    @Override
    public MsgCommentReplyItemBean buildBean(MsgItemBean bean) {
        // Reply details come from the JSON in msgContent. The id and sender fields are copied from
        // the push bean afterwards, so they override any parsed values.
        MsgCommentReplyItemBean msgCommentReplyItemBean = (MsgCommentReplyItemBean) JsonParser.getInstance().fromJson(bean.msgContent, MsgCommentReplyItemBean.class);
        msgCommentReplyItemBean.msgId = bean.msgId;
        // Each built item gets a new, empty UserInfoBean rather than one taken from the message.
        msgCommentReplyItemBean.user = new UserInfoBean();
        msgCommentReplyItemBean.userId = bean.userId;
        msgCommentReplyItemBean.headIcon = bean.headIcon;
        msgCommentReplyItemBean.nickName = bean.nickName;
        // objId is set from commentId only after parsing, so it always equals the parsed comment
        // id.
        msgCommentReplyItemBean.objId = msgCommentReplyItemBean.commentId;
        return msgCommentReplyItemBean;
    }

    @Override
    public String getPageName() {
        return "UserCommentReplyListFragment";
    }

    @Override
    public void onItemClick(View v, int pos, MsgCommentReplyItemBean bean) {
        // Opening an item removes it from the cached replies, then opens the comment info page for
        // its comment id.
        MsgCacheManager.getInstance().removeCommentReply(bean.msgId);
        LibApplication.instance.openCommentInfo(activity, bean.commentId, false, false);
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and removed in onDestroy, so pushed replies reach this list only while
        // the fragment lives.
        MsgDispatcher.getCommentReplyInstance().addListener(this);
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);
        recyclerView.setBackgroundResource(R.color.color_common_white);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgDispatcher.getCommentReplyInstance().removeListener(this);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Cached reply entries are cleared after the base refresh call returns.
        MsgCacheManager.getInstance().clearCommentReply();
    }

    @Override
    public BaseNewHolder createViewHolder(View v, int type) {
        return new CommentReplyHolder(v, adapter);
    }

    @Override
    public int getItemLayout(Context context, int type) {
        return R.layout.fragment_msg_comment_reply_item_layout;
    }

    @Override
    public boolean isLazyLoad() {
        // Clears the cached reply entries each time the base class asks whether to load lazily,
        // not only when a load follows.
        MsgCacheManager.getInstance().clearCommentReply();
        return super.isLazyLoad();
    }

    private static JoinPoint.StaticPart joinPoint;
    /**
     * Filled on the first fa call and reused by later ones.
     */
    private static Annotation checkLoginAnnotation;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory joinPointFactory = new Factory("UserCommentReplyListFragment.java", CommentReplyListFragment.class);
        // Describes the method-execution join point that fa passes to the login aspect.
        joinPoint = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig(
                        "9",
                        "startUserCommentReplyListActivity",
                        "com.dalbera.plugin.user.fragment.msg.UserCommentReplyListFragment",
                        "android.content.Context",
                        "context", "",
                        "void"), 94);
    }

}
