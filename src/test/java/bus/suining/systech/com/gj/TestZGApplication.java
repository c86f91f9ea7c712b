package bus.suining.systech.com.gj;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

import bus.suining.systech.com.gj.Model.Application.ZGApplication;
import bus.suining.systech.com.gj.business.CustomMessageHandler;
import bus.suining.systech.com.gj.business.FareCalculator;
import bus.suining.systech.com.gj.business.TripBusiness;
import bus.suining.systech.com.gj.dao.DatabaseHelper;
import bus.suining.systech.com.gj.session.LogoutHelper;

/**
 * The app under test (robolectric.properties). A test's application and windows end with the test, but the
 * app keeps two dialogs, the forced-logout flag and the singletons that hold the database or the stored line
 * data in static fields; each test starts without them, as a new install would.
 */
public class TestZGApplication extends ZGApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        clear(LogoutHelper.class, "alertDialog", null);
        clear(LogoutHelper.class, "resetting", false);
        clear(CustomMessageHandler.class, "logoutDialog", null);
        clear(DatabaseHelper.class, "instance", null);
        clear(TripBusiness.class, "instance", null);
        clear(FareCalculator.class, "instance", null);
    }

    private static void clear(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
