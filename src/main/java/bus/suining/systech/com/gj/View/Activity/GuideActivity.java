/*
 * Gates the first launch on a user agreement. On the first run, onCreate shows a one-page image
 * pager under a dialog that cannot be cancelled. Agreeing stores the flag, starts the third-party
 * SDKs, opens WelcomeActivity and finishes; disagreeing closes all registered activities. On later
 * runs it sets no layout and goes straight to SDK start-up and WelcomeActivity. The two clickable
 * spans in the dialog text open the agreement and privacy screens.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.prefs.GuidePrefs;

import cn.jpush.android.api.JPushInterface;

import com.suining.bus.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 启动新手引导界面
 *
 */

public class GuideActivity extends BaseAcitivty {
    /**
     * Created once, the first time showAgreementDialog runs; later calls only show it again.
     */
    private Dialog dialog;

    /**
     * 初始化引导页
     */
    private void initGuidePages() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
        ArrayList<View> views = new ArrayList<View>();
        // 绑定新手引导页数据
        View guideFirst = getLayoutInflater().inflate(R.layout.item_guide, null);
        ImageView imgGuide1 = (ImageView) guideFirst.findViewById(R.id.guide_img);
        imgGuide1.setImageResource(R.drawable.welcome);
        views.add(guideFirst);
        // The adapter gets a single page, the welcome image.
        viewPager.setAdapter(new GuidePagerAdapter(views));
        // The dialog opens right away, on top of the guide page.
        showAgreementDialog();
    }

    /**
     * 设置使用协议最后一段的点击事件
     *
     * @param textView 使用协议的view
     */
    private void setAgreementLinks(TextView textView) {
        // The spans below use fixed character offsets into the dia_agreement2 string, each
        // covering the six characters from start up to, but not including, end. They must be
        // updated if that text changes.
        SpannableString spannableString = new SpannableString(getString(R.string.dia_agreement2));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openActivity(AgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#499FF7"));
                ds.setUnderlineText(false);
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second span, characters 13 through 18, opens SecretActivity; character 12 between
        // the spans is not clickable.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openActivity(SecretActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#499FF7"));
                ds.setUnderlineText(false);
            }
        }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a tapped link from showing a coloured background.
        textView.setHighlightColor(Color.parseColor("#00000000"));
        // append keeps whatever text the layout already put in this TextView and adds the linked
        // text after it.
        textView.append(spannableString);

        // Without LinkMovementMethod the ClickableSpans draw but never get their clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 创建同意协议dialog（单例模式）
     */
    private void showAgreementDialog() {

        if (dialog == null) {
            // 创建弹出框
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_agreement);
            // Not cancelable, so back or a touch outside cannot skip the choice; the user must tap
            // agree or disagree.
            dialog.setCancelable(false);
            // 获取弹出框所在的窗体
            Window dialogWindow = dialog.getWindow();

            TextView ttAgree = (TextView) dialogWindow.findViewById(R.id.tt_agree);
            TextView ttDisagree = (TextView) dialogWindow.findViewById(R.id.tt_disagree);
            TextView ttAgreement2 = (TextView) dialogWindow.findViewById(R.id.tt_agreement2);
            // The flag is saved first, so the next launch skips the guide even if a later step
            // fails; the SDKs then start before WelcomeActivity opens.
            ttAgree.setOnClickListener(v -> {
                // 设置为不是首次启动app
                GuidePrefs.setNewbieGuideVisible(GuideActivity.this, false);

                initThirdPartySdk();// 初始化第三方库函数需要在这里执行

                Intent intent = new Intent(GuideActivity.this, WelcomeActivity.class);
                startActivity(intent);
                GuideActivity.this.finish();

                dialog.dismiss();
            });

            // Disagreeing closes every activity registered with the base class, this one included,
            // because it was registered in onCreate.
            ttDisagree.setOnClickListener(v -> BaseAcitivty.finishAll());

            setAgreementLinks(ttAgreement2);

        }
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide flag in GuidePrefs picks the path: the agreement on the first run, or a direct
        // forward afterwards.
        if (GuidePrefs.isNewbieGuideVisible(GuideActivity.this)){
            setContentView(R.layout.activity_guide);

            registerActivity(this);
            initGuidePages();
        }else{
            // Both paths start the SDKs once before WelcomeActivity opens.
            initThirdPartySdk();// 初始化第三方库函数需要在这里执行

            Intent intent = new Intent(GuideActivity.this, WelcomeActivity.class);
            startActivity(intent);
            GuideActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterActivity(this);
    }

    /**
     * 引导页面适配器
     *
     */
    public class GuidePagerAdapter extends PagerAdapter {
        /**
         * Pages are kept in this list and looked up by position, so the same View objects are
         * added and removed as the user swipes.
         */
        private ArrayList<View> views;

        /**
         * @param views —— 待显示页面列表
         */
        public GuidePagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        /**
         * Removes the page's view from the pager; the view stays in the list so it can be added
         * again later.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * The page view itself is returned as the key, which is why isViewFromObject can compare
         * by identity.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Starts the QR-code library's display settings, JPush with logging on, and the WeChat API
     * registration, using this activity as the context. It is called from both onCreate branches
     * and from the agree button.
     */
    public void initThirdPartySdk() {
        // 初始化二维码库
        com.uuzuche.lib_zxing.activity.ZXingLibrary.initDisplayOpinion(this);
        // 开启debug模式
        JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this); // 初始化 JPush
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
