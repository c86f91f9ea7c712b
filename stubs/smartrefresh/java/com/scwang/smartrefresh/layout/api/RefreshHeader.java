// Stand-in for SmartRefreshLayout 1.1 (v1 names; not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The part shown above the content while it is pulled down and refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
