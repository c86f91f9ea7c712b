/*
 * Collects a fixed-length code one character per box. A hidden-cursor EditText receives
 * keystrokes, and a TextWatcher moves each typed character into inputBuffer, clears the EditText
 * and copies the buffer into the TextView boxes. The delete key removes the last buffered
 * character through deleteLastChar. The code length is the number of visible boxes, recounted by
 * reset, which also empties the buffer and rebinds the listeners. The listener hears when the
 * buffer fills and on each deletion, and an optional Handler gets message 0 once the buffer is
 * full.
 */
package bus.suining.systech.com.gj.View.Custom;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suining.bus.R;

public class VerifyCode extends RelativeLayout {
    private Handler          handler;      // 用于输入完成后的下一步动作
    private StringBuffer     inputBuffer   = new StringBuffer();
    /**
     * Index just past the last buffered character; it tracks the buffer length on input and on
     * deletion.
     */
    private int              cursorPosition= 0;
    private int              codeLength    = 6;
    private String           inputContent;
    private EditText         editText;
    private TextWatcher      textWatcher;
    private InputCompleteListener inputCompleteListener;    // 输入完成后的监听
    /**
     * Sized from the initial codeLength of 6, which is declared above it; reset later changes
     * codeLength but never resizes this array.
     */
    private TextView[]       codeViews     = new TextView[codeLength];



    // 输入完毕后回调动作执行接口
    public interface InputCompleteListener {
        void onInputComplete(String info);
        void onDelete(boolean b);
    }


    public VerifyCode(Context context) {
        this(context, null);
    }

    public VerifyCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCode(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_car_no_code, this);
        editText=(EditText)this.findViewById(R.id.et) ;
        codeViews[0]=(TextView)this.findViewById(R.id.item_code_iv1) ;
        codeViews[1]=(TextView)this.findViewById(R.id.item_code_iv2) ;
        codeViews[2]=(TextView)this.findViewById(R.id.item_code_iv3) ;
        codeViews[3]=(TextView)this.findViewById(R.id.item_code_iv4) ;
        codeViews[4]=(TextView)this.findViewById(R.id.item_code_iv5) ;
        codeViews[5]=(TextView)this.findViewById(R.id.item_code_iv6) ;
        reset();
    }

    /**
     * 绑定键盘监听
     */
    private void bindListeners() {
        textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The empty check makes the watcher ignore the changes caused by its own
                // editText.setText("") calls below.
                if(!editable.toString().equals("")) {
                    // When the code is already complete, extra input is discarded and the listener
                    // is sent the same complete code again.
                    if (inputBuffer.length() >= codeLength) {
                        editText.setText("");
                        Log.d("carnoview", "*****************:");
                        if (inputCompleteListener != null) {
                            inputCompleteListener.onInputComplete(inputContent);
                            Log.d("carnoview", "*****************6656655inputContent:"+inputBuffer.length());
                        }
                        return;
                    }
                    // Truncates pasted text to the free slots: with codeLength 6, buffer "123" and
                    // pasted "45678", only "456" is appended.
                    if(inputBuffer.length() + editable.length() > codeLength) {
                        inputBuffer.append(editable.subSequence(0, codeLength - inputBuffer.length()));
                    }else {
                        inputBuffer.append(editable);
                    }
                    editText.setText("");
                    cursorPosition = inputBuffer.length();
                    inputContent = inputBuffer.toString();
                    Log.d("carnoview", "*****************inputContent:"+inputContent);

                    // Fires the listener on the change that fills the buffer.
                    if (inputBuffer.length() == codeLength&&inputCompleteListener!=null) {
                        inputCompleteListener.onInputComplete(inputContent);
                    }
                    for (int i = 0; i < inputBuffer.length() && codeViews.length > i; i++) {
                        if (codeViews[i] != null) {
                            codeViews[i].setText(String.valueOf(inputContent.charAt(i)));
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Also runs for the setText("") made just after the last character is buffered; at
                // that point the buffer is full, so the Handler gets message 0.
                if(codeLength==inputBuffer.length() && null!=handler){
                    handler.sendEmptyMessage(0);
                }
            }
        };

        editText.addTextChangedListener(textWatcher);
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down of delete is consumed; the return value of deleteLastChar is
                // not used.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (deleteLastChar()) {
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取输入框的内容
     */
    public String getEditContent() {
        return inputContent;
    }

    public EditText getEditText(){
        return  editText ;
    }
    /**
     * 清空输入框
     */
    public void clear() {
        inputBuffer.delete(0, inputBuffer.length());
        inputContent = inputBuffer.toString();
        for(int i=0 ;i< codeViews.length ;++i){
            // Every box is emptied and reset to the grey background, not only the filled ones.
            codeViews[i].setText("");
            codeViews[i].setBackgroundResource(R.drawable.bg_car_no_code_grey);
        }
    }

    /**
     * 删除一个
     */
    public boolean deleteLastChar() {
        // Returns true when there is nothing to delete and false otherwise.
        if (cursorPosition == 0) {
            return true;
        }
        if (inputBuffer.length() > 0) {
            inputBuffer.delete(cursorPosition - 1, cursorPosition);
            cursorPosition--;
            inputContent = inputBuffer.toString();
            // After the deletion, the buffer length equals the index of the box that held the
            // removed character, so that box is emptied and turned grey.
            codeViews[inputBuffer.length()].setText("");
            codeViews[inputBuffer.length()].setBackgroundResource(R.drawable.bg_car_no_code_grey);
            if(inputCompleteListener!=null) {
                inputCompleteListener.onDelete(true);
            }
        }
        return false;
    }
    /**
     * 重置
     */
    public void reset() {
        // codeLength becomes the count of visible boxes, so hiding boxes in the layout before
        // calling reset shortens the code.
        codeLength=0;
        cursorPosition = 0;
        inputContent = null;
        for (TextView codeView : codeViews) {
            if(codeView.getVisibility() == View.VISIBLE){
                codeLength++;
            }
        }
        Log.d("carnoview","totalConnt:"+codeLength);
        for (int i = 0; i < inputBuffer.length() ; ++i) {
            if(codeViews[i] != null) {
                codeViews[i].setText("");
            }
        }
        // Removing the old watcher before bindListeners adds a new one keeps a single watcher on
        // the EditText across repeated resets.
        if(null != textWatcher) {
            editText.removeTextChangedListener(textWatcher);
        }
        inputBuffer.delete(0, inputBuffer.length());      // 清空
        editText.setCursorVisible(false);
        bindListeners();
        postInvalidate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setHandler(Handler handler){
        this.handler =handler ;
    }
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
}
