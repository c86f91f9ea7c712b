// Stand-in for the AMap search SDK (AMap's servers): only the members this app uses (it implements the listener but asks for no tips).
package com.amap.api.services.help;

import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
