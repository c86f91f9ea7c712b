/*
 * Shows which page opens by default and lets the user change it in a dialog that is built on first
 * use. The choice is stored through GuidePrefs under a key taken from UserPrefs.getPhoneNumber.
 * onCreate reads that key and shows the current choice. rl_select opens the dialog, and each of
 * its two rows writes page 0 or 2, refreshes the label and closes the dialog. Leaving by the back
 * button or the back key returns result 999, while text_go_ride returns 0.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.GuidePrefs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class UIActivity extends BaseAcitivty {

    @BindView(R.id.text_page)
    TextView textPage;
    private Dialog dialog;
    private Window window;
    private RelativeLayout homeLayout;
    private RelativeLayout rideLayout;
    private ImageView homeIcon;
    private ImageView rideIcon;
    /**
     * Key for GuidePrefs; onCreate replaces this initial literal before any read.
     */
    private String userType = "游客";

    /**
     * Must run after the dialog's views are found, because it attaches listeners to homeLayout and
     * rideLayout. Each row sets both icons, so exactly one shows as selected.
     */
    private void setupDialogListeners() {

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeIcon.setImageResource(R.drawable.selected);
                rideIcon.setImageResource(R.drawable.unselected);
                GuidePrefs.setPage(UIActivity.this, userType, 0);
                refreshDefaultPageText();
                dialog.dismiss();
            }
        });
        rideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rideIcon.setImageResource(R.drawable.selected);
                homeIcon.setImageResource(R.drawable.unselected);
                GuidePrefs.setPage(UIActivity.this, userType, 2);
                refreshDefaultPageText();
                dialog.dismiss();
            }
        });
    }

    /**
     * Only the stored values 0 and 2 change the label; any other value leaves textPage unchanged.
     */
    private void refreshDefaultPageText() {
        if (GuidePrefs.getPage(this, userType) == 0) {
            textPage.setText(getString(R.string.setting_home));
        } else if (GuidePrefs.getPage(this, userType) == 2) {
            textPage.setText(getString(R.string.setting_ride));
        }

    }

    /**
     * The dialog is built once; later calls only reset the icons from the stored page before
     * showing it. Any value other than 0 is shown as the ride page.
     */
    private void showDefaultPageDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_default_page);
            window = dialog.getWindow();
            // 100 px of padding on each side, inside a full-width window centred on the screen
            // whose minimum width is the display width.
            window.getDecorView().setPadding(100, 0, 100, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0f;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

            homeIcon = window.findViewById(R.id.img_home);
            rideIcon = window.findViewById(R.id.img_ride);
            homeLayout = window.findViewById(R.id.rl_home);
            rideLayout = window.findViewById(R.id.rl_ride);
            setupDialogListeners();
        }

        if (GuidePrefs.getPage(this, userType) == 0) {
            homeIcon.setImageResource(R.drawable.selected);
            rideIcon.setImageResource(R.drawable.unselected);
        } else {
            rideIcon.setImageResource(R.drawable.selected);
            homeIcon.setImageResource(R.drawable.unselected);
        }
        dialog.dismiss();
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui);
        ButterKnife.bind(this);
        registerActivity(this);
        // The key must be read before refreshDefaultPageText, which looks up the page under it.
        userType = UserPrefs.getPhoneNumber(this);
        refreshDefaultPageText();
    }

    @OnClick({R.id.back, R.id.rl_select,R.id.text_go_ride})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The back button and the back key both return 999 and text_go_ride returns 0, so
                // the caller can tell the two exits apart.
                setResult(999);
                finish();
                break;
            case R.id.text_go_ride:
                setResult(0);
                finish();
                break;
            case R.id.rl_select:
                showDefaultPageDialog();
                break;
            default:

                break;
        }
    }


    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        unregisterActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        }

        // Other keys return false without calling the superclass handler.
        return false;
    }
}
