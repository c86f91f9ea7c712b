/*
 * Binds the LineSearchActivity's result list and search box by id, and sends debounced clicks on
 * the cancel view to its onClick. unbind clears both fields and the listener. It can run only once
 * per binding, since it nulls the target first.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LineSearchActivity_ViewBinding implements Unbinder {
  private LineSearchActivity target;

  private View viewCancel;

  public LineSearchActivity_ViewBinding(final LineSearchActivity target, View source) {
    this.target = target;

    View view;
    // Both fields must be set before the activity's initViews runs, because that method registers
    // the text watcher and the layout manager on them.
    target.rcResult = Utils.findRequiredViewAsType(source, R.id.rc_result, "field 'rcResult'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tt_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LineSearchActivity target = this.target;
    // A repeated unbind sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcResult = null;
    target.etSearch = null;

    // Detaching the listener drops the view's reference to the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
