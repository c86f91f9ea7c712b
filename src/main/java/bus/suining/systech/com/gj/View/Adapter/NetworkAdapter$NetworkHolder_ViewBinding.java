/*
 * Attaches a NetworkAdapter.NetworkHolder to the name, opening-time, phone and location TextViews
 * of its row, and detaches them again. The constructor fills the four fields from source. unbind
 * nulls them once and throws IllegalStateException on a second call.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class NetworkAdapter$NetworkHolder_ViewBinding implements Unbinder {
    private NetworkAdapter.NetworkHolder target;

    @UiThread
    public NetworkAdapter$NetworkHolder_ViewBinding(NetworkAdapter.NetworkHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing or the view is
        // not a TextView.
        target.name = Utils.findRequiredViewAsType(source, R.id.text_net_name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.text_net_time, "field 'time'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.text_net_phone, "field 'phone'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.text_net_location, "field 'location'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkAdapter.NetworkHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.time = null;
        target.phone = null;
        target.location = null;
    }
}
