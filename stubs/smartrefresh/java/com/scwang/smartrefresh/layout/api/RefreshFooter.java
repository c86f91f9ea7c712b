// Stand-in for SmartRefreshLayout 1.1 (v1 names; not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The part shown below the content while it is pulled up and loading more. */
public interface RefreshFooter extends RefreshInternal {
}
