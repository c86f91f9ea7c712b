/*
 * Tests the lost-and-found flows under Robolectric against the test backend. It covers the hub's
 * hotline and notice, the report form refusing each missing field in turn, and following one's own
 * reports through list, detail and found notice. It also covers a report without real-name
 * certification, a session ended elsewhere, and photo uploads that fail. Reports go in through the
 * form or directly through ApplyBusiness and are read back through LostInfoBusiness, so what the
 * form sent can be compared with what the backend stored. Shared helpers fill the form by setting
 * text, add a photo through the camera dialog, and call the businesses through the base class's
 * call.
 */
package bus.suining.systech.com.gj.lost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import bus.suining.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.suining.systech.com.gj.Model.Bean.Request.LostInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.LostInfoResp;
import bus.suining.systech.com.gj.View.Activity.ApplyActivity;
import bus.suining.systech.com.gj.View.Activity.LineSearchActivity;
import bus.suining.systech.com.gj.View.Activity.LoseThingsActivity;
import bus.suining.systech.com.gj.View.Activity.LostFoundActivity;
import bus.suining.systech.com.gj.View.Activity.LostInfoActivity;
import bus.suining.systech.com.gj.View.Activity.ProgressOneActivity;
import bus.suining.systech.com.gj.View.Activity.ProgressTwoActivity;
import bus.suining.systech.com.gj.business.ApplyBusiness;
import bus.suining.systech.com.gj.business.LostInfoBusiness;
import bus.suining.systech.com.gj.prefs.UserPrefs;

/** The lost-and-found hub, reporting a lost item, following one's reports. */
@RunWith(RobolectricTestRunner.class)
public class LostAndFoundTest extends LostTestBase {

    @Test
    public void hub_hotlineOpensTheDialerAndTheNoticeLeadsToTheReportForm() {
        LoseThingsActivity hub = Robolectric.buildActivity(LoseThingsActivity.class).setup().get();
        assertEquals("5550100", text(hub, R.id.tt_hot_line));

        tap(hub.findViewById(R.id.tt_hot_line));
        // The hotline tap opens a call dialog whose button label embeds the number in brackets.
        Dialog call = dialog();
        assertEquals("拨号(5550100)", text(call, R.id.tt_call));
        call.findViewById(R.id.tt_call).performClick();
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        tap(hub.findViewById(R.id.img_apply));
        Dialog notice = dialog();
        // The notice must be a different dialog from the call one, so the second tap opened its
        // own dialog.
        assertNotSame(call, notice);
        notice.findViewById(R.id.text_agree).performClick();
        assertEquals(ApplyActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // Agreeing both starts the report form and closes the notice.
        assertFalse(notice.isShowing());
    }

    @Test
    public void apply_missingFieldsRefused_thenLineDateTypeAndDetails_reportReachesTheStandIn() {
        logInCertified();
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        // A certified login fills the name and phone rows from the session.
        assertEquals(NAME, text(apply, R.id.text_name));
        assertEquals(USER, text(apply, R.id.text_phone));

        // Each submit is refused at the first missing field, in the order line, date, type,
        // details, so every later submit checks the next field.
        tap(apply.findViewById(R.id.btn_submit));
        assertEquals("请选择遗失线路", ShadowToast.getTextOfLatestToast());

        // the line, from the line list the stand-in serves
        tap(apply.findViewById(R.id.rl_station));
        // The line search is built from the very intent the form started, and its result is passed
        // back with receiveResult.
        Intent pick = shadowOf(apply).getNextStartedActivity();
        LineSearchActivity search = Robolectric.buildActivity(LineSearchActivity.class, pick).setup().get();
        RecyclerView results = search.findViewById(R.id.rc_result);
        // The search text is set again on each check, so a search made before the line list
        // arrived is repeated until results show.
        await(() -> {   // typing again until the stand-in's lines have arrived
            ((TextView) search.findViewById(R.id.et_search)).setText("1");
            return results.getAdapter().getItemCount() > 0;
        });
        row(results, 0).performClick();
        assertTrue(search.isFinishing());
        shadowOf(apply).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        String line = text(apply, R.id.text_station);
        // The chosen line's label must contain the searched "1"; it is kept to compare with the
        // stored address.
        assertTrue(line, line.contains("1"));

        tap(apply.findViewById(R.id.btn_submit));
        assertEquals("请选择遗失日期", ShadowToast.getTextOfLatestToast());

        tap(apply.findViewById(R.id.rl_lost_time));
        // Confirming the date picker without scrolling keeps today, which the form shows as
        // yyyy-MM-dd.
        dialog().findViewById(submitId(apply)).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(apply, R.id.text_date));

        tap(apply.findViewById(R.id.btn_submit));
        assertEquals("请选择物品类型", ShadowToast.getTextOfLatestToast());

        tap(apply.findViewById(R.id.rl_type));
        // Confirming the type dialog untouched selects its first entry, the electronics category.
        dialog().findViewById(R.id.tt_confirm).performClick();
        assertEquals("电子产品", text(apply, R.id.tt_type));

        tap(apply.findViewById(R.id.btn_submit));
        assertEquals("请输入遗失物品详情", ShadowToast.getTextOfLatestToast());

        ((TextView) apply.findViewById(R.id.et_info)).setText("黑色手机");
        // The counter shows typed characters out of 500: the four characters entered give 4/500.
        assertEquals("4/500字", text(apply, R.id.tt_num));
        tap(apply.findViewById(R.id.btn_submit));
        // The submitted dialog is recognised by its got-it button, because other dialogs were
        // shown earlier in the test.
        await(() -> dialog().findViewById(R.id.tt_got_it) != null);
        Dialog done = dialog();
        String shown = text(done, R.id.tt_content);
        // (?s) lets .* cross line breaks, and the group keeps the word characters between the
        // order-number label and the next comma. For example, content with "单号：LF42," gives LF42.
        String orderNo = shown.replaceAll("(?s).*单号：(\\w+),.*", "$1");
        assertTrue(shown, orderNo.startsWith("LF"));

        // Reading the report back shows the form sent the chosen line as the address, the typed
        // details and the certified name.
        LostInfoResp stored = stored(orderNo);
        assertEquals(line, stored.getAddress());
        assertEquals("黑色手机", stored.getDescription());
        // The first type entry is stored as code "0".
        assertEquals("0", stored.getItemType());
        assertEquals(NAME, stored.getUserName());

        // Got it closes the form.
        done.findViewById(R.id.tt_got_it).performClick();
        assertTrue(apply.isFinishing());
    }

