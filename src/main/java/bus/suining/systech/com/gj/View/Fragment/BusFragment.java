/*
 * Lists the current user's saved routes in a RecyclerView. The list is rebuilt from CollectDao
 * each time the fragment resumes.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.View.Adapter.CollectAdapter;
import bus.suining.systech.com.gj.dao.CollectDao;
import bus.suining.systech.com.gj.prefs.UserPrefs;

import com.suining.bus.R;

/**
 * 实时公交：当前用户收藏的线路，点击进入线路实时信息
 */
public class BusFragment extends Fragment {

    private RecyclerView rcCollection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view is the RecyclerView itself, so fragment_bus must have a
        // RecyclerView at its root or this cast throws ClassCastException.
        rcCollection = (RecyclerView) inflater.inflate(R.layout.fragment_bus, container, false);
        rcCollection.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return rcCollection;
    }

    /**
     * 每次回到本页都重新读取，线路详情页里的收藏或取消收藏随即可见
     */
    @Override
    public void onResume() {
        super.onResume();
        // A new DAO query and a new adapter are created on every resume. The stored phone number
        // is passed to queryAll, so the rows depend on which user is logged in.
        rcCollection.setAdapter(new CollectAdapter(new CollectDao(getContext()).queryAll(UserPrefs.getPhoneNumber(getContext()))));
    }
}
