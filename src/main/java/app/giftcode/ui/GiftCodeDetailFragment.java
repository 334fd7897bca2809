/*
 * Shows one gift's detail page: icon, name, remaining stock or the issued code, expiry range,
 * description, usage text and a list of related gifts. showGiftCode redraws all of it from one
 * bean and attaches fresh claim and copy listeners that hold that bean. GetCodeTask calls
 * showGiftCode again after a claim, so the page switches from the claim state to the copy state.
 * The static accessors let the listener and task classes reach this fragment's activity and
 * refresh.
 */
package app.giftcode.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.R;

import app.activity.launch.ActivityLauncher;
import app.util.TimeFormatter;
import com.blankj.utilcode.util.StringUtils;
import app.giftcode.adapter.RelatedGiftAdapter;
import app.giftcode.presenter.GiftCodeDetailPresenter;
import app.giftcode.view.GiftCodeDetailView;
import app.recycler.list.DividerDecoration;
import app.ui.holder.GiftCodeDetailHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.Dimens;
import app.util.ImageLoader;

import java.util.Locale;

public class GiftCodeDetailFragment extends BaseRefreshBindingFragment<GiftCodeDetailPresenter, GiftCodeDetailHolder> implements GiftCodeDetailView {

    /**
     * Returns the activity field, which GetCodeTask uses as the context for the issued-code
     * dialog.
     */
    public static Activity getHostActivity(GiftCodeDetailFragment fragment) {
        return fragment.activity;
    }

    /**
     * Called by RefreshTask after login so the page reloads.
     */
    public static void reloadData(GiftCodeDetailFragment fragment) {
        fragment.refreshData();
    }

    public static Activity getLoginActivity(GiftCodeDetailFragment fragment) {
        return fragment.activity;
    }

    /**
     * The gift id travels as the "_id" extra, and ActivityLauncher hosts this fragment under the
     * gift-detail title.
     */
    public static void openGiftDetail(Context context, int giftId) {
        Intent intent = new Intent();
        intent.putExtra("_id", giftId);
        ActivityLauncher.startWithTitleIntent(context, GiftCodeDetailFragment.class, StringUtils.getString(R.string.playmods_260_title_gift_detail), intent);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void initView(View container, LayoutInflater inflater) {
        super.initView(container, inflater);
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public void showGiftCode(final GiftCodeBean giftCodeBean) {
        // onClear runs before each redraw, since this method is called again after a claim.
        onClear();
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(giftCodeBean.icon)
                .defaultIcon()
                .imageView(binding.icon)
                .size(Dimens.dp64)
                .load();
        binding.name.setText(giftCodeBean.name);
        // A null code means the gift is not yet claimed: the page shows the claim button and, when
        // stock data exists, a remaining bar. A non-null code shows the code and the copy button.
        if (giftCodeBean.code == null) {
            // With totalCount at 0 or less the bar is not touched, so its visibility stays as it
            // was.
            if (giftCodeBean.totalCount > 0) {
                float ratio;
                // The larger of the real and fake claimed counts is used, and the real count on a
                // tie. Example: total 8, real 3, fake 1, cancel 0 gives (8 - 3 - 0) / 8 = 0.625,
                // which is shown as 63.
                if (giftCodeBean.realCount < giftCodeBean.fakeCount) {
                    //取虚假值
                    ratio = (float) (giftCodeBean.totalCount - giftCodeBean.fakeCount - giftCodeBean.cancelCount) / giftCodeBean.totalCount;
                } else {
                    //取真实值
                    ratio = (float) (giftCodeBean.totalCount - giftCodeBean.realCount - giftCodeBean.cancelCount) / giftCodeBean.totalCount;
                }
                int progress;
                // A full ratio is set to 100 directly; otherwise the ratio is rounded to two
                // decimals before scaling, and the scaled value rounded, so 0.59 shows as 59.
                if (ratio == 1) {
                    progress = 100;
                } else {
                    progress = Math.round(Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", ratio)) * 100);
                }
                binding.progress.setProgress(progress);
                binding.left.setText(progress + "% " + StringUtils.getString(R.string.playmods_260_txt_left));
                binding.progressParent.setVisibility(View.VISIBLE);
            }
            binding.code.setVisibility(View.GONE);
            binding.claim.setVisibility(View.VISIBLE);
            binding.copy.setVisibility(View.GONE);
        } else {
            binding.progressParent.setVisibility(View.GONE);
            binding.code.setVisibility(View.VISIBLE);
            binding.claim.setVisibility(View.GONE);
            binding.copy.setVisibility(View.VISIBLE);
            binding.code.setText(StringUtils.getString(R.string.playmods_260_txt_code, giftCodeBean.code));


        }
        String start = TimeFormatter.formatDate(giftCodeBean.startTime);
        String end = TimeFormatter.formatDate(giftCodeBean.endTime);
        // The expiry text joins the label, the start date, the "to" label and the end date with
        // single spaces.
        String formatTime = StringUtils.getString(R.string.playmods_260_txt_expiry_date) + " " + start + " " + StringUtils.getString(R.string.playmods_260_txt_expiry_date_to) + " " + end;
        binding.expiryDate.setText(formatTime);
        binding.desc.setText(giftCodeBean.desc);
        // howtouse is rendered as HTML markup.
        binding.howToUse.setText(Html.fromHtml(giftCodeBean.howtouse));
        // New listeners replace the previous ones, so each click acts on the bean from the latest
        // call.
        binding.claim.setOnClickListener(new GetCodeClickListener(this, giftCodeBean));
        binding.copy.setOnClickListener(new CopyCodeClickListener(this, giftCodeBean));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RelatedGiftAdapter relatedGiftAdapter = new RelatedGiftAdapter(activity, giftCodeBean.relatedGiftList);
        // The lambda keeps this call's bean, so clicks index into that bean's related list.
        relatedGiftAdapter.setClickListener((view, position) -> onRelatedGiftClick(giftCodeBean, view, position));
        DividerDecoration divider = new DividerDecoration();
        divider.setDividerHeight(16);
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setAdapter(relatedGiftAdapter);
        // The related title and the no-more-data footer appear only when there are related gifts.
        if (!giftCodeBean.relatedGiftList.isEmpty()) {
            binding.relatedTitle.setVisibility(View.VISIBLE);
            binding.recyclerView.addFooterView(inflater.inflate(net.pro.playmods.R.layout.footer_no_more_data, null));
        } else {
            binding.relatedTitle.setVisibility(View.GONE);
        }

    }

    private void onRelatedGiftClick(GiftCodeBean giftCodeBean, View view, int position) {
        // position indexes the same relatedGiftList that the adapter was built with.
        GiftCodeBean bean = giftCodeBean.relatedGiftList.get(position);
        openGiftDetail(activity, bean.id);
    }

    @Override
    public String getPageName() {
        return "GiftCodeDetailFragment";
    }
}
