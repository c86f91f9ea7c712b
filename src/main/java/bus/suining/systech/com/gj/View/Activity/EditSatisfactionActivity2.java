/*
 * Shows the same rating form for one ride record, but switches between input mode and
 * already-rated mode by changing single views and the margins and background of the score
 * container. onCreate reads the record from the intent, finishes if it is missing, then inflates
 * the layout, attaches listeners and fills the views. bindData picks the mode with setCommentMode
 * before it loads any stored scores. Scores use a ten-point scale shown as half as many stars, and
 * submission doubles them back before posting. The keyboard is hidden only when a touch lands
 * outside the feedback box.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.suining.systech.com.gj.Model.Bean.Enerty.SatisfyBean;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.subscriber.SimpleSubscriber;
import bus.suining.systech.com.gj.util.DensityUtils;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.api.TravelRecordUpdateService;

import butterknife.BindView;

import com.common.lib.LogUtils;
import com.suining.bus.R;

public class EditSatisfactionActivity2 extends BaseAcitivty {

    /**
     * Assigned once in onCreate and read by bindData and submitSatisfaction. The screen finishes
     * before either of them runs if the extra is absent.
     */
    private RideRecord rideRecord;

    @BindView(R.id.tt_title)
    TextView tt_title;

    @BindView(R.id.tt_bus_name)
    TextView tt_bus_name;

    @BindView(R.id.tt_date)
    TextView tt_date;

    @BindView(R.id.tt_start_address)
    TextView tt_start_address;

    @BindView(R.id.tt_end_address)
    TextView tt_end_address;

    @BindView(R.id.rating_clean)
    RatingBar rating_clean;

    @BindView(R.id.rating_bus)
    RatingBar rating_bus;

    @BindView(R.id.rating_diver)
    RatingBar rating_driver;

    @BindView(R.id.tt_clean_score)
    TextView tt_clean_score;

    @BindView(R.id.tt_bus_score)
    TextView tt_bus_score;

    @BindView(R.id.tt_diver_score)
    TextView tt_diver_score;

    @BindView(R.id.et_feedback)
    EditText et_feedback;

    @BindView(R.id.tt_comment_info)
    TextView tt_comment_info;

    /**
     * Container whose margins and background setCommentMode switches between a flat full-width
     * block and an inset rounded card.
     */
    @BindView(R.id.lin_evaluation_out)
    LinearLayout lin_evaluation_out;

    @BindView(R.id.tt_comment_title)
    TextView tt_comment_title;

    // 详情意见内容
    @BindView(R.id.lin_feedback)
    View lin_feedback;

    @BindView(R.id.tt_upload)
    TextView tt_upload;

    /**
     * Shown only in already-rated mode, together with the saved remark text.
     */
    @BindView(R.id.view_comment_divider_line)
    View view_comment_divider_line;

    @Override
    protected void onCreate(final Bundle paramBundle) {
        super.onCreate(paramBundle);

        if (getIntent() != null) {
            rideRecord = getIntent().getParcelableExtra("rideRecord");
        }
        // Finishing before setContentView means the bound views are never touched when there is no
        // record.
        if (rideRecord == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_edit_satisfaction2);
        setTitleText(getString(R.string.evaluate_satisfied));

        // Listeners go on first, so the setRating calls in bindData already update the score
        // labels through updateScore.
        bindListeners();
        bindData();
    }

    private void bindListeners() {
        RatingBar.OnRatingBarChangeListener listener;

        listener = (ratingBar, rating, fromUser) -> updateScore(rating, rating_clean, tt_clean_score);
        rating_clean.setOnRatingBarChangeListener(listener);

        listener = (ratingBar, rating, fromUser) -> updateScore(rating, rating_bus, tt_bus_score);
        rating_bus.setOnRatingBarChangeListener(listener);

        listener = (ratingBar, rating, fromUser) -> updateScore(rating, rating_driver, tt_diver_score);
        rating_driver.setOnRatingBarChangeListener(listener);

        // The upload text acts as the submit button and is visible only in input mode.
        tt_upload.setOnClickListener(v -> submitSatisfaction());

        // setFilters replaces every filter on the feedback box with this single EmojiFilter,
        // dropping any length limit set in the layout.
        et_feedback.setFilters(new InputFilter[]{new StationSearchActivity.EmojiFilter()});
    }

    private void bindData() {

        final int serviceQuality = rideRecord.getServiceQuality();
        final int healthQuality = rideRecord.getHealthQuality();
        final int opcardService = rideRecord.getOpcardService();
        boolean hasScore = serviceQuality > 0 || healthQuality > 0 || opcardService > 0;
        // The record counts as rated when any stored score is positive. The layout mode is set
        // first, then the bars are filled and locked with setIsIndicator; a stored 9 shows as 4.5
        // stars.
        setCommentMode(hasScore);
        if (hasScore) {
            rating_clean.setRating(healthQuality / 2.0f);
            rating_clean.setIsIndicator(true);

            rating_bus.setRating(serviceQuality / 2.0f);
            rating_bus.setIsIndicator(true);

            rating_driver.setRating(opcardService / 2.0f);
            rating_driver.setIsIndicator(true);

            String remark = rideRecord.getRemark();
            tt_comment_info.setText(remark);
        }
        tt_bus_name.setText(rideRecord.getLineName());
        tt_date.setText(rideRecord.getStartTravelTime());
        tt_start_address.setText(rideRecord.getStartSite());
        tt_end_address.setText(rideRecord.getEndSite());

        // Scrolls back to the top after the content is filled.
        ScrollView scroll_out = findViewById(R.id.scroll_out);
        scroll_out.smoothScrollTo(0, 0);
    }

    /**
     * Compares the event's raw screen coordinates with the view's on-screen bounds, edges
     * included. For a view at left 100 and width 200, raw x values from 100 to 300 count as inside
     * and 301 does not. Both sides must use screen coordinates, which is why getRawX and
     * getLocationOnScreen are paired.
     */
    private boolean isTouchInside(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return !(ev.getRawX() < left
                || ev.getRawX() > left + view.getWidth()
                || ev.getRawY() < top
                || ev.getRawY() > top + view.getHeight());
    }

    /**
     * A rating under half a star is set back to 0.5, which re-enters this listener with 0.5, so a
     * touched bar never reaches zero. Other values colour the label orange and show the doubled
     * score, so 2.5 stars reads as 5.
     */
    private void updateScore(float score, RatingBar ratingSource, TextView scoreView) {
        if (score < 0.5f) {
            ratingSource.setRating(0.5f);
            return;
        }

        Resources res = getResources();
        scoreView.setTextColor(res.getColor(R.color.text_orange));
        int score2 = (int) (score * 2.0f);
        String formattedString = res.getString(R.string.score_cell, score2);
        scoreView.setText(formattedString);
    }

    /**
     * Stops at the first bar still at zero and names that score in a toast. Since updateScore
     * keeps a touched bar at 0.5 or above, only an untouched bar can be zero.
     */
    private void submitSatisfaction() {
        float cleanScore = rating_clean.getRating();
        if (cleanScore <= 0.0f) {
            ToastUtil.show(EditSatisfactionActivity2.this, "请先对卫生整洁度打分", 2000);
            return;
        }

        final float busScore = rating_bus.getRating();
        if (busScore <= 0.0f) {
            ToastUtil.show(EditSatisfactionActivity2.this, "请先对乘车舒适度打分", 2000);
            return;
        }

        final float driverScore = rating_driver.getRating();
        if (driverScore <= 0.0f) {
            ToastUtil.show(EditSatisfactionActivity2.this, "请先对司机满意度打分", 2000);
            return;
        }

        SatisfyBean entity = null;
        try {
            // Scores are doubled to the ten-point scale, so 3.5 stars is sent as 7. A failure
            // while building the bean is logged and nothing is sent.
            entity = new SatisfyBean(rideRecord.getTradeId(), (int) (cleanScore * 2), (int) (busScore * 2), (int) (driverScore * 2),
                    rideRecord.getEndTravelTime(), et_feedback.getText().toString());
        } catch (Exception e) {
            LogUtils.error("transfer error " + e.getMessage());
        }
        if (entity == null) {
            return;
        }
        // Status 0 thanks the user, reports RESULT_OK and closes the screen. Any other status
        // shows the server message and keeps the form open.
        RetrofitClient.request(RetrofitClient.createService(TravelRecordUpdateService.class)
                .updateTravelRecord(HeaderParams.getUserHeaders(this), entity), new SimpleSubscriber<CommonResp<Object>>(this) {
            @Override
            public void onNext(CommonResp<Object> resp) {
                LogUtils.debug("result status = " + resp.getStatus());
                LogUtils.debug("result msg = " + resp.getMsg());
                if (resp.getStatus() == 0) {
                    ToastUtil.show(EditSatisfactionActivity2.this, "感谢您的反馈", 2000);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(EditSatisfactionActivity2.this, resp.getMsg(), 1500);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // true 表示以已评价模式显示（隐藏输入与提交）
    private void setCommentMode(boolean commentMode) {
        // Rated mode hides the input title, the feedback box and the upload button, shows the
        // saved remark and divider, and makes the container flush with no margins on a plain white
        // background.
        if (commentMode) {
            tt_comment_title.setVisibility(View.GONE);
            lin_feedback.setVisibility(View.GONE);
            tt_upload.setVisibility(View.GONE);
            tt_comment_info.setVisibility(View.VISIBLE);
            view_comment_divider_line.setVisibility(View.VISIBLE);

            // The cast needs the parent layout to give margin-capable layout params.
            // setLayoutParams is called so the changed margins are applied.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lin_evaluation_out.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.topMargin = 0;
            lin_evaluation_out.setLayoutParams(params);
            lin_evaluation_out.setBackgroundResource(R.color.white);

        } else {
            tt_comment_title.setVisibility(View.VISIBLE);
            lin_feedback.setVisibility(View.VISIBLE);
            tt_upload.setVisibility(View.VISIBLE);
            tt_comment_info.setVisibility(View.GONE);
            view_comment_divider_line.setVisibility(View.GONE);

            // Input mode insets the container by 15dp on the sides, with a top margin four thirds
            // of that. The division is integer and runs first: a 45 px padding gives 45 / 3 * 4 =
            // 60, while 31 px gives 10 * 4 = 40.
            int padding = DensityUtils.dp2px(this, 15.0);
            int paddingTop = padding / 3 * 4;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lin_evaluation_out.getLayoutParams();
            params.leftMargin = padding;
            params.rightMargin = padding;
            params.topMargin = paddingTop;
            lin_evaluation_out.setLayoutParams(params);
            lin_evaluation_out.setBackgroundResource(R.drawable.bg_white_corner);
        }
    }

    /**
     * Runs for every event in a gesture, including moves and lifts. Touching the feedback box
     * keeps the keyboard open; any touch elsewhere hides it before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isTouchInside(et_feedback, ev)) {
            DensityUtils.hideKeyboard(this);
        }

        return super.dispatchTouchEvent(ev);
    }

}
