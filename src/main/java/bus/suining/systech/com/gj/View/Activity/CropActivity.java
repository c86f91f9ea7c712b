/*
 * Shows the activity_crop layout and registers itself with the base activity for its lifetime. The
 * @OnClick annotation lists no ids, so no view is routed to the switch below.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class CropActivity extends BaseAcitivty {



    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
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
