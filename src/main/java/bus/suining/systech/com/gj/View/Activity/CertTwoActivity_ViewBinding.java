/*
 * Connects CertTwoActivity's six annotated fields to views found in the source view and routes
 * clicks on seven views to its onClick; unbind undoes both. Each clickable view is also kept in a
 * field of this class, so that unbind can detach its listener after the activity's own fields have
 * been cleared. Utils.findRequiredView throws if a view id is missing from the layout, so the
 * constructor fails fast on a layout that does not match.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CertTwoActivity_ViewBinding implements Unbinder {
  private CertTwoActivity target;

  private View viewImgShoot1;

  private View viewImgShoot2;

  private View viewBtnSubmit;

  private View viewBack;

  private View viewTextShoot1;

  private View viewTextShoot2;

  private View viewTtProblem;

  /**
   * The description strings name the field or method in the exception thrown when a view is
   * missing or has the wrong type.
   */
  public CertTwoActivity_ViewBinding(final CertTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_shoot1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img_shoot1, "field 'img1'", ImageView.class);
    viewImgShoot1 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shoot2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img_shoot2, "field 'img2'", ImageView.class);
    viewImgShoot2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three text fields only get field bindings; they have no click listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back, text_shoot1, text_shoot2 and tt_problem have no field in the activity; they are only
    // kept here so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_shoot1, "method 'onClick'");
    viewTextShoot1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_shoot2, "method 'onClick'");
    viewTextShoot2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_problem, "method 'onClick'");
    viewTtProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertTwoActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the views.
    target.img1 = null;
    target.img2 = null;
    target.etName = null;
    target.etId = null;
    target.etTime = null;
    target.btnSubmit = null;

    // Listeners are removed so that the views no longer call back into the activity.
    viewImgShoot1.setOnClickListener(null);
    viewImgShoot1 = null;
    viewImgShoot2.setOnClickListener(null);
    viewImgShoot2 = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTextShoot1.setOnClickListener(null);
    viewTextShoot1 = null;
    viewTextShoot2.setOnClickListener(null);
    viewTextShoot2 = null;
    viewTtProblem.setOnClickListener(null);
    viewTtProblem = null;
  }
}
