/*
 * Attaches a MsgAdapter.MsgHolder to the title, time and content TextViews and the read-marker
 * ImageView of its row. The constructor fills all four fields from source. unbind nulls them and
 * throws if the binding was already cleared.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class MsgAdapter$MsgHolder_ViewBinding implements Unbinder {
    private MsgAdapter.MsgHolder target;

    @UiThread
    public MsgAdapter$MsgHolder_ViewBinding(MsgAdapter.MsgHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is absent or the view has
        // another type.
        target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
        target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.imgRead = Utils.findRequiredViewAsType(source, R.id.img_read, "field 'imgRead'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgAdapter.MsgHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttTitle = null;
        target.ttTime = null;
        target.ttContent = null;
        target.imgRead = null;
    }
}
