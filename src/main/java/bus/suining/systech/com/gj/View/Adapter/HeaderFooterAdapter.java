/*
 * Base for RecyclerView adapters that wrap a typed list with an optional header row before it and
 * an optional footer row after it. The constructor derives hasHeader and hasFooter from a
 * three-slot layout array, and getItemCount adds one row for each. getItemViewType tags each
 * position as header (17), item (18) or footer (19), and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder maps the position back to a list index before calling the subclass's
 * bindItem; subclasses may also override bindHeader and bindFooter.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    private boolean hasHeader = false;
    private boolean hasFooter = false;

    private List<T> items;

    private int[] layoutIds;

    /**
     * Item-only form: zeros in the header and footer slots leave both flags false.
     */
    public HeaderFooterAdapter(Context context, List<T> items, int layoutIdItem) {
        this(context, items, new int[]{0, layoutIdItem, 0});
    }

    public HeaderFooterAdapter(Context context, List<T> items, int[] layoutIds) {
        this.context = context;
        this.items = items;
        this.layoutIds = layoutIds;
        // Slot 0 is the header layout, slot 1 the item layout and slot 2 the footer; a slot turns
        // its row on only when positive, and an array of any other length enables neither.
        if (layoutIds != null && layoutIds.length == 3) {
            if (layoutIds[0] > 0)
                this.hasHeader = true;
            if (layoutIds[2] > 0)
                this.hasFooter = true;
        }
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Swaps the whole list and redraws every row; a null list counts as zero items.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        if (hasHeader) count++;
        if (hasFooter) count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is a footer only if it isn't also the header: with a header and no
        // items, position 0 is last yet must still return 17. Without a footer the last row is an
        // ordinary item. Example: header, footer and two items give count 4, so the types are 17,
        // 18, 18, 19.
        if (position == getItemCount() - 1 && (position > 0 || !hasHeader)) { // footer
            return hasFooter ? 19 : 18;
        } else if (position == 0 && hasHeader) { // header
            return 17;
        } else { // item
            return 18;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ItemViewHolder) {
            if (position == getItemCount() - 1 && (position > 0 || !hasHeader)) { // footer
                if (hasFooter)
                    bindFooter((ItemViewHolder) holder);
                else {
                    // With a header every list index is position minus one, so the last of two
                    // items (position 2) reads items.get(1).
                    if (hasHeader)
                        bindItem((ItemViewHolder) holder, items.get(position - 1), position);
                    else {
                        bindItem((ItemViewHolder) holder, items.get(position), position);
                    }
                }
            } else if (position == 0) { // header
                if (hasHeader) {
                    bindHeader((ItemViewHolder) holder);
                } else {
                    // The only branch that checks bounds before reading the list.
                    if (items != null && items.size() > position) {
                        bindItem((ItemViewHolder) holder, items.get(position), position);
                    }

                }
            } else {
                if (hasHeader) {
                    bindItem((ItemViewHolder) holder, items.get(position - 1), position);
                } else {
                    bindItem((ItemViewHolder) holder, items.get(position), position);
                }

            }
        }
    }

    public void bindHeader(ItemViewHolder holder) {

    }

    public void bindFooter(ItemViewHolder holder) {

    }

    public abstract void bindItem(ItemViewHolder holder, T item, int index);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 17 and 19 are returned only when the matching flag is set, so slots 0 and 2 are
        // read only then; every other type inflates slot 1.
        if (viewType == 17) { // header
            View view = LayoutInflater.from(context).inflate(layoutIds[0], parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 19) { // footer
            View view1 = LayoutInflater.from(context).inflate(layoutIds[2], parent, false);
            return new ItemViewHolder(view1);
        } else {
            View view = LayoutInflater.from(context).inflate(layoutIds[1], parent, false);
            return new ItemViewHolder(view);
        }
    }
}
