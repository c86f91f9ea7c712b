/*
 * Binds the LineInfoActivity's text fields and two RecyclerViews by id, and sends clicks on the
 * back view and the exchange view to one onClick method. Both click handlers are debounced. unbind
 * clears every bound field and detaches both listeners, and it can succeed only once per binding
 * instance. Because the two views share one handler, the activity has to branch on the clicked
 * view's id.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LineInfoActivity_ViewBinding implements Unbinder {
  private LineInfoActivity target;

  private View viewBack;

  private View viewExchange;

  public LineInfoActivity_ViewBinding(final LineInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_line_name, "field 'ttLineName'", TextView.class);
    target.ttStart = Utils.findRequiredViewAsType(source, R.id.tt_start, "field 'ttStart'", TextView.class);
    target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'ttEnd'", TextView.class);
    target.ttCurrent = Utils.findRequiredViewAsType(source, R.id.tt_current, "field 'ttCurrent'", TextView.class);
    target.ttFirstLast = Utils.findRequiredViewAsType(source, R.id.tt_first_last, "field 'ttFirstLast'", TextView.class);
    // The field named recyclerView is filled from the list_far id, not from a matching id, so
    // renaming either side must keep this pairing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_far, "field 'recyclerView'", RecyclerView.class);
    // recyclerViewLine comes from list_line.
    target.recyclerViewLine = Utils.findRequiredViewAsType(source, R.id.list_line, "field 'recyclerViewLine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The exchange view goes to the same onClick as back.
    view = Utils.findRequiredView(source, R.id.tt_exchange, "method 'onClick'");
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing fields means a repeated unbind throws instead of touching
    // the activity again.
    this.target = null;

    target.ttLineName = null;
    target.ttStart = null;
    target.ttEnd = null;
    target.ttCurrent = null;
    target.ttFirstLast = null;
    target.recyclerView = null;
    target.recyclerViewLine = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    // Both listeners are removed so the views no longer hold the activity.
    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
