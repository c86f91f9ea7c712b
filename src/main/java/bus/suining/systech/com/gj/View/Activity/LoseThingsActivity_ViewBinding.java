/*
 * Links LoseThingsActivity's ttHotLine field to its view and makes five views forward clicks to
 * the activity's onClick. unbind clears the field, removes every listener and drops its own view
 * references. Only tt_hot_line is both a field and a click target; the other four views are kept
 * only so their listeners can be removed. A second unbind throws IllegalStateException because
 * target is already null.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LoseThingsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as released.
   */
  private LoseThingsActivity target;

  private View viewTtHotLine;

  private View viewBack;

  private View viewImgApply;

  private View viewImgProcess;

  private View viewTextAssistance;

  public LoseThingsActivity_ViewBinding(final LoseThingsActivity target, View source) {
    this.target = target;

    View view;
    // The hotline view is found once and used both for the field and as a click source.
    view = Utils.findRequiredView(source, R.id.tt_hot_line, "field 'ttHotLine' and method 'onClick'");
    target.ttHotLine = Utils.castView(view, R.id.tt_hot_line, "field 'ttHotLine'", TextView.class);
    viewTtHotLine = view;
    // Each listener forwards to the single onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views serve only as click sources, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_apply, "method 'onClick'");
    viewImgApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_process, "method 'onClick'");
    viewImgProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_assistance, "method 'onClick'");
    viewTextAssistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoseThingsActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttHotLine = null;

    // Removing the listeners stops the views from calling into the released activity.
    viewTtHotLine.setOnClickListener(null);
    viewTtHotLine = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgApply.setOnClickListener(null);
    viewImgApply = null;
    viewImgProcess.setOnClickListener(null);
    viewImgProcess = null;
    viewTextAssistance.setOnClickListener(null);
    viewTextAssistance = null;
  }
}
