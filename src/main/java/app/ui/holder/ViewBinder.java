/*
 * Defines the contract for view holders: four inflate overloads, bindView, a root accessor and a
 * view type. attach binds an existing view directly, without inflating. The nested Binder2 keeps
 * only bindView and getRootView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewBinder
{
    public int index;

    public abstract <T> T inflate(LayoutInflater inflater);

    public abstract <T> T inflate(LayoutInflater inflater, int hierarchyId);

    public abstract <T> T inflate(LayoutInflater inflater, int hierarchyId, ViewGroup parent);

    public abstract <T> T inflate(LayoutInflater inflater, int hierarchyId, ViewGroup parent, boolean isAttach);

    public abstract <T> T bindView(View binderItem, final View parent, int position);

    // Binds an already existing view as the root and returns this binder
    public <T> T attach(final View view)
    {
        bindView(view, null, 0);
        // The cast is unchecked. T is taken from the caller's assignment, and a mismatched target
        // throws ClassCastException there.
        return (T) this;
    }

    public abstract View getRootView();

    public abstract int getViewType();

    /**
     * Has no inflate, attach or getViewType, so a subclass must be given its view through
     * bindView.
     */
    public static abstract class Binder2
    {
        public int index;

        public abstract <T> T bindView(View binderItem, final View parent, int position);

        public abstract View getRootView();
    }
}
