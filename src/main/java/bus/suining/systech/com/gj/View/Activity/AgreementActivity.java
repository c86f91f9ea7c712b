/*
 * Shows the user agreement text from a string resource, with a back button that closes the screen.
 * It joins the shared activity list in onCreate and leaves it in onDestroy.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.suining.bus.R;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseAcitivty {
    @BindView(R.id.tt_agreement)
    TextView ttAgreement;

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        registerActivity(this);
        // Must run after setContentView, because the ButterKnife binding done there fills
        // ttAgreement.
        ttAgreement.setText(R.string.agreement_content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
