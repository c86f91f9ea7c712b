/*
 * Binds HomeFragment's annotated view fields and click handler to an inflated layout, then
 * releases them. The constructor looks up every required view by id and assigns it to the
 * fragment, and registers debounced listeners on the five clickable ids that forward to
 * HomeFragment.onClick. It keeps those five views so unbind can remove the listeners and null
 * every field; unbind may run only once per binding.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.View.Custom.AddFocusPointView;
import bus.suining.systech.com.gj.View.Custom.BannerViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suining.bus.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can detach the click listener from this view; the four fields below serve
   * the same purpose.
   */
  private View shopView;
  private View qrCodeView;
  private View collectionView;
  private View noticeView;
  private View moreView;

  /**
   * Every lookup uses a required find, so a layout without one of these ids makes binding fail
   * instead of leaving a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scroll_out = Utils.findRequiredViewAsType(source, R.id.scroll_out, "field 'scroll_out'", ScrollView.class);
    target.viewpager_banner = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'viewpager_banner'", BannerViewPager.class);
    target.img_no_data = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'img_no_data'", ImageView.class);
    target.lin_point = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'lin_point'", AddFocusPointView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.ttWeather = Utils.findRequiredViewAsType(source, R.id.text_weather, "field 'ttWeather'", TextView.class);
    target.ttTemperature = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'ttTemperature'", TextView.class);
    target.ttGreet = Utils.findRequiredViewAsType(source, R.id.tt_greet, "field 'ttGreet'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_news, "field 'recyclerView'", RecyclerView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMsg'", ImageView.class);
    // Reused for each clickable view in turn before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.tt_shop, "method 'onClick'");
    shopView = view;
    // The debouncing listener drops rapid repeat clicks and forwards accepted ones to the fragment
    // with the clicked view, which onClick switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_qrCode, "method 'onClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_collection, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_notice, "method 'onClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like the others even though HomeFragment.onClick has no branch for this id.
    view = Utils.findRequiredView(source, R.id.text_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a failure later in this method still leaves the binding marked as released.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment
    // instance lives on.
    target.refreshLayout = null;
    target.scroll_out = null;
    target.viewpager_banner = null;
    target.img_no_data = null;
    target.lin_point = null;
    target.imgWeather = null;
    target.ttWeather = null;
    target.ttTemperature = null;
    target.ttGreet = null;
    target.recyclerView = null;
    target.imgMsg = null;

    // Listeners are removed so the views stop holding references back to the fragment.
    shopView.setOnClickListener(null);
    shopView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
