/*
 * Connects a LostAdapter.LostHolder to the order-number, status and submit-time TextViews of its
 * row, and later detaches them. The constructor stores the holder and fills its three fields.
 * unbind clears them and may run only once per binding.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LostAdapter$LostHolder_ViewBinding implements Unbinder {
    private LostAdapter.LostHolder target;

    @UiThread
    public LostAdapter$LostHolder_ViewBinding(LostAdapter.LostHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view is not a TextView.
        target.ttOrderNum = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'ttOrderNum'", TextView.class);
        target.ttUnmatch = Utils.findRequiredViewAsType(source, R.id.tt_unmatch, "field 'ttUnmatch'", TextView.class);
        target.ttSubmitTime = Utils.findRequiredViewAsType(source, R.id.tt_submit_time, "field 'ttSubmitTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LostAdapter.LostHolder target = this.target;
        // A second unbind throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttOrderNum = null;
        target.ttUnmatch = null;
        target.ttSubmitTime = null;
    }
}
