/*
 * Connects FeedbackInfoActivity's seven annotated views to views found by id under a root view and
 * sends clicks on back to its onClick method. unbind clears those fields and the click listener,
 * and it may be called only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class FeedbackInfoActivity_ViewBinding implements Unbinder {
    private FeedbackInfoActivity target;

    private View viewBack;

    /**
     * Each required lookup fails, naming the field, when the layout lacks the id or the view has a
     * different type.
     */
    public FeedbackInfoActivity_ViewBinding(final FeedbackInfoActivity target, View source) {
        this.target = target;

        View view;
        target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
        target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
        target.ttAContent = Utils.findRequiredViewAsType(source, R.id.tt_answer_content, "field 'ttAContent'", TextView.class);
        target.ttQContent = Utils.findRequiredViewAsType(source, R.id.tt_question_content, "field 'ttQContent'", TextView.class);
        target.ttTime1 = Utils.findRequiredViewAsType(source, R.id.tt5, "field 'ttTime1'", TextView.class);
        target.ttTime2 = Utils.findRequiredViewAsType(source, R.id.tt_6, "field 'ttTime2'", TextView.class);
        target.ttQType = Utils.findRequiredViewAsType(source, R.id.tt_3, "field 'ttQType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    }

    @Override
    public void unbind() {
        FeedbackInfoActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAnswer = null;
        target.rlQuestion = null;
        target.ttAContent = null;
        target.ttQContent = null;
        target.ttTime1 = null;
        target.ttTime2 = null;
        target.ttQType = null;

        // Removing the listener breaks the link from the back view to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
