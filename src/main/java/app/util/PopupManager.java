package app.util;

import android.content.Context;

import app.dialog2.BasePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the popups shown in each context, so a page finds and shows again the popup it made
 * before instead of building a new one.
 */
public class PopupManager {

    private static volatile PopupManager instance;

    private final HashMap<Context, List<BasePopupWindow>> popupsByContext = new HashMap<>();

    public static PopupManager getInstance() {
        if (instance == null) {
            synchronized (PopupManager.class) {
                if (instance == null) {
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }

    private List<BasePopupWindow> getPopupList(Context context) {
        List<BasePopupWindow> list = popupsByContext.get(context);
        if (list == null) {
            list = new ArrayList<>();
            popupsByContext.put(context, list);
        }
        return list;
    }

    /**
     * The popup of exactly this class kept for the context, or null.
     */
    public <P extends BasePopupWindow> P findPopup(Context context, Class<?> popupClass) {
        for (BasePopupWindow popup : getPopupList(context)) {
            if (popup.getClass().equals(popupClass)) {
                return (P) popup;
            }
        }
        return null;
    }

    /**
     * Keeps the popup for the context, once, and shows it at its anchor.
     */
    public void addPopup(Context context, BasePopupWindow popup) {
        List<BasePopupWindow> list = getPopupList(context);
        if (!list.contains(popup)) {
            list.add(popup);
        }
        popup.showAnchored();
    }
}
