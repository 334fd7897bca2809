/*
 * A Toolbar whose menu items are drawn by its own action views: inflateMenu gives icon items a
 * BaseCountView and text items a TabTextView, and sends their clicks through MenuItemClickListener
 * to the listener kept in menuItemClickListener. Long presses show the item's condensed title in a
 * toast just below the view. Checked and selected state is read and written on those action views.
 * The flags tkMain, gameDetail and menuItemSelected, and the colour from setMenuTextColor, only
 * reach new views if they are set before inflateMenu. Most title, navigation and search methods
 * are empty hooks here; TitleBarLayout routes several of them to its own header views.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.callback4.ErrorHandler;
import app.util.Dimens;
import app.util.StatusBarUtils;
import app.ui.widget.BaseCountView;
import app.ui.widget.TabTextView;

import java.lang.reflect.Field;

public class ActionBasicLayout extends Toolbar {

    /**
     * Last value given to setMenuItemSel. inflateMenu copies it onto each action view's selected
     * state when tkMain or gameDetail is true.
     */
    public boolean menuItemSelected;

    public boolean tkMain;

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float dimension = 0;
    public boolean main = false;

    /**
     * Read by MenuItemClickListener when a click happens, not when the menu is inflated, so a
     * listener set after inflateMenu still receives clicks.
     */
    public OnMenuItemClickListener menuItemClickListener = null;

    public boolean gameDetail;

    public ActionBasicLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dimension = Dimens.dp0_75;
        setBackgroundResource(R.drawable.drawable_selector_actionbar_bg);
        linePaint.setColor(getResources().getColor(R.color.color_line));
    }

    /**
     * Returns false if the item or its action view is missing. A BaseCountView reports its check
     * flag; any other view reports its selected state. setMenuItemChecked below writes the same
     * two places.
     */
    public boolean isMenuItemChecked(int id) {
        MenuItem item = getMenu().findItem(id);
        if (item == null) return false;
        View view = item.getActionView();
        if (view == null) return false;
        if (view instanceof BaseCountView) {
            return ((BaseCountView) view).isCheck();
        }
        return view.isSelected();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returns false without dispatching while the bar is INVISIBLE or GONE, so neither the bar
        // nor its children take touches in that state.
        return getVisibility() == VISIBLE && super.dispatchTouchEvent(event);
    }

    public void setMenuItemChecked(int menu, boolean select) {
        MenuItem item = getMenu().findItem(menu);
        if (item == null) return;
        View view = item.getActionView();
        if (view == null) return;
        if (view instanceof BaseCountView) {
            ((BaseCountView) view).setCheck(select);
        } else {
            view.setSelected(select);
        }
    }

    /**
     * In this class setTitleSelect and setNavigationIconSelect are empty, so only the bar's
     * selected state and the menu text colour change unless a subclass overrides them.
     */
    public void applySelectedStyle(){
        setTitleSelect(true);
        setSelected(true);
        setNavigationIconSelect(true);
        setMenuTextColor(getResources()
            .getColorStateList(R.color.color_selector_white_2_blue));
    }



    /**
     * The page's onResume; bars that keep state across pauses pick it up here.
     */
    public void onResume() {

    }

    /**
     * The page's onPause.
     */
    public void onPause() {

    }

    public void setTkMain(boolean set) {
        this.tkMain = set;
    }

    public ColorStateList menuTextColor = null;

    /**
     * Keeps the colours so that inflateMenu can apply them to TabTextViews it creates later. It
     * also recolours every TextView action view that exists now. Any exception is printed and
     * ignored.
     */
    public void setMenuTextColor(ColorStateList colors) {
        menuTextColor = colors;
        try {
            Menu menu = getMenu();
            if (menu != null) {
                int count = menu.size();
                if (count <= 0) return;
                for (int index = 0; index < count; index++) {
                    MenuItem item = menu.getItem(index);
                    if (item != null) {
                        View view = item.getActionView();
                        if (view instanceof TextView) {
                            ((TextView) view).setTextColor(colors);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads Toolbar's private mMenuView field by reflection. Returns null if the lookup fails, and
     * can also return null when the field has not been set yet.
     */
    public ViewGroup getMenuChildView() {
        try {
            Field field = Toolbar.class.getDeclaredField("mMenuView");
            field.setAccessible(true);
            return (ViewGroup) field.get(this);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setMenuItemSel(boolean sel) {
        try {
            // The flag is stored before the lookup. It therefore still reaches views built by a
            // later inflateMenu when the group is null and the caught exception stops the loop.
            menuItemSelected = sel;
            ViewGroup group = getMenuChildView();
            for (int index = 0; index < group.getChildCount(); index++) {
                group.getChildAt(index).setSelected(sel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * INVISIBLE rather than GONE, so the hidden bar keeps its space in the layout.
     */
    public void setVisibleOrHidden(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    public void setOnSearchListener(ErrorHandler handler) {
    }

    /**
     * Bars with a search field keep the listener and, with postFocus, open the keyboard on it.
     */
    public void bindSearchListener(ErrorHandler listener, boolean postFocus) {
    }

    public void setSearchHintColor(int color) {
    }

    public void setSearchText(String text) {
    }

    /**
     * There is no search field in this class, so both getters return an empty string.
     */
    public String getSearchText() {
        return "";
    }

    public String getSearchTextNoHint() {
        return "";
    }

    /**
     * Does not call super, so Toolbar's own menu-click listener stays unset. Clicks reach this
     * listener only through the action views that inflateMenu wires up.
     */
    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void inflateMenu(int resId) {
        // Toolbar adds inflated items to the existing menu. Clearing first means a second call
        // replaces the items instead of appending to them.
        getMenu().clear();
        // Inflate menu items
        try {
            // Inflation errors are swallowed, and the loop below still wraps whatever items were
            // added.
            super.inflateMenu(resId);
        } catch (Exception e) {
        }
        // Create our own views
        for (int index = 0; index < getMenu().size(); index++) {
            MenuItem item = getMenu().getItem(index);
            if (item == null) {
                continue;
            }
            View view = item.getActionView();
            // An item that already has an action view keeps it. Otherwise an item with an icon
            // gets a BaseCountView, and a text-only item gets a TabTextView coloured with
            // menuTextColor when one is stored.
            if (view == null) {
                if (item.getIcon() != null) {
                    view = new BaseCountView(getContext());
                    item.setActionView(view);
                } else {
                    TabTextView textView = new TabTextView(getContext());
                    view = textView;
                    if (menuTextColor != null) {
                        textView.setTextColor(menuTextColor);
                    }
                    item.setActionView(view);
                }
            }
            // An ImageView gets the item's icon. Anything else is cast to TextView and gets the
            // title, so any action view supplied by the menu must be one of these two types.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(item.getIcon());
            } else {
                ((TextView) view).setText(item.getTitle());
            }
            // tkMain and gameDetail have the same effect here: either one makes the new view copy
            // menuItemSelected.
            if (tkMain) {
                view.setSelected(menuItemSelected);
            }
            if (gameDetail) {
                view.setSelected(menuItemSelected);
            }
            view.setOnClickListener(new MenuItemClickListener(this, item));
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Toast toast = new Toast(getContext());
                    int dp15 = Dimens.dp15;
                    int dp5 = Dimens.dp5;
                    TextView textView = new TextView(getContext());
                    textView.setPadding(dp15, dp5, dp15, dp5);
                    textView.setText(item.getTitleCondensed());
                    textView.setBackgroundResource(R.color.color_black);
                    textView.setTextColor(getResources().getColor(R.color.color_common_white));
                    int[] errorLocation = new int[2];
                    v.getLocationInWindow(errorLocation);
                    toast.setView(textView);
                    // The toast's top-left corner sits at the view's left edge and at its bottom
                    // edge in window coordinates. For a view at (40, 100) that is 48 px tall, the
                    // toast goes to (40, 148).
                    toast.setGravity(Gravity.START | Gravity.TOP, errorLocation[0], errorLocation[1] + v.getHeight());
                    toast.show();
                    return true;
                }
            });
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Adds the status bar height to the XML top padding once, after inflation. With padding 8
        // and a 24 px status bar, the top padding becomes 32, so content sits below the status
        // bar.
        setPadding(getPaddingStart(), getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight, getPaddingEnd(), getPaddingBottom());
    }

    @Override
    public int getCurrentContentInsetEnd() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetLeft() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetRight() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetStart() {
        return 0;
    }

    public void setMenuColorFilter(int colorFilter) {
    }

    /**
     * Null here; TitleBarLayout returns its header's left view and title view instead.
     */
    public TextView getLeftView() {
        return null;
    }

    public TextView getTitleView() {
        return null;
    }

    public void setSearchInputLayoutClickListener(OnClickListener listener) {
    }

    public void setSearchEditable(boolean isSearchEditable) {
    }

    public void setTitleVisibility(int visibility) {

    }


    public void setTorsanorSelect(boolean select) {
    }

    public void setNavigationIconSelect(boolean select) {

    }

    public void setTitleColorSelect(boolean select) {

    }

    public void setTitleSelect(boolean select) {

    }

    public void setNavigationText(CharSequence text) {

    }

    public void setNavigationText(int resid) {

    }

    public void setTitleColor(int color) {
    }

    public void setTitleColor(ColorStateList colorStateList) {
    }

    public void setTitleSize(float size) {

    }


    public void setGameDetail(boolean gd) {
        gameDetail = gd;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public void setTitleOnClickListener(OnClickListener onClickListener) {

    }


    public void bindSearchState(ErrorHandler errorHandler, boolean otherColor) {

    }

    public void bindGameInfo(GameInfo gameInfo, VersionInfo downloadVersionInfo,
                              TorsanorGameItem torsanor, ActionClickListener actionClickListener) {
    }

    public interface ActionClickListener {

        void onActionClick(View view);
    }
}
