/*
 * List callback view that receives the init screen data to show.
 */
package splash;

import app.list.BaseListCallback;

import com.dalbera.android.bean.common.InitScreenBean;

public interface SplashView extends BaseListCallback {
	void showInitScreen(InitScreenBean data);
}
