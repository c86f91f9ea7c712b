// Stand-in for the AMap search SDK (AMap's servers: answers computed from stubs/server/data): only the members this app calls.
package com.amap.api.services.help;

/** The typed text to find tips for (the city is not needed: the data holds one city). */
public class InputtipsQuery {
    final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }
}
