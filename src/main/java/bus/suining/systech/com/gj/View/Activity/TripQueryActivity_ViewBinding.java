/*
 * Connects TripQueryActivity's view fields and click handling to the views of its layout, and
 * releases them again. The constructor looks up each id in source and casts it to the field's
 * type. For each of the five clickable views it installs a DebouncingOnClickListener that forwards
 * to the activity's single onClick method. The clickable views are also kept in fields, so unbind
 * can detach their listeners after clearing every bound field on the activity. unbind works once
 * only.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class TripQueryActivity_ViewBinding implements Unbinder {
  private TripQueryActivity target;

  private View viewImgClear;

  private View viewImgClearEnd;

  private View viewTextQuery;

  private View viewImgExchange;

  private View viewBack;

  public TripQueryActivity_ViewBinding(final TripQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the description naming the field and
    // method that needed it. A layout missing any of these ids therefore fails at bind time, not
    // at first use.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    viewImgClear = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_end, "field 'imgClear2' and method 'onClick'");
    target.imgClear2 = Utils.castView(view, R.id.img_clear_end, "field 'imgClear2'", ImageView.class);
    viewImgClearEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", EditText.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_query, "field 'textQuery' and method 'onClick'");
    target.textQuery = Utils.castView(view, R.id.text_query, "field 'textQuery'", TextView.class);
    viewTextQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.llMethodInfo = Utils.findRequiredViewAsType(source, R.id.ll_method_info, "field 'llMethodInfo'", LinearLayout.class);
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_line_name, "field 'ttLineName'", TextView.class);
    target.ttPrice = Utils.findRequiredViewAsType(source, R.id.tt_price, "field 'ttPrice'", TextView.class);
    target.ttNum = Utils.findRequiredViewAsType(source, R.id.tt_num, "field 'ttNum'", TextView.class);
    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
    // img_exchange and back are click targets only, so they get a listener but no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_exchange, "method 'onClick'");
    viewImgExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TripQueryActivity target = this.target;
    // A second unbind fails here, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClear = null;
    target.imgClear2 = null;
    target.etStart = null;
    target.etEnd = null;
    target.textQuery = null;
    target.recyclerView = null;
    target.llMethodInfo = null;
    target.ttLineName = null;
    target.ttPrice = null;
    target.ttNum = null;
    target.ttTime = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
    viewImgClearEnd.setOnClickListener(null);
    viewImgClearEnd = null;
    viewTextQuery.setOnClickListener(null);
    viewTextQuery = null;
    viewImgExchange.setOnClickListener(null);
    viewImgExchange = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
