/*
 * Copies four views from a FirstLastFragment's layout into its fields and forwards debounced
 * clicks on the refresh text to the fragment's onClick. The refresh view is kept here only so
 * unbind can remove its listener; unbind clears all fields and may be called once.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class FirstLastFragment_ViewBinding implements Unbinder {
  private FirstLastFragment target;

  private View refreshView;

  public FirstLastFragment_ViewBinding(final FirstLastFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_run_time, "field 'recyclerView'", RecyclerView.class);
    // includeNone is declared as a plain View, so no type cast is needed.
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    // tt_refresh is both a field and the click target, so one lookup serves both and the message
    // names both for errors.
    view = Utils.findRequiredView(source, R.id.tt_refresh, "field 'ttRefresh' and method 'onClick'");
    target.ttRefresh = Utils.castView(view, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FirstLastFragment target = this.target;
    // A second unbind fails here, not on the already-nulled refreshView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.includeNone = null;
    target.ttNone = null;
    target.ttRefresh = null;

    // Removing the listener drops the anonymous class that holds the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
