/*
 * Binds one comment reply row in a RecyclerView: text, date, device model, version, reply count,
 * praise state, up to three picture thumbnails and a translate toggle. bindPictureViews has to be
 * called before bind, because bind ends in updatePictureViews, which reads pictureBinding and
 * pictureItems. Each of the three nested click listeners passes its click to
 * TaskExecutor.aroundOnClick as an AspectJ closure, and the closure's run calls the listener's
 * static advice method, where the real work happens. Listeners and callbacks read the holder's
 * current data rather than a copy, so they act on whatever comment the recycled holder shows at
 * that moment. The translate callback compares comments so it can skip UI updates after a rebind.
 */
package app.comment.reply;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.CommentTranslateHolder;
import app.ui.holder.ReplayPictureHolder;
import app.ui.holder.ReplyPictureHolder;
import app.ui.holder.ViewBinder;

import app.comment.PopCommentMore;
import app.comment.TranslateCache;
import app.dialog.CommentReportDialog;
import app.game.praise.GameCommentPraiseHelper;
import app.navigation.PageLauncher;
import app.game.comment.CommentTranslateRequest;
import app.analytics.LanguageManager;
import app.callback4.ViewHolderBinder;
import callback.CallbackDispatcher;
import app.recycler.list.BaseNewHolder;
import app.statistics.StatisticsDetails;
import app.aspect.TaskExecutor;
import app.util.Dimens;
import app.util.ImageLoader;
import app.util.PopupManager;
import app.util.TimeFormatter;
import app.util.ViewUtils;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.game.comment.TranslateBean;
import com.dalbera.android.widget.text.ReplyContentTextView;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.comment.CommentBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 游戏评论回复Holder
 */
public class ReplyHolder<VB extends ViewBinder> extends BaseNewHolder<CommentItemBean, VB> {

    /**
     * Read during bind. When true, the praise helper binds statusView; when false, bind hides
     * hiddenView and statusView. Change it through setShowReplyInfo.
     */
    public boolean showReplyInfo = true;

    /**
     * Set only by bindPictureViews. The child count of its root caps how many pictures
     * updatePictureViews can show.
     */
    public ReplyPictureHolder pictureBinding;
    /**
     * Three thumbnail slots in layout order, indexed by picture position. This stays null until
     * bindPictureViews runs.
     */
    private ReplayPictureHolder[] pictureItems;
    /**
     * May stay null. bind checks for null, but the translate click path and its callback
     * dereference it directly, so it must be set wherever expandView gets a
     * TranslateClickListener.
     */
    public CommentTranslateHolder translateBinding;
    /**
     * setExpandVisible does nothing while this is null.
     */
    public View expandView;
    public View replyView;
    public View hiddenView;
    public TextView statusView;
    public TextView replyCountText;
    public TextView modelText;
    public TextView versionText;
    public TextView dateText;
    public ReplyContentTextView contentView;

