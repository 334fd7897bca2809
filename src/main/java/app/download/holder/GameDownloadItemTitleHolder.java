/*
 * Header row for a download list section, shown in either downloading or finished mode. The
 * constructor attaches the pause-toggle and delete-all click listeners once. They call back
 * through getListener, so a Listener set later with setListener is picked up at click time.
 * setFinishedState marks the header finished and hides the pause button, and onBound then shows
 * delete-all only when the bean reports no running downloads. In downloading mode, onBound labels
 * the pause button from DownloadManager's URL state.
 */
package app.download.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.download.core.DownloadManager;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameDownloadTitleHolder;

public class GameDownloadItemTitleHolder extends BaseNewHolder<DownloadFileBean, GameDownloadTitleHolder> {

    /**
     * Only setFinishedState writes this flag, and it only sets it to true.
     */
    private boolean finished;

    private Listener listener;

    public GameDownloadItemTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        binding.pauseAll.setOnClickListener(new TogglePauseListener(this));
        binding.delAll.setOnClickListener(new DeleteAllListener(this));
    }

    public static Listener getListener(GameDownloadItemTitleHolder holder) {
        return holder.listener;
    }

    public GameDownloadItemTitleHolder setDownloadingState() {
        binding.name.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_game_down_title_ing));
        return this;
    }

    public GameDownloadItemTitleHolder setFinishedState() {
        finished = true;
        binding.name.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_game_down_title_ed));
        binding.pauseAll.setVisibility(View.GONE);
        return this;
    }

    public GameDownloadItemTitleHolder setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBound() {
        if (data == null) {
            return;
        }
        if (finished) {
            if (data.hasDowning) {
                binding.delAll.setVisibility(View.GONE);
            } else {
                binding.delAll.setVisibility(View.VISIBLE);
            }
        } else {
            // The label matches what TogglePauseListener does on click: it pauses while the
            // manager holds URLs and resumes otherwise.
            if (DownloadManager.getInstance().hasUrls()) {
                binding.pauseAll.setText(R.string.playmods_200_text_pause_download);
            } else {
                binding.pauseAll.setText(R.string.playmods_200_text_goon_download);
            }
        }
    }

    /**
     * Callbacks fired by the header buttons; the checked exception of onResume2 passes out through
     * the click path unwrapped.
     */
    public interface Listener {

        void onPause2();

        void onResume2() throws NoSuchMethodException;

        void deleteAll();
    }
}
