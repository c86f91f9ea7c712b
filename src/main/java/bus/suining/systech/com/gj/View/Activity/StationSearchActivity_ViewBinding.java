/*
 * Butter Knife binding for StationSearchActivity. The constructor looks up the cancel text, search
 * box and list by id and stores them in the activity's fields. It routes cancel clicks through a
 * debouncing listener to the activity's onClick. unbind nulls those fields and detaches the
 * listener.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class StationSearchActivity_ViewBinding implements Unbinder {
  private StationSearchActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View cancelView;

  public StationSearchActivity_ViewBinding(final StationSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_cancel, "field 'ttCancel' and method 'onClick'");
    target.ttCancel = Utils.castView(view, R.id.tt_cancel, "field 'ttCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcRecord = Utils.findRequiredViewAsType(source, R.id.rc_record, "field 'rcRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StationSearchActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttCancel = null;
    target.etSearch = null;
    target.rcRecord = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
