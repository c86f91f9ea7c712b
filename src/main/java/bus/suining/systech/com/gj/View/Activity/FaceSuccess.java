/*
 * Screen shown after a successful face verification. It registers with the base activity on create
 * and unregisters on destroy, and both its use-card and back controls simply finish it.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class FaceSuccess extends BaseAcitivty {

    @OnClick({R.id.btn_use_card, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two ids share one branch through fall-through, so both just close the screen.
            case R.id.btn_use_card:
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_success);
        ButterKnife.bind(this);
        registerActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

}
