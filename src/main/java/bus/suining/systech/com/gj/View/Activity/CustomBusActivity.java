/*
 * Entry page for the custom bus feature: back closes it, img_apply opens CustomBusApplyActivity
 * and img_process opens CustomBusListActivity. It registers itself with the base activity in
 * onCreate and unregisters in onDestroy.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class CustomBusActivity extends BaseAcitivty {



    /**
     * Every id listed here has its own case; starting the apply or list page leaves this page on
     * the back stack.
     */
    @OnClick({R.id.back, R.id.img_apply, R.id.img_process})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_apply:
                startActivity(new Intent(this,CustomBusApplyActivity.class));
                break;
            case R.id.img_process:
                startActivity(new Intent(this,CustomBusListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_bus);
        ButterKnife.bind(this);
        // Paired with unregisterActivity in onDestroy.
        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
