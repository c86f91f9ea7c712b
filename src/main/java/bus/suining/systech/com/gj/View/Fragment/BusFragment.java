package bus.suining.systech.com.gj.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.suining.systech.com.gj.View.Adapter.CollectAdapter;
import bus.suining.systech.com.gj.dao.CollectDao;
import bus.suining.systech.com.gj.prefs.UserPrefs;

import com.suining.bus.R;

import java.util.List;

/**
 * 实时公交：当前用户收藏的线路，点击进入线路实时信息
 */
public class BusFragment extends Fragment {

    private RecyclerView rcCollection;
    private TextView ttNone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bus, container, false);
        rcCollection = rootView.findViewById(R.id.rc_collection);
        ttNone = rootView.findViewById(R.id.tt_none);
        rcCollection.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        return rootView;
    }

    /**
     * 每次回到本页都重新读取，线路详情页里的收藏或取消收藏随即可见
     */
    @Override
    public void onResume() {
        super.onResume();
        List<BusCollection> collections = new CollectDao(getContext()).queryAll(UserPrefs.getPhoneNumber(getContext()));
        rcCollection.setAdapter(new CollectAdapter(collections));
        ttNone.setVisibility(collections.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
