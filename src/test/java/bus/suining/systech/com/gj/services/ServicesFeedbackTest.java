/*
 * Drives the feedback screens under Robolectric: the evaluation menu's links, the two
 * complaint-category tabs, the feedback form with album and camera photos, and the list of sent
 * feedback with a reply. Each test builds its activity, taps views through the base-class helpers,
 * then reads what the activity started, toasted or showed. The form and list tests also read the
 * sent feedback back through MyFeedbackBusiness. Photos reach the form only by answering the
 * picker that the form's photo dialog starts for a result, so addPhoto expects that dialog to
 * start one.
 */
package bus.suining.systech.com.gj.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.List;

import bus.suining.systech.com.gj.AppTestBase;
import bus.suining.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.suining.systech.com.gj.View.Activity.EvaluationActivity;
import bus.suining.systech.com.gj.View.Activity.FeedbackActivity;
import bus.suining.systech.com.gj.View.Activity.FeedbackInfoActivity;
import bus.suining.systech.com.gj.View.Activity.MyFeedbackActivity;
import bus.suining.systech.com.gj.View.Activity.NegativeActivity;
import bus.suining.systech.com.gj.business.FeedbackBusiness;
import bus.suining.systech.com.gj.business.MyFeedbackBusiness;

/**
 * App evaluation menu, complaint categories, feedback with photos, my feedback and its replies.
 * The form shows its photos from their files (ImageView.setImageURI): native graphics decode them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesFeedbackTest extends AppTestBase {

    @Test
    public void evaluationMenu_opensComplaintMyFeedbackTheMarketAndGoesBackToRide() {
        logIn();
        EvaluationActivity menu = Robolectric.setupActivity(EvaluationActivity.class);
        tap(menu.findViewById(R.id.text_negative));
        // The complaint screen is started for a result, so it is read from the for-result queue
        // and not from the plain started-activity queue.
        ShadowActivity.IntentForResult complaint = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(NegativeActivity.class.getName(), complaint.intent.getComponent().getClassName());
        tap(menu.findViewById(R.id.tt_myBack));
        assertEquals(MyFeedbackActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        tap(menu.findViewById(R.id.btn_nice));
        // The rate button opens the app's own store page through a VIEW intent, not one of the
        // app's activities.
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.suining.bus", market.getDataString());
        tap(menu.findViewById(R.id.text_go_ride));
        // Going back to ride only finishes the menu, leaving result code 0 (RESULT_CANCELED).
        assertTrue(menu.isFinishing());
        assertEquals(0, shadowOf(menu).getResultCode());
    }

    @Test
    public void complaintCategories_twoTabbedPages_itemOpensTheFeedbackForm() {
        NegativeActivity negative = Robolectric.setupActivity(NegativeActivity.class);
        List<TextView> tabs = tabs(negative.findViewById(R.id.indicator_suggestion));
        assertEquals("APP相关问题", tabs.get(0).getText().toString());
        assertEquals("乘车相关问题", tabs.get(1).getText().toString());
        // The selected tab's title takes the validation colour. Tapping the second tab moves the
        // pager to page 1, and the colour moves with the selection.
        int selected = negative.getColor(R.color.validation);
        assertEquals(selected, tabs.get(0).getCurrentTextColor());
        tap(tabs.get(1));
        ViewPager pager = negative.findViewById(R.id.pager_suggestion);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, tabs.get(1).getCurrentTextColor());
        assertNotEquals(selected, tabs.get(0).getCurrentTextColor());

        // The pager's second child holds the ride questions. Its real-name item opens the form
        // with tab and item joined by a dash as "type", and "20" as "num".
        tap(pager.getChildAt(1).findViewById(R.id.text_sug_cert));
        Intent form = shadowOf(negative).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("乘车相关问题-实名认证相关问题", form.getStringExtra("type"));
        assertEquals("20", form.getStringExtra("num"));
        tap(negative.findViewById(R.id.back));
        // The back button leaves result code 999 for the caller.
        assertEquals(999, shadowOf(negative).getResultCode());
    }

    @Test
    public void feedbackForm_refusesAnEmptyText_uploadsPhotosAndIsThanked() throws Exception {
        logIn();
        // Camera and storage are granted up front, so the photo dialog goes straight on to start
        // its pickers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class);
        intent.putExtra("type", "APP相关问题-优化建议");
        intent.putExtra("num", "00");
        // The form is built from an explicit intent because it reads the "type" and "num" extras;
        // the type is shown as the form's heading.
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        assertEquals("APP相关问题-优化建议", text(form, R.id.text_type1));
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_describe)).setText("扫码后页面卡住");
        // The counter counts characters against a limit of 200: the seven-character description
        // gives 7/200.
        assertEquals("7/200字", text(form, R.id.text_num));
        // A real 60×40 JPEG file is written because the form decodes the chosen photo from its
        // URI, which the class's native graphics mode allows.
        File picture = File.createTempFile("album", ".jpg");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The album answer carries the picture as a file URI in the intent's data; the camera
        // answer carries a bitmap instead.
        addPhoto(form, R.id.pop_from_album, new Intent().setData(Uri.fromFile(picture)));
        addPhoto(form, R.id.pop_shoot, cameraShot());
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout3).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout2).getVisibility());
        awaitAnswers();

        tap(form.findViewById(R.id.btn_submit));
        // The photo dialog was also a dialog, so the wait looks for the latest one that has a
        // tt_content view, which only the thanks dialog is expected to have.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tt_content) != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("我们已收到您的反馈信息，感谢您宝贵的意见！",
                ((TextView) thanks.findViewById(R.id.tt_content)).getText().toString().trim());
        // Confirming the thanks closes the form.
        tap(thanks.findViewById(R.id.tt_confirm));
        assertTrue(form.isFinishing());

        // Page 1 lists the newest feedback first. Its picture URLs are joined by commas, one for
        // each of the two photos.
        MyFeedbackResp sent = myFeedback(1).get(0);
        assertEquals("扫码后页面卡住", sent.getDescription());
        assertEquals(2, sent.getPicUrl().split(",").length);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void feedbackForm_keepsToThreePhotos_aFreedSlotTakesOneMore() throws Exception {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only "num" is given; this test needs no "type" heading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("num", "01");
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // Three camera shots fill the form's limit of three photos.
        for (int i = 0; i < 3; i++) {
            addPhoto(form, R.id.pop_shoot, cameraShot());
        }
        // Deleting the third photo hides its slot, and one more shot fills that slot again.
        tap(form.findViewById(R.id.img_delete3));
        assertEquals(View.GONE, form.findViewById(R.id.layout3).getVisibility());
        addPhoto(form, R.id.pop_shoot, cameraShot());
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout3).getVisibility());
        tap(form.findViewById(R.id.img_choose_pic));
        // With three photos, tapping the add tile only toasts the limit.
        assertEquals("最多只能上传3张图片", ShadowToast.getTextOfLatestToast());
        View add = form.findViewById(R.id.img_choose_pic);
        // The w360dp qualifier keeps the screen narrow, so this checks that the add tile still
        // fits in its row.
        assertTrue(add.getRight() <= ((View) add.getParent()).getWidth());   // the add tile fits beside three photos
        awaitAnswers();
    }

    @Test
    public void myFeedback_listsPagesOfTen_andShowsAReply() {
        logIn();
        // Eleven feedbacks are one more than a page of ten. With i % 3 as the type code, the
        // newest (i = 11) has code 2, which the list shows as the other-problems category.
        for (int i = 1; i <= 11; i++) {
            FeedbackReq feedback = new FeedbackReq("0", "" + (i % 3), "问题" + i, USER, "", "测试用户");
            call(handler -> FeedbackBusiness.submitFeedback(RuntimeEnvironment.getApplication(), feedback, handler));
        }
        MyFeedbackResp newest = myFeedback(1).get(0);
        // Only the newest gets a reply, so row 0 reads replied and row 1 (i = 10) does not.
        backend.replyFeedback(newest.getFeedbackId(), "已修复，请更新");

        MyFeedbackActivity my = Robolectric.setupActivity(MyFeedbackActivity.class);
        RecyclerView list = my.findViewById(R.id.list_feedback);
        // The first load shows exactly one page of ten.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        View first = row(list, 0);
        assertEquals("其他问题", ((TextView) first.findViewById(R.id.tt_type)).getText().toString());
        assertEquals("已回复", ((TextView) first.findViewById(R.id.tt_status)).getText().toString());
        assertEquals("未回复", ((TextView) row(list, 1).findViewById(R.id.tt_status)).getText().toString());
        // A row with no reply hides its time view.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tt_time).getVisibility());

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = my.findViewById(R.id.refreshLayout);
        // autoLoadMore starts loading page 2, which holds only the eleventh feedback.
        assertTrue(refresh.autoLoadMore());
        await(() -> list.getAdapter().getItemCount() == 11);
        // The main looper is idled for a second so the load finishes. After that short last page,
        // a second autoLoadMore is refused.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(refresh.isLoading());
        assertFalse(refresh.autoLoadMore());

        row(list, 0).performClick();
        // Tapping the newest row opens its details: category with item, question text, and the
        // reply in a shown answer block.
        FeedbackInfoActivity info = next(my, FeedbackInfoActivity.class);
        assertEquals("APP相关问题-其他问题", text(info, R.id.tt_3));
        assertEquals("问题11", text(info, R.id.tt_question_content));
        assertEquals("已修复，请更新", text(info, R.id.tt_answer_content));
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_answer).getVisibility());
    }

    /** Chooses a picture from the dialog (album or camera) and hands the picker's answer back. */
    private static void addPhoto(FeedbackActivity form, int choice, Intent answer) {
        tap(form.findViewById(R.id.img_choose_pic));
        tap(ShadowDialog.getLatestDialog().findViewById(choice));
        // The choice in the dialog must start an activity for a result; its intent is answered
        // with RESULT_OK and the prepared answer, as a picker would.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, answer);
    }

    private static Intent cameraShot() {
        Bundle extras = new Bundle();
        // The bitmap goes under the "data" extra, where Android's image-capture intent returns its
        // thumbnail.
        extras.putParcelable("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        return new Intent().putExtras(extras);
    }

    private static List<MyFeedbackResp> myFeedback(int page) {
        // Loads the given page with a page size of 10. The reply message's Bundle holds the list
        // under "feedbacks".
        Serializable list = call(handler -> MyFeedbackBusiness.loadFeedback(RuntimeEnvironment.getApplication(),
                new MyFeedbackReq(page, 10), handler)).getData().getSerializable("feedbacks");
        // The cast is unchecked; the list's elements are only checked as they are used.
        return (List<MyFeedbackResp>) list;
    }

    private static List<TextView> tabs(View indicator) {
        // The indicator's first child and that child's first child lead to the container whose
        // children are the tab titles, in tab order.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) indicator).getChildAt(0);
        ViewGroup titles = (ViewGroup) navigator.getChildAt(0);
        List<TextView> out = new java.util.ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            out.add((TextView) titles.getChildAt(i));
        }
        return out;
    }
}
