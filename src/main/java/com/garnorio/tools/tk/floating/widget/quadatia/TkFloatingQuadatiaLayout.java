/*
 * Quadatia panel: a tab strip, a search input, and a content area that shows one page per tab. A
 * tab click clears and shows the input for goods and foods but hides it for eggs, then lets the
 * content layout switch pages. A keyboard search action, or clearing the text, sends the input
 * text to the content layout. The first show() selects the goods tab. Soft-keyboard visibility
 * events from the input are relayed to an optional listener set through setOnSoftListener.
 */
package com.garnorio.tools.tk.floating.widget.quadatia;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.floating.GamePluginFloatingInputView;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.app.LibApplication;

import app.callback4.Destroyable;
import app.callback4.SimpleTextWatcher;
import app.callback4.ViewHolderBinder;
import app.callback4.VisibilityListener;
import app.util.InputMethodHelper;
import gameplugin.floating.ui.FloatingViewControl;

public class TkFloatingQuadatiaLayout extends LinearLayout implements FloatingViewControl, Destroyable, VisibilityListener {

    private TkFloatingQuadatiaTabLayout tabLayout;
    private TkFloatingQuadatiaContentLayout contentLayout;
    private GamePluginFloatingInputView inputView;

    /**
     * Set by the first show() so the default tab is selected only once per instance.
     */
    private boolean initialized;
    private int tabState;
    /**
     * True only while a tab click clears the input, so the text watcher does not run a search for
     * that clear.
     */
    private boolean searching;
    private VisibilityListener softListener;
    /**
     * These indexes must match the order of the content layout's children, because bindView shows
     * the child at the clicked position.
     */
    private static final int tabIndexGoods = 0;
    private static final int tabIndexFoods = 1;
    private static final int tabIndexEggs = 2;

    public TkFloatingQuadatiaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onShow(View view) {
        if (softListener != null) {
            softListener.onShow(view);
        }
    }

    @Override
    public void onHide(View view) {
        if (softListener != null) {
            softListener.onHide(view);
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void show() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Selects index 0, the goods page.
        tabLayout.setSelectView(tabIndexGoods);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tabLayout = (TkFloatingQuadatiaTabLayout) findViewById(R.id.tk_velrovan_main_tab_quadatia_tab);
        // 输入框
        inputView = findViewById(R.id.tk_velrovan_main_tab_quadatia_input);
        inputView.setImeActionLabel(LibApplication.instance.getResources().getString(R.string.playmods_text_search), EditorInfo.IME_ACTION_SEARCH);
        inputView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // 监听内容变化
        inputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only text that has become empty runs a search here, with an empty keyword.
                // Non-empty text waits for the keyboard's search action.
                if (!TextUtils.isEmpty(editable)) {
                    return;
                }
                if (searching) {
                    return;
                }
                // TextView.onEditorAction forwards to the OnEditorActionListener set below, so
                // clearing the field reuses the same search path.
                inputView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        });
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodHelper.getInstance().hideKeyboard(inputView);
                contentLayout.search(inputView.getText().toString());
                // The search runs for any action id, but the event is reported as consumed only
                // for IME_ACTION_SEARCH.
                return EditorInfo.IME_ACTION_SEARCH == actionId;
            }
        });
        // The input notifies this view, and onShow and onHide pass the events on to softListener
        // when it is set.
        inputView.setOnSoftListener(this);
        contentLayout = (TkFloatingQuadatiaContentLayout) findViewById(R.id.tk_velrovan_main_tab_quadatia_content);
        tabLayout.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer integer) {
                // Raised around the clear so the empty-text callback it causes returns early
                // instead of searching.
                searching = true;
                // 蛋
                if (tabIndexEggs == position) {
                    inputView.setVisibility(GONE);
                } else {
                    inputView.getText().clear();
                    inputView.setVisibility(VISIBLE);
                }
                searching = false;
                // Pages switch after the input state is updated. With an out-of-range position, no
                // page stays visible.
                contentLayout.bindView(view, position, integer);
            }
        });
    }

    public void setOnSoftListener(VisibilityListener listener) {
        this.softListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
