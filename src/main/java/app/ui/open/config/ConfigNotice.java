package app.ui.open.config;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.helper.DialogManager;
import virtualspace.dialog.ConfigNoticeDialog;

/**
 * The "?" beside the virtual-space app settings: a tap shows the settings notice dialog, with its
 * Google-services block when asked for.
 */
public class ConfigNotice {

    private static volatile ConfigNotice instance;

    private ConfigNotice() {
    }

    public static ConfigNotice getInstance() {
        if (instance == null) {
            synchronized (ConfigNotice.class) {
                if (instance == null) {
                    instance = new ConfigNotice();
                }
            }
        }
        return instance;
    }

    /** Makes questionView open the notice; gmsNotice shows the Google-services block in it. */
    public void bind(final Context context, TextView questionView, final boolean gmsNotice) {
        questionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(context, gmsNotice);
            }
        });
    }

    public void show(Context context, boolean gmsNotice) {
        ConfigNoticeDialog dialog = new ConfigNoticeDialog(context);
        dialog.setGmsNotice(gmsNotice);
        DialogManager.getInstance().addDialog(context, dialog);
    }
}
