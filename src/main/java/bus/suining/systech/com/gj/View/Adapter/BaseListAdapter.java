/*
 * Base for ListView adapters. A subclass supplies the row layout id and a bindView implementation.
 * getView gets a ViewHolder for that layout through ViewHolder.get, binds the item for the
 * position into it and returns the holder's root view. The list is held by reference, and setItems
 * swaps it and redraws.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final String TAG = getClass().getSimpleName();
    protected List<T> items = new ArrayList<T>();

    protected int layoutId = 0;

    protected Context context;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        // Stored as given without copying and may be null; getCount and getItem both handle null.
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void bindView(ViewHolder holder, T obj, int position);

    private ViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutId, position);
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public T getItem(int position) {
        int mPo = 0;
        if (items != null && items.size() > 0) {
            // Wraps the position by the list size, e.g. position 7 over 5 items returns item 2. A
            // null or empty list makes this return null.
            mPo = position % items.size();
        }
        return items != null && mPo < items.size() ? items.get(mPo) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = createViewHolder(position, convertView, parent);
        bindView(holder, getItem(position), position);
        return holder.getRootView();
    }

}
