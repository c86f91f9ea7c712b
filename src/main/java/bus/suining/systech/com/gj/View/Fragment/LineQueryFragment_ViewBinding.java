/*
 * Looks up LineQueryFragment's five views in an inflated layout, stores them in the fragment's
 * fields, and routes clicks on the map image and the refresh text through debouncing listeners to
 * the fragment's onClick. The constructor does all the binding at once. unbind is the single
 * teardown: it clears the fields and detaches both listeners so the views no longer hold the
 * fragment.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LineQueryFragment_ViewBinding implements Unbinder {
  private LineQueryFragment target;

  /**
   * Kept so unbind can remove the click listener, because the fragment's own imgMap field is
   * nulled before the listeners are detached.
   */
  private View viewImgLineMap;

  private View viewTtRefresh;

  public LineQueryFragment_ViewBinding(final LineQueryFragment target, View source) {
    this.target = target;

    View view;
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_line_name, "field 'ttLineName'", TextView.class);
    // The description string only appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_line_map, "field 'imgMap' and method 'onClick'");
    target.imgMap = Utils.castView(view, R.id.img_line_map, "field 'imgMap'", ImageView.class);
    viewImgLineMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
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
    // Nulling target before clearing anything makes a second unbind call throw instead of touching
    // the views again.
    LineQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.imgMap = null;
    target.includeNone = null;
    target.ttNone = null;
    target.ttRefresh = null;

    viewImgLineMap.setOnClickListener(null);
    viewImgLineMap = null;
    viewTtRefresh.setOnClickListener(null);
    viewTtRefresh = null;
  }
}
