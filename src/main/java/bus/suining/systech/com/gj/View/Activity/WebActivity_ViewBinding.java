/*
 * Binds WebActivity's webView and mLoadingProgress fields to views in a source view, and forwards
 * debounced clicks on the back view to target.onClick. unbind nulls both fields and the back
 * listener. Because it clears target first, a second call to unbind throws IllegalStateException.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewBack;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'mLoadingProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept so that unbind can detach its listener.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mLoadingProgress = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
