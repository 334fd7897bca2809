/*
 * A wait dialog with a looping animation and optional text. setText works before or after binding:
 * before, the text is held in a field and applied in onViewBound; after, it goes straight to the
 * view. dismiss stops the animation once the view exists.
 */
package virtualspace.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.custom.LoadingAnimationView;

/**
 * 稍等弹框
 */
public class LoadingDialog extends BaseAlertDialog {

    private LoadingAnimationView loadingIcon;
    private TextView textView;
    private CharSequence text;

    public LoadingDialog(Context context) {
        super(context);
    }


    public LoadingDialog setText(CharSequence text){
        if(textView!=null){
            textView.setText(text);
        }else{
            this.text = text;
        }
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_loading;
    }

    @Override
    public void onViewBound(View view) {
        loadingIcon = view.findViewById(R.id.dlg_loading_icon);
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.playAnimation();

        textView = view.findViewById(R.id.dlg_loading_text);
        // Null or empty buffered text keeps the layout's default text. For example, setText("")
        // before show leaves that default in place.
        if(TextUtils.isEmpty(this.text))return;
        textView.setText(this.text);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // loadingIcon is still null if the dialog is dismissed before binding, so the animation is
        // cancelled only when it exists.
        if(loadingIcon!=null){
            loadingIcon.cancelAnimation();
        }
    }
}
