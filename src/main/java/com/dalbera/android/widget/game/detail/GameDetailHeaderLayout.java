/*
 * Fills a game detail header through a GameDetailHeaderHolder in one of two modes. When the bean
 * carries torsanorInfo, the score, version, category, download and ask-update views are hidden,
 * and the release date, publisher and torsanor button are shown. Otherwise the reverse happens,
 * with score, category and version filled from gameInfo and versionInfo. Icon, name and
 * download-button binding are set in both modes.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.android.R;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.support2.NumberFormatUtils;
import app.util.TimeFormatter;
import app.util.Dimens;
import app.util.ImageLoader;
import com.blankj.utilcode.util.StringUtils;

import app.ui.holder.GameDetailHeaderHolder;

public class GameDetailHeaderLayout
extends LinearLayout {
    public GameDetailHeaderLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void bindHeader(Context context, GameDetailHeaderHolder gameDetailHeaderHolder, GameDetailBean gameDetailBean, GameInfo gameInfo, VersionInfo versionInfo) {
        TorsanorGameItem torsanorInfo = gameDetailBean.torsanorInfo;
        // torsanorInfo supplies the icon when present; otherwise versionInfo must be non-null.
        String iconUrl = torsanorInfo != null ? torsanorInfo.icon : versionInfo.icon;
        new ImageLoader.ImageRequestBuilder().context(context).model(iconUrl).defaultIcon().imageView(gameDetailHeaderHolder.icon).size(Dimens.dp86).load();
        gameDetailHeaderHolder.icon.setGameInfoAndTagBean(gameDetailBean);
        gameDetailHeaderHolder.nameText.setText(gameInfo.name);
        // Bound in both modes, even though torsanor mode then hides the button.
        gameDetailHeaderHolder.downButton.bindGameInfo(gameInfo, true, 1);
        gameDetailHeaderHolder.downButton.setShowDetailInfo(true);
        if (gameDetailBean.torsanorInfo != null) {
            gameDetailHeaderHolder.scoreText.setVisibility(View.GONE);
            gameDetailHeaderHolder.versionText.setVisibility(View.GONE);
            gameDetailHeaderHolder.categoryText.setVisibility(View.GONE);
            gameDetailHeaderHolder.downButton.setVisibility(View.GONE);
            gameDetailHeaderHolder.askUpdateText.setVisibility(View.GONE);
            gameDetailHeaderHolder.torsanorTimeText.setVisibility(View.VISIBLE);
            gameDetailHeaderHolder.torsanorPublisherText.setVisibility(View.VISIBLE);
            gameDetailHeaderHolder.torsanorButton.setVisibility(View.VISIBLE);
            torsanorInfo = gameDetailBean.torsanorInfo;
            // The release date is formatted by TimeFormatter and inserted into a localized
            // template string.
            gameDetailHeaderHolder.torsanorTimeText.setText(StringUtils.getString(R.string.playmods_260_txt_release_date, TimeFormatter.formatDate(torsanorInfo.torsanorTime)));
            gameDetailHeaderHolder.torsanorPublisherText.setText(torsanorInfo.publisher);
            // myStatus 2 gives the registered label with the count and an unselected button. Any
            // other status gives the pre-register label and a selected button.
            if (torsanorInfo.myStatus == 2) {
                gameDetailHeaderHolder.torsanorButton.setText(StringUtils.getString(R.string.playmods_260_text_registered_btn) + " (" + NumberFormatUtils.formatCount(torsanorInfo.torsanorNum) + ")");
                gameDetailHeaderHolder.torsanorButton.setSelected(false);
            } else {
                // The count is appended only when non-zero. With torsanorNum 0 the label is just
                // the pre-register text; with 1500 it is that text plus " (" + formatCount(1500) +
                // ")".
                if (torsanorInfo.torsanorNum == 0) {
                    gameDetailHeaderHolder.torsanorButton.setText(StringUtils.getString(R.string.playmods_260_text_pre_register_btn));
                } else {
                    gameDetailHeaderHolder.torsanorButton.setText(StringUtils.getString(R.string.playmods_260_text_pre_register_btn) + " (" + NumberFormatUtils.formatCount(torsanorInfo.torsanorNum) + ")");
                }
                gameDetailHeaderHolder.torsanorButton.setSelected(true);
            }
        } else {
            gameDetailHeaderHolder.torsanorTimeText.setVisibility(View.GONE);
            gameDetailHeaderHolder.torsanorPublisherText.setVisibility(View.GONE);
            gameDetailHeaderHolder.scoreText.setVisibility(View.VISIBLE);
            gameDetailHeaderHolder.categoryText.setVisibility(View.VISIBLE);
            gameDetailHeaderHolder.downButton.setVisibility(View.VISIBLE);
            gameDetailHeaderHolder.askUpdateText.setVisibility(View.VISIBLE);
            // Score and category are read from gameInfo only in this mode.
            gameDetailHeaderHolder.scoreText.setText(gameInfo.getScore());
            gameDetailHeaderHolder.categoryText.setText(gameInfo.getSubName());
            // A null or empty versionName hides the version line and returns early, leaving its
            // previous text in place.
            if (TextUtils.isEmpty(versionInfo.versionName)) {
                gameDetailHeaderHolder.versionText.setVisibility(View.GONE);
                return;
            }
            gameDetailHeaderHolder.versionText.setText(versionInfo.getVersionName());
        }
    }
}
