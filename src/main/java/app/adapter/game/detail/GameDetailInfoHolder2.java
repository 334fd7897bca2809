/*
 * Binds a game detail bean into a block of labelled info rows: version, size, update date,
 * category, network, store or developer, plus an adult icon. Fixed titles, link colours, click
 * listeners and a reusable underlined store label are set up once in the constructor. onBindData
 * then fills or hides each row for the bean it is given. Taps on the category and store rows go to
 * CategoryClickListener and StoreClickListener, which read this holder's data and context.
 */
package app.adapter.game.detail;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameDetailInfoHolder4;
import app.util.FileUtils;
import app.util.ViewUtils;

public class GameDetailInfoHolder2 extends BaseNewHolder<GameDetailItemBean, GameDetailInfoHolder4> {

    /**
     * One underline style instance is shared by every span this holder builds: the store label,
     * the category name and the publisher name.
     */
    private CharacterStyle underlineStyle = new CharacterStyle() {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    };

    /**
     * Built once with the underlined store string and reused on every bind whose bean has a Google
     * Play URL.
     */
    private SpannableStringBuilder googlePlayText = new SpannableStringBuilder();

    public GameDetailInfoHolder2(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        binding.versionItem.title.setText(R.string.playmods_text_game_detail_info_version);
        binding.sizeItem.title.setText(R.string.playmods_text_game_detail_info_size);
        binding.updateItem.title.setText(R.string.playmods_text_game_detail_info_update);
        binding.categoryItem.title.setText(R.string.playmods_text_game_detail_info_category);
        binding.networkItem.title.setText(R.string.playmods_text_game_detail_info_network);
        binding.networkItem.desc.setText(R.string.playmods_text_game_detail_info_required);

        binding.categoryItem.desc.setTextColor(context.getResources().getColor(net.pro.playmods.R.color.color_blue));
        binding.googleItem.desc.setTextColor(context.getResources().getColor(net.pro.playmods.R.color.color_blue));

        binding.categoryItem.root.setOnClickListener(new CategoryClickListener(this));
        binding.googleItem.root.setOnClickListener(new StoreClickListener(this));

        ViewUtils.appendSpan(googlePlayText, underlineStyle,
                LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_store));
    }

    @Override
    public void onBindData(GameDetailItemBean bean) {
        super.onBindData(bean);
        if (TextUtils.isEmpty(bean.versionName)) {
            binding.versionItem.root.setVisibility(View.GONE);
        } else {
            binding.versionItem.root.setVisibility(View.VISIBLE);
            binding.versionItem.desc.setText(bean.versionName);
        }
        // Non-owner beans hide the size row; owner beans get fileSize formatted by
        // FileUtils.formatSize.
        if (!bean.isOwner) {
            binding.sizeItem.root.setVisibility(View.GONE);
        } else {
            binding.sizeItem.desc.setText(FileUtils.formatSize(bean.fileSize));
        }
        binding.updateItem.desc.setText(GameDetailUpdateHolder.formatDate(bean.createTime));
        // A category name is wrapped in the shared underline span; a null category leaves the
        // row's text untouched.
        if (bean.category != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            ViewUtils.appendSpan(builder, underlineStyle, bean.category.name);
            // 设置内容为分类名称
            binding.categoryItem.desc.setText(builder);
        }
        binding.networkItem.desc.setText(bean.network ?
                R.string.playmods_text_game_detail_info_required : R.string.playmods_text_game_detail_info_not_required);

        // The store row takes one of three forms. A non-empty googlePlayUrl shows the underlined
        // store label with the Google icon. Otherwise, a publisherId above 0 shows the underlined
        // publisher name under the developer title, with the icon cleared. Otherwise, for example
        // with publisherId 0, the row is made invisible but keeps its space.
        if (!TextUtils.isEmpty(bean.googlePlayUrl)) {
            binding.googleItem.desc.setText(googlePlayText);
            binding.googleItem.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_game_detail_info_google, 0, 0, 0);
            binding.googleItem.title.setText(R.string.playmods_text_game_detail_info_google_play);
        } else if (bean.publisherId > 0){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            ViewUtils.appendSpan(builder, underlineStyle, bean.publisherName);
            binding.googleItem.desc.setText(builder);
            binding.googleItem.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.googleItem.title.setText(R.string.playmods_text_game_detail_info_developer);
        } else {
            binding.googleItem.root.setVisibility(View.INVISIBLE);
        }
        // Only an adult value of 2 shows the icon; any other value, such as 0 or 1, hides it with
        // GONE.
        if (bean.adult == 2) {
            binding.adultIcon.setVisibility(View.VISIBLE);
        } else {
            binding.adultIcon.setVisibility(View.GONE);
        }
    }

}
