/*
 * Binds UIActivity's page label and sends clicks on back, rl_select and text_go_ride to its
 * onClick method through debouncing listeners. The three click views are kept, so unbind can
 * remove their listeners after clearing textPage. A second unbind throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class UIActivity_ViewBinding implements Unbinder {
  private UIActivity target;

  private View viewBack;

  private View viewTextGoRide;

  private View viewRlSelect;

  public UIActivity_ViewBinding(final UIActivity target, View source) {
    this.target = target;

    View view;
    // textPage is the only field bound; the other three ids are click targets only. A missing id
    // fails here with the quoted description.
    target.textPage = Utils.findRequiredViewAsType(source, R.id.text_page, "field 'textPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onClick'");
    viewRlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_ride, "method 'onClick'");
    viewTextGoRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPage = null;

    // Detaching the listeners drops their reference to the activity before the view fields are
    // cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlSelect.setOnClickListener(null);
    viewRlSelect = null;
    viewTextGoRide.setOnClickListener(null);
    viewTextGoRide = null;
  }
}
