/*
 * Binding class for CropActivity that binds nothing; unbind does nothing.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class CropActivity_ViewBinding implements Unbinder {
  @Deprecated
  public CropActivity_ViewBinding(CropActivity target, View source) {
    // Forwards the source view's context to the constructor that takes a Context.
    this(target, source.getContext());
  }

  public CropActivity_ViewBinding(CropActivity target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
