package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.suining.bus.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bus.suining.systech.com.gj.AppTestBase;
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.View.Activity.ProfileActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;
import bus.suining.systech.com.gj.business.LoginBusiness;
import bus.suining.systech.com.gj.business.SendMsgBusiness;

/** The account screens' shared steps: where a screen led, an SMS-code login, the login pages, the profile. */
abstract class AccountTestBase extends AppTestBase {

    /** The name of the screen the activity started last (and takes it off the list). */
    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** SMS-code login (sends the code, then logs in with it) through the app's own businesses. */
    void smsLogIn(String phone) {
        call(handler -> SendMsgBusiness.sendMsg(RuntimeEnvironment.getApplication(), new MsgReq(phone, "login"), handler));
        LoginBodyReq body = new LoginBodyReq(phone, backend.lastSmsCode(phone), "login", "", "test-device", "");
        assertEquals(0, call(handler -> LoginBusiness.login(RuntimeEnvironment.getApplication(), body, handler)).what);
    }

    /** A page of the login screen (0 password, 1 SMS code), once its pager has laid it out. */
    static View loginPage(LoginKTActivity login, int position) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) login.findViewById(R.id.page_2)).getChildAt(0);
        await(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The profile screen, once its loading dialog (shown while it asks for the profile) has closed. */
    static ProfileActivity openProfile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return profile;
    }
}
