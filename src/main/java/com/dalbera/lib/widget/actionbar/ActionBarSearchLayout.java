/*
 * Search action bar made of a back button, a start margin, an input area and a clear button, all
 * bound through ActionBarSearchHolder in onFinishInflate. The IME search key and the clear button
 * both report to one ErrorHandler listener through D1; on search, the hint stands in for empty
 * input. The layout places its children by hand from the start edge, mirrored when isRtl, and
 * forces its own height. While attached, it listens for config changes to refresh the hint.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import app.ui.helper.HandlerUtils;
import app.util.InputMethodHelper;
import app.callback4.ErrorHandler;
import app.callback5.ConfigChangeListener;
import app.config3.ConfigObserver;
import app.ui.holder.ActionBarSearchHolder;

/**
 * 搜索
 */
public class ActionBarSearchLayout extends ActionBasicLayout implements ConfigChangeListener {

    private static final String TAG = ActionBarSearchLayout.class.getSimpleName();
    private static final long DELAY_MS = 2000L;

    /**
     * Read once at construction; later direction changes do not update it.
     */
    public boolean isRtl = LibApplication.instance.isRtl();

    private  ErrorHandler searchListener;
    /**
     * Filled by attach in onFinishInflate, so every view call in this class relies on inflation
     * having finished.
     */
    private ActionBarSearchHolder views = new ActionBarSearchHolder();
    public ActionBarSearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static accessor that lets the click listener classes reach the private listener.
     */
    public static ErrorHandler getSearchListener(ActionBarSearchLayout layout) {
        return layout.searchListener;
    }

    @Override
    public void onConfigChanged() {
        views.searchInput.setHint(LibApplication.instance.getSearchHint());
    }

    @Override
    public void bindSearchListener(ErrorHandler listener, boolean postFoucs) {
        searchListener = listener;
        if (postFoucs == true) {
            HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), new Runnable() {
                @Override
                public void run() {
                    InputMethodHelper.getInstance().showKeyboardForced(views.searchInput);
                }
            }, 150);
        }
    }

    @Override
    public String getSearchText() {
        // Example: input "  " trims to empty, so the hint text is returned instead.
        String input = views.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            input = views.searchInput.getHint().toString();
        }
        return input;
    }

    @Override
    public String getSearchTextNoHint() {
        // Returns the raw text, untrimmed, with no hint fallback.
        return views.searchInput.getText().toString();
    }

    public void addSearchTextWatcher(View clearButton, EditText searchInput) {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown whenever the field holds any text.
                setClearVisible(!TextUtils.isEmpty(s));
            }
        });
    }

    public void setClearVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's measured space, and it stops taking clicks
        // while hidden.
        views.clearButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        views.clearButton.setClickable(visible);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the observer holds the layout only
        // while it is attached.
        ConfigObserver.getInstance().add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConfigObserver.getInstance().remove(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        views.attach(this);
        views.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The search key is consumed only when a listener is set; otherwise the editor's
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && searchListener != null) {
                    searchListener.D1(getSearchText());
                    return true;
                }
                return false;
            }
        });

        views.searchInput.setHint(LibApplication.instance.getSearchHint());
        views.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        views.backButton.setOnClickListener(new OptionClickListener(this));
        views.clearButton.setOnClickListener(new ClearClickListener(this));
        addSearchTextWatcher(views.clearButton, views.searchInput);
        // The clear button starts hidden until the watcher sees text.
        setClearVisible(false);
    }

    @Override
    public void onLayout(boolean isChange, int l, int t, int r, int b) {
        super.onLayout(isChange, l, t, r, b);

        int measureHeight = getMeasuredHeight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int baseTop = paddingTop;
        int baseBottom = measureHeight - paddingBottom;
        // Children are placed from the start edge. In RTL that edge is the right side, and each
        // child goes left of the last by its measured width.
        int startX = isRtl ? getWidth() - getPaddingStart() : getPaddingStart();
        int endX = getPaddingStart();
        if (views.backButton.getVisibility() == VISIBLE) {
            // In LTR the back button starts at paddingStart. In RTL it ends at width minus
            // paddingStart.
            startX = (isRtl ? (startX - views.backButton.getMeasuredWidth()) : startX);
            endX = startX + views.backButton.getMeasuredWidth();
            views.backButton.layout(startX, baseTop, endX, baseBottom);
        }
        // The margin follows the back button's end in LTR, or starts at paddingStart when the back
        // button is hidden.
        startX = isRtl ? (startX - views.inputMargin.getMeasuredWidth()) : endX;

        endX = startX + views.inputMargin.getMeasuredWidth();
        views.inputMargin.layout(startX, baseTop, endX, baseBottom);
        startX = isRtl ? (startX - views.inputContent.getMeasuredWidth()) : endX;
        // 计算内容居中的实际点
        baseTop += (measureHeight - baseTop -  paddingBottom - views.inputContent.getMeasuredHeight()) / 2;

        // Example: height 56, paddingTop 8, paddingBottom 0 and content 32 give baseTop 8 + 8 =
        // 16, so the content spans 16 to 48.
        int right = startX + views.inputContent.getMeasuredWidth();
        int bottom = baseTop + views.inputContent.getMeasuredHeight();
        views.inputContent.layout(startX, baseTop, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to the suggested minimum plus paddingTop only. Example: minimum 48 and
        // paddingTop 24 give exactly 72.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));
    }


    /**
     * Ignored; the back button's click is set in onFinishInflate.
     */
    @Override
    public void setNavigationIcon(int resId) {
    }

    @Override
    public void setNavigationIconSelect(boolean isSelect) {
        super.setNavigationIconSelect(isSelect);
        views.inputContent.setSelected(isSelect);
        views.searchInput.setSelected(isSelect);
    }


    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
    }

    @Override
    public void setOnSearchListener(ErrorHandler listener) {
        searchListener = listener;
    }

    @Override
    public void setSearchEditable(boolean isEditable) {
        views.searchInput.setFocusable(isEditable);
        // The clear button's background is cleared whatever isEditable is.
        views.clearButton.setBackgroundDrawable(null);
    }

    @Override
    public void setSearchHintColor(int colorId) {
        views.searchInput.setHintTextColor(colorId);
    }

    @Override
    public void setSearchInputLayoutClickListener(OnClickListener listener) {
        views.searchInput.setOnClickListener(listener);
        // This also replaces the ClearClickListener set in onFinishInflate.
        views.clearButton.setOnClickListener(listener);
    }

    @Override
    public void setSearchText(String text) {
        views.searchInput.setText(text);
        // The cursor moves to the end; text must not be null, since its length is read.
        views.searchInput.setSelection(text.length());
    }

    @Override
    public void setMain(boolean isMainPage) {
        // The main page hides the back and clear buttons and uses the start margin. Other pages
        // show the back button and the end margin, and leave the clear button as it is.
        if (isMainPage) {
            views.backButton.setVisibility(View.GONE);
            views.clearButton.setVisibility(View.GONE);
            views.inputMargin.setVisibility(View.VISIBLE);
            views.inputMarginRight.setVisibility(View.GONE);
        } else {
            views.backButton.setVisibility(View.VISIBLE);
            views.inputMargin.setVisibility(View.GONE);
            views.inputMarginRight.setVisibility(View.VISIBLE);
        }
    }

}