    /**
     * Looks up the picker's confirm button by the resource name btnSubmit in the app's package;
     * getIdentifier returns 0 when there is none, and TimePickerView.ID_SUBMIT is used then.
     */
    private static int submitId(ApplyActivity a) {
        int id = a.getResources().getIdentifier("btnSubmit", "id", a.getPackageName());
        return id != 0 ? id : TimePickerView.ID_SUBMIT;
    }

    @Test
    public void progress_listOfOnesReports_detail_andTheFoundNoticeWithItsOrderNumber() {
        logInCertified();
        // report submits through ApplyBusiness without the form and returns the new order number.
        String orderNo = report("蓝色雨伞");

        ProgressOneActivity one = Robolectric.buildActivity(ProgressOneActivity.class).setup().get();
        assertEquals(NAME, text(one, R.id.text_name));
        assertEquals(USER, text(one, R.id.text_phone));
        tap(one.findViewById(R.id.btn_confirm));
        ProgressTwoActivity two = next(one, ProgressTwoActivity.class);
        // The first row is the report just made, still pending a match.
        View first = row(two.findViewById(R.id.list_query_result), 0);
        assertEquals("寻单号：" + orderNo, ((TextView) first.findViewById(R.id.text_order_num)).getText().toString());
        assertEquals("待匹配", ((TextView) first.findViewById(R.id.tt_unmatch)).getText().toString());

        first.performClick();
        LostInfoActivity info = next(two, LostInfoActivity.class);
        // The detail loads asynchronously, so the order-number label is awaited before the other
        // rows are read.
        await(() -> text(info, R.id.text_order_num).equals("订单号：" + orderNo));
        assertEquals("物品详情：蓝色雨伞", text(info, R.id.text_info));
        // The category and line come from req: type "2" shows as the daily-goods category, and the
        // line shows as 2路.
        assertEquals("物品类别：生活用品", text(info, R.id.text_type_large));
        assertEquals("遗失线路：2路", text(info, R.id.text_lost_station));
        assertEquals("待匹配", text(info, R.id.text_unmatch));
        assertTrue(info.findViewById(R.id.tt_hot_line).getParent().getParent() instanceof ScrollView);   // the page scrolls to the hotline

        // Setting the status to "1" on the backend makes a newly built list show the item as
        // found; clicking it then opens the found notice instead of the detail.
        backend.setLostItemStatus(orderNo, "1");
        ProgressTwoActivity again = Robolectric.buildActivity(ProgressTwoActivity.class).setup().get();
        View found = row(again.findViewById(R.id.list_query_result), 0);
        await(() -> "已找到".equals(((TextView) found.findViewById(R.id.tt_unmatch)).getText().toString()));
        found.performClick();
        LostFoundActivity notice = next(again, LostFoundActivity.class);
        assertEquals("寻单号：" + orderNo, text(notice, R.id.tt_order_num));
        assertEquals("2路", text(notice, R.id.tt_station));
    }

