/*
 * Finds the pager and indicator of a GuidanceActivity, stores them in its fields, and routes the
 * back button to its onClick through a debouncing listener. The required-view lookups fail when a
 * view with that id is missing from the layout. unbind clears the fields and the listener.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.View.Custom.Indicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  /**
   * The back view is kept only so that unbind can remove its listener, since the activity has no
   * field for it.
   */
  private View viewBack;

  public GuidanceActivity_ViewBinding(final GuidanceActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_guide, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_guide, "field 'indicator'", MagicIndicator.class);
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
    // A local copy lets the activity's fields be cleared after this.target is nulled; a second
    // unbind finds null and throws.
    GuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
