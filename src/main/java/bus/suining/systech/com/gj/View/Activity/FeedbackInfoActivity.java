/*
 * Shows one past feedback entry passed in by the caller: its type text, description and creation
 * time. When the status is "1" it also shows the reply and its update time; otherwise the reply
 * block is hidden. The entry is a serializable MyFeedbackResp stored under "feedback" inside a
 * bundle extra that is also named "feedback".
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.suining.systech.com.gj.a.line.FeedbackCodes;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class FeedbackInfoActivity extends BaseAcitivty {

    @BindView(R.id.tt_3)
    TextView ttQType;

    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;

    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;

    @BindView(R.id.tt_answer_content)
    TextView ttAContent;

    @BindView(R.id.tt_question_content)
    TextView ttQContent;

    @BindView(R.id.tt5)
    TextView ttTime1;

    @BindView(R.id.tt_6)
    TextView ttTime2;

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_info);
        registerActivity( this);
        ButterKnife.bind(this);
        initFeedbackInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    /**
     * 初始化信息的函数
     */
    private void initFeedbackInfo() {
        // Any failure here, such as a missing bundle or entry, is only logged. The screen then
        // keeps whatever the layout shows by default.
        try {
            Intent intent = getIntent();
            Bundle b = intent.getBundleExtra("feedback");
            MyFeedbackResp myFeedbackResp = (MyFeedbackResp)b.getSerializable("feedback");
            // The type text comes from FeedbackCodes, looked up by the entry's large type and
            // small type together.
            ttQType.setText(FeedbackCodes.getDescription(myFeedbackResp.getLargeType(),myFeedbackResp.getSmallType()));
            ttQContent.setText(myFeedbackResp.getDescription());
            ttTime2.setText(myFeedbackResp.getCreateTime());
            // Only status "1" counts as answered; any other value, null included, hides the answer
            // layout. Putting the literal first avoids a null check on the status.
            if("1".equals(myFeedbackResp.getFeedbackStatus())) {
                ttAContent.setText(myFeedbackResp.getBackContent());
                ttTime1.setText(myFeedbackResp.getUpdateTime());
            } else {
                rlAnswer.setVisibility(View.GONE);
            }
        } catch(Exception ex) {
            AppLog.logError("FeedbackInfoActivity","初始化失败 " + ex.toString());

        }
    }
}
