/*
 * Gives typed access to the activity_cancellation_confirm_ktactivity3 layout, which adds an
 * EditText and a separate verify text to the back, title and cancel views. inflate produces the
 * tree and passes it to bind. bind resolves six ids one after another and returns a binding only
 * if none is missing. A missing view stops the sequence and throws a NullPointerException naming
 * that id, so a half-filled binding never exists.
 */
package bus.suining.systech.com.gj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suining.bus.R;

public final class CancellationConfirm3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backText;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView verifyText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView titleText;

    private CancellationConfirm3Binding(@NonNull LinearLayout rootView, @NonNull TextView backText,
            @NonNull EditText codeInput, @NonNull RelativeLayout titleBar,
            @NonNull TextView verifyText, @NonNull Button cancelButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backText = backText;
        this.codeInput = codeInput;
        this.titleBar = titleBar;
        this.verifyText = verifyText;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancellationConfirm3Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving layout params unset until the
        // root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancellationConfirm3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only shapes the root's layout params. addView then
        // attaches it when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_cancellation_confirm_ktactivity3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancellationConfirm3Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The order of checks is back, et_code, rl_title, text_verify, to_cancellation,
            // tt_title. If both et_code and text_verify were absent, only et_code would be
            // reported.
            id = R.id.back;
            TextView backText = rootView.findViewById(id);
            if (backText == null) {
                break missingId;
            }

            // et_code must resolve to an EditText; the generic findViewById assigns it without a
            // cast check here, so a view of another type fails with ClassCastException at this
            // assignment.
            id = R.id.et_code;
            EditText codeInput = rootView.findViewById(id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.text_verify;
            TextView verifyText = rootView.findViewById(id);
            if (verifyText == null) {
                break missingId;
            }

            id = R.id.to_cancellation;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tt_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // All six lookups succeeded at this point. The root cast to LinearLayout is the last
            // requirement, and a different root type throws ClassCastException.
            return new CancellationConfirm3Binding((LinearLayout) rootView, backText, codeInput,
                    titleBar, verifyText, cancelButton, titleText);
        }
        // id keeps the value from the failed step. For example, a layout without text_verify
        // yields a message ending in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
