/*
 * Connects a RouteInfoActivity's view fields to the views in its inflated layout and sends clicks
 * on four views to the activity's single onClick method. The constructor looks up each required
 * view by id and casts it where the field needs a typed view. It keeps the four clickable views in
 * its own fields so that unbind can detach their listeners later. unbind is meant to run once: it
 * nulls the activity's fields and the held views, and a second call throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RouteInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here is how unbind detects that the
     * bindings were already released.
     */
    private RouteInfoActivity target;

    /**
     * The clickable views are held only so unbind can remove their click listeners; the back and
     * exchange views have no field on the activity.
     */
    private View collectionView;

    private View noticeView;

    private View backView;

    private View exchangeView;

    public RouteInfoActivity_ViewBinding(final RouteInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has the wrong type,
        // so the layout and the activity fields must agree; the description string is used in that
        // error message.
        target.ttStart = Utils.findRequiredViewAsType(source, R.id.tt_start, "field 'ttStart'", TextView.class);
        target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'ttEnd'", TextView.class);
        target.rcLine = Utils.findRequiredViewAsType(source, R.id.rc_line, "field 'rcLine'", RecyclerView.class);
        target.ttCurrent = Utils.findRequiredViewAsType(source, R.id.tt_current, "field 'ttCurrent'", TextView.class);
        target.ttPSE = Utils.findRequiredViewAsType(source, R.id.tt_price_start_end, "field 'ttPSE'", TextView.class);
        target.ttLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'ttLineName'", TextView.class);
        target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
        target.ttFarDis = Utils.findRequiredViewAsType(source, R.id.tt_far_dis, "field 'ttFarDis'", TextView.class);
        // Looked up untyped first because the same view serves both as a field and as a click
        // target; the typed cast for the field follows.
        view = Utils.findRequiredView(source, R.id.tt_collection, "field 'ttCollection' and method 'onClick'");
        target.ttCollection = Utils.castView(view, R.id.tt_collection, "field 'ttCollection'", TextView.class);
        collectionView = view;
        // The listener forwards the clicked view to the activity's shared onClick, which has to
        // tell the four sources apart by view id; DebouncingOnClickListener filters rapid repeat
        // taps before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onClick'");
        target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ttNotice = Utils.findRequiredViewAsType(source, R.id.tt_notice, "field 'ttNotice'", TextView.class);
        // Back is only a click target, so no activity field is assigned, but the view is still
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_exchange, "method 'onClick'");
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RouteInfoActivity target = this.target;
        // Guards against a second unbind, after target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttStart = null;
        target.ttEnd = null;
        target.rcLine = null;
        target.ttCurrent = null;
        target.ttPSE = null;
        target.ttLineName = null;
        target.ttTime = null;
        target.ttFarDis = null;
        target.ttCollection = null;
        target.llNotice = null;
        target.ttNotice = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the held view reference is cleared.
        collectionView.setOnClickListener(null);
        collectionView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        backView.setOnClickListener(null);
        backView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
    }
}
