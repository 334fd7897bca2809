/*
 * Fills the update section of a game detail list with the version name, formatted update time and
 * HTML update log. Tapping the time goes through GameDetailUpdateClickListener, which reads this
 * holder's bound data through the static accessors.
 */
package app.adapter.game.detail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;
import app.text.span.HtmlLinkSpan;
import app.ui.holder.GameDetailUpdateBinding;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 游戏详情中的“更新”模块
 */
public class GameDetailUpdateHolder extends BaseNewHolder<GameDetailItemBean, GameDetailUpdateBinding> {
    public GameDetailUpdateHolder(View view,RecyclerView.Adapter adapter) {
        super(view,adapter);
        // Attached once in the constructor; the listener looks up the bound item at tap time.
        this.binding.fragmentGameDetailInfoUpdateTime.setOnClickListener(new GameDetailUpdateClickListener(this));
    }

    public static Context getContext(GameDetailUpdateHolder holder) {
        return holder.context;
    }

    public static Object getItem(GameDetailUpdateHolder holder) {
        return holder.data;
    }

    public static Object getUpdateItem(GameDetailUpdateHolder holder) {
        return holder.data;
    }

    public static Object getVersionItem(GameDetailUpdateHolder holder) {
        return holder.data;
    }

    @Override
    public void onBindData(GameDetailItemBean item) {
        super.onBindData(item);
        this.binding.fragmentGameDetailInfoUpdateVersion.setText(item.versionName);
        // createTime may be in seconds or milliseconds; formatDate normalises it.
        this.binding.fragmentGameDetailInfoUpdateTime.setText(formatDate(item.createTime));
        HtmlLinkSpan.setHtmlText(binding.fragmentGameDetailInfoUpdateContent, item.updateLog);
    }

    // Times below 10^10 are taken as seconds and converted to milliseconds.
    public static String formatDate(Long time) {
        // For example, 1700000000 is below the limit and becomes 1700000000000 ms, while a
        // 13-digit millisecond value is left unchanged. A null time throws NullPointerException
        // when unboxed.
        if (time < 10000000000L){
            time *= 1000;
        }
        // A new formatter is made on each call. The English locale fixes the digits and the
        // day/month/year order regardless of device settings.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(time));
    }
}
