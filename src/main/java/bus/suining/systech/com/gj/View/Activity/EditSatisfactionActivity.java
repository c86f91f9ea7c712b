/*
 * Shows one ride record and lets the rider score it on three rating bars (cleanliness, ride
 * comfort, driver) with optional free-text feedback, or shows an earlier rating read-only.
 * onCreate takes the record from the intent and finishes at once if it is absent. Otherwise it
 * inflates the layout, attaches listeners and fills the views. Scores are stored on a ten-point
 * scale and shown as half that many stars. Submitting doubles the star values back, posts them
 * through Retrofit, and on status 0 returns RESULT_OK and closes.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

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

public class EditSatisfactionActivity extends BaseAcitivty {

    private RideRecord rideRecord;

    /**
     * Hides the soft keyboard on every touch, including touches inside the feedback box, then
     * passes the event on unchanged so normal dispatch still happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        LogUtils.debug("dispatchTouchEvent ---->");
        DensityUtils.hideKeyboard(this);
        return super.dispatchTouchEvent(paramMotionEvent);
    }

    @Override
    protected void onCreate(final Bundle paramBundle) {
        super.onCreate(paramBundle);

        // The record arrives as a Parcelable extra under the key "rideRecord". Without it the
        // screen finishes before setContentView, so none of the bound views are ever touched.
        if (getIntent() != null) {
            rideRecord = getIntent().getParcelableExtra("rideRecord");
        }
        if (rideRecord == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_edit_satisfaction);
        setTitleText(getString(R.string.evaluate_satisfied));

        // Listeners are attached before bindData, so the setRating calls there already reach
        // updateScore and fill in the score labels.
        bindListeners();
        bindData();
    }

    @BindView(R.id.group_no_comment)
    Group group_no_comment;

    @BindView(R.id.group_comment)
    Group group_comment;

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

    @BindView(R.id.tt_upload)
    TextView btn_upload;

    /**
     * Routes each rating bar to updateScore with its own bar and score label, and makes the upload
     * text act as the submit button. It also gives the feedback box a single EmojiFilter;
     * setFilters replaces any filters the field already had, including a length limit from the
     * layout.
     */
    private void bindListeners() {
        RatingBar.OnRatingBarChangeListener listener;

        listener = (ratingBar, rating, fromUser) -> updateScore(rating, rating_clean, tt_clean_score);
        rating_clean.setOnRatingBarChangeListener(listener);

        listener = (ratingBar, rating, fromUser) -> updateScore(rating, rating_bus, tt_bus_score);
        rating_bus.setOnRatingBarChangeListener(listener);

        listener = (ratingBar, rating, fromUser) -> updateScore(rating, rating_driver, tt_diver_score);
        rating_driver.setOnRatingBarChangeListener(listener);

        btn_upload.setOnClickListener(v -> submitSatisfaction());

        et_feedback.setFilters(new InputFilter[]{new StationSearchActivity.EmojiFilter()});
    }

    private void bindData() {

        final int serviceQuality = rideRecord.getServiceQuality();
        final int healthQuality = rideRecord.getHealthQuality();
        final int opcardService = rideRecord.getOpcardService();
        // A record counts as already rated when any of the three stored scores is positive. A
        // stored 7 appears as 3.5 stars, and setIsIndicator makes each bar read-only so the shown
        // rating cannot be changed.
        boolean hasScore = serviceQuality > 0 || healthQuality > 0 || opcardService > 0;
        if (hasScore) {
            group_comment.setVisibility(View.VISIBLE);
            group_no_comment.setVisibility(View.GONE);

            rating_clean.setRating(healthQuality / 2.0f);
            rating_clean.setIsIndicator(true);

            rating_bus.setRating(serviceQuality / 2.0f);
            rating_bus.setIsIndicator(true);

            rating_driver.setRating(opcardService / 2.0f);
            rating_driver.setIsIndicator(true);

            String remark = rideRecord.getRemark();
            tt_comment_info.setText(remark);
        } else {
            group_comment.setVisibility(View.GONE);
            group_no_comment.setVisibility(View.VISIBLE);
        }

        // Ride details are filled in whether or not the record has been rated.
        tt_bus_name.setText(rideRecord.getLineName());
        tt_date.setText(rideRecord.getStartTravelTime());
        tt_start_address.setText(rideRecord.getStartSite());
        tt_end_address.setText(rideRecord.getEndSite());

        // Returns the outer scroll view to the top once the content is filled.
        ScrollView scroll_out = findViewById(R.id.scroll_out);
        scroll_out.smoothScrollTo(0, 0);
    }

    /**
     * Runs on every rating change, whether it comes from the user or from code. A value under half
     * a star is pushed back to 0.5, which fires this listener again with 0.5, so a touched bar
     * never drops to zero. Otherwise the label turns orange and shows the doubled score: 3.5 stars
     * becomes 7, formatted through score_cell.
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
     * Checks the three bars in order and stops at the first one still at zero, showing a toast
     * that asks for that score. Because updateScore keeps a touched bar at 0.5 or more, zero here
     * means the bar was never rated.
     */
    private void submitSatisfaction() {
        float cleanScore = rating_clean.getRating();
        if (cleanScore <= 0.0f) {
            ToastUtil.show(EditSatisfactionActivity.this, "请先对卫生整洁度打分", 2000);
            return;
        }

        final float busScore = rating_bus.getRating();
        if (busScore <= 0.0f) {
            ToastUtil.show(EditSatisfactionActivity.this, "请先对乘车舒适度打分", 2000);
            return;
        }

        final float driverScore = rating_driver.getRating();
        if (driverScore <= 0.0f) {
            ToastUtil.show(EditSatisfactionActivity.this, "请先对司机满意度打分", 2000);
            return;
        }

        // Star values are doubled back to the ten-point scale, so 4.5 stars is sent as 9. They go
        // with the record's trade id, its end travel time and the feedback text. Any exception
        // while building the bean is only logged, and nothing is sent.
        SatisfyBean entity = null;
        try {
            entity = new SatisfyBean(rideRecord.getTradeId(), (int) (cleanScore * 2), (int) (busScore * 2), (int) (driverScore * 2),
                    rideRecord.getEndTravelTime(), et_feedback.getText().toString());
        } catch (Exception e) {
            LogUtils.error("transfer error " + e.getMessage());
        }
        if (entity == null) {
            return;
        }
        // The request carries the user's headers. In onNext, status 0 shows a thank-you toast,
        // sets RESULT_OK for the caller and closes the screen. Any other status shows the server's
        // message and leaves the form open for another try.
        RetrofitClient.request(RetrofitClient.createService(TravelRecordUpdateService.class)
                .updateTravelRecord(HeaderParams.getUserHeaders(this), entity), new SimpleSubscriber<CommonResp<Object>>(this) {
            @Override
            public void onNext(CommonResp<Object> resp) {
                LogUtils.debug("result status = " + resp.getStatus());
                LogUtils.debug("result msg = " + resp.getMsg());
                if (resp.getStatus() == 0) {
                    ToastUtil.show(EditSatisfactionActivity.this, "感谢您的反馈", 2000);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(EditSatisfactionActivity.this, resp.getMsg(), 1500);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
