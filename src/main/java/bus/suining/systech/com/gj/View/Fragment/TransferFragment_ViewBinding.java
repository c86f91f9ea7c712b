/*
 * Binds TransferFragment's views and click handlers from an inflated layout, and releases them
 * again in unbind. The constructor looks up each required view by id and fills the fragment's
 * fields for its two lists and three text views. Clicks on six views all go to the fragment's
 * single onClick through debouncing listeners. The click views are kept here so that unbind can
 * detach their listeners; unbind clears the fragment's fields and may run only once.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class TransferFragment_ViewBinding implements Unbinder {
    private TransferFragment target;

    private View startView;
    private View endView;
    private View queryView;
    private View clearEndView;
    private View exchangeView;
    private View clearView;

    @UiThread
    public TransferFragment_ViewBinding(final TransferFragment target, View source) {
        this.target = target;

        View view;
        target.rcRecord = Utils.findRequiredViewAsType(source, R.id.rc_record, "field 'rcRecord'", RecyclerView.class);
        target.rcMethod = Utils.findRequiredViewAsType(source, R.id.rc_method, "field 'rcMethod'", RecyclerView.class);
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tt_start, "field 'ttStart' and method 'onClick'");
        target.ttStart = Utils.castView(view, R.id.tt_start, "field 'ttStart'", TextView.class);
        startView = view;
        // The debouncing listener drops repeated clicks in quick succession, so a double tap does
        // not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_end, "field 'ttEnd' and method 'onClick'");
        target.ttEnd = Utils.castView(view, R.id.tt_end, "field 'ttEnd'", TextView.class);
        endView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_query, "field 'text_query' and method 'onClick'");
        target.text_query = Utils.castView(view, R.id.text_query, "field 'text_query'", TextView.class);
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views have no field in the fragment and are kept here only so their
        // listeners can be removed.
        exchangeView = Utils.findRequiredView(source, R.id.img_exchange, "method 'onClick'");
        exchangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        clearEndView = Utils.findRequiredView(source, R.id.img_clear_end, "method 'onClick'");
        clearEndView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        clearView = Utils.findRequiredView(source, R.id.img_clear, "method 'onClick'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcRecord = null;
        target.rcMethod = null;
        target.ttStart = null;
        target.ttEnd = null;
        target.text_query = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        this.startView.setOnClickListener(null);
        this.startView = null;
        this.endView.setOnClickListener(null);
        this.endView = null;
        this.queryView.setOnClickListener(null);
        this.queryView = null;
        this.exchangeView.setOnClickListener(null);
        this.exchangeView = null;
        this.clearEndView.setOnClickListener(null);
        this.clearEndView = null;
        this.clearView.setOnClickListener(null);
        this.clearView = null;
    }
}