    @Test
    public void apply_userWithoutRealNameCertification_reportGetsItsOrderNumber() {
        logIn();
        ApplyActivity apply = filledForm();
        // A plain login has no certified name, so the name row is empty, yet the report is still
        // expected to get an LF order number.
        assertEquals("", text(apply, R.id.text_name));
        tap(apply.findViewById(R.id.btn_submit));
        await(() -> dialog() != null && dialog().findViewById(R.id.tt_got_it) != null);
        String shown = text(dialog(), R.id.tt_content);
        assertTrue(shown, shown.matches("(?s).*单号：LF\\w+,.*"));
    }

    @Test
    public void apply_sessionEndedElsewhere_forcesLogoutAndShowsNoSuccess() {
        logInCertified();
        // Appending a character to the saved token makes the next request carry a session the
        // backend does not know.
        UserPrefs.setToken(app(), UserPrefs.getToken(app()) + "x");
        ApplyActivity apply = filledForm();
        tap(apply.findViewById(R.id.btn_submit));
        await(() -> !UserPrefs.isLoggedIn(app()));
        // Every dialog shown so far is checked, not only the latest, so a success dialog hidden
        // behind the logout notice would still be caught.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.tt_got_it));   // no "submitted" dialog
        }
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);   // the logout notice leads to the login
        // Pressing the notice's positive button follows the logout notice on to the login.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // the preview decodes the photo
    public void apply_aLaterPhotoWhoseUploadFails_isNotSent_andAFailureAfterLeavingIsQuiet() {
        logIn();
        // Camera and storage permissions are granted in advance, so the photo option can go on to
        // start the camera.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApplyActivity apply = filledForm();
        shoot(apply);
        awaitAnswers();                                         // uploaded
        stopBackend();
        // With the backend stopped, the second photo's upload fails and shows the upload-failure
        // toast.
        shoot(apply);
        awaitAnswers();
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        restartBackend();
        // A new login follows the restart, before the form is submitted.
        logIn();
        tap(apply.findViewById(R.id.btn_submit));
        await(() -> dialog() != null && dialog().findViewById(R.id.tt_got_it) != null);
        String orderNo = text(dialog(), R.id.tt_content).replaceAll("(?s).*单号：(\\w+),.*", "$1");
        LostInfoResp stored = stored(orderNo);
        // The stored report carries an empty picture URL after the later upload failed.
        assertEquals("", stored.getItemPicUrl());

        // A second form is kept as a controller so it can be paused, stopped and destroyed while
        // its failing upload is still pending.
        ActivityController<ApplyActivity> left = Robolectric.buildActivity(ApplyActivity.class).setup();
        stopBackend();
        shoot(left.get());
        left.pause().stop().destroy();
        awaitAnswers();                                         // the failure reaches the closed form
    }

    /** The report as the stand-in keeps it, asked for through the app's business. */
    private static LostInfoResp stored(String orderNo) {
        // call runs the business query and returns a message whose data bundle holds the report as
        // a Serializable under lostInfo.
        return (LostInfoResp) call(h -> LostInfoBusiness.queryLostInfo(app(), new LostInfoReq(orderNo), h))
                .getData().getSerializable("lostInfo");
    }

    /** 上传照片 → 拍照, and the camera's picture back. */
    private static void shoot(ApplyActivity apply) {
        tap(apply.findViewById(R.id.img_photo));
        tap(dialog().findViewById(R.id.pop_shoot));
        // getNextStartedActivityForResult takes the camera request, so the picture can be
        // delivered back to it.
        Intent camera = shadowOf(apply).getNextStartedActivityForResult().intent;
        // The picture returns with RESULT_OK as a 40 by 30 bitmap in the data extra, the form a
        // camera thumbnail result takes.
        shadowOf(apply).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Fills the four required fields by setting their text directly instead of using the pickers,
     * with a fixed date rather than today.
     */
    private static ApplyActivity filledForm() {
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        ((TextView) apply.findViewById(R.id.text_station)).setText("2路");
        ((TextView) apply.findViewById(R.id.text_date)).setText("2024-03-01");
        ((TextView) apply.findViewById(R.id.tt_type)).setText("生活用品");
        ((TextView) apply.findViewById(R.id.et_info)).setText("钥匙");
        return apply;
    }

    private static ApplyReq req(String text) {
        ApplyReq req = new ApplyReq("", USER, NAME, "2路", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text, "2");
        req.setItemPicUrl("");
        return req;
    }

    /**
     * Returns the order number read as the orderNO string from the reply's data.
     */
    private static String report(String text) {
        return call(h -> ApplyBusiness.submitApply(app(), req(text), h)).getData().getString("orderNO");
    }
}
