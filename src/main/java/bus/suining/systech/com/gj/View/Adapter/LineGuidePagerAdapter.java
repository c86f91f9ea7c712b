/*
 * Shows one pager page per TransferBean, holding a LinearLayoutForListView of the bean's nameList
 * and a text line with its desc. Pages are inflated lazily by createItemView and kept in
 * viewCache, so instantiateItem and getItemView hand out the same View object for a position.
 * destroyItem only detaches a page from the container, and the cached view is reused when that
 * page comes back.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import bus.suining.systech.com.gj.Model.Bean.gaodebean.TransferBean;
import bus.suining.systech.com.gj.View.Custom.LinearLayoutForListView;

import com.suining.bus.R;

import java.util.Arrays;
import java.util.List;

/**
 * 线路详情 适配器
 */
public class LineGuidePagerAdapter extends PagerAdapter {

    private List<TransferBean> dataList;
    private Context context;

    public LineGuidePagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Indexed by page position; a null slot means that page has not been built since the last
     * setData.
     */
    private View[] viewCache;
    /**
     * Pages are built once per position and kept in viewCache. The array is sized from getCount()
     * on the first call, and grows when getCount() grows.
     */
    private View createItemView(int position){
        if (viewCache == null)
            viewCache = new View[getCount()];
        else if (viewCache.length < getCount())
            viewCache = Arrays.copyOf(viewCache, getCount());

        if (viewCache[position] != null)
            return viewCache[position];

        // A position at or past getCount() has already thrown at the array access above.
        TransferBean bean = dataList.get(position);

        // Inflated with a null parent, so the root's XML layout attributes are not applied;
        // instantiateItem attaches the view afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.item_line_guid, null);
        LinearLayoutForListView layout_list = (LinearLayoutForListView) view.findViewById(R.id.list_lines);
        LineListAdapter adapter = new LineListAdapter(context, bean.nameList);
        layout_list.setAdapter(adapter);
        TextView tvGuidDesc = (TextView) view.findViewById(R.id.tt_guid_desc);
        tvGuidDesc.setText(bean.desc);

        viewCache[position] = view;
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cached view is both added and returned as the page key, which isViewFromObject
        // compares by identity.
        View view = createItemView(position);
        container.addView(view);
        return view;
    }

    public View getItemView(int position){
        // Builds and caches a missing page but does not attach it to any container.
        if (viewCache == null || viewCache.length <= position)
            return  createItemView(position);

        View view = viewCache[position];
        if (view == null)
            view = createItemView(position);

        return view;
    }

    /**
     * Returns null instead of throwing when no data is set or the position is past the end.
     */
    public TransferBean getItem(int position) {
        if (dataList != null && dataList.size() > position)
            return dataList.get(position);

        return null;
    }

    /**
     * Stores the list and drops cached pages. The pager reads the new count only after notifyDataSetChanged.
     */
    public void setData(List<TransferBean> dataList) {
        this.dataList = dataList;
        viewCache = null;
    }
}
