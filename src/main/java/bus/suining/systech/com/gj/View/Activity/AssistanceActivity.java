/*
 * Static help screen for lost and found that closes on back and stays in the shared activity list
 * for its lifetime.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.suining.bus.R;

/**
 * 失物招领帮助说明页
 */
public class AssistanceActivity extends BaseAcitivty {

    @OnClick({R.id.back})
    public void onClick(View view) {
        // No id check is needed because back is the only view bound to this handler.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistance);
        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
