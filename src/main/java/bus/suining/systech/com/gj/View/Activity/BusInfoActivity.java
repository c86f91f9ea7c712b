/*
 * Displays one bus type passed in the busType extra: title, main picture, name, capacity,
 * description and any number of detail pictures, all images loaded with Glide.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Response.BusTypeResp;

import com.bumptech.glide.Glide;
import com.suining.bus.R;

/**
 * 班车车型详情：图片、车型、载客量、介绍及介绍图片（由定制申请页的车型页打开）
 */
public class BusInfoActivity extends BaseAcitivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_info);
        // The back listener is set before the extra check, so it still works when the extra is
        // missing and the screen shows no data.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        BusTypeResp busType = (BusTypeResp) getIntent().getSerializableExtra("busType");
        if (busType == null) {
            return;
        }
        setTitleText(busType.getTypeName());
        Glide.with(this).load(busType.getLogoPicUrl()).into((ImageView) findViewById(R.id.img_bus));
        ((TextView) findViewById(R.id.tt_bus_name)).setText(getString(R.string.bus_name, busType.getTypeName()));
        ((TextView) findViewById(R.id.tt_bus_capacity)).setText(getString(R.string.bus_capacity, busType.getCapacity()));
        ((TextView) findViewById(R.id.tt_detail)).setText(busType.getDetail());
        if (busType.getDetailPicUrl() != null) {
            LinearLayout pictures = findViewById(R.id.ll_pictures);
            // Each URL gets a new full-width, wrap-height ImageView, and adjustViewBounds keeps
            // its aspect ratio, so two URLs give two stacked pictures.
            for (String url : busType.getDetailPicUrl()) {
                ImageView picture = new ImageView(this);
                picture.setAdjustViewBounds(true);
                pictures.addView(picture, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                Glide.with(this).load(url).into(picture);
            }
        }
    }
}
