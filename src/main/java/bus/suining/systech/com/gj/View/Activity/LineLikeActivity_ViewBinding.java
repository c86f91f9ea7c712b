/*
 * Attaches the LineLikeActivity's RecyclerView and station title by id, and sends debounced back
 * clicks to its onClick. unbind nulls both fields and removes the listener. A second unbind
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

public class LineLikeActivity_ViewBinding implements Unbinder {
  private LineLikeActivity target;

  private View viewBack;

  public LineLikeActivity_ViewBinding(final LineLikeActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id. The activity's initViews uses these fields
    // directly, so binding has to happen before initViews.
    target.rcLines = Utils.findRequiredViewAsType(source, R.id.rc_lines, "field 'rcLines'", RecyclerView.class);
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.tt_station, "field 'ttStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LineLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null target guards against a double unbind.
    this.target = null;

    target.rcLines = null;
    target.ttStation = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
