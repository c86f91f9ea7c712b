// Stand-in for SmartRefreshLayout 1.1 (v1 names; not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** What a header and a footer have in common: their view and how it shows. */
public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();
}
