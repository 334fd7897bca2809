/*
 * Binds fragment_helper_and_feedback: a LinearLayout root with an embedded web view section and a
 * SolidTextView feedback button. Inflation runs through the overload chain to LayoutInflater and
 * then to bindView. bindView wraps the web view section in its own WebViewHolder and stores the
 * button.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

public final class HelperFeedbackHolder extends ViewBinder
{
    public LinearLayout root;
    public WebViewHolder webHolder;
    public SolidTextView feedbackButton;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public HelperFeedbackHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        root = (LinearLayout) v;
        View tempView0 = root.findViewById(R.id.layout_webview);
        // The WebViewHolder resolves its fields inside the layout_webview subview only.
        webHolder = new WebViewHolder().attach(tempView0);
        SolidTextView tempView1 = root.findViewById(R.id.fragment_helper_and_feedback_btn);
        feedbackButton = tempView1;
        return this;
    }

    @Override
    public HelperFeedbackHolder inflate(LayoutInflater inflater)
    {
        // The layout comes from the com.dalbera.plugin.user R class.
        return inflate(inflater, R.layout.fragment_helper_and_feedback);
    }

    @Override
    public HelperFeedbackHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public HelperFeedbackHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // attachToRoot is fixed to true. With a parent given, the returned view is the parent
        // itself and must be a LinearLayout.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HelperFeedbackHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
