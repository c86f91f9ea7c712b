/*
 * Connects ProgressOneActivity to its layout. The constructor fills ttName and ttPhone from source
 * and routes clicks on the back and confirm views through debouncing listeners to target.onClick.
 * unbind may be called once, and it clears both fields and detaches both listeners.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class ProgressOneActivity_ViewBinding implements Unbinder {
  private ProgressOneActivity target;

  private View backView;

  private View confirmView;

  public ProgressOneActivity_ViewBinding(final ProgressOneActivity target, View source) {
    this.target = target;

    View view;
    target.ttName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'ttName'", TextView.class);
    target.ttPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'ttPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both listeners call the same onClick, and the activity's switch on view id picks the action.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressOneActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttName = null;
    target.ttPhone = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
