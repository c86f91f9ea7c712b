/*
 * Gives typed access to the activity_cancellation_confirm_ktactivity2 layout: a back text, a title
 * bar, a cancel button, a hint text and a title text. inflate creates the tree and delegates to
 * bind, which checks the five ids in a fixed order. Construction happens only if all five views
 * exist, so every public field is non-null afterwards. The first miss aborts with a
 * NullPointerException that names that id.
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

public final class CancellationConfirm2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backText;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    private CancellationConfirm2Binding(@NonNull LinearLayout rootView, @NonNull TextView backText,
            @NonNull RelativeLayout titleBar, @NonNull Button cancelButton,
            @NonNull TextView hintText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backText = backText;
        this.titleBar = titleBar;
        this.cancelButton = cancelButton;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancellationConfirm2Binding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree; the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancellationConfirm2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only to create layout params because attachToRoot is false.
        // Attaching is left to the explicit addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cancellation_confirm_ktactivity2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancellationConfirm2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each lookup writes id first, so on a break the shared id variable identifies exactly
            // the view that was missing.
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

            // tt_hint is checked after to_cancellation. When several views are absent, the first
            // one in this order is the one reported.
            id = R.id.tt_hint;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tt_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top element must be one; otherwise
            // a ClassCastException is thrown instead of the missing-view error.
            return new CancellationConfirm2Binding((LinearLayout) rootView, backText, titleBar,
                    cancelButton, hintText, titleText);
        }
        // Reached only through a break. id still holds the last assigned value, and it is
        // converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
