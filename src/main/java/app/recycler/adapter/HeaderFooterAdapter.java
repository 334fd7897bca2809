/*
 * Wraps a content adapter so a RecyclerView shows an optional header view, then the content rows,
 * then an optional footer view. Header and footer each count as 1 row when set and 0 otherwise.
 * Content positions are shifted down by the header count and content view types up by TYPE_ITEM
 * before this adapter answers, and both are shifted back before calls reach the content adapter.
 * Observers are registered on both adapters, so the content adapter's own notifications reach the
 * same observers. setContext must run before header or footer holders are created.
 */
package app.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.header.FooterLayout;
import com.dalbera.lib.widget.recycler.header.HeaderLayout;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_HEADER = 1;  //说明是带有Header的
    /**
     * Content types come back as TYPE_ITEM plus the content adapter's type, so content type 0 maps
     * to 2 and 1 maps to 3.
     */
    private static final int TYPE_ITEM = 2;  //说明是不带有header和footer的

    private Context context;
    private HeaderLayout header;
    private FooterLayout footer;
    private LayoutInflater inflater;
    private RecyclerView.Adapter contentAdapter;
    /**
     * 1 picks the vertical wrapper layouts; any other value, including the default 0, picks the
     * horizontal ones.
     */
    private int orientation;

    private int getContentCount() {
        if (null != this.contentAdapter) {
            return this.contentAdapter.getItemCount();
        }
        return 0;
    }

    public int getFooterCount() {
        return footer != null ? 1 : 0;
    }

    public int getHeaderCount() {
        return header != null ? 1 : 0;
    }

    /**
     * With a header, 3 content rows and a footer, positions 4 and up qualify; without a footer no
     * position does.
     */
    public boolean isFooterPosition(int position) {
        return getFooterCount() == 0 ? false :
                (position >= (getHeaderCount() + getContentCount()));
    }

    public boolean isHeaderPosition(int position) {
        return getHeaderCount() == 0 ? false : position < getHeaderCount();
    }

    public void setContext(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    public void setContentAdapter(RecyclerView.Adapter adapter) {
        this.contentAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getContentCount() + getFooterCount();
    }

    /**
     * With a header, two content rows and a footer, position 0 is TYPE_HEADER, 1 and 2 are
     * TYPE_ITEM plus the types of content rows 0 and 1, and 3 is TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
        int header = getHeaderCount();
        int content = getContentCount();
        if (position < header) {
            return TYPE_HEADER;
        } else if (position >= header + content) {
            return TYPE_FOOTER;
        } else {
            // Reached only when the content count is above 0, which needs a content adapter.
            int contentType = this.contentAdapter.getItemViewType(position - header);
            return TYPE_ITEM + contentType;
        }
    }

    public void setFooter(FooterLayout footerView) {
        footer = footerView;
    }

    public void setHeader(HeaderLayout headerView) {
        this.header = headerView;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Registered on the content adapter too, so its own notify calls reach the observer; an
     * adapter set after registration is not given it.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if(null != this.contentAdapter) {
            this.contentAdapter.registerAdapterDataObserver(observer);
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if(null != this.contentAdapter) {
            this.contentAdapter.unregisterAdapterDataObserver(observer);
        }
        super.unregisterAdapterDataObserver(observer);
    }

    /**
     * Only content rows are bound, at the position minus the header count: with a header, position
     * 1 binds content row 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        position = position - getHeaderCount();
        if(TYPE_ITEM <= viewType && null != this.contentAdapter) {
            this.contentAdapter.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout footerLayout, headerLayout;
        //如果是footer
        if (viewType == TYPE_FOOTER) {
            if (1 == orientation) {
                footerLayout = (FooterLayout) inflater.inflate(R.layout.layout_recycle_footer, parent,
                        false);
            } else {
                footerLayout = (FooterLayout) inflater.inflate(R.layout.layout_recycle_footer_horizontal, null);
            }

            // The same footer view is reused for every footer holder, so it is taken out of any
            // earlier wrapper first, as addView throws for a view that already has a parent.
            if (null != footer.getParent()) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }

            footerLayout.addView(footer);
            return new FooterViewHolder(footerLayout, this);
        } else if (viewType == TYPE_HEADER) {
            if (1 == orientation) {
                headerLayout = (HeaderLayout) inflater.inflate(R.layout.layout_recycle_header, parent,
                        false);
            } else {
                headerLayout = (HeaderLayout) inflater.inflate(R.layout.layout_recycle_header_horizontal, null);
            }
            if (null != header.getParent()) {
                ((ViewGroup) header.getParent()).removeView(header);
            }

            headerLayout.addView(header);
            return new FooterViewHolder(headerLayout, this);
        } else {
            if (null != this.contentAdapter) {
                return this.contentAdapter.onCreateViewHolder(parent, viewType - TYPE_ITEM);
            }
            else {
                // Not reached through getItemViewType when no content adapter is set, since the
                // content count is then 0.
                return new FooterViewHolder(new View(this.context), this);
            }
        }
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the item in it.
     */
    @Override
    public long getItemId(int position) {
        return  position;
    }
}
