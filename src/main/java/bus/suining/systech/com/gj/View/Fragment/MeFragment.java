/*
 * Shows the signed-in user's name, avatar and real-name certification badge, and turns taps on the
 * profile area into navigation that depends on the login and certification state read from
 * UserPrefs. refreshUserInfo repaints the name and avatar when the view is created and on every
 * resume, and onStart repaints the badge. Both store the phone number in account, which the badge
 * and collection taps reuse. The profile, settings and about screens start with request code 1 so
 * onActivityResult can react to their result codes, while the other screens start plainly. Methods
 * that read rootView's context cannot run before onCreateView has set it.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bus.suining.systech.com.gj.View.Activity.AboutActivity;
import bus.suining.systech.com.gj.View.Activity.CertOneActivity;
import bus.suining.systech.com.gj.View.Activity.CertPassActivity;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.NegativeActivity;
import bus.suining.systech.com.gj.View.Activity.ProfileActivity;
import bus.suining.systech.com.gj.View.Activity.SettingActivity;
import bus.suining.systech.com.gj.View.Activity.WalletActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.navigation.NavigatorKt;
import bus.suining.systech.com.gj.util.GlideImageLoader;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeFragment extends Fragment {
    private final static String TAG = MeFragment.class.getSimpleName();
    private View rootView;
    @BindView(R.id.text_nike_name)
    TextView ttNikeName;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.img_header)
    Banner imgHeader;
    @BindView(R.id.text_glory)
    TextView textGlory;

    /**
     * Phone number cached by refreshUserInfo and onStart. The glory and collection taps check
     * certification against this cached value, while checkLoginAndCert reads the number afresh.
     */
    private String account;

    public MeFragment() {
        // Required empty public constructor
    }


    /**
     * Single click handler for every bound view, dispatched by view id.
     */
    @OnClick({R.id.img_default, R.id.img_header, R.id.text_nike_name,
            R.id.img_setting, R.id.rl_wallet, R.id.text_glory,
            R.id.rl_about, R.id.rl_collection,R.id.rl_satisfy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default:
            case R.id.img_header:
            case R.id.text_nike_name:
                // Guests who tap the name or avatar go to login. A logged-in user gets the profile
                // screen, whose result arrives in onActivityResult with request code 1.
                if (UserPrefs.isLoggedIn(rootView.getContext()))
                    startActivityForResult(new Intent(rootView.getContext(), ProfileActivity.class), 1);
                else
                    goLogin();
                break;
            case R.id.img_setting:
                startActivityForResult(new Intent(rootView.getContext(), SettingActivity.class), 1);
                break;
            case R.id.rl_about:
                startActivityForResult(new Intent(rootView.getContext(), AboutActivity.class), 1);
                break;
            case R.id.text_glory:
            case R.id.rl_collection:
                // Three outcomes: a user who is not logged in gets a toast and stays here, a
                // certified user gets the certificate pass screen, and anyone else gets the first
                // certification step.
                if (!UserPrefs.isLoggedIn(rootView.getContext())) {
                    ToastUtil.show(rootView.getContext(), "请先登录账号", 2000);
                } else if (UserPrefs.isCertified(rootView.getContext(),account )) {
                    Intent intent = new Intent(rootView.getContext(), CertPassActivity.class);
                    rootView.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(rootView.getContext(), CertOneActivity.class);
                    rootView.getContext().startActivity(intent);
                }
                break;
            case R.id.rl_wallet:
                // Opens the wallet only for a logged-in, certified user. When checkLoginAndCert
                // returns false it has already shown a toast with the reason.
                if(checkLoginAndCert()) {
                    Intent intent = new Intent(rootView.getContext(), WalletActivity.class);
                    rootView.getContext().startActivity(intent);
                }
                break;
            case R.id.rl_satisfy:
                if(checkLoginAndCert())
                    startActivity(new Intent(rootView.getContext(), NegativeActivity.class));
            default:
                break;
        }
    }

    /**
     * Checks in a fixed order so the toast names the first missing step: login is tested before
     * certification, and certification is keyed by the stored phone number.
     */
    private boolean checkLoginAndCert(){
        if(!UserPrefs.isLoggedIn(rootView.getContext())) {
            ToastUtil.show(rootView.getContext(),"请先登录账号",2000);
            return false;
        }
        if(UserPrefs.isCertified(rootView.getContext(), UserPrefs.getPhoneNumber(rootView.getContext()))== false){
            ToastUtil.show(rootView.getContext(),"请先实名认证",2000);
            return false;
        }
        return true;
    }


    private void goLogin() {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        NavigatorKt.openLogin(Objects.requireNonNull(getActivity()));
    }

    private void refreshUserInfo() {

        account=UserPrefs.getPhoneNumber(rootView.getContext());

        if (UserPrefs.isLoggedIn(rootView.getContext()))
            ttNikeName.setText(UserPrefs.getNickName(rootView.getContext()));
        else
            ttNikeName.setText("登录/注册");

        // A stored header picture is shown through the Banner as a one-image list and the default
        // image is hidden. With no picture the default image shows instead, so after either branch
        // exactly one of the two views is visible.
        if(UserPrefs.getHeaderPic(rootView.getContext())!=null) {
            List<String> imglist = new ArrayList<>();
            imglist.add(UserPrefs.getHeaderPic(rootView.getContext()));
            imgHeader.setImageLoader(new GlideImageLoader("circular"));
            imgHeader.setImages(imglist);
            imgHeader.start();
            imgHeader.setVisibility(View.VISIBLE);
            imgDefault.setVisibility(View.GONE);
            AppLog.logDebug(TAG, "设置用户头像");
        }else{
            imgHeader.setVisibility(View.GONE);
            imgDefault.setVisibility(View.VISIBLE);
            AppLog.logDebug(TAG, "设置默认头像");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 ("去乘车") switches MainActivity, through its static instance, to the ride
        // tab. Result 2 refreshes the shown user info.
        if (requestCode == 1 && resultCode == 0) {
            MainActivity.instance.showFragment(MainActivity.rideTab);
        } else if (requestCode == 1 && resultCode == 2) {
            refreshUserInfo();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        // Fields bound here are used by refreshUserInfo just below and later by onStart, so
        // binding must come before both.
        ButterKnife.bind(this, rootView);

        refreshUserInfo();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each resume so that values written to UserPrefs while another screen was in
        // front show up on return.
        refreshUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();

        account=UserPrefs.getPhoneNumber(rootView.getContext());

        // Badge states: a certified account shows the pass icon and text; the "游客" account hides
        // the badge but keeps its space (INVISIBLE, not GONE); any other account shows the
        // not-certified icon and text.
        if (UserPrefs.isCertified(rootView.getContext(), account)) {
            textGlory.setVisibility(View.VISIBLE);
            Drawable left = ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.certified);
            textGlory.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            textGlory.setText(R.string.profile_cert_pass);
        }else if(account.equals("游客")){
            textGlory.setVisibility(View.INVISIBLE);
        } else {
            textGlory.setVisibility(View.VISIBLE);
            Drawable left = ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.not_certified);
            textGlory.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            textGlory.setText(R.string.profile_cert_none);
        }
    }
}
