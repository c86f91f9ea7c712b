/*
 * Drives the custom-bus screens under Robolectric, from the home screen into the apply form,
 * through filling it in and submitting it, then into the month-filtered list of applications and
 * the detail of one. Each test starts logged in. The apply form is always reached through the home
 * screen's apply button, so it is launched by the intent the app itself builds. Places are picked
 * through the route search screen with choosePlace and times through the wheel picker with
 * pickYearsOn, and both rely on idling the main looper between taps.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.suining.bus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import bus.suining.systech.com.gj.Model.Bean.Enerty.CustomBusListInfo;
import bus.suining.systech.com.gj.View.Activity.BusInfoActivity;
import bus.suining.systech.com.gj.View.Activity.CustomBusActivity;
import bus.suining.systech.com.gj.View.Activity.CustomBusApplyActivity;
import bus.suining.systech.com.gj.View.Activity.CustomBusInfoActivity;
import bus.suining.systech.com.gj.View.Activity.CustomBusListActivity;

/** Custom (charter) buses: the home screen, applying, my applications by month, one application. */
@RunWith(RobolectricTestRunner.class)
public class BusCustomBusTest extends BusTestBase {

    @Before
    public void setUp() {
        // Logs in before each test, so both tests start from the same signed-in state.
        logIn();
    }

    /** Picks a time in the open picker: `years` years on from now, then confirms. */
    private static void pickYearsOn(CustomBusApplyActivity a, int field, int years) {
        // Drains the looper before the click so pending work on the form finishes first, and again
        // after it so the picker dialog is really shown before its wheel is turned.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Wheel 0 is moved by `years` steps. The first test picks 1 for the start and 2 for the
        // end, so the end is a year after the start; the second test swaps these to trip the order
        // check.
        turnWheel(0, years);
        // The submit button is looked up in the latest dialog, which is the picker just opened,
        // and confirming writes the chosen time back to the field.
        ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.view.TimePickerView.ID_SUBMIT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the form the way a user does, by tapping the apply image and following the started
     * intent, then waits until the bus-type section becomes visible, which the tests take as the
     * form having loaded.
     */
    private static CustomBusApplyActivity applyForm() throws Exception {
        CustomBusActivity home = Robolectric.buildActivity(CustomBusActivity.class).setup().get();
        home.findViewById(R.id.img_apply).performClick();
        CustomBusApplyActivity a = next(home, CustomBusApplyActivity.class);
        await(() -> a.findViewById(R.id.ll_bus_type).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void applyThenListByMonthAndOpenTheApplication() throws Exception {
        CustomBusApplyActivity a = applyForm();
        ViewPager types = a.findViewById(R.id.pager_bus_type);
        // Two bus types are expected, and the first page's texts are checked in layout order:
        // type, then capacity.
        assertEquals(2, types.getAdapter().getCount());
        assertEquals(Arrays.asList("车型：中巴", "载客量：19人"), texts(types.getChildAt(0)));
        // Tapping a type page opens its detail screen. containsAll is used because that screen
        // shows other labels as well.
        types.getChildAt(0).performClick();
        BusInfoActivity info = next(a, BusInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("中巴", "19座中型客车，适合小团队出行。")));

        type(a, R.id.et_title, "公司团建");
        type(a, R.id.et_contacts, "张三");
        type(a, R.id.et_tel, "13800000000");
        choosePlace(a, a.findViewById(R.id.tt_start), "体育中心");
        choosePlace(a, a.findViewById(R.id.tt_end), "湿地公园");
        pickYearsOn(a, R.id.tt_start_time, 1);
        pickYearsOn(a, R.id.tt_end_time, 2);
        type(a, R.id.et_member, "12");
        type(a, R.id.et_purpose, "团建");
        type(a, R.id.et_info, "带两箱水");
        // The counter follows the remark's length: "带两箱水" is 4 characters, shown against the
        // 200-character limit.
        assertEquals("4/200字", text(a, R.id.tt_num));
        a.findViewById(R.id.btn_submit).performClick();
        // Submitting is asynchronous, so the wait needs a dialog that has the content view, not
        // just any dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tt_content) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", texts(done.findViewById(R.id.tt_content)).get(0));
        // Confirming the success dialog is what finishes the form.
        done.findViewById(R.id.tt_confirm).performClick();
        assertTrue(a.isFinishing());

        // A fresh home screen is built so the list is reached through its progress button.
        CustomBusActivity home = Robolectric.buildActivity(CustomBusActivity.class).setup().get();
        home.findViewById(R.id.img_process).performClick();
        CustomBusListActivity list = next(home, CustomBusListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rc_record);
        // The list opens on the current month, so the application just sent is its only row.
        await(() -> rows.getChildCount() == 1);
        Calendar now = Calendar.getInstance();
        // The label is the year and a zero-padded month. Calendar.MONTH is zero-based, so an index
        // of 2 gives "-03".
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), text(list, R.id.tt_date));
        assertEquals("公司团建", texts(rows.getChildAt(0)).get(0));
        // A new application shows as "审核中".
        assertEquals("审核中", texts(rows.getChildAt(0)).get(1));

        rows.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The first tap is used only to read the application's id from the started intent, so the
        // backend can set that application to status 1.
        backend.setCustomBusStatus(((CustomBusListInfo) opened.getSerializableExtra("info")).getId(), 1);
        // Refresh reloads the list, and the wait polls until "已通过" appears.
        list.findViewById(R.id.tt_refresh).performClick();
        await(() -> texts(rows).contains("已通过"));
        rows.getChildAt(0).performClick();
        // The second tap's intent is built into the detail screen, whose fields echo what was
        // typed on the form.
        CustomBusInfoActivity one = next(list, CustomBusInfoActivity.class);
        assertEquals("已通过", text(one, R.id.tt_status));
        assertEquals("联系人：张三", text(one, R.id.tt_name));
        assertEquals("体育中心", text(one, R.id.tt_startStation));
        assertEquals("湿地公园", text(one, R.id.tt_endStation));
        assertEquals("人数：12", text(one, R.id.tt_member));
        assertEquals("车辆类型：中巴", text(one, R.id.tt_bus_type));
        assertEquals("备注：带两箱水", text(one, R.id.tt_remark));

        list.findViewById(R.id.tt_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the year wheel back one step moves the filter to the same month a year earlier.
        // This holds in January too, since only the year changes.
        turnWheel(0, -1);
        ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.view.TimePickerView.ID_SUBMIT).performClick();
        // No application exists in that month, so the empty view shows.
        await(() -> list.findViewById(R.id.view_none).getVisibility() == View.VISIBLE);
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH) + 1), text(list, R.id.tt_date));
    }

    @Test
    public void applyChecksContactAndTimeOrder() throws Exception {
        CustomBusApplyActivity a = applyForm();
        a.findViewById(R.id.btn_submit).performClick();
        // On an empty form the title is the first check to fail, and the reason shows as a toast.
        assertEquals("请输入定制标题", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_title, "公司团建");
        type(a, R.id.et_contacts, "张三");
        // Seven digits get past the title and contact checks but fail the phone-length check,
        // which needs eleven.
        type(a, R.id.et_tel, "1380000");
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("手机号不足11位", ShadowToast.getTextOfLatestToast());

        // Here the end is picked a year before the start. It is rejected as soon as it is
        // confirmed, before any submit, and the end field falls back to its placeholder.
        pickYearsOn(a, R.id.tt_start_time, 2);
        pickYearsOn(a, R.id.tt_end_time, 1);
        assertEquals("结束时间不能小于或等于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择结束时间", text(a, R.id.tt_end_time));
    }
}
