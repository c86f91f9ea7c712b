/*
 * Static help screen for real-name certification questions that closes on back and stays in the
 * shared activity list for its lifetime.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.suining.bus.R;

/**
 * 实名认证常见问题说明页
 */
public class CertProblemActivity extends BaseAcitivty {

    @OnClick({R.id.back})
    public void onClick(View view) {
        // No id check is needed because back is the only view bound to this handler.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_problem);
        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
