// Stand-in for the AMap search SDK (AMap's servers: answers computed from stubs/server/data): only the members this app calls.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** Tips while typing: the places and stations whose name contains the text, on the main thread. */
public class Inputtips {
    private static final int MAX_TIPS = 10;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        mainHandler.post(() -> {
            List<Tip> tips = new ArrayList<>();
            for (PoiItem item : CityData.get().findPois(query.keyword)) {
                if (tips.size() == MAX_TIPS) {
                    break;
                }
                tips.add(new Tip(item.getTitle(), item.getLatLonPoint(), item.getAdName()));
            }
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
