/*
 * Finds the footer's clear text view and stores it in a FooterHolder, then sets it to null on
 * unbind. target is cleared first, so a repeated unbind throws IllegalStateException.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class SearchAdapter$FooterHolder_ViewBinding implements Unbinder {
  private SearchAdapter.FooterHolder target;

  public SearchAdapter$FooterHolder_ViewBinding(SearchAdapter.FooterHolder target, View source) {
    this.target = target;

    // Required lookup: if tt_clean is missing or is not a TextView, it fails here and the message
    // names the field.
    target.tt_clean = Utils.findRequiredViewAsType(source, R.id.tt_clean, "field 'tt_clean'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_clean = null;
  }
}
