/*
 * Shows the privacy policy layout. ButterKnife's @OnClick routes the back button to onClick, which
 * finishes the activity, and the activity is registered in onCreate and unregistered in onDestroy.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.suining.bus.R;

/**
 * 隐私政策
 */
public class SecretActivity extends BaseAcitivty {

    @OnClick({R.id.back})
    public void onClick(View view) {
        // The id check keeps onClick limited to the back view, even though other ids could later
        // be added to the annotation.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret);
        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
