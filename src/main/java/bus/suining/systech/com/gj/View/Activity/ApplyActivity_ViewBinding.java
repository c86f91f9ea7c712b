/*
 * Connects ApplyActivity's views to its fields by resource id and sends taps on seven views to its
 * onClick. Each tap goes through a DebouncingOnClickListener, and the seven ids match the
 * activity's @OnClick list. The constructor must run before the activity touches its bound fields.
 * unbind clears those fields and listeners and may run only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class ApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ApplyActivity target;

    /**
     * Kept only so unbind can detach each listener it attached.
     */
    private View viewSubmit;
    private View viewImgDelete;
    private View viewImgPhoto;
    private View viewStation;
    private View viewLostTime;
    private View viewType;
    private View viewBack;

    public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
        this.target = target;

        View view;
        // The Required lookups fail at once when an id is missing from the layout, and the quoted
        // description names the member in that error.
        target.ttName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'ttName'", TextView.class);
        target.ttPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'ttPhone'", TextView.class);
        target.ttStation = Utils.findRequiredViewAsType(source, R.id.text_station, "field 'ttStation'", TextView.class);
        target.ttData = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'ttData'", TextView.class);
        target.ttType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttType'", TextView.class);
        target.ttNum = Utils.findRequiredViewAsType(source, R.id.tt_num, "field 'ttNum'", TextView.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
        // img_photo is both a field and a click target, so it is looked up once as a View and then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onClick'");
        target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        viewImgPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDel' and method 'onClick'");
        target.imgDel = Utils.castView(view, R.id.img_delete, "field 'imgDel'", ImageView.class);
        viewImgDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // back, rl_lost_time, rl_type and rl_station are click targets only, with no field to
        // fill.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_lost_time, "method 'onClick'");
        viewLostTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
        viewType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_station, "method 'onClick'");
        viewStation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        viewSubmit = view;
        // The submit tap passes this debouncing listener and then the activity's own ClickDebounce
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyActivity target = this.target;
        // A second call throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before listeners are detached; the stored views still hold their own
        // references, so the order does not matter.
        target.ttName = null;
        target.ttPhone = null;
        target.ttStation = null;
        target.ttData = null;
        target.ttType = null;
        target.ttNum = null;
        target.etInfo = null;
        target.imgPhoto = null;
        target.imgDel = null;

        viewImgPhoto.setOnClickListener(null);
        viewImgPhoto = null;
        viewImgDelete.setOnClickListener(null);
        viewImgDelete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLostTime.setOnClickListener(null);
        viewLostTime = null;
        viewType.setOnClickListener(null);
        viewType = null;
        viewStation.setOnClickListener(null);
        viewStation = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
