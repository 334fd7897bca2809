/*
 * Shows a game's icon and name with Close and Detail buttons; Detail opens the game's detail page
 * before the base confirm handling runs. setGameInfo has to be called before the view is built,
 * because onViewReady reads the icon and name from it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.android.bean.game.GameBasicInfoBean;
import com.dalbera.lib.R;

import app.dialog2.BaseAlertDialog;
import app.navigation.PageLauncher;
import app.ui.holder.GameTipsDialogHolder;
import app.util.ImageLoader.ImageRequestBuilder;
import app.util.ViewUtils;

public class GameInfoDialog extends BaseAlertDialog<GameTipsDialogHolder> {

    private GameBasicInfoBean gameInfo;

    public GameInfoDialog setGameInfo(GameBasicInfoBean gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    public GameInfoDialog(Context context) {
        super(context);
        dlgBackground = false;
    }

    @Override
    public void onViewReady(View view) {
        new ImageRequestBuilder()
                .context(ViewUtils.unwrapContext(getContext()))
                .model(gameInfo.icon)
                .imageView(binding.tipsIcon)
                .load();

        binding.tipsName.setText(gameInfo.name);

        binding.twoButtons.dlgTwoBtnCancel.setText(R.string.playmods_text_close);
        // This label comes from a different R class than the close label above.
        binding.twoButtons.dlgTwoBtnSure.setText(net.pro.playmods.R.string.playmods_text_detail);

        setCancelClick(binding.twoButtons.dlgTwoBtnCancel);
        setConfirmClick(binding.twoButtons.dlgTwoBtnSure);
    }

    @Override
    public void onConfirmClick(View v) throws NoSuchMethodException {
        try {
            // A failure to open the page is swallowed, so the base confirm handling below still
            // runs.
            PageLauncher.openDetail(context, gameInfo.id);
        } catch (Exception e) {

        }
        super.onConfirmClick(v);
    }
}
