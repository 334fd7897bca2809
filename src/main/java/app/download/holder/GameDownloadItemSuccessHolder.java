/*
 * Binds one completed download row: the icon with its corner tag data, the name, the formatted
 * size, a version label and a download button set from the bean. It also wires the delete icon to
 * a SuccessClickListener. A click there reaches showDeleteConfirm, whose confirm action cancels
 * the download by URL and clears the game's open-in-space setting. The file list must be set with
 * setDownloadFiles before bind, because bind uses its size to find the last row.
 */
package app.download.holder;

import app.dialog2.NoticeDialog;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.widget.game.GameDownManagerItemLayout;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.dialog2.BaseAlertDialog;
import app.base.DownloadApplication;
import app.callback4.ItemClickListener;
import app.misc.OpenInSpaceConfig;
import app.recycler.list.BaseNewHolder;
import app.text.span.StyledSpan.StyledSpanBuilder;
import app.ui.holder.GameDownloadSuccessItemHolder;
import app.util.FileUtils;
import app.util.ImageLoader;

import java.util.List;

import net.pro.playmods.R;

/**
 * @Description 下载成功的条目
 */
public class GameDownloadItemSuccessHolder extends BaseNewHolder<DownloadFileBean, GameDownloadSuccessItemHolder> {

    /**
     * The whole list shown by the adapter; it is read only for its size, to tell whether this row
     * is the last one.
     */
    private List<DownloadFileBean> downloadFiles;

    public GameDownloadItemSuccessHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * These four accessors each return the currently bound bean; the confirm callback calls them
     * inside onItemClick, so it reads the holder's data when the user confirms, not when the
     * dialog was built.
     */
    public static Object getBeanForGameId(GameDownloadItemSuccessHolder holder) {
        return holder.data;
    }

    public static Object getBeanForUrl(GameDownloadItemSuccessHolder holder) {
        return holder.data;
    }

    public static Object getBeanForCheck(GameDownloadItemSuccessHolder holder) {
        return holder.data;
    }

    public static Object getBeanForEmptyUrl(GameDownloadItemSuccessHolder holder) {
        return holder.data;
    }

    public GameDownloadItemSuccessHolder setDownloadFiles(List<DownloadFileBean> downloadFiles) {
        this.downloadFiles = downloadFiles;
        return this;
    }

    @Override
    public void bind(DownloadFileBean data, int position) {
        super.bind(data, position);
        new ImageLoader.ImageRequestBuilder().context(getContext())
                .model(data.iconUrl)
                .imageView(binding.gameIcon)
                .defaultIcon()
                .load();
        // The icon view takes a GameInfoAndTagBean, so the download's ext corner fields topLeft
        // and bottomRight are copied into a new GameInfo wrapped in one.
        GameInfoAndTagBean infoAndTagBean = new GameInfoAndTagBean();
        GameInfo gameInfo = new GameInfo();
        gameInfo.topLeft = data.ext.topLeft;
        gameInfo.bottomRight = data.ext.bottomRight;
        infoAndTagBean.game = gameInfo;
        binding.gameIcon.setGameInfoAndTagBean(infoAndTagBean);
        binding.titleText.setText(data.apkName);
        binding.sizeText.setText(FileUtils.formatSize(data.getTotalBytes()));
        //game版本
        binding.versionText.setText(getResources().getString(com.dalbera.lib.R.string.playmods_text_game_down_version, data.versionName));
        binding.downloadButton.setVisibility(View.VISIBLE);
        binding.downloadButton.setDownloadBean(data, false, true);
        ((GameDownManagerItemLayout) itemView).setDrawableEnable(position != downloadFiles.size() - 1);
        // A new listener is attached on every bind, replacing the one left on this view by its
        // previous bean.
        binding.deleteIcon.setOnClickListener(new SuccessClickListener(this));
    }

    /**
     * The dialog title is a formatted notice string with the app name inserted in blue.
     */
    public void showDeleteConfirm(View v) {
        new NoticeDialog.Builder(getContext())
                .setTitle(new StyledSpanBuilder()
                        .setFormatRes(com.dalbera.lib.R.string.playmods_dlg_down_del_notice_content)
                        .setArgument(data.apkName)
                        .setColorRes(R.color.color_blue)
                        .build()
                )
                .setConfirmListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        // Both checks run at confirm time: with no bound bean or an empty URL,
                        // nothing is cancelled and the open-in-space entry is kept.
                        if (getBeanForCheck(GameDownloadItemSuccessHolder.this) == null) {
                            return;
                        }
                        if(TextUtils.isEmpty(((DownloadFileBean) getBeanForEmptyUrl(GameDownloadItemSuccessHolder.this)).url)){
                            return;
                        }
                        DownloadApplication.cancelDownload(((DownloadFileBean) getBeanForUrl(GameDownloadItemSuccessHolder.this)).url);
                        // Integer.parseInt throws NumberFormatException if gameId is not a decimal
                        // integer, and by then the download has already been cancelled.
                        OpenInSpaceConfig.getInstance().clearOpenInSpace(Integer.parseInt(((DownloadFileBean) getBeanForGameId(GameDownloadItemSuccessHolder.this)).gameId));
                    }
                }).build();
    }
}
