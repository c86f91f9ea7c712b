/*
 * Attaches a NewsAdapter.NewsHolder to its picture ImageView and title TextView, and detaches them
 * again. The constructor fills both fields. unbind nulls them and throws if it is called a second
 * time.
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

public class NewsAdapter$NewsHolder_ViewBinding implements Unbinder {
    private NewsAdapter.NewsHolder target;

    @UiThread
    public NewsAdapter$NewsHolder_ViewBinding(NewsAdapter.NewsHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is absent or the view has
        // the wrong type.
        target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
        target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgNews = null;
        target.ttTitle = null;
    }
}
