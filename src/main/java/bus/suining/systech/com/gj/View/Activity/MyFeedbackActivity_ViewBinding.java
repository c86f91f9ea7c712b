/*
 * Connects MyFeedbackActivity's list, refresh layout, empty-state view and two text views to their
 * layout views, and routes back clicks to target.onClick through a debouncing listener. Lookups
 * fail in the constructor when a view is missing or mistyped. unbind clears them once, and a
 * second call throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.suining.bus.R;

/**
 * Binds the feedback list views. refreshLayout is bound as type RefreshLayout, so the layout view must have
 * that type. Only back gets a click listener.
 */
public class MyFeedbackActivity_ViewBinding implements Unbinder {
  private MyFeedbackActivity target;

  /**
   * Kept so the back listener can be removed after target has been cleared.
   */
  private View backView;

  public MyFeedbackActivity_ViewBinding(final MyFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_feedback, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The empty-state view is not cast, since the activity only changes its visibility.
    target.none = Utils.findRequiredView(source, R.id.view_none, "field 'none'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    target.ttRefresh = Utils.findRequiredViewAsType(source, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.none = null;
    target.ttNone = null;
    target.ttRefresh = null;

    // The back listener is removed so the view no longer calls into the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
