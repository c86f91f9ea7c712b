/*
 * Supplies a FragmentPagerAdapter from a caller-given list, so page position i shows
 * fragments.get(i) and the page count follows the list size.
 */
package bus.suining.systech.com.gj.View.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * fragment 适配器
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so changes to the list need notifyDataSetChanged on the pager.
     */
    private List<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
