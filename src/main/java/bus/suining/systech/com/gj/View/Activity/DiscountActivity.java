/*
 * Shows a discount screen whose title and image the launching Intent can set. onCreate binds the
 * views, registers the activity and calls initContent. Back finishes the screen, and onDestroy
 * unregisters it.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bus.suining.systech.com.gj.util.StringUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

/**
 * @功能 精彩优惠
 */
public class DiscountActivity extends BaseAcitivty {
  @BindView(R.id.img_not_open)
  ImageView imgNotOpen;
  @BindView(R.id.tt_title)
  TextView ttTitle;

  /**
   * @function 初始化界面
   */
  private void initContent() {
    Intent intent = getIntent();
    String title = intent.getStringExtra("title");
    String picName = intent.getStringExtra("pic");
    // A missing or empty title extra keeps the layout's own title.
    if (!StringUtil.isEmpty(title)) {
      ttTitle.setText(title);
    }
    // Only the exact value smartShop swaps the image. Any other value, including null, keeps the
    // layout's image; calling equals on the literal makes a null extra safe to compare.
    if ("smartShop".equals(picName)) {
      imgNotOpen.setImageResource(R.drawable.smart_shop);
    }
  }

  @OnClick({
      R.id.back
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        DiscountActivity.this.finish();
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_discount);
    ButterKnife.bind(this);
    registerActivity(this);

    initContent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterActivity(this);
  }
}
