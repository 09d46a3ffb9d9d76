/*
 * Abstract base for the card layout's data binding. It holds final references to thirteen views,
 * each assigned once in the constructor, plus a StartFragment view model that a subclass stores
 * through setViewModel. Callers reach the views through these public fields instead of looking
 * them up by id, and the concrete binding supplies the view instances when it is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import controls.CardCategoriesView;
import controls.ClickStateImageButton;
import controls.OpenSans;
import controls.OpenSansBold;
import controls.OpenSansBoldAR;
import controls.OpenSansItalic;
import controls.PaperBackRelativeLayout;
import controls.RewardButton;

import app.screens.StartFragment;

public abstract class CardViewBinding extends ViewDataBinding
{
    public final PaperBackRelativeLayout paperBackLayout;
    public final RelativeLayout bottomButtonsLayout;
    public final FrameLayout extraContainer;
    public final OpenSansBold titleText;
    public final ClickStateImageButton replaceButton;
    public final RelativeLayout referencesContainer;
    public final OpenSans referencesText;
    public final CardCategoriesView categoriesView;
    public final RelativeLayout reportContainer;
    public final OpenSansItalic reportTitle;
    public final RewardButton extraTimeButton;
    public final OpenSans reportText;
    public final OpenSansBoldAR reportHeading;
    protected StartFragment viewModel;
    
    /**
     * localFieldCount goes straight to ViewDataBinding and fixes how many observables the subclass
     * can register. Each view argument is stored unchanged in the field of the same name, so the
     * subclass must pass them in this parameter order.
     */
    protected CardViewBinding(Object bindingComponent, View root, int localFieldCount, PaperBackRelativeLayout paperBackLayout, RelativeLayout bottomButtonsLayout, FrameLayout extraContainer, OpenSansBold titleText, ClickStateImageButton replaceButton, RelativeLayout referencesContainer, OpenSans referencesText, CardCategoriesView categoriesView, RelativeLayout reportContainer, OpenSansItalic reportTitle, RewardButton extraTimeButton, OpenSans reportText, OpenSansBoldAR reportHeading)
    {
        super(bindingComponent, root, localFieldCount);
        this.paperBackLayout = paperBackLayout;
        this.bottomButtonsLayout = bottomButtonsLayout;
        this.extraContainer = extraContainer;
        this.titleText = titleText;
        this.replaceButton = replaceButton;
        this.referencesContainer = referencesContainer;
        this.referencesText = referencesText;
        this.categoriesView = categoriesView;
        this.reportContainer = reportContainer;
        this.reportTitle = reportTitle;
        this.extraTimeButton = extraTimeButton;
        this.reportText = reportText;
        this.reportHeading = reportHeading;
    }
    
    /**
     * A concrete subclass implements this and decides how a new StartFragment reaches the views
     * held above.
     */
    public abstract void setViewModel(StartFragment viewModel);
}
