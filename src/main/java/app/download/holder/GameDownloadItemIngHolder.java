/*
 * Binds one in-progress download row: the icon with its corner tags, the title, the progress and
 * the action button all come from the DownloadFileBean. The delete button gets a new listener on
 * every bind, and its clicks go through TaskExecutor's around-click aspect to handleClick, which
 * calls cancelDownload. cancelDownload builds a notice dialog that names the app. Only the
 * dialog's confirm action cancels the download by url and clears the open-in-space setting for the
 * game id.
 */
package app.download.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.widget.game.GameDownManagerItemLayout;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.base.DownloadApplication;
import app.misc.OpenInSpaceConfig;
import app.text.span.StyledSpan.StyledSpanBuilder;
import app.aspect.TaskExecutor;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.recycler.list.BaseNewHolder;
import app.util.ImageLoader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import net.pro.playmods.R;

import app.ui.holder.DownloadingItemHolder;

public class GameDownloadItemIngHolder extends BaseNewHolder<DownloadFileBean, DownloadingItemHolder> {

    public GameDownloadItemIngHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public void cancelDownload(View view) {
        NoticeDialog.Builder builder = new NoticeDialog.Builder(getContext());
        builder.setTitle(
                new StyledSpanBuilder()
                        .setFormatRes(com.dalbera.lib.R.string.playmods_dlg_down_cancel_notice_content)
                        .setArgument(data.apkName)
                        .setColorRes(R.color.color_blue)
                        .build()
        ).setConfirmListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog dialog) {

                // The check runs at confirm time, not when the dialog is built, because the holder
                // may have been rebound or cleared in between; an empty url also stops it.
                if (GameDownloadItemIngHolder.this.data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.url)) {
                    return;
                }
                DownloadApplication.cancelDownload(data.url);
                // Integer.parseInt throws NumberFormatException when gameId is not a plain decimal
                // integer, and by then the download has already been cancelled.
                OpenInSpaceConfig.getInstance().clearOpenInSpace(Integer.parseInt(data.gameId));
            }
        }).build();
    }

    @Override
    public void bind(DownloadFileBean data, int position) {
        super.bind(data, position);
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(data.iconUrl)
                .imageView(binding.icon)
                .defaultIcon()
                .load();
        // The icon view reads its tags from a GameInfoAndTagBean, so a throwaway bean is built
        // just to carry topLeft and bottomRight from data.ext.
        GameInfoAndTagBean bean = new GameInfoAndTagBean();
        GameInfo game = new GameInfo();
        game.topLeft = data.ext.topLeft;
        game.bottomRight = data.ext.bottomRight;
        bean.game = game;
        binding.icon.setGameInfoAndTagBean(bean);
        binding.titleText.setText(data.apkName);
        binding.progressLayout.setDownloadFileBean(data);
        binding.actionButton.setDownloadBean(data, false, true);

        ((GameDownManagerItemLayout) itemView).setDrawableEnable(position - 1 != 0);

        // A new listener per bind ties the button to this holder; since handleClick reads
        // holder.data at click time, it cancels the bean bound now.
        binding.deleteButton.setOnClickListener(new DownloadClickListener(this));

    }

    public static class DownloadClickListener implements View.OnClickListener {
        private final GameDownloadItemIngHolder holder;

        public DownloadClickListener(GameDownloadItemIngHolder holder) {
            this.holder = holder;
        }

        public static final void handleClick(DownloadClickListener listener, View view, JoinPoint joinPoint) {
            listener.holder.cancelDownload(view);
        }

        @Override
        public void onClick(View v) {
            // The click goes through the aspect; the closure runs handleClick
            try {
                // The state order (listener, then view, then join point) is the order
                // DownloadClickInvocation.run casts back, so changing one means changing the
                // other.
                TaskExecutor.getInstance().aroundOnClick(new DownloadClickInvocation(new Object[]{this, v, Factory.makeJP(onClickPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Passes the advice's throwable on unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast makes T erase to Throwable, so checked exceptions leave onClick,
            // which declares none, without being wrapped.
            throw (T) thrown;
        }

        private static final JoinPoint.StaticPart onClickPart;

        static {
            Factory factory = new Factory("GameDownloadItemIngHolder.java", DownloadClickListener.class);
            onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.manager.GameDownloadItemIngHolder$1", "android.view.View", "v", "", "void"), 51);
        }
    }


}
