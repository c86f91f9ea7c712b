/*
 * Connects FeedbackActivity's annotated fields to views found under a given root view and sends
 * clicks on six views to its onClick method. unbind undoes all of this. The constructor looks up
 * each view by id and fails when a required view is missing or has the wrong type. It also keeps
 * the clickable views so unbind can remove their listeners. unbind may be called only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View viewChoosePic;
    private View viewBack;
    private View viewSubmit;
    private View viewDelete1;
    private View viewDelete2;
    private View viewDelete3;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.ttType1 = Utils.findRequiredViewAsType(source, R.id.text_type1, "field 'ttType1'", TextView.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.ttNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'ttNum'", TextView.class);
        target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'imgPic1'", ImageView.class);
        target.imgPic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'imgPic2'", ImageView.class);
        target.imgPic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'imgPic3'", ImageView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", FrameLayout.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", FrameLayout.class);
        target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", FrameLayout.class);
        // img_choose_pic is both a field and a click target. It is found once as a plain View,
        // cast for the imgChoose field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.img_choose_pic, "field 'imgChoose' and method 'onClick'");
        target.imgChoose = Utils.castView(view, R.id.img_choose_pic, "field 'imgChoose'", ImageView.class);
        viewChoosePic = view;
        // DebouncingOnClickListener screens out quick repeat taps before calling doClick, so a
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        // back, btn_submit and the three delete icons are bound for clicks only; the activity
        // keeps no field for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.img_delete1, "method 'onClick'");
        viewDelete1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.img_delete2, "method 'onClick'");
        viewDelete2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.img_delete3, "method 'onClick'");
        viewDelete3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity stop holding its views after unbind.
        target.ttType1 = null;
        target.etDescribe = null;
        target.ttNum = null;
        target.imgPic1 = null;
        target.imgPic2 = null;
        target.imgPic3 = null;
        target.layout1 = null;
        target.layout2 = null;
        target.layout3 = null;
        target.imgChoose = null;

        // Removing each listener breaks the link from the view back to the activity through
        // target.
        viewChoosePic.setOnClickListener(null);
        viewChoosePic = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewDelete1.setOnClickListener(null);
        viewDelete1 = null;
        viewDelete2.setOnClickListener(null);
        viewDelete2 = null;
        viewDelete3.setOnClickListener(null);
        viewDelete3 = null;
    }
}
