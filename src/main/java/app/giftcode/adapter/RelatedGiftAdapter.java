/*
 * RecyclerView adapter for a list of related gift codes; it inflates and binds each row itself
 * instead of using BaseNewHolder. onBindViewHolder fills icon, name and description, then shows
 * either a remaining-percentage bar (when there is no code) or the formatted code. A row click
 * goes from RelatedGiftViewHolder.onClick through a join point and a RelatedGiftClickJoinPoint
 * closure to TaskExecutor's advice. Running that closure calls dispatchClick, which reports the
 * holder's current adapter position to the listener set through setClickListener, if one is set.
 */
package app.giftcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.R;
import com.dalbera.lib.widget.game.GameIconView;

import com.blankj.utilcode.util.StringUtils;
import app.aspect.TaskExecutor;
import app.util.Dimens;
import app.util.ImageLoader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import java.util.Locale;

public class RelatedGiftAdapter extends RecyclerView.Adapter<RelatedGiftAdapter.RelatedGiftViewHolder> {

    /**
     * Kept by reference, not copied. getItemCount and binding read it directly, so the caller's
     * changes show only after the caller notifies the adapter.
     */
    private List<GiftCodeBean> gifts;
    /**
     * Built from the constructor's context; that same context also feeds the image loader in
     * onBindViewHolder.
     */
    private LayoutInflater inflater;
    /**
     * Optional: it stays null until setClickListener is called, and until then dispatchClick does
     * nothing.
     */
    private RelatedGiftClickListener clickListener;

    public RelatedGiftAdapter(Context context, List<GiftCodeBean> gifts) {
        this.inflater = LayoutInflater.from(context);
        this.gifts = gifts;
    }

    public interface RelatedGiftClickListener {
        public void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public RelatedGiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(net.pro.playmods.R.layout.fragment_gift_code_detail_item, parent, false);
        return new RelatedGiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedGiftViewHolder holder, int position) {
        GiftCodeBean codeBean = gifts.get(position);
        new ImageLoader.ImageRequestBuilder()
                .context(inflater.getContext())
                .model(codeBean.icon)
                .defaultIcon()
                .imageView(holder.icon)
                .size(Dimens.dp54).load();
        holder.name.setText(codeBean.name);
        holder.desc.setText(codeBean.desc);
        // With a null code, the row shows the remaining percentage when totalCount > 0 and hides
        // the code view. Otherwise it hides the progress and shows the code.
        if (codeBean.code == null) {
            if (codeBean.totalCount > 0) {
                int left;
                // left = totalCount - max(realCount, fakeCount) - cancelCount. For example, total
                // 200, real 30, fake 40 and cancel 10 give 150.
                if (codeBean.realCount < codeBean.fakeCount) {
                    left = codeBean.totalCount - codeBean.fakeCount - codeBean.cancelCount;
                } else {
                    left = codeBean.totalCount - codeBean.realCount - codeBean.cancelCount;
                }
                float rate = (float) left / codeBean.totalCount;
                int progress = 100;
                // A rate of exactly 1.0 shows 100. Other rates are rounded to two places with a
                // dot separator (Locale.ENGLISH) so parseFloat accepts them, then scaled, e.g.
                // 0.75 → 75.
                if (rate != 1.0) {
                    progress = (int) (Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", rate)) * 100);
                }
                holder.progress.setProgress(progress);
                holder.left.setText(progress + "% " + StringUtils.getString(R.string.playmods_260_txt_left));
                holder.progressParent.setVisibility(View.VISIBLE);
            } else {
                holder.progressParent.setVisibility(View.GONE);
            }
            // There are no claim or copy buttons in this row, so only the code view's visibility
            // changes.
            holder.code.setVisibility(View.GONE);
        } else {
            holder.progressParent.setVisibility(View.GONE);
            holder.code.setVisibility(View.VISIBLE);
            holder.code.setText(StringUtils.getString(R.string.playmods_260_txt_code, codeBean.code));
        }

    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public void setClickListener(RelatedGiftClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class RelatedGiftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout container;
        public GameIconView icon;
        public AppCompatTextView name;
        public AppCompatTextView code;
        public LinearLayout progressParent;
        public ProgressBar progress;
        public AppCompatTextView left;
        public AppCompatTextView desc;
        public AppCompatImageView rightIcon;

        /**
         * Registers itself as the whole row's click listener, then caches each child view once so
         * that binds avoid repeated findViewById calls.
         */
        public RelatedGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            container = itemView.findViewById(net.pro.playmods.R.id.fragment_gift_code_detail_item);
            icon = itemView.findViewById(net.pro.playmods.R.id.fragment_gift_code_detail_item_icon);
            name = itemView.findViewById(net.pro.playmods.R.id.fragment_gift_code_detail_item_name);
            code = itemView.findViewById(net.pro.playmods.R.id.fragment_gift_code_detail_item_code);
            progressParent = itemView.findViewById(net.pro.playmods.R.id.fragment_gift_code_detail_item_progress_parent);
            progress = itemView.findViewById(net.pro.playmods.R.id.fragment_gift_code_detail_item_progress);
            left = itemView.findViewById(net.pro.playmods.R.id.fragment_gift_code_detail_item_left);
            desc = itemView.findViewById(net.pro.playmods.R.id.fragment_gift_code_detail_item_desc);
            rightIcon = itemView.findViewById(net.pro.playmods.R.id.fragment_gift_code_detail_item_right);
        }

        /**
         * Lets the static dispatchClick reach the enclosing adapter instance and its
         * clickListener.
         */
        private RelatedGiftAdapter getOuterAdapter() {
            return RelatedGiftAdapter.this;
        }

        /**
         * A single static part shared by every holder; it is set when the class initializes and
         * read by each onClick.
         */
        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoint();
        }


        private static void initJoinPoint() {
            //注册方法
            Factory factory = new Factory("RelatedGiftAdapter.java", RelatedGiftViewHolder.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.giftcode.adapter.RelatedGiftAdapter$ViewHolder", "android.view.View", "view", "", "void"), 132);
        }

        /**
         * The position is read at click time with getAdapterPosition, so it reflects moves since
         * the bind. It can be RecyclerView.NO_POSITION while an adapter update has not yet been
         * laid out.
         */
        public static final void dispatchClick(RelatedGiftViewHolder holder, View view, JoinPoint thisJoinPoint) {
            //自定义内容部分
            if (holder.getOuterAdapter().clickListener != null) {
                holder.getOuterAdapter().clickListener.onItemClick(view, holder.getAdapterPosition());
            }
        }

        @Override
        public void onClick(View view) {
            JoinPoint thisJoinPoint;
            //拦截器核心方法
            try {
                thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                // The state order must match the casts in RelatedGiftClickJoinPoint.run: holder,
                // view, join point.
                TaskExecutor.getInstance().aroundOnClick(new RelatedGiftClickJoinPoint(new Object[]{this, view, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows checked throwables from the advice without declaring them.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
