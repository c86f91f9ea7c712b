/*
 * Binds MessageActivity's empty-state view, message list and two text views from the source view,
 * and forwards clicks on back to target.onClick through a debouncing listener. The constructor
 * does every lookup up front and fails at once if a required view is missing or has the wrong
 * type. unbind clears the fields and the listener, and it can run only once because a second call
 * finds target null and throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View backView;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.viewNone = Utils.findRequiredView(source, R.id.view_none, "field 'viewNone'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_message, "field 'recyclerView'", RecyclerView.class);
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    target.ttRefresh = Utils.findRequiredViewAsType(source, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept here so unbind can still detach the listener after the activity's fields are cleared;
    // back has no field of its own on the activity.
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNone = null;
    target.recyclerView = null;
    target.ttNone = null;
    target.ttRefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
