/*
 * Keeps the launch-screen configuration (image URL, target, open-screen text) in memory and
 * persists it as JSON in the "init_config" preferences. A single shared instance loads the saved
 * JSON when it is created. setScreenData replaces and saves it. showScreenAd loads the image and
 * installs an InitScreenClickListener, while showOpenDocument shows the optional text line.
 */
package app.support;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.common.InitScreenBean;

import app.network.JsonParser;
import app.util.BaseUtils;
import app.util.ImageLoader;
import app.util.Logger2;
import app.util.ViewUtils;

public class InitScreenManager extends BaseUtils {

    private static volatile InitScreenManager instance;

    private static final String KEY_DATA = "data";

    private static final int MAX_COUNT = 5;

    /**
     * Null until a saved JSON value parses, or after setScreenData(null).
     */
    private InitScreenBean screenData = null;

    private InitScreenManager() {
        super();
        init(DalberaApplication.instance2);
    }

    /**
     * Static accessor used by InitScreenClickListener to read the current data.
     */
    public static InitScreenBean getScreenData(InitScreenManager manager) {
        return manager.screenData;
    }

    public static InitScreenManager getInstance() {
        if (instance == null) {
            synchronized (InitScreenManager.class) {
                if (instance == null) {
                    instance = new InitScreenManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Application application) {
        // super.init has to run first, because it provides the preferences read on the next line.
        super.init(application);
        String dataStr = preferences.getString(KEY_DATA, "");
        screenData = JsonParser.getInstance().fromJson(dataStr, InitScreenBean.class);
    }

    @Override
    public String getPrefsName() {
        return "init_config";
    }

    public void showScreenAd(ImageView imageView, Context context, View.OnClickListener listener) {
        // With nothing to show, the listener is called at once with the image view. The click
        // listener is still attached in both branches.
        if (screenData == null || TextUtils.isEmpty(screenData.imgUrl)) {
            listener.onClick(imageView);
        } else {
            new ImageLoader.ImageRequestBuilder()
                    .context(ViewUtils.unwrapContext(imageView.getContext()))
                    .model(screenData.imgUrl)
                    .imageView(imageView)
                    .placeholder(0).load();
        }
        imageView.setOnClickListener(new InitScreenClickListener(this, listener, imageView, context));
    }


    public void setScreenData(InitScreenBean screenData) {
        this.screenData = screenData;
        String dataStr = "";
        // Null data is stored as "", so the next init parses an empty string.
        if (screenData != null) {
            dataStr = JsonParser.getInstance().toJson(screenData, InitScreenBean.class);
        }
        preferences.edit().putString(KEY_DATA, dataStr).apply();
    }

    public void showOpenDocument(TextView textView) {
        Logger2.debugWithTag("InitScreen", "openScreenDocument: "
                + (screenData != null ? screenData.openScreenDocument : null));
        // The TextView is only made visible here and is never hidden, so its initial visibility
        // applies when there is no text.
        if (screenData != null && !TextUtils.isEmpty(screenData.openScreenDocument)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(screenData.openScreenDocument);
        }
    }

}
