/*
 * Finds a search-history row's text, delete icon and outer container, stores them in a
 * SearchHolder, and sets all three back to null on unbind. Only the first unbind succeeds, because
 * target is cleared before the fields.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class SearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchHolder target;

  public SearchAdapter$SearchHolder_ViewBinding(SearchAdapter.SearchHolder target, View source) {
    this.target = target;

    target.ttRecord = Utils.findRequiredViewAsType(source, R.id.tt_record, "field 'ttRecord'", TextView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDel'", ImageView.class);
    // Looked up as a plain View with no type check, because the holder field is declared as View.
    // Any view with this id is accepted.
    target.rl_out = Utils.findRequiredView(source, R.id.rl_out, "field 'rl_out'");
  }

  @Override
  public void unbind() {
    SearchAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttRecord = null;
    target.imgDel = null;
    target.rl_out = null;
  }
}
