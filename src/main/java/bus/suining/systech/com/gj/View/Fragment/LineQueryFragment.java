/*
 * Shows the first stored bus line: its name with start and end stops, and its route map image, or
 * a "no line" placeholder when none are stored. Data is read from ConfigPrefs when the view is
 * created and again after a manual refresh, which asks LinesBusiness to download lines and reports
 * back through the handler. Tapping the map opens a reusable full-screen dialog showing the same
 * image, closed by tapping the image or outside it. The dialog and its image view are discarded
 * when the view is destroyed.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.suining.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.suining.systech.com.gj.prefs.ConfigPrefs;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.business.LinesBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.suining.bus.R;

public class LineQueryFragment extends Fragment {

    @BindView(R.id.tt_refresh)
    TextView ttRefresh;
    @BindView(R.id.tt_none)
    TextView ttNone;
    @BindView(R.id.include_none)
    View includeNone;
    private View rootView;
    /**
     * Static, so the log tag is shared by all instances.
     */
    private static String TAG = LineQueryFragment.class.getSimpleName();
    @BindView(R.id.img_line_map)
    ImageView imgMap;
    @BindView(R.id.tt_line_name)
    TextView ttLineName;
    /**
     * Built lazily on the first map tap and reused until onDestroyView clears it.
     */
    private Dialog lineDialog;
    private ImageView dialogImage;//弹窗图片
    /**
     * Set by showLineInfo and read by the dialog, so the enlarged image always matches the last
     * line shown.
     */
    private String lineUrl = "";


    /**
     * Receives the result of the download started by the refresh button.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The refresh button is re-enabled on every reply, success or failure, undoing the
            // disable done in onClick.
            ttRefresh.setClickable(true);
            switch (msg.what) {
                // A what value of 0 means success and redraws the line from the freshly stored
                // data; any other value is a failure.
                case 0:
                    AppLog.logDebug(TAG, "已开通线路页调用线路下载接口成功");
                    showLineInfo();
                    break;
                default:
                    AppLog.logError(TAG, "已开通线路页调用线路下载接口失败");
                    //将记录的上次下载线路更新时间置空
                    HomePrefs.setLineUpdateTime(rootView.getContext(), "");
                    break;
            }
        }
    };

    /**
     * Exceptions from reading preferences, building the text or loading the image are logged and
     * swallowed, leaving the views as they were.
     */
    private void showLineInfo() {
        try {

            // Requires a non-null line list with at least one entry; ConfigPrefs.getLines is
            // called again for each check.
            if (ConfigPrefs.getLines(rootView.getContext()) != null && ConfigPrefs.getLines(rootView.getContext()).getData() != null && ConfigPrefs.getLines(rootView.getContext()).getData().size() >= 1) {
                String lineMsg;
                // Only index 0 is shown even when more lines are stored.
                LineInfo lineInfo = ConfigPrefs.getLines(rootView.getContext()).getData().get(0);
                    lineMsg = lineInfo.getLineName() + ":" + lineInfo.getStartSite() + "——" + lineInfo.getEndSite();
                    if (ttLineName == null) {
                        AppLog.logDebug(TAG, "ttLineName==null  init");
                    }
                    ttLineName.setVisibility(View.VISIBLE);
                    imgMap.setVisibility(View.VISIBLE);
                    includeNone.setVisibility(View.GONE);
                    ttLineName.setText(lineMsg);
                    // Stored before the Glide load so the dialog can reuse the URL.
                    lineUrl = lineInfo.getLineUrl();
                    Glide.with(rootView.getContext()).load(lineInfo.getLineUrl()).into(imgMap);

            } else {
                // The empty state hides the name and map, shows the placeholder text and makes the
                // refresh button clickable.
                ttLineName.setVisibility(View.GONE);
                imgMap.setVisibility(View.GONE);
                ttNone.setText("暂无线路");
                ttRefresh.setClickable(true);
                includeNone.setVisibility(View.VISIBLE);
                AppLog.logError(TAG, "线路为空");
            }

        } catch (Exception e) {
            AppLog.logError(TAG, "在设置默认线路时发生错误 " + e.toString());
        }
    }

    /**
     * 弹窗显示线路图
     */
    private void showImageDialog() {
        // Creation and layout setup run only once; later calls only reload the image and show the
        // dialog.
        if (lineDialog == null) {
            lineDialog = new Dialog(rootView.getContext(), R.style.edit_AlertDialog_style);
            lineDialog.setContentView(R.layout.dialog_photo);
            lineDialog.setCanceledOnTouchOutside(true);
            Window window = lineDialog.getWindow();
            // Clearing the decor padding and forcing match-parent size with a minimum width equal
            // to the screen width makes the dialog fill the screen edge to edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
            // Looked up from the dialog's window because the photo view lives in the dialog
            // layout, not the fragment's view.
            dialogImage = window.findViewById(R.id.photoview);
            dialogImage.setOnClickListener(view -> {
                AppLog.logDebug(TAG, "Img Click");
                lineDialog.dismiss();
            });
        }

        try {
            // Loads the URL again each time the dialog opens; a failure is logged and the dialog
            // is still shown.
            Glide.with(rootView.getContext()).load(lineUrl).into(dialogImage);
        } catch (Exception e) {
            AppLog.logError(TAG, "在设置查看图片界面时出错 " + e.toString());
            e.printStackTrace();
        }
        lineDialog.show();
    }

    /**
     * Map taps open the enlarged image; the refresh button starts a line download.
     */
    @OnClick({R.id.img_line_map, R.id.tt_refresh})
    public void onClick(View view) {
        LinesReq linesReq;
        switch (view.getId()) {
            case R.id.img_line_map:
                //防止重复点击
                if (ClickDebounce.isFastClick()) {
                    return;
                }
                showImageDialog();
                break;
            case R.id.tt_refresh:
                linesReq = new LinesReq(1, 500);
                LinesBusiness.loadLines(rootView.getContext(), linesReq, handler);
                // Disabled after the request starts to block repeat downloads; the handler turns
                // it back on when a reply arrives.
                ttRefresh.setClickable(false);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.logDebug(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_line_query, container, false);
        ButterKnife.bind(this, rootView);
        // Fills the views from stored data at once, without waiting for a download.
        showLineInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The dialog was built on the old view's context, so it is dismissed and both references
        // dropped; the next map tap builds a new one.
        if (lineDialog != null) {
            lineDialog.dismiss();
            lineDialog = null;
            dialogImage = null;
        }
        super.onDestroyView();
    }
}
