package bus.suining.systech.com.gj.money;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bus.suining.systech.com.gj.AppTestBase;
import bus.suining.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.suining.systech.com.gj.business.RechargeBusiness;
import com.alipay.sdk.app.PayTask;

/** The user states the money jobs start from, and reading the money screens. */
abstract class MoneyTestBase extends AppTestBase {
    final Context ctx = RuntimeEnvironment.getApplication();

    /** The pay stand-in answers unpaid unless a test's own call says otherwise. */
    @After
    public void answerUnpaidAgain() {
        PayTask.answerPaidForTest(false);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Logged in with the real name checked, then logged in again: the login answer tells the app (as after the certification screens). */
    void logInAsCertifiedUser() {
        logInCertified();
        logIn();
    }

    /** An order made through the app's recharge business and paid at the stand-in. */
    void paidOrder(int cents, String type) {
        backend.markOrderPaid(unpaidOrder(cents, type));
    }

    /** An order made through the app's recharge business, not yet paid: its number. */
    String unpaidOrder(int cents, String type) {
        RechargeReq req = new RechargeReq(cents, "1");
        req.setRechargeType(type);
        assertEquals(0, call(h -> RechargeBusiness.recharge(ctx, req, h)).what);
        return lastOrder();
    }

    /** Certified, card opened and wallet topped up, then logged in again so the app knows it. */
    void logInWithCard(int balanceCents) {
        logInAsCertifiedUser();
        openCardAndTopUp(balanceCents);
    }

    void openCardAndTopUp(int balanceCents) {
        paidOrder(1000, "4");
        if (balanceCents > 0) {
            paidOrder(balanceCents, "0");
        }
        logIn();
    }

    String lastOrder() {
        List<String> orders = backend.orderNumbers(USER);
        return orders.get(orders.size() - 1);
    }
}
