/*
 * Binds MainActivity's views by resource id and routes clicks on the home row, ride image, code
 * row and me row to MainActivity.onClick through ButterKnife's debouncing click listener. The
 * constructor fills the six view fields and keeps each clickable view, so unbind can remove its
 * listener later. unbind clears the fields and listeners, and may run only once per binding.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewRlHome;
    private View viewImgRide;
    private View viewRlCode;
    private View viewRlMe;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
        // img_ride is both a bound field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.img_ride, "field 'imgRide' and method 'onClick'");
        target.imgRide = Utils.castView(view, R.id.img_ride, "field 'imgRide'", ImageView.class);
        viewImgRide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
        target.textHome = Utils.findRequiredViewAsType(source, R.id.text_home, "field 'textHome'", TextView.class);
        target.textRide = Utils.findRequiredViewAsType(source, R.id.text_ride, "field 'textRide'", TextView.class);
        target.textMine = Utils.findRequiredViewAsType(source, R.id.text_mine, "field 'textMine'", TextView.class);
        // The code, home and me rows are click targets only and fill no field.
        view = Utils.findRequiredView(source, R.id.rl_code, "method 'onClick'");
        viewRlCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home, "method 'onClick'");
        viewRlHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_me, "method 'onClick'");
        viewRlMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHome = null;
        target.imgRide = null;
        target.imgMine = null;
        target.textHome = null;
        target.textRide = null;
        target.textMine = null;

        viewImgRide.setOnClickListener(null);
        viewImgRide = null;
        viewRlCode.setOnClickListener(null);
        viewRlCode = null;
        viewRlHome.setOnClickListener(null);
        viewRlHome = null;
        viewRlMe.setOnClickListener(null);
        viewRlMe = null;
    }
}
