/*
 * Tests three helpers that the app's start screens depend on, without building any activity. It
 * checks how a Gson with LenientTypeAdapterFactory registered handles fields of the wrong JSON
 * type, the order in which LoginValidator reports phone and code problems, and DateUtil's
 * hour-based timeout and date number.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import bus.suining.systech.com.gj.Model.Bean.Response.HomeResp;
import bus.suining.systech.com.gj.common.gson.LenientTypeAdapterFactory;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.LoginValidator;

/** The shared rules the start path rests on: lenient JSON, phone/code checks, the 2-hour refresh rule. */
@RunWith(RobolectricTestRunner.class)
public class StartSharedRulesTest {

    @Test
    public void lenientGson_valueOfTheWrongShapeBecomesNullAndTheRestIsKept() {
        // Only the lenient factory is registered, so any field that doesn't fail on a type
        // mismatch comes from that factory.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new LenientTypeAdapterFactory()).create();
        // weather is given as an array and banner as an object. Both are shapes that the test name
        // says do not match HomeResp, while the other two fields are plain strings.
        HomeResp home = gson.fromJson("{\"weather\":[\"晴\",\"多云\"],\"banner\":{\"bannerUrl\":\"a\",\"bannerId\":\"1\"},"
                + "\"versionNo\":\"1.2.0\",\"customerServicePhone\":\"5550100\"}", HomeResp.class);
        // The mismatched values end up null instead of failing the whole parse, and the later
        // string fields are still read.
        assertNull(home.getWeather());
        assertNull(home.getBanner());
        assertEquals("1.2.0", home.getVersionNo());
        assertEquals("5550100", home.getCustomerServicePhone());
    }

    @Test
    public void loginValidator_checksPhoneThenCode() {
        Context c = RuntimeEnvironment.getApplication();
        // The checks run in order: a blank phone, then fewer than 11 digits (10 here), then a
        // number starting with 2, then a 5-digit code, and finally a valid 11-digit phone with a
        // 6-digit code.
        assertEquals("请输入手机号", LoginValidator.checkLoginInput(c, " ", "123456"));
        assertEquals("手机号不足11位", LoginValidator.checkLoginInput(c, "1380000000", "123456"));
        assertEquals("请输入正确的手机号", LoginValidator.checkLoginInput(c, "23800000000", "123456"));
        assertEquals("验证码错误", LoginValidator.checkLoginInput(c, "13800000000", "12345"));
        assertEquals("正确", LoginValidator.checkLoginInput(c, "13800000000", "123456"));
        // "abc123" with letters and digits passes; "abcdef" with letters only fails.
        assertTrue(LoginValidator.isPasswordValid("abc123"));
        assertFalse(LoginValidator.isPasswordValid("abcdef"));
    }

    @Test
    public void dateUtil_timeoutAfterTheGivenHours() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        // The timestamps use the same yyyyMMddHHmmss pattern DateUtil is given. One hour ago is
        // within the 2-hour limit; three hours ago is past it.
        assertFalse(DateUtil.isTimeoutHours(f.format(new Date(now - 3600_000L)), 2));
        assertTrue(DateUtil.isTimeoutHours(f.format(new Date(now - 3 * 3600_000L)), 2));
        assertTrue(DateUtil.isTimeoutHours("", 2));
        // Today formatted as yyyyMMdd and parsed as a number, for example an 8-digit value such as
        // 20240115.
        assertEquals(Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date())), DateUtil.getCurrentDateNumber());
    }
}
