/*
 * Shows one input field on a floating screen and sends every edit and selection change to a remote
 * OnVirtualArchiveInputResult taken from the "data" argument. initView chooses the portrait or
 * landscape layout, configures the VSInputView from the config, restores the remote selection and
 * forces the keyboard open after 500 ms. The screen ends on a root tap or when the input view
 * reports finish. An editor action or the landscape button goes through onBackPressed instead.
 * After two seconds, a layout check can also cancel it through isLazyLoad. Static accessors give
 * the listener classes and callbacks access to private fields.
 */
package vs.floating.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.bean.VirtualArchiveActionConfigBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.vs4floating.widget.VSInputView;

import aidl.app.OnVirtualArchiveInputResult;
import app.base.ui.TitleFragment;
import app.callback4.SimpleTextWatcher;
import app.ui.helper.ScreenUtils;
import app.util.InputMethodHelper;
import app.virtual.floating.callback.ProgressCallback;

/**
 * 输入数字或文本的界面
 */
public class ArchiveInputFragment extends TitleFragment {

    private static final String TAG = ArchiveInputFragment.class.getSimpleName();


    /**
     * Screen size in pixels, read once in initView and not refreshed afterwards.
     */
    private int screenWidth;

    private int screenHeight;

    /**
     * 100 dp converted to pixels; the margin the layout check adds to the visible frame bottom.
     */
    private int minLength;

    private VSInputView inputView;

    /**
     * Set from config in initView; if initView returns early it stays null, and isLazyLoad's catch
     * then falls back to super.
     */
    private OnVirtualArchiveInputResult resultListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vs_4_floating_input_layout;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);

        // Tapping the root view finishes the activity through ArchiveInputClickListener.
        view.setOnClickListener(new ArchiveInputClickListener(this));

        minLength = ScreenUtils.dp2px(100.0F);

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        screenHeight = getResources().getDisplayMetrics().heightPixels;

        Bundle bundle = getArguments();
        // Missing arguments, a missing "data" config or a missing chooserListener all end the
        // activity, because input would have nowhere to go.
        if (bundle == null) {
            finishActivity();
            return;
        }
        final VirtualArchiveActionConfigBean config = bundle.getParcelable("data");
        if (config == null) {
            finishActivity();
            return;
        }
        if (config.chooserListener == null) {
            finishActivity();
            return;
        }

        resultListener = config.chooserListener;

        // Width equal to height counts as landscape; 1080x2340 picks the portrait view, 2340x1080
        // the landscape one.
        if (screenWidth < screenHeight) {//竖屏
            inputView = view.findViewById(R.id.fragment_vs_4_floating_input_layout_2);
            inputView.setVisibility(View.VISIBLE);
        } else {
            //横屏
            findView(R.id.fragment_vs_4_floating_input_layout_layout).setVisibility(View.VISIBLE);
            inputView = (VSInputView) findView(R.id.fragment_vs_4_floating_input_layout_input);
            // Only the landscape layout gets a back button listener.
            findView(R.id.fragment_vs_4_floating_input_layout_btn).setOnClickListener(new ArchiveInputBackClickListener(this));
        }
        // The config's url becomes the IME action label, path the hint and hint the initial text.
        inputView.setImeActionLabel(config.url, EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        inputView.setHint(config.path);
        // The text is set before the watcher is added, so the initial value is not sent back to
        // the remote listener.
        inputView.setText(config.hint);
        // Allows signed decimal input such as -3.5.
        if (config.isNumberType()) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Every change sends the full text and the current selection; remote failures are logged
        // and swallowed so typing goes on.
        inputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    config.chooserListener.onInput(editable.toString());
                    config.chooserListener.setSelection(getInputView(ArchiveInputFragment.this).getSelectionStart(), getInputView(ArchiveInputFragment.this).getSelectionEnd());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Any editor action, whatever its id, triggers onBackPressed and is consumed by returning
        // true.
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                getActivityForKey(ArchiveInputFragment.this).onBackPressed();
                return true;
            }
        });

        try {
            // The remote array is [start, end], and -1 in either slot puts the cursor at 0; {2, 5}
            // selects characters 2 to 4 of the initial text. An out-of-range pair throws inside
            // setSelection and is only logged.
            int[] selection = config.chooserListener.getSelection();
            if (selection[0] == -1 || selection[1] == -1) {
                inputView.setSelection(0);
            } else {
                inputView.setSelection(selection[0], selection[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Selection moves reported by VSInputView go to the remote listener; its finish callback
        // closes the screen.
        inputView.setOnVSInputSelectionChangeListener(new ProgressCallback() {
            @Override
            public void onProgress(int start, int end) {
                try {
                    config.chooserListener.setSelection(start, end);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void finish() {
                closeFragment(ArchiveInputFragment.this);
            }
        });

        // Captured once, so layout passes in the first 2000 ms are ignored, including those caused
        // by forcing the keyboard open at 500 ms.
        long currentTimeMillis = System.currentTimeMillis();
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (System.currentTimeMillis() - currentTimeMillis > 2000) {
                    Rect visibleFrame = new Rect();
                    getInputView(ArchiveInputFragment.this).getWindowVisibleDisplayFrame(visibleFrame);
                    // With screenHeight 2340 and minLength 300, a visible bottom of 2100 gives
                    // 2400 ≥ 2340 and cancels; a bottom of 1300 gives 1600 and keeps the screen.
                    if (visibleFrame.bottom + getMinLength(ArchiveInputFragment.this) >= getScreenHeight(ArchiveInputFragment.this)) {
                        isLazyLoad();
                    }
                }
            }
        });

        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view is made focusable first, since requestFocus does nothing on a view that
                // cannot take focus.
                inputView.setFocusable(true);
                inputView.setFocusableInTouchMode(true);
                inputView.requestFocus();
                InputMethodHelper.getInstance().showKeyboardForced(inputView);
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard that was forced open, so it does not stay up after the screen is
        // gone.
        InputMethodHelper.getInstance().hideKeyboard(inputView);
    }

    @Override
    public boolean isLazyLoad() {
        try {
            resultListener.onCancel();
            finishActivity();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return super.isLazyLoad();
        }
    }

    @Override
    public String getPageName() {
        return "VSArchiveInputFragment";
    }

    /**
     * Static accessors let the listener classes and anonymous callbacks reach private fields;
     * getActivityForBack and getActivityForKey return the same activity.
     */
    public static Activity getActivityForBack(ArchiveInputFragment fragment) {
        return fragment.activity;
    }

    public static void closeFragment(ArchiveInputFragment fragment) {
        fragment.finishActivity();
    }

    public static VSInputView getInputView(ArchiveInputFragment fragment) {
        return fragment.inputView;
    }

    public static Activity getActivityForKey(ArchiveInputFragment fragment) {
        return fragment.activity;
    }

    public static int getMinLength(ArchiveInputFragment fragment) {
        return fragment.minLength;
    }

    public static int getScreenHeight(ArchiveInputFragment fragment) {
        return fragment.screenHeight;
    }
}
