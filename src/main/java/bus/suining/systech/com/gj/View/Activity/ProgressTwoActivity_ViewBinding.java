/*
 * Attaches ProgressTwoActivity to its layout. It fills viewNone, textTip and recyclerView from
 * source and forwards clicks on the back and refresh controls through debouncing listeners to
 * target.onClick, which switches on view id. unbind undoes all of this once, and a second call
 * throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class ProgressTwoActivity_ViewBinding implements Unbinder {
  private ProgressTwoActivity target;

  private View backView;

  private View refreshView;

  public ProgressTwoActivity_ViewBinding(final ProgressTwoActivity target, View source) {
    this.target = target;

    View view;
    // viewNone only has its visibility changed, so it is looked up as a plain View without a type
    // cast.
    target.viewNone = Utils.findRequiredView(source, R.id.include_none, "field 'viewNone'");
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_query_result, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A refresh click passes through this debouncing listener and then through the activity's own
    // ClickDebounce check.
    view = Utils.findRequiredView(source, R.id.tt_refresh, "method 'onClick'");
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
    ProgressTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNone = null;
    target.textTip = null;
    target.recyclerView = null;

    // Detaching each listener before nulling the view leaves no listener on those views that still
    // refers to the cleared activity.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
