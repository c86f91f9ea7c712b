// Stand-in for the AMap search SDK (AMap's servers: answers computed from stubs/server/data): only the members this app calls.
package com.amap.api.services.core;

import android.content.Context;

/**
 * The SDK asks apps to report that its privacy terms were shown and agreed to before searching.
 * The stand-in's searches send nothing anywhere, so the report is accepted and needs no record.
 */
public class ServiceSettings {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
