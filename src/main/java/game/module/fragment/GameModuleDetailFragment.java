/*
 * Shows one game module's detail page: title, a column of pictures, description, creation time and
 * file size, plus a download item for the related game when one is known. start puts the module id
 * and the game bean, as JSON, into an Intent and opens this fragment on a titled screen. The
 * presenter supplies the game info and calls showDetail with the loaded data.
 */
package game.module.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.game_module.R;
import com.dalbera.lib.game_module.bean.GameModuleDetailBean;

import game.module.model.GameModulePic;
import app.game.module.presenter.GameModuleDetailPresenter;
import app.game.module.view.GameModuleDetailView;
import app.activity.launch.ActivityLauncher;
import app.network.JsonParser;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.TimeFormatter;
import app.ui.holder.GameModuleDetailBinding;
import app.ui.holder.ModuleImageHolder;

import java.util.List;

public class GameModuleDetailFragment extends BaseRefreshBindingFragment<GameModuleDetailPresenter, GameModuleDetailBinding> implements GameModuleDetailView {

    public static void start(Context context, String id, GameInfoAndTagBean bean) {
        Intent intent = new Intent();
        intent.putExtra("_id", id);
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(bean, GameInfoAndTagBean.class));
        ActivityLauncher.startWithTitleIntent(context, GameModuleDetailFragment.class, ActivityLauncher.getString(R.string.playmods_190_game_module_detail), intent);
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        GameInfoAndTagBean gameInfoAndTagBean = presenter.getGameInfo();
        // Without game info there is nothing to download, so the download area is hidden rather
        // than left empty.
        if (gameInfoAndTagBean == null) {
            binding.fragmentGameModuleDetailDownLayout.setVisibility(View.GONE);
        } else {
            DownloadFileBean downloadFileBean = DownloadFileBean.buildDownloadFileBean(gameInfoAndTagBean.getGame());
            // The three trailing strings are passed unchanged to createDownloadItemView, which
            // builds the item for this game's file.
            View downloadItemView = LibApplication.instance.createDownloadItemView(activity, inflater, downloadFileBean, "Details", "Mods", "Mods_\u6a21\u7ec4\u8be6\u60c5\u6309\u94ae\u70b9\u51fb");
            binding.fragmentGameModuleDetailDownLayout.addView(downloadItemView);
        }
    }

    @Override
    public void showDetail(GameModuleDetailBean data) {
        onClear();
        binding.fragmentGameModuleDetailTitle.setText(data.title);
        List<GameModulePic> pics = data.pics;
        // A null picture list adds no images. Otherwise one holder is inflated per picture, its
        // image view is appended to the content container in list order, and the picture's URL is
        // requested into it.
        if (pics != null) {
            for (GameModulePic pic : pics) {
                ModuleImageHolder holder = new ModuleImageHolder();
                holder.inflate(inflater);
                binding.fragmentGameModuleDetailImageContent.addView(holder.imageView);
                new ImageLoader.ImageRequestBuilder()
                        .context(getContext())
                        .model(pic.imageUrl)
                        .imageView(holder.imageView)
                        .load();
            }
        }
        binding.fragmentGameModuleDetailDesc.setText(data.description);
        // Time and size are each shown as a localized label followed directly by the formatted
        // value, joined by the %s%s format.
        binding.fragmentGameModuleDetailTime.setText(String.format("%s%s", activity.getResources().getString(R.string.playmods_190_game_module_detail_time), TimeFormatter.formatDateSlash(Long.valueOf(data.createTime))));
        binding.fragmentGameModuleDetailSize.setText(String.format("%s%s", activity.getResources().getString(R.string.playmods_190_game_module_detail_size), FileUtils.formatSize(data.fileSize)));
    }

    /**
     * Always reports the state view as ready.
     */
    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GameDetailModuleDetailFragment";
    }
}
