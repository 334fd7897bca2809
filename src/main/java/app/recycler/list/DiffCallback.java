package app.recycler.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares an old and a new item list for DiffUtil.
 */
public class DiffCallback<T> extends DiffUtil.Callback {

    public List<T> oldList;
    public List<T> newList;

    public void setOldList(List<T> oldList) {
        this.oldList = oldList;
    }

    public void setNewList(List<T> newList) {
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition) == newList.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
