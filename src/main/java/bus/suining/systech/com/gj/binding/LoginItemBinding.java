/*
 * Gives typed access to the login_item layout. The layout has two EditText fields, each looked up
 * separately from its Material TextInputLayout, along with a login button and three clickable text
 * views. Only the three-argument inflate exists here, so callers choose the parent and whether to
 * attach. bind resolves eight ids in order and builds the binding only when all are present. The
 * first missing one raises a NullPointerException with its resource name.
 */
package bus.suining.systech.com.gj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.suining.bus.R;

public final class LoginItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final EditText signIn;

    @NonNull
    public final EditText signVoucher;

    /**
     * The TextInputLayout fields come from the Material components library. They are bound as
     * separate objects from the EditText fields signIn and signVoucher.
     */
    @NonNull
    public final TextInputLayout tlSignIn;

    @NonNull
    public final TextInputLayout tlSignVoucher;

    @NonNull
    public final TextView registerText;

    private LoginItemBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetPasswordText,
            @NonNull TextView getCodeText, @NonNull Button loginButton,
            @NonNull EditText signInInput, @NonNull EditText signVoucherInput,
            @NonNull TextInputLayout signInLayout, @NonNull TextInputLayout signVoucherLayout,
            @NonNull TextView registerText) {
        this.rootView = rootView;
        this.forgetPasswordText = forgetPasswordText;
        this.getCodeText = getCodeText;
        this.loginButton = loginButton;
        // The constructor parameters carry Input and Layout suffixes, while the public fields keep
        // the id-style names signIn, signVoucher, tlSignIn and tlSignVoucher. The mapping is
        // signInInput to signIn and signInLayout to tlSignIn.
        this.signIn = signInInput;
        this.signVoucher = signVoucherInput;
        this.tlSignIn = signInLayout;
        this.tlSignVoucher = signVoucherLayout;
        this.registerText = registerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the parent only supplies layout params to the inflater. The
        // later addView attaches the root, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.login_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is reassigned before each of the eight lookups so that breaking out reports the
            // exact view that was absent.
            id = R.id.forget_password;
            TextView forgetPasswordText = rootView.findViewById(id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            id = R.id.get_validation;
            TextView getCodeText = rootView.findViewById(id);
            if (getCodeText == null) {
                break missingId;
            }

            id = R.id.login_to;
            Button loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            // Each EditText and its TextInputLayout are resolved by their own ids, sign_in and
            // tl_sign_in. Both must be present, and a layout that has only one of them still
            // fails.
            id = R.id.sign_in;
            EditText signInInput = rootView.findViewById(id);
            if (signInInput == null) {
                break missingId;
            }

            id = R.id.sign_voucher;
            EditText signVoucherInput = rootView.findViewById(id);
            if (signVoucherInput == null) {
                break missingId;
            }

            // Reached only after both EditTexts are found, so a missing sign_in is reported before
            // a missing tl_sign_in.
            id = R.id.tl_sign_in;
            TextInputLayout signInLayout = rootView.findViewById(id);
            if (signInLayout == null) {
                break missingId;
            }

            id = R.id.tl_sign_voucher;
            TextInputLayout signVoucherLayout = rootView.findViewById(id);
            if (signVoucherLayout == null) {
                break missingId;
            }

            id = R.id.to_register;
            TextView registerText = rootView.findViewById(id);
            if (registerText == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; the cast throws ClassCastException
            // otherwise, even when all eight children were found.
            return new LoginItemBinding((LinearLayout) rootView, forgetPasswordText, getCodeText,
                    loginButton, signInInput, signVoucherInput, signInLayout, signVoucherLayout,
                    registerText);
        }
        // Converts the failing id from the labeled block into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
