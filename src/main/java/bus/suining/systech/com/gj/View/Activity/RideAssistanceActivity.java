/*
 * Shows the ride-code help page. Its back button finishes the activity, and registerActivity in
 * onCreate is paired with unregisterActivity in onDestroy.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.suining.bus.R;

/**
 * @功能 乘车帮助（乘车码页面的帮助说明）
 */
public class RideAssistanceActivity extends BaseAcitivty {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_assistance);
        registerActivity(this);
        // findViewById only finds the back view after setContentView has inflated the layout, so
        // this line must follow it.
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
