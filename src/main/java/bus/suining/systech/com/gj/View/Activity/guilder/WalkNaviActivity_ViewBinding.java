/*
 * Sets WalkNaviActivity.mAMapNaviView to the view with id navi_view found under a given root, and
 * nulls it again on unbind.
 */
package bus.suining.systech.com.gj.View.Activity.guilder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.suining.bus.R;

/**
 * WalkNaviActivity的ViewBinding
 */
public class WalkNaviActivity_ViewBinding implements Unbinder {
    private WalkNaviActivity target;

    public WalkNaviActivity_ViewBinding(WalkNaviActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if navi_view is missing or is not an AMapNaviView.
        target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    }

    @Override
    public void unbind() {
        WalkNaviActivity target = this.target;
        // unbind works only once, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAMapNaviView = null;
    }
}
