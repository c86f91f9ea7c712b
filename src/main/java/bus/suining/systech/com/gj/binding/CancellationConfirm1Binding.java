/*
 * Gives typed access to the views of the activity_cancellation_confirm_ktactivity layout, so
 * callers avoid repeated findViewById calls. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up four required children by id and creates the binding only when every
 * one is found; otherwise it throws with the name of the first id it could not find. getRoot
 * returns the LinearLayout that a caller sets as content or adds to a container.
 */
package bus.suining.systech.com.gj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suining.bus.R;

public final class CancellationConfirm1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backText;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView titleText;

    private CancellationConfirm1Binding(@NonNull LinearLayout rootView, @NonNull TextView backText,
            @NonNull RelativeLayout titleBar, @NonNull Button cancelButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backText = backText;
        this.titleBar = titleBar;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancellationConfirm1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancellationConfirm1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params that
        // match the parent without adding the view; the addView below attaches it only when asked.
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_cancellation_confirm_ktactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancellationConfirm1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it holding the id that failed.
            // For example, if rl_title is absent, back was found but the message names rl_title.
            id = R.id.back;
            TextView backText = rootView.findViewById(id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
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

            // The cast requires the root view itself to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new CancellationConfirm1Binding((LinearLayout) rootView, backText, titleBar,
                    cancelButton, titleText);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
