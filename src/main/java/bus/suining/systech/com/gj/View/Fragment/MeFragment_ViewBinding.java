/*
 * Wires MeFragment to its inflated layout. The constructor looks up each view by id, casts the
 * ones that back fields, and attaches a debouncing listener that forwards every click to the
 * fragment's single onClick, which tells the views apart by id. Each clickable view is also kept
 * in its own field here, because five of them have no field on the fragment and unbind must reach
 * all of them to detach their listeners. Construct it once per inflated view; unbind may run only
 * once.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;
import com.youth.banner.Banner;

/**
 * Binds MeFragment's four view fields and wires nine clickable views to its onClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on its null state to reject a second
   * call.
   */
  private MeFragment target;

  private View viewTextNikeName;

  private View viewImgDefault;

  private View viewImgHeader;

  private View viewTextGlory;

  private View viewRlWallet;

  private View viewRlCollection;

  private View viewRlAbout;

  private View viewImgSetting;

  private View viewRlSatisfy;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.text_nike_name, "field 'ttNikeName' and method 'onClick'");
    target.ttNikeName = Utils.castView(view, R.id.text_nike_name, "field 'ttNikeName'", TextView.class);
    viewTextNikeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'onClick'");
    target.imgDefault = Utils.castView(view, R.id.img_default, "field 'imgDefault'", ImageView.class);
    viewImgDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onClick'");
    // imgHeader is a Banner, not an ImageView, so the cast uses the Banner class, and a mismatched
    // view type fails here at bind time.
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", Banner.class);
    viewImgHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_glory, "field 'textGlory' and method 'onClick'");
    target.textGlory = Utils.castView(view, R.id.text_glory, "field 'textGlory'", TextView.class);
    viewTextGlory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No fragment field backs this row, so the description names only the method and no cast
    // follows.
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    viewRlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onClick'");
    viewRlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_satisfy, "method 'onClick'");
    viewRlSatisfy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling it first means a repeated unbind throws
    // IllegalStateException before touching any view.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its views without keeping them reachable.
    target.ttNikeName = null;
    target.imgDefault = null;
    target.imgHeader = null;
    target.textGlory = null;

    // The listeners are removed as well, since each one holds the fragment through its captured
    // target.
    viewTextNikeName.setOnClickListener(null);
    viewTextNikeName = null;
    viewImgDefault.setOnClickListener(null);
    viewImgDefault = null;
    viewImgHeader.setOnClickListener(null);
    viewImgHeader = null;
    viewTextGlory.setOnClickListener(null);
    viewTextGlory = null;
    viewRlWallet.setOnClickListener(null);
    viewRlWallet = null;
    viewRlCollection.setOnClickListener(null);
    viewRlCollection = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewRlSatisfy.setOnClickListener(null);
    viewRlSatisfy = null;
  }
}
