/*
 * Loads the page named by the "url" extra into a WebView with JavaScript on and titles the screen
 * from the "title" extra. The chrome client drives a progress bar that hides once loading reaches
 * 100. Both the on-screen back button and the hardware back key go through goBack, so web history
 * is walked before the activity closes.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.suining.bus.R;

/**
 * 资讯详情：打开extra "url"的网页，标题取extra "title"
 */
public class WebActivity extends BaseAcitivty {
    /**
     * These fields are filled by ButterKnife binding and are null until that binding has run.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBarLoading)
    ProgressBar mLoadingProgress;

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            goBack();
        }
    }

    // 网页能后退时先后退，否则关闭界面
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        registerActivity(this);
        setTitleText(getIntent().getStringExtra("title"));

        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本界面内打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mLoadingProgress.setProgress(newProgress);
                // The bar stays visible for any value below 100; for example, 45 shows it at 45%,
                // and 100 hides it with GONE so it takes no space.
                mLoadingProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling, which would finish the
        // activity, does not also run after goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
