/*
 * Shows a notice's title, time and content taken straight from the title, time and content string
 * extras; a missing extra leaves that text view empty.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.suining.bus.R;

/**
 * 线路公告详情：标题、发布时间、内容（由线路实时信息页的公告栏打开）
 */
public class BusNoticeActivity extends BaseAcitivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_notice);
        // Unlike most screens here, it does not join the shared activity list.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tt_notice_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tt_notice_time)).setText(intent.getStringExtra("time"));
        ((TextView) findViewById(R.id.tt_notice_content)).setText(intent.getStringExtra("content"));
    }
}
