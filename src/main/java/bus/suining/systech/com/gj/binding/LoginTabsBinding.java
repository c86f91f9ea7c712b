/*
 * Gives typed access to the activity_login_ktactivity layout: a back text, two ColorTrackView tabs
 * from the app's own view package and a ViewPager2. inflate creates the tree and hands it to bind.
 * bind resolves the four ids in order and constructs the binding only when all exist, otherwise it
 * throws naming the first missing id. Callers use getRoot as the content view and work with tab01,
 * tab02 and pager through the public fields.
 */
package bus.suining.systech.com.gj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import bus.suining.systech.com.gj.ui.view.ColorTrackView;

import com.suining.bus.R;

public final class LoginTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backText;

    @NonNull
    public final ColorTrackView tab01;

    @NonNull
    public final ColorTrackView tab02;

    @NonNull
    public final ViewPager2 pager;

    private LoginTabsBinding(@NonNull LinearLayout rootView, @NonNull TextView backText,
            @NonNull ColorTrackView tab01, @NonNull ColorTrackView tab02,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.backText = backText;
        this.tab01 = tab01;
        this.tab02 = tab02;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add or set getRoot before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only informs the layout params. Attachment happens in
        // the explicit addView, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login_ktactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginTabsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Setting id before each lookup lets the shared exit below name the view that caused
            // the break.
            id = R.id.back;
            TextView backText = rootView.findViewById(id);
            if (backText == null) {
                break missingId;
            }

            // Both tabs must be ColorTrackView instances; a view of another type with this id
            // fails with ClassCastException at the assignment.
            id = R.id.id_tab_01;
            ColorTrackView tab01 = rootView.findViewById(id);
            if (tab01 == null) {
                break missingId;
            }

            id = R.id.id_tab_02;
            ColorTrackView tab02 = rootView.findViewById(id);
            if (tab02 == null) {
                break missingId;
            }

            // page_2 is the last id checked, so if it is the only one missing, the three earlier
            // views were found before the exception.
            id = R.id.page_2;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new LoginTabsBinding((LinearLayout) rootView, backText, tab01, tab02, pager);
        }
        // Reached only via break. id holds the id of the missing view, which is converted to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
