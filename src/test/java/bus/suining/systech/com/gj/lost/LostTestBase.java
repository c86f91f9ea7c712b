package bus.suining.systech.com.gj.lost;

import android.app.Application;
import android.app.Dialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bus.suining.systech.com.gj.AppTestBase;

/** The application and the latest dialog, as the lost-and-found tests use them. */
abstract class LostTestBase extends AppTestBase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
