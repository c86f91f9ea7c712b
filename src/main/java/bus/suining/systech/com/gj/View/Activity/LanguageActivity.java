/*
 * Language settings screen that shows its layout; onClick closes it when the back view is the
 * source. It does not join the shared activity list.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;

import com.suining.bus.R;

/**
 * 多语言
 */
public class LanguageActivity extends BaseAcitivty {

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
    }
}
