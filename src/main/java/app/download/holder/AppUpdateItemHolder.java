/*
 * Binds one pending game update in a list row: icon, name, version with file size, the creation
 * time as a date, the download button and the update log. When the bean's mSingle flag is set, the
 * log is cut to one line and a separate expand text is shown. A click on either the log or that
 * text goes through TaskExecutor's around-click aspect, whose closure runs handleClick to expand
 * the log and clear mSingle. The flag is written back into the bean, so the row stays expanded
 * when it is bound again after scrolling.
 */
package app.download.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.aspect.TaskExecutor;
import app.recycler.list.BaseNewHolder;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.TimeFormatter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.holder.GameUpdateItemHolder;

public class AppUpdateItemHolder extends BaseNewHolder<GameInfoAndTagBean, GameUpdateItemHolder> {

    public AppUpdateItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // One listener instance serves both views, so tapping the collapsed log itself expands it
        // just as the expand text does.
        AppUpdateClickListener listener = new AppUpdateClickListener(this);
        this.binding.allText.setOnClickListener(listener);
        this.binding.descText.setOnClickListener(listener);
    }

    @Override
    public void bind(GameInfoAndTagBean data, int position) {
        super.bind(data, position);
        GameInfo bean = data.getGame();
        VersionInfo versionInfo = bean.getVersionInfo();
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(versionInfo.icon)
                .defaultIcon()
                .imageView(binding.icon)
                .defaultIcon()
                .load();
        binding.nameText.setText(bean.name);
        binding.versionText.setText(String.format("%s | %s", versionInfo.getVersionName(), FileUtils.formatSize(versionInfo.fileSize)));
        binding.timeText.setText(TimeFormatter.formatDate(versionInfo.createTime));
        binding.downloadButton.bindGameInfoDefault(bean, true);
        // mSingle drives both the one-line state and the expand text's visibility, so the two
        // match after every bind.
        binding.descText.setSingleLine(data.mSingle);
        binding.descText.setText(versionInfo.updateLog);
        binding.allText.setVisibility(data.mSingle ? View.VISIBLE : View.GONE);
    }

    public static class AppUpdateClickListener implements View.OnClickListener {
        private final AppUpdateItemHolder holder;

        public AppUpdateClickListener(AppUpdateItemHolder holder) {
            this.holder = holder;
        }

        // Expands the update log
        public static final void handleClick(AppUpdateClickListener listener, View view, JoinPoint joinPoint) {
            // A click can arrive before any bind, while data is still null; then nothing changes.
            if (listener.holder.data == null)
                return;
            listener.holder.binding.descText.setSingleLine(false);
            listener.holder.binding.allText.setVisibility(View.GONE);
            // Kept on the bean rather than the view because the holder is reused; the next bind
            // reads it and keeps the log expanded.
            listener.holder.data.mSingle = false;
        }

        @Override
        public void onClick(View v) {
            // The click goes through the aspect; the closure runs handleClick
            try {
                TaskExecutor.getInstance().aroundOnClick(new AppUpdateClickInvocation(new Object[]{this,v, Factory.makeJP(onClickPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Passes the advice's throwable on unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static final JoinPoint.StaticPart onClickPart;

        static {
            Factory factory = new Factory("AppUpdateItemHolder.java", AppUpdateClickListener.class);
            onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.manager.AppUpdateItemHolder$1", "android.view.View", "v", "", "void"), 26);
        }
    }
}
