/*
 * Wires one TypeChoiceHolder row to an integer held by an OnDlgYHArchiveTypeSelectListener,
 * keeping the text field and the stored value in step. bind installs a text watcher that clamps
 * typed numbers to min..max-1 and writes min as the starting value. It also gives the sub icon and
 * add button press-and-hold repeat: a press posts a runnable that steps the value and reposts
 * itself every REPEAT_DELAY_MS until release. Steps go through applyStep, which wraps modulo max,
 * and each text write goes through updateText, which fires the watcher again.
 */
package app.archive.down.action;

import android.os.Handler;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.host.util.ThreadUtils;
import app.callback4.SimpleTextWatcher;
import app.ui.holder.TypeChoiceHolder;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.ArchiveSelectTypeRunnable;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnDlgYHArchiveTypeSelectListener;

/**
 * 绑定数字输入并支持按住加减步进。
 */
public class NumberStepper {
    /**
     * Serves both as the wait before the first repeat and as the interval between repeats while
     * held.
     */
    public static final long REPEAT_DELAY_MS = 150L;

    public static void showValue(EditText editText, int value) {
        updateText(editText, value);
    }

    public static void stepValue(EditText editText, int currentValue, int maxValue, int direction, OnDlgYHArchiveTypeSelectListener selectListener) {
        applyStep(editText, currentValue, maxValue, direction, selectListener);
    }

    public static void bind(TypeChoiceHolder typeChoiceHolder, Handler handler, int titleRes, int min, int max, boolean shouldShow, OnDlgYHArchiveTypeSelectListener selectListener) {
        if (shouldShow) {
            typeChoiceHolder.mView.setVisibility(View.VISIBLE);
            typeChoiceHolder.titleText.setText(titleRes);
            typeChoiceHolder.inputText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Example with min 0 and max 10: typing 12 rewrites the text to 9, the
                        // watcher fires again and stores 9. Text that is not a number, including
                        // an emptied field, stores -1.
                        int inputNum = Integer.parseInt(s.toString());
                        // 超出范围时改写文本，由再次触发的回调写入取值
                        if (inputNum >= max) {
                            showValue(typeChoiceHolder.inputText, max - 1);
                            return;
                        }
                        if (inputNum < min) {
                            showValue(typeChoiceHolder.inputText, min);
                            return;
                        }
                        selectListener.setValue(inputNum);

                    } catch (Exception e) {
                        e.printStackTrace();
                        selectListener.setValue(-1);
                    }
                }
            });
            // When min is below max, writing the start value fires the watcher just installed,
            // which stores min again.
            int defaultValue = min;
            selectListener.setValue(defaultValue);
            updateText(typeChoiceHolder.inputText, defaultValue);
            ArchiveSelectTypeRunnable subRunnable = new ArchiveSelectTypeRunnable() {
                @Override
                public void run() {
                    if (cancel) {
                        return;
                    }
                    int curNum = selectListener.getValue();
                    stepValue(typeChoiceHolder.inputText, curNum, max, 1, selectListener);
                    ThreadUtils.postDelayed(handler, this, REPEAT_DELAY_MS);
                }
            };

            typeChoiceHolder.subIcon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        subRunnable.cancel = false;
                        // A press waits one interval before repeating starts, so a short tap gets
                        // no repeat step from this post.
                        ThreadUtils.postDelayed(handler, subRunnable, REPEAT_DELAY_MS);
                    } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
                        // Running once on release, while cancel is still false, gives a tap
                        // exactly one step and a hold one last step. Because run reposts itself,
                        // cancel is set and the handler cleared right after. This release clears
                        // every callback on the handler, whereas the add button's release removes
                        // only its own runnable.
                        subRunnable.run();
                        subRunnable.cancel = true;
                        ThreadUtils.removeAllCallbacks(handler);
                    }
                    // Returning true consumes the whole gesture, so the touch never reaches the
                    // view's own click handling.
                    return true;
                }
            });

            ArchiveSelectTypeRunnable addRunnable = new ArchiveSelectTypeRunnable() {
                @Override
                public void run() {
                    if (cancel) {
                        return;
                    }
                    int curValue = selectListener.getValue();
                    stepValue(typeChoiceHolder.inputText, curValue, max, 2, selectListener);
                    ThreadUtils.postDelayed(handler, this, REPEAT_DELAY_MS);
                }
            };
            typeChoiceHolder.addButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        addRunnable.cancel = false;
                        ThreadUtils.postDelayed(handler, addRunnable, REPEAT_DELAY_MS);
                    } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
                        addRunnable.run();
                        addRunnable.cancel = true;
                        handler.removeCallbacks(addRunnable);
                    }
                    return true;
                }
            });
        } else {
            typeChoiceHolder.mView.setVisibility(View.GONE);
        }
    }

    private static void applyStep(EditText editText, int currentValue, int maxValue, int direction, OnDlgYHArchiveTypeSelectListener selectListener) {
        int nextValue = currentValue;
        // Example with max 10: decrementing 0 gives (0-1+10)%10 = 9, and incrementing 9 gives 0. A
        // maxValue of zero throws ArithmeticException, and any other direction leaves the value
        // unchanged. The wrap ignores min, but the watcher fired by updateText pulls a result
        // below min back up to min.
        if (1 == direction) {
            nextValue = (currentValue - 1 + maxValue) % maxValue;
        } else if (2 == direction) {
            nextValue = (currentValue + 1 + maxValue) % maxValue;
        }
        selectListener.setValue(nextValue);
        updateText(editText, nextValue);
    }

    private static void updateText(EditText editText, int value) {
        editText.setText(String.valueOf(value));
        // Moves the cursor after the new digits; setText has already fired the text watcher by
        // this point.
        editText.setSelection(editText.getText().length());
    }

}
