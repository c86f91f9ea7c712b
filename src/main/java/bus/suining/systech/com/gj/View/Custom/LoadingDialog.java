/*
 * Shows a blocking loading indicator. The constructor inflates the dialog_loadding layout once
 * into a Dialog, and the show methods reuse that same Dialog, changing only the label text. The
 * user cannot cancel it, so it stays up until dismiss is called.
 */
package bus.suining.systech.com.gj.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suining.bus.R;

/**
 * 转圈
 * */
public class LoadingDialog {
    private Context      context;
    private LayoutInflater inflater;
    private Dialog        dialog;
    private TextView      tipTextView;
    private String        message      =   "加载中";

    public LoadingDialog(Context context) {
        this.context = context;
        this.inflater= LayoutInflater.from(context);
        initDialog();
    }
    private void initDialog(){
        View view= inflater.inflate(R.layout.dialog_loadding,null) ;
        LinearLayout layout           =(LinearLayout) view.findViewById(R.id.dialog_loading_view) ;
        tipTextView              =(TextView)view.findViewById(R.id.tipTextView) ;
        tipTextView.setText(message);
        dialog                   =new Dialog(context, R.style.MyDialogStyle);
        // Neither the back key nor a tap outside closes the dialog; only dismiss() does.
        dialog.setCancelable(false) ;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (dialog!=null && dialog.isShowing()) {
            // Blocks the calling thread for 100 ms before closing, and does so only when the
            // dialog is actually showing.
            SystemClock.sleep(100) ;
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog!=null && dialog.isShowing();
    }

    public void show(){
        showWithMessage(null);
    }

    /**
     * A null or empty msg falls back to the default "加载中", so text from an earlier call never
     * carries over.
     */
    public void showWithMessage(CharSequence msg) {
        if(this.context != null){
            dialog.show();
        }
        if (tipTextView == null) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            message = msg.toString();
        }else {
            message="加载中";
        }
        tipTextView.setText(message);
    }

}
