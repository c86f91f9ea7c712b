/*
 * Binds OpenLineFragment's recycler view, empty-state views and refresh text from its inflated
 * layout, and forwards refresh clicks through a debouncing listener to the fragment's onClick.
 * unbind clears all four fields and the listener, and throws if it is called twice.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class OpenLineFragment_ViewBinding implements Unbinder {
  private OpenLineFragment target;

  /**
   * The refresh view is held here so unbind can detach its listener after the fragment's field has
   * been cleared.
   */
  private View viewTtRefresh;

  public OpenLineFragment_ViewBinding(final OpenLineFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_line_name, "field 'recyclerView'", RecyclerView.class);
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    // The lookup throws if tt_refresh is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.tt_refresh, "field 'ttRefresh' and method 'onClick'");
    target.ttRefresh = Utils.castView(view, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    viewTtRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.includeNone = null;
    target.ttNone = null;
    target.ttRefresh = null;

    viewTtRefresh.setOnClickListener(null);
    viewTtRefresh = null;
  }
}
