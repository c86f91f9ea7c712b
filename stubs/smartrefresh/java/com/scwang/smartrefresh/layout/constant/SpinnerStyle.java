// Stand-in for SmartRefreshLayout 1.1 (v1 names; not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer shows while the content moves away from it. */
public enum SpinnerStyle {
    /** It keeps its size and moves in with the content. */
    Translate,
    /** It grows with the gap the content leaves. */
    Scale
}
