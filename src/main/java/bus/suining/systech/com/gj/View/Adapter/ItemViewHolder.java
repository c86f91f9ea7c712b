/*
 * RecyclerView holder that caches child views by id, so repeated binds of the same row skip
 * findViewById.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {


    private final SparseArray<View> viewCache;

    private View rootView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        viewCache = new SparseArray<View>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        // The unchecked cast trusts the caller's target type; assigning the result to the wrong
        // View subclass throws ClassCastException at the call site.
        return (T) view;
    }

}
