package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.suining.bus.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import bus.suining.systech.com.gj.View.Activity.RouteSearchActivity;

/** Shared by the bus-area tests: reading the screen, picking a place, the user's location. */
abstract class BusTestBase extends AppTestBase {

    @After
    public void forgetTheLocation() {
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lng");
        System.clearProperty("amap.citycode");
    }

    /** Where the (stand-in) location service places the user. */
    static void placeUserAt(String latitude, String longitude) {
        System.setProperty("amap.lat", latitude);
        System.setProperty("amap.lng", longitude);
    }

    static void grantLocation() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row of the list showing this text. */
    static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Whether a row of the list shows one of these views (a bus or a tram on a line's stations). */
    static boolean anyRowShows(RecyclerView list, int... viewIds) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : viewIds) {
                if (list.getChildAt(i).findViewById(id).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view of the screen's fragment of this type. */
    static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the place field, picks the first place found for the keyword and hands the pick back. */
    static void choosePlace(Activity host, View field, String keyword) {
        field.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(RouteSearchActivity.class.getName(), asked.intent.getComponent().getClassName());
        RouteSearchActivity search = Robolectric.buildActivity(RouteSearchActivity.class, asked.intent).setup().get();
        type(search, R.id.et_search, keyword);
        RecyclerView found = search.findViewById(R.id.rcv_search_result);
        await(() -> texts(found).size() > 1);
        found.getChildAt(0).performClick();
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
