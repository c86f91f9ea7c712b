/*
 * First step of identity verification: an agreement page that must be accepted before continuing.
 * The agreement sentence is built as a SpannableString with two clickable ranges, which open the
 * user-agreement and privacy-policy screens. Tapping the toggle flips the agreed flag and its icon
 * together. Tapping the certify button shows a toast if the user has not agreed; otherwise it
 * opens CertTwoActivity and finishes this screen.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

// 实名认证流程第一步：协议同意页。必须勾选「用户协议和隐私政策」才能进入下一步。
public class CertOneActivity extends BaseAcitivty {
    @BindView(R.id.radio_agreement)
    ImageView radioAgreement;
    @BindView(R.id.tt_agreement)
    TextView ttAgreement;

    /**
     * Starts false, so the user must tap the toggle at least once before the certify button moves
     * on.
     */
    private boolean agreed = false;

/** 初始化协议文案：「阅读并表示完全同意《用户协议》和《隐私政策》」，分别挂可点击的 Span。 */
    private void setupAgreementText() {
        // The text is a 9-character prefix, a 6-character title, one joining character and another
        // 6-character title. The first title therefore spans indices 9 to 15 and the second runs
        // from 16 to the end at 22. Changing the wording means changing these fixed offsets too.
        String agreementText = "阅读并表示完全同意" + "《用户协议》"  + "和" + "《隐私政策》";
        // 创建SpannableString
        SpannableString spannableString = new SpannableString(agreementText);
        // 为"《用户协议》"添加跳转逻辑
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击《用户协议》跳转协议页
                if (ClickDebounce.isFastClick()) return;
                openActivity(AgreementActivity.class);
            }

            // 自定义点击文本样式
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置文本颜色
                ds.setColor(ContextCompat.getColor(CertOneActivity.this, R.color.validation));
                // 去掉默认下划线
                ds.setUnderlineText(false);
            }
        }, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 9-15是"《用户协议》"的索引范围（包含开头和结尾的书名号）

        // 为"《隐私政策》"添加跳转逻辑
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击《隐私政策》跳转隐私政策页
                if (ClickDebounce.isFastClick()) return;
                openActivity(SecretActivity.class);
            }

            // 自定义点击文本样式
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(CertOneActivity.this, R.color.validation));
                ds.setUnderlineText(false);
            }
        }, 16, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 16起是"《隐私政策》"的范围

        // 将SpannableString设置到TextView
        ttAgreement.setHighlightColor(Color.TRANSPARENT);
        // append adds the text after anything the layout already placed in the TextView.
        ttAgreement.append(spannableString);
        // The ClickableSpans receive taps only when LinkMovementMethod is set.
        ttAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void toggleAgreement() {
        if (agreed) {
            radioAgreement.setImageResource(R.drawable.disagree);
            agreed = false;
        } else {
            radioAgreement.setImageResource(R.drawable.agree);
            agreed = true;
        }
    }

    @OnClick({R.id.back, R.id.radio_agreement, R.id.btn_cert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.radio_agreement:
                toggleAgreement();
                break;
            case R.id.btn_cert:
                // Without agreement, the user sees a toast and stays on this step.
                if(!agreed) {
                    ToastUtil.show(CertOneActivity.this, "请先同意用户协议和隐私协议", 2000);
                    return;
                }
                // 跳转实名认证下一步（CertTwoActivity）
                startActivity(new Intent(this, CertTwoActivity.class));
                // Finishing means Back from the next step does not return to this page.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_one);
        ButterKnife.bind(this);
        registerActivity(this);
        setupAgreementText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
