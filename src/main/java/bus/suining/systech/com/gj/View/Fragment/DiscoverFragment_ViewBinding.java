/*
 * Copies four views from a DiscoverFragment's layout into the fragment's fields and attaches one
 * click listener that forwards to onClick. Because the fragment's @OnClick names no id, that
 * listener goes on the root source view itself, not on a child. unbind clears the fields and the
 * listener and may run only once.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.View.Custom.AddFocusPointView;
import bus.suining.systech.com.gj.View.Custom.BannerViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  private View sourceView;

  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    target.scroll_out = Utils.findRequiredViewAsType(source, R.id.scroll_out, "field 'scroll_out'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_discovery, "field 'recyclerView'", RecyclerView.class);
    target.viewpager_banner = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'viewpager_banner'", BannerViewPager.class);
    target.lin_point = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'lin_point'", AddFocusPointView.class);
    // No id lookup here: the root view passed to the constructor is the click target.
    view = source;
    sourceView = view;
    // Every tap on the root view that survives the debounce reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Failing on a repeat call keeps sourceView from being dereferenced after it was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_out = null;
    target.recyclerView = null;
    target.viewpager_banner = null;
    target.lin_point = null;

    // Detaching the listener releases the anonymous class, which keeps a reference to the
    // fragment.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
