/*
 * Screen that shows the rules text, exposed to its layout through an observable Spanned.
 */
package app.screens;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;

import app.databinding.RulesBinding;

import pes.vres.MainActivity;
import pes.vres.R;

public class RulesFragment extends RewardShareBase<RulesBinding> {
    private final ObservableField<Spanned> rulesText = new ObservableField<>();

    public RulesFragment(Context context) {
        super(BaseScreen.ScreenType.RULES, context, R.layout.rules);
        // The string resource marks formatting with _b_, _/b_ and _br_, which become HTML tags
        // before parsing; for example "_b_Hi_/b__br_" turns into "<b>Hi</b><br>" and renders as a
        // bold Hi followed by a line break.
        rulesText.set(Html.fromHtml(
                context
                        .getString(R.string.RULE_TEXT)
                        .replaceAll("_b_", "<b>")
                        .replaceAll("_/b_", "</b>")
                        .replaceAll("_br_", "<br>")
        ));
    }

    public ObservableField<Spanned> getRulesText() {
        return rulesText;
    }

    @Override
    protected RelativeLayout getDialogContainer() {
        return (RelativeLayout) MainActivity.getInstance().findViewById(R.id.all_fragments_container);
    }

    @Override
    protected void bindBinding(RulesBinding binding) {
        binding.setViewModel(this);
    }
}
