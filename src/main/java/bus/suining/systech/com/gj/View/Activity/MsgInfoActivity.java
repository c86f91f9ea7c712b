/*
 * Shows one stored message in detail and lets the user step backwards through the stored list.
 * onCreate binds the views. loadData then reads all messages from MsgDao, takes the start position
 * from the "index" extra (default 0) and displays that message. Each tap on tt_next moves to the
 * previous index, marks that message read in memory and in the store, and shows it. currentIndex
 * is the shared cursor, and updateNextVisibility hides tt_next once the cursor reaches 0.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.suining.systech.com.gj.dao.MsgDao;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情页
 */
public class MsgInfoActivity extends BaseAcitivty {

    @BindView(R.id.tt_title)
    TextView ttTitle;
    @BindView(R.id.tt_time)
    TextView ttTime;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_next)
    TextView ttNext;
    private MsgDao messageStore;
    private List<InformationResp> messages = new ArrayList<>();
    private int currentIndex = 0;

    private void loadData(){
        messageStore = new MsgDao(this);
        Intent intent = getIntent();
        messages = messageStore.queryAll();
        // The index is used as given, so it must lie inside the list returned by queryAll, or
        // messages.get throws.
        currentIndex = intent.getIntExtra("index", 0);
        updateNextVisibility();
        // The first message gets setRead(true) only on its object inside showInformation; unlike
        // showPrevious, no markRead call is made here.
        showInformation(messages.get(currentIndex));
    }

    private void showPrevious(){
        // Stops at 0. Starting from index 3, three taps show 2, 1 and 0, and after that tt_next is
        // hidden.
        if(currentIndex >= 1){
            currentIndex--;
            updateNextVisibility();
            if(currentIndex <= messages.size()){
                InformationResp bean = messages.get(currentIndex);
                bean.setRead(true);
                messageStore.markRead(bean);
                showInformation(bean);
            }
        }
    }

    private void updateNextVisibility(){
        // Index 0 has no earlier entry to step back to, so the control is removed from the layout
        // rather than left clickable.
        if(currentIndex == 0){
            ttNext.setVisibility(View.GONE);
        }else{
            ttNext.setVisibility(View.VISIBLE);
        }
    }

    private void showInformation(InformationResp bean) {
        // A null entry blanks all three fields instead of failing.
        if(bean == null){
            ttTitle.setText("");
            ttTime.setText("");
            ttContent.setText("");
        }else{
            ttTitle.setText(bean.getTidingTitle());
            ttTime.setText(bean.getTidingSendDatetime());
            ttContent.setText(bean.getTidingContent());
            bean.setRead(true);
        }
    }

    @OnClick({R.id.tt_next, R.id.back})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tt_next:
                showPrevious();
                break;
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
        setContentView(R.layout.activity_msg_info);
        ButterKnife.bind(this);
        registerActivity(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