    public ReplyHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public ReplyHolder(VB binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    /**
     * The label names the action the next click performs: while the translation shows it offers
     * the original, otherwise it offers to translate.
     */
    private void updateTranslateText(CommentBean commentBean) {
        if (commentBean.showTranslate) {
            translateBinding.status.setText(R.string.playmods_200_text_show_original);
        } else {
            translateBinding.status.setText(R.string.playmods_200_text_translate);
        }
    }

    /**
     * Hides the delete badge and clears padding both as left/right and as start/end, so neither
     * form keeps an earlier value.
     */
    public void resetPictureItem(ReplayPictureHolder binding) {
        binding.delete.setVisibility(View.GONE);
        binding.cardView.setPadding(0, 0, 0, 0);
        binding.cardView.setPaddingRelative(0, 0, 0, 0);
    }

    /**
     * This must run before onBind, because pictureBinding and pictureItems are only set here. Listeners
     * are attached only to replyView and expandView if they were assigned before this call.
     */
    public void bindPictureViews(ReplyPictureHolder binding) {
        pictureBinding = binding;
        // Fixed at three slots, matching the three item panels in the binding.
        pictureItems = new ReplayPictureHolder[3];
        pictureItems[0] = binding.item1Panel;
        pictureItems[1] = binding.item2Panel;
        pictureItems[2] = binding.item3Panel;
        resetPictureItem(pictureItems[0]);
        resetPictureItem(pictureItems[1]);
        resetPictureItem(pictureItems[2]);

        if (replyView != null) {
            replyView.setOnClickListener(new ReportClickListener(this));
        }
        if (expandView != null) {
            expandView.setOnClickListener(new TranslateClickListener(this));
        }
    }

    @Override
    public void bind(CommentItemBean data, int position) {
        super.bind(data, position);
        CommentBean commentBean = data.getComment();
        // A recycled row gets its translate UI back from the bean. While a request is in flight
        // the animation runs and the status label is hidden; otherwise the label shows the toggle
        // action.
        if (translateBinding != null) {
            translateBinding.animation.setAnimation(commentBean.translating);
            if (commentBean.translating) {
                translateBinding.status.setVisibility(View.GONE);
            } else {
                translateBinding.status.setVisibility(View.VISIBLE);
                updateTranslateText(commentBean);
            }
        }
        contentView.setCommentBean(commentBean);
        dateText.setText(TimeFormatter.formatRelativeTime(commentBean.createTime));
        modelText.setText(commentBean.getModelName());
        versionText.setText(commentBean.getVersionName());
        replyCountText.setText(String.valueOf(commentBean.replyCount));

        // With reply info on, the shared praise helper binds statusView to this comment. With it
        // off, both views are hidden and no praise binding is made.
        if (showReplyInfo) {
            GameCommentPraiseHelper.getInstance().bindPraiseView(statusView, commentBean);
        } else {
            hiddenView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }

        // Needs bindPictureViews to have run first, otherwise pictureBinding is null here.
        updatePictureViews(commentBean);
    }

    /**
     * Takes effect at the next bind. Returns this so it can be chained.
     */
    public ReplyHolder setShowReplyInfo(boolean show) {
        showReplyInfo = show;
        return this;
    }

    /**
     * Returns the holder for chaining whether or not expandView exists.
     */
    public BaseNewHolder setExpandVisible(boolean visible) {
        if (expandView == null) {
            return this;
        }
        if (visible) {
            expandView.setVisibility(View.VISIBLE);
        } else {
            expandView.setVisibility(View.GONE);
        }
        return this;
    }

    public void updatePictureViews(CommentBean commentBean) {
        // The list must not be null. An empty list hides the whole picture row.
        List<PictureViewItemBean> list = commentBean.getPictureViewItemBeanList();
        // Capped by the container's child count: with five pictures and three children, only
        // pictures 0 to 2 are shown.
        int count = Math.min(list.size(), pictureBinding.root.getChildCount());
        if (count == 0) {
            pictureBinding.root.setVisibility(View.GONE);
            return;
        } else {
            pictureBinding.root.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < count; i++) {
            PictureViewItemBean item = list.get(i);
            // Stores the slot index on the bean so that a click opens the viewer at this picture.
            item.position = i;
            ReplayPictureHolder itemView = pictureItems[i];
            itemView.root.setVisibility(View.VISIBLE);
            new ImageLoader.ImageRequestBuilder().context(getContext()).model(item.icon).imageView(itemView.picture).placeholderDefault().load();
            // Setting a click listener also makes the slot clickable again after an earlier bind
            // disabled it.
            itemView.root.setOnClickListener(new PictureClickListener(this, list, item));
        }
        // Unused slots become INVISIBLE rather than GONE, so they keep their layout space. With
        // one picture, slots 1 and 2 are hidden and made unclickable.
        for (int i = count; i < pictureItems.length; i++) {
            ReplayPictureHolder itemView = pictureItems[i];
            itemView.root.setVisibility(View.INVISIBLE);
            itemView.root.setClickable(false);
        }
    }

    /**
     * Opens the full picture viewer for one thumbnail. It holds the whole list and the clicked
     * bean.
     */
    public static class PictureClickListener implements View.OnClickListener {

        /**
         * Static join-point description shared by every instance. It is set once, in the class's
         * static initializer.
         */
        private static JoinPoint.StaticPart pointcut;

        public final ReplyHolder holder;
        public final List pictureList;
        public final PictureViewItemBean pictureBean;

        public PictureClickListener(ReplyHolder holder, List list, PictureViewItemBean bean) {
            super();
            this.holder = holder;
            this.pictureList = list;
            this.pictureBean = bean;
        }

        /**
         * Unwraps the holder's context before launching, and passes the index stored by
         * updatePictureViews so the viewer starts on the clicked picture.
         */
        public static final void onPictureClickAdvice(PictureClickListener listener, View view, JoinPoint joinPoint) {
            PageLauncher.openPictureView(
                    ViewUtils.unwrapContext(listener.holder.getContext()),
                    listener.pictureList,
                    listener.pictureBean.position,
                    false
            );
        }

        @Override
        public void onClick(View v) {
            try {
                // Builds the runtime join point from the static part, with this listener as both
                // this and target and the clicked view as the argument.
                JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
                TaskExecutor executor = TaskExecutor.getInstance();
                // The state order here (listener, view, join point) must match the casts in the
                // closure's run.
                Object[] args = {this, v, joinPoint};
                // Hands the closure to the executor's around-click handling. The advice runs only
                // if the closure's run is called, never directly from onClick.
                executor.aroundOnClick(new PictureClickJoinPoint(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Whatever the executor throws, checked or not, leaves onClick unwrapped.
                throw rethrow(throwable);
            }
        }

        // 将受检异常原样抛出
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the compiler accepts throwing a checked Throwable here.
            // The RuntimeException return type is never reached; it only lets callers write throw.
            throw (T) thrown;
        }

        static {
            // Runs at class initialization, so pointcut is set before any onClick can use it.
            initPointcut();
        }

        private static void initPointcut() {
            Factory factory = new Factory("ReplyHolder.java", PictureClickListener.class);
            // Describes the execution of a public (modifier flag 1) void onClick(View) method,
            // which is the signature the join point reports.
            pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.holder.ReplyHolder$3", "android.view.View", "v", "", "void"), 236);
        }
    }

    /**
     * Toggles between a comment's original and translated text, and fetches a translation when
     * none is held.
     */
    public static class TranslateClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart pointcut;

        public final ReplyHolder holder;

        public TranslateClickListener(ReplyHolder holder) {
            this.holder = holder;
        }

        public static final void onTranslateClickAdvice(TranslateClickListener listener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
            // A holder with no bound data ignores the click, and the statistics call below is
            // skipped as well.
            if (listener.holder.data == null) {
                return;
            }
            CommentBean commentBean = ((CommentItemBean) listener.holder.data).getComment();
            // First case: the translation is showing, so switch back to the original.
            // translateContent is kept for the next toggle.
            if (commentBean.showTranslate) {
                commentBean.showTranslate = false;
                listener.holder.contentView.setCommentBean(commentBean);
                listener.holder.translateBinding.status.setText(R.string.playmods_200_text_translate);
            } else if (!TextUtils.isEmpty(commentBean.translateContent)) {
                commentBean.showTranslate = true;
                listener.holder.contentView.setCommentBean(commentBean);
                listener.holder.translateBinding.status.setText(R.string.playmods_200_text_show_original);
            } else {
                // Third case: look in the cache, keyed by the current language and the comment id.
                // The result is stored on the bean even when it is empty.
                final String language = LanguageManager.getInstance().getCurrentLanguageCode();
                final String commentId = String.valueOf(commentBean.id);
                final String text = TranslateCache.getInstance().loadTranslation(language, commentId);
                commentBean.translateContent = text;
                if (!TextUtils.isEmpty(text)) {
                    commentBean.showTranslate = true;
                    listener.holder.contentView.setCommentBean(commentBean);
                    listener.holder.translateBinding.status.setText(R.string.playmods_200_text_show_original);
                } else {
                    // Nothing cached: hide the label, mark the bean as translating so a rebind
                    // restores the animation, then request the translation.
                    listener.holder.translateBinding.status.setVisibility(View.GONE);
                    commentBean.translating = true;
                    listener.holder.translateBinding.animation.setAnimation(true);
                    CommentTranslateRequest request = new CommentTranslateRequest();
                    request.setCommentId(commentId);
                    // The callback captures the bean, language and id as they are now, because the
                    // holder may show another comment by the time the reply arrives.
                    request.withCallback(new TranslateCallback(listener, language, commentId, commentBean));
                    request.execute();
                }
            }
            // Recorded once per handled click, whichever of the three cases ran.
            StatisticsDetails.W();
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
                TaskExecutor executor = TaskExecutor.getInstance();
                Object[] args = {this, v, joinPoint};
                // Same closure hand-off as in the picture listener; TranslateClickJoinPoint calls
                // onTranslateClickAdvice.
                executor.aroundOnClick(new TranslateClickJoinPoint(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // 将受检异常原样抛出
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            initPointcut();
        }

        private static void initPointcut() {
            Factory factory = new Factory("ReplyHolder.java", TranslateClickListener.class);
            pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.holder.ReplyHolder$2", "android.view.View", "v", "", "void"), 114);
        }

        /**
         * Completes a translation request against the comment captured at click time, not against
         * the holder's current data.
         */
        public static class TranslateCallback extends CallbackDispatcher<TranslateBean> {
            public final TranslateClickListener listener;
            public final String language;
            public final String commentId;
            public final CommentBean comment;

            public TranslateCallback(TranslateClickListener listener, String language, String commentId, CommentBean comment) {
                this.listener = listener;
                this.language = language;
                this.commentId = commentId;
                this.comment = comment;
            }

            @Override
            public void onFinish(EntityResponseBean<TranslateBean> response) {
                // The label and the translating flag are reset even if the holder now shows
                // another comment. The animation is stopped only when the holder still shows this
                // one.
                listener.holder.translateBinding.status.setVisibility(View.VISIBLE);
                comment.translating = false;
                // Compares the captured bean with the holder's current one to detect a rebind.
                if (comment.equals(((CommentItemBean) listener.holder.data).getComment())) {
                    listener.holder.translateBinding.animation.setAnimation(false);
                }
            }

            @Override
            public void onSuccess(EntityResponseBean<TranslateBean> response) {
                // Caches the result under the language and id captured at request time, so a later
                // click in the same language finds it in the third case.
                TranslateCache.getInstance().saveTranslation(language, commentId, response.data.content);
                comment.showTranslate = true;
                if (comment.equals(((CommentItemBean) listener.holder.data).getComment())) {
                    listener.holder.translateBinding.animation.setAnimation(false);
                    // translateContent and the visible text change only while the row still shows
                    // this comment.
                    comment.translateContent = response.data.content;
                    listener.holder.contentView.setCommentBean(comment);
                    listener.holder.translateBinding.status.setText(R.string.playmods_200_text_show_original);
                }
            }
        }
    }

    /**
     * Opens a more-options popup next to the clicked view. An item click in that popup leads to a
     * report dialog.
     */
    public static class ReportClickListener implements View.OnClickListener {
        // 举报点击监听器
        private static JoinPoint.StaticPart pointcut;

        public final ReplyHolder holder;

        public ReportClickListener(ReplyHolder holder) {
            this.holder = holder;
        }

        public static final void onReportClickAdvice(ReportClickListener listener, View view, JoinPoint joinPoint) {
            if (listener.holder.data == null) {
                return;
            }
            // Reuses a PopCommentMore already registered for this context, otherwise creates a new
            // one.
            PopCommentMore commentMore = PopupManager.getInstance().findPopup(listener.holder.context, PopCommentMore.class);
            if (commentMore == null) {
                commentMore = new PopCommentMore();
            }
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Places the popup below the view, pulled up when two thirds of the view's height
            // would run past the screen. Example: screen 2000 px, view 90 px and bottom 1960 give
            // 1960 + 60 = 2020, which is over 2000, so top becomes 1940.
            int top = rect.bottom;
            if (top + (view.getHeight() * 2 / 3) > listener.holder.context.getResources().getDisplayMetrics().heightPixels) {
                top = listener.holder.context.getResources().getDisplayMetrics().heightPixels - (view.getHeight() * 2 / 3);
            }
            commentMore.setAnchorView(view);
            commentMore.setAsDropDown(false);
            // Shifts the popup dp13 to the left of the view's left edge.
            commentMore.setXOffset(rect.left - Dimens.dp13);
            commentMore.setYOffset(top);
            commentMore.inflateContent(listener.holder.context);
            commentMore.setCallback(new ReportCallback(listener));
            PopupManager.getInstance().addPopup(listener.holder.context, commentMore);
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
                TaskExecutor executor = TaskExecutor.getInstance();
                Object[] args = {this, v, joinPoint};
                // Same closure hand-off as in the picture listener; ReportClickJoinPoint calls
                // onReportClickAdvice.
                executor.aroundOnClick(new ReportClickJoinPoint(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // 将受检异常原样抛出
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            initPointcut();
        }

        private static void initPointcut() {
            Factory factory = new Factory("ReplyHolder.java", ReportClickListener.class);
            pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.holder.ReplyHolder$1", "android.view.View", "v", "", "void"), 81);
        }

        /**
         * Ignores which item was chosen: any item click opens the report dialog.
         */
        public static class ReportCallback implements ViewHolderBinder<Integer> {
            public final ReportClickListener listener;

            public ReportCallback(ReportClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onItemClick(View view, int position, Integer item) {
                CommentReportDialog reportDialog = new CommentReportDialog(listener.holder.context);
                // Reads the comment id from the holder's data at item-click time, so it follows
                // whatever comment the row is bound to at that moment.
                reportDialog.setCommentId(String.valueOf(((CommentItemBean) listener.holder.data).getComment().id));
                reportDialog.showWithManager();
                StatisticsDetails.Q();
            }
        }
    }
}
