/*
 * Shows one donor's avatar and rank in a donation ranking list. After inflation the holder is
 * attached to this layout's child views. bindRankingItem then loads the donor's header image into
 * the avatar and writes the one-based rank. Ranks are styled by zero-based position: the top three
 * each get their own badge and border colour, and every later place shares one style.
 * bindRankingItem must run only after inflation, because it reaches the views through the holder.
 */
package com.dalbera.android.widget.donate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.R;
import com.dalbera.android.bean.donate.OrderDonateBean;

import app.ui.holder.DonateRankingHeadHolder;

import app.util.ImageLoader;

public class DonateRankingHeadLayout extends FrameLayout {
    
    /**
     * Its view fields are filled by attach in onFinishInflate, so they are unusable before
     * inflation ends.
     */
    public DonateRankingHeadHolder binding = new DonateRankingHeadHolder();
    
    public DonateRankingHeadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
    }
    
    public void bindRankingItem(OrderDonateBean bean, int pos){

        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(bean.headerImage)
                .imageView(binding.headImage)
                .placeholderDefault()
                .load();
        // pos is zero-based, so position 0 shows "1" and position 9 shows "10".
        binding.rankNumText.setText(String.valueOf(pos + 1));
        // the first three places get their own badge and border colour
        if (pos == 0){
            binding.rankNumText.setBackgroundResource(R.drawable.icon_donate_ranking_num_one);
            binding.headImage.setBorderColor(getResources().getColor(R.color.color_donate_ranking_one));
        }else if(pos == 1){
            binding.rankNumText.setBackgroundResource(R.drawable.icon_donate_ranking_num_two);
            binding.headImage.setBorderColor(getResources().getColor(R.color.color_donate_ranking_two));
        }else if(pos == 2){
            binding.rankNumText.setBackgroundResource(R.drawable.icon_donate_ranking_num_three);
            binding.headImage.setBorderColor(getResources().getColor(R.color.color_donate_ranking_three));
        }else{
            binding.rankNumText.setBackgroundResource(R.drawable.icon_donate_ranking_num_normal);
            binding.headImage.setBorderColor(getResources().getColor(R.color.color_donate_ranking_normal));
        }
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Attaching here, once the children exist, is what lets bindRankingItem find the avatar
        // and rank views.
        binding.attach(this);
    }
}
