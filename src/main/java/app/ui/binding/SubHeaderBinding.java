/*
 * Binds sub_header's agreement text, the privacy and terms row with its two texts, and the imprint
 * row with its text. inflate builds the layout and passes it to bind, which also works on a root
 * inflated elsewhere. Every required view is checked, so a built binding never has a null field,
 * and the root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenredor.R;

/**
 * View binding of R.layout.sub_header, the legal panel of the login landing screen: agreement text,
 * privacy/terms row and imprint row.
 */
public final class SubHeaderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView userAgreements;

    @NonNull
    public final LinearLayout privacyTermsRow;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView termsAndCo;

    @NonNull
    public final LinearLayout imprintRow;

    @NonNull
    public final TextView imprint;

    private SubHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView userAgreements,
            @NonNull LinearLayout privacyTermsRow, @NonNull TextView privacyPolicy,
            @NonNull TextView termsAndCo, @NonNull LinearLayout imprintRow, @NonNull TextView imprint) {
        this.rootView = rootView;
        this.userAgreements = userAgreements;
        this.privacyTermsRow = privacyTermsRow;
        this.privacyPolicy = privacyPolicy;
        this.termsAndCo = termsAndCo;
        this.imprintRow = imprintRow;
        this.imprint = imprint;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached and then added with addView, so the returned view is the
        // sub-header root. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.sub_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each row is looked up before the texts it holds, so a layout missing both
        // privacy_terms_row and privacy_policy reports the row. findChildViewById searches all
        // descendants of the root's children, so texts inside the rows are found.
        missingId:
        {
            id = R.id.user_agreements;
            TextView userAgreements = ViewBindings.findChildViewById(rootView, id);
            if (userAgreements == null) break missingId;

            id = R.id.privacy_terms_row;
            LinearLayout privacyTermsRow = ViewBindings.findChildViewById(rootView, id);
            if (privacyTermsRow == null) break missingId;

            id = R.id.privacy_policy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) break missingId;

            id = R.id.terms_and_co;
            TextView termsAndCo = ViewBindings.findChildViewById(rootView, id);
            if (termsAndCo == null) break missingId;

            id = R.id.imprint_row;
            LinearLayout imprintRow = ViewBindings.findChildViewById(rootView, id);
            if (imprintRow == null) break missingId;

            id = R.id.imprint;
            TextView imprint = ViewBindings.findChildViewById(rootView, id);
            if (imprint == null) break missingId;

            return new SubHeaderBinding((LinearLayout) rootView, userAgreements, privacyTermsRow,
                    privacyPolicy, termsAndCo, imprintRow, imprint);
        }
        // id still holds the lookup that failed. getResourceName gives it in package:type/entry
        // form, such as package:id/imprint, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
