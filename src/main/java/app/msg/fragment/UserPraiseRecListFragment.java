/*
 * A message-list screen for praise notifications. It turns each raw MsgItemBean into a
 * UserPraiseRecItemBean by parsing its JSON content, and shows each one in a UserPraiseHolder row.
 * It listens to the praise MsgDispatcher between initData and onDestroy. The praise cache in
 * MsgCacheManager is cleared when lazy loading is checked and when the page finishes, and a single
 * entry is removed when its row is tapped. The static entry fa hands a join point to
 * LoginChecker's around advice, which is annotated with @CheckLogin, before startWithTitle opens
 * the screen.
 */
package app.msg.fragment;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;
import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import app.aspect.LoginChecker;
import app.activity.launch.ActivityLauncher;
import message.cache.MsgCacheManager;
import message.cache.MsgDispatcher;
import app.network.JsonParser;
import app.recycler.list.BaseNewHolder;
import app.user.holder.message.UserPraiseHolder;
import app.usercenter.message.PraiseMsgPresenter;
import f1.u.e.f.view.message.PraiseRecordView;

import app.ui.holder.RecyclePullHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class UserPraiseRecListFragment extends MsgListFragment<PraiseMsgPresenter, UserPraiseRecItemBean, RecyclePullHolder> implements PraiseRecordView {

    @Override
    public void onItemClick(View view, int pos, UserPraiseRecItemBean item) {
        // The entry is dropped from the praise cache before the comment info page opens, so a
        // tapped message no longer counts as cached.
        MsgCacheManager.getInstance().removePraise(item.msgId);
        LibApplication.instance.openCommentInfo(activity, item.commentId, false, false);
    }

    @Override
    public void initData() {
        super.initData();
        // Registration comes after super.initData and is paired with removeListener in onDestroy,
        // so the dispatcher does not keep a reference to a destroyed fragment.
        MsgDispatcher.getPraiseInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgDispatcher.getPraiseInstance().removeListener(this);
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int type) {
        // Each row gets its own UserPraiseHolder, which is given the shared adapter.
        return new UserPraiseHolder(view,adapter);
    }

    @Override
    public UserPraiseRecItemBean buildBean(MsgItemBean bean) {
        // 点赞消息
        UserPraiseRecItemBean itemBean = JsonParser.getInstance().parseObject(bean.msgContent, UserPraiseRecItemBean.class);
        // msgContent supplies the praise fields such as commentId, while the message id and sender
        // details come from the envelope bean. The user object stays empty and the sender is
        // stored in the flat fields. objId copies commentId so that code reading objId reaches the
        // praised comment.
        itemBean.msgId = bean.msgId;
        itemBean.user = new UserInfoBean();
        itemBean.userId = bean.userId;
        itemBean.headIcon = bean.headIcon;
        itemBean.nickName = bean.nickName;
        itemBean.objId = itemBean.commentId;
        return itemBean;
    }

    @Override
    public void finishPage() {
        super.finishPage();
        // The parent's finish runs first, then every cached praise entry is cleared, not only the
        // ones shown.
        MsgCacheManager.getInstance().clearPraise();
    }

    @Override
    public String getPageName() {
        return "UserPraiseRecListFragment";
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_praise_rec_item_layout;
    }

    @Override
    public boolean isLazyLoad() {
        // This check has a side effect: each time it is asked, the praise cache is cleared. The
        // parent's answer is returned unchanged.
        MsgCacheManager.getInstance().clearPraise();
        return super.isLazyLoad();
    }

    /**
     * Opens this fragment in a titled container; the title comes from the praise string resource.
     */
    public static final void startWithTitle(Context context, JoinPoint jp) {
        ActivityLauncher.startWithTitle(context, UserPraiseRecListFragment.class,
                LibApplication.instance.getString(R.string.playmods_text_msg_center_praise_rec));
    }
    /**
     * Built once in the static block and reused by each fa call to create its runtime join point.
     */
    private static JoinPoint.StaticPart staticPart;
    /**
     * Filled lazily on the first fa call so the reflective annotation lookup is not repeated.
     */
    private static Annotation checkLoginAnnotation;
    static {
        Factory factory = new Factory("UserPraiseRecListFragment.java", UserPraiseRecListFragment.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startUserCommentReplyListActivity", "com.dalbera.plugin.user.fragment.msg.UserPraiseRecListFragment", "android.content.Context", "context", "", "void"), 87);
    }

    // 需要登录：先经过登录校验，通过后由 startWithTitle 完成跳转
    @CheckLogin
    public static void fa(Context context) throws Throwable {
        // The join point has no this or target because fa is static; context is its only argument.
        JoinPoint targetJoinPoint = Factory.makeJP(staticPart, null, null, context);
        LoginChecker checker = LoginChecker.aspectOf();
        // The context and the join point are packed together so the advice can proceed with the
        // original call.
        final ProceedingJoinPoint pointCut = new LikeStartJoinPoint(new Object[]{context, targetJoinPoint}).linkClosureAndJoinPoint(65536);
        Annotation annotation = checkLoginAnnotation;
        if (annotation == null) {
            // Reads @CheckLogin from fa itself through reflection; a missing method here would
            // throw NoSuchMethodException out of fa.
            annotation = UserPraiseRecListFragment.class.getDeclaredMethod("fa", Context.class).getAnnotation(CheckLogin.class);
            checkLoginAnnotation = annotation;
        }
        // The advice receives both the proceeding join point and the annotation, and decides
        // whether the call goes ahead.
        checker.aroundCheckLogin(pointCut, (CheckLogin) annotation);
    }
}
