package app.ui.open.config;

import android.text.TextUtils;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;

import java.security.SecureRandom;

import app.melravik.ActionNotifier;
import app.ui.holder.VsConfigHolder;

/**
 * The "fixed device ID" row of the virtual-space app settings. On, the game sees the config's IMEI
 * (shown below the row); a tap turns it on with a new random IMEI or off with an empty one, and
 * reports it through ActionNotifier, which the settings presenter (ConfigPresenter.onPair) saves.
 */
public class OpenConfigImei {

    private static final SecureRandom RANDOM = new SecureRandom();

    private OpenConfigImei() {
    }

    public static void bindImei(final VsConfigHolder binding, final String packageName, VSOpenAppConfBean bean) {
        binding.fixImeiCheck.setText(R.string.text_vs_config_fix_imei);
        show(binding, bean == null ? null : bean.imei);
        binding.fixImeiCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imei = v.isSelected() ? "" : newImei();
                show(binding, imei);
                ActionNotifier.getInstance().onPair(packageName, imei);
            }
        });
    }

    private static void show(VsConfigHolder binding, String imei) {
        boolean fixed = !TextUtils.isEmpty(imei);
        binding.fixImeiCheck.setSelected(fixed);
        binding.fixImeiValue.setText(fixed ? imei : "");
        binding.fixImeiValue.setVisibility(fixed ? View.VISIBLE : View.GONE);
    }

    /** A 15-digit IMEI: 14 random digits and the Luhn check digit. */
    public static String newImei() {
        int[] digits = new int[15];
        digits[0] = 3 + RANDOM.nextInt(6);
        for (int i = 1; i < 14; i++) {
            digits[i] = RANDOM.nextInt(10);
        }
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            int d = digits[i];
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        digits[14] = (10 - sum % 10) % 10;
        StringBuilder builder = new StringBuilder();
        for (int d : digits) {
            builder.append(d);
        }
        return builder.toString();
    }
}
