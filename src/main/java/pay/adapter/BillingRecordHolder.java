package pay.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

import app.pay.fragment.PayRefundFragment;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.BillingRecordItemHolder;
import app.util.BrowserLauncher;
import app.util.TimeFormatter;

import java.util.Locale;

/**
 * One billing record: order number (tap the icon to copy it), pay date, amount, and the way to
 * ask for a refund.
 */
public class BillingRecordHolder extends BaseNewHolder<BillingRecordBean, BillingRecordItemHolder> {

    public BillingRecordHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBindData(final BillingRecordBean bean) {
        super.onBindData(bean);
        binding.orderNumText.setText(bean.orderNo);
        binding.datePaidText.setText(TimeFormatter.formatDate(bean.payTimestamp));
        binding.billAmountText.setText(String.format(Locale.US, "$%.2f", bean.amount));
        binding.copyOrderNumIcon.setOnClickListener(v -> BrowserLauncher.getInstance().copyText(bean.orderNo));
        binding.refundButton.setOnClickListener(v -> PayRefundFragment.start(getContext()));
    }
}
