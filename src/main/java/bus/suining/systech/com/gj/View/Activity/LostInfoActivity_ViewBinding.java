/*
 * Connects LostInfoActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on the back view to the activity's onClick. The constructor fills the fields and
 * keeps the back view. unbind reverses this by nulling each field and removing the listener, and
 * it may be called only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LostInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a repeated call.
   */
  private LostInfoActivity target;

  private View viewBack;

  /**
   * The description strings name the field or method reported in the error when a required view is
   * missing or has the wrong type.
   */
  public LostInfoActivity_ViewBinding(final LostInfoActivity target, View source) {
    this.target = target;

    View view;
    target.textOrderNum = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'textOrderNum'", TextView.class);
    target.textSubmitTime = Utils.findRequiredViewAsType(source, R.id.text_submit_time, "field 'textSubmitTime'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textLarge = Utils.findRequiredViewAsType(source, R.id.text_type_large, "field 'textLarge'", TextView.class);
    target.textStation = Utils.findRequiredViewAsType(source, R.id.text_lost_station, "field 'textStation'", TextView.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
    target.textUnmatch = Utils.findRequiredViewAsType(source, R.id.text_unmatch, "field 'textUnmatch'", TextView.class);
    target.ttHotLine = Utils.findRequiredViewAsType(source, R.id.tt_hot_line, "field 'ttHotLine'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    viewBack = view;
    // Clicks go through a debouncing listener, so rapid repeated taps on back do not each reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LostInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOrderNum = null;
    target.textSubmitTime = null;
    target.textName = null;
    target.textPhone = null;
    target.textLarge = null;
    target.textStation = null;
    target.textInfo = null;
    target.textUnmatch = null;
    target.ttHotLine = null;
    target.imgPic = null;

    // Removing the listener drops the anonymous class that holds the captured activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
