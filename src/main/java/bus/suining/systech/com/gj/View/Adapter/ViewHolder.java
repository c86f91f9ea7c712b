/*
 * Caches an inflated item layout for list adapters: get either inflates a new root and stores the
 * holder as its tag, or recovers the holder from a recycled convertView, and findView memoizes
 * child lookups by id.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {

    private View rootView;
    private final SparseArray<View> views;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<View>();
        this.rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.rootView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }

        // The tag must be the ViewHolder set by the constructor; any other tag type makes this
        // cast throw.
        return (ViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 用于从rootView中查找组件
     *
     * @return View
     */
    public <T extends View> T findView(int id) {
        View childView = this.views.get(id);
        if (childView == null) {
            childView = rootView.findViewById(id);
            this.views.put(id, childView);
        }
        // Unchecked cast: if T does not match the found view, ClassCastException is thrown where
        // the caller stores the result.
        return (T) childView;
    }
}
