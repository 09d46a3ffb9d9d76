/*
 * Binds a card view to a StartFragment: the card's title, a message, the team's colour and name, a
 * ready text and two click handlers. The view model's card, message and team holders are observed
 * as local fields 0, 2 and 3, and the Team inside the team holder as field 1. Changes inside any
 * of them set dirty bits that executeBindings maps onto just the affected views. Values read
 * directly from the view model (colour, ready text, click targets) are refreshed only when
 * setViewModel runs or everything is invalidated.
 */
package app.databinding;

import android.graphics.Color;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapter;
import adapters.ColorBindingAdapter;
import adapters.TextBindingAdapter;

import objects.Card;
import objects.Team;

import app.screens.StartFragment;

public class StartViewBinding extends CardViewBinding {
    @Nullable
    private static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        // Slots 7 to 12 are found by these ids. Slots 0 to 6 are tagged in the layout and have
        // their tags cleared in the constructor.
        VIEW_INDICES.put(pes.vres.R.id.startTitleContentView, 7);
        VIEW_INDICES.put(pes.vres.R.id.startViewCardCategoriesView, 8);
        VIEW_INDICES.put(pes.vres.R.id.startViewExclamationMarkTextView, 9);
        VIEW_INDICES.put(pes.vres.R.id.startViewCouponView, 10);
        VIEW_INDICES.put(pes.vres.R.id.startViewAddRewardButtons, 11);
        VIEW_INDICES.put(pes.vres.R.id.startViewAddRewardButton, 12);
    }
    /**
     * Listener objects are created on first use and reused on later rebinds; only the fragment
     * they forward to is swapped.
     */
    private StartViewBinding.PrimaryClickListener onViewClickListener;
    private StartViewBinding.SecondaryClickListener replaceCardListener;

    public StartViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_INDICES));
    }
    private StartViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the registration indices 0 to 3 used in
        // executeBindings.
        super(bindingComponent, root, 4
            , (controls.PaperBackRelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (controls.OpenSansBold) bindings[1]
            , (controls.ClickStateImageButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (controls.OpenSans) bindings[5]
            , (controls.CardCategoriesView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (controls.OpenSansItalic) bindings[9]
            , (controls.RewardButton) bindings[6]
            , (controls.OpenSans) bindings[4]
            , (controls.OpenSansBoldAR) bindings[3]
            );
        this.paperBackLayout.setTag(null);
        this.extraContainer.setTag(null);
        this.titleText.setTag(null);
        this.referencesText.setTag(null);
        this.extraTimeButton.setTag(null);
        this.reportText.setTag(null);
        this.reportHeading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // 0x80 is part of every mask, so all bindings are refreshed
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StartFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so a new view model re-reads everything and rewires
            // both click listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts depend on each index being registered only with the matching
                // holder type in executeBindings.
                return onChangeCard((ObservableField<Card>) object, fieldId);
            case 1 :
                return onChangeTeam((Team) object, fieldId);
            case 2 :
                return onChangeSpanned((ObservableField<Spanned>) object, fieldId);
            case 3 :
                return onChangeTeamList((ObservableField<Team>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard(ObservableField<Card> Card, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeam(Team Team, int fieldId) {
        // Property 5 sets 0x20, which reaches only the heading colour mask 0xba, and property 14
        // sets 0x40, which reaches only the heading text mask 0xda. With flags 0x40, 0x40 & 0xba =
        // 0 and 0x40 & 0xda = 0x40, so only the team name is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpanned(ObservableField<Spanned> Spanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamList(ObservableField<Team> TeamList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartFragment viewModel = this.viewModel;
        StartViewBinding.PrimaryClickListener viewModelOnViewClick = null;
        StartViewBinding.SecondaryClickListener viewModelReplaceCard = null;
        int viewModelTeamColor = 0;
        java.lang.String viewModelReadyText = null;
        ObservableField<Card> viewModelCard = null;
        Card dataCard = null;
        java.lang.String dataTitle = null;
        ObservableField<Spanned> viewModelMessage = null;
        Spanned viewModelMessageValue = null;
        ObservableField<Team> viewModelTeam = null;
        Team viewModelTeamValue = null;
        int teamColor = 0;
        java.lang.String teamName = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0x90 covers only a new view model or a full invalidation, so a later change to
            // the view model's team colour or ready text is not picked up until one of those
            // happens.
            if ((dirtyFlags & 0x90L) != 0) {
                    // With no view model both listeners stay null, and the setOnClickListener
                    // calls below clear any earlier handlers.
                    if (viewModel != null) {
                        // read viewModel::onViewClick
                        viewModelOnViewClick = (((this.onViewClickListener == null) ? (this.onViewClickListener = new StartViewBinding.PrimaryClickListener()) : this.onViewClickListener).setValue(viewModel));
                        // read viewModel::replaceCard
                        viewModelReplaceCard = (((this.replaceCardListener == null) ? (this.replaceCardListener = new StartViewBinding.SecondaryClickListener()) : this.replaceCardListener).setValue(viewModel));
                        // read viewModel.teamColor
                        viewModelTeamColor = viewModel.getTeamColor();
                        // read viewModel.readyText
                        viewModelReadyText = viewModel.getReadyText();
                    }
            }
            // The card holder is registered again on each pass so the field follows whatever
            // holder the view model now returns; a null holder or card leaves the title null.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.card
                        viewModelCard = viewModel.getCard();
                    }
                    updateRegistration(0, viewModelCard);

                    if (viewModelCard != null) {
                        dataCard = viewModelCard.get();
                    }

                    if (dataCard != null) {
                        dataTitle = dataCard.getTitle();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Observing the holder means a new message sets 0x4, which refreshes only the
                    // references text through mask 0x94.
                    updateRegistration(2, viewModelMessage);

                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageValue = viewModelMessage.get();
                    }
            }
            // Team reads run for a new view model, a replaced holder or Team (0x8, 0x2), or either
            // watched Team property (0x20, 0x40).
            if ((dirtyFlags & 0xfaL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.team
                        viewModelTeam = viewModel.getTeam();
                    }
                    updateRegistration(3, viewModelTeam);

                    if (viewModelTeam != null) {
                        // read viewModel.team.get()
                        viewModelTeamValue = viewModelTeam.get();
                    }
                    // Registering the Team itself after its holder lets changes at both levels
                    // arrive: the holder as field 3 and the object's properties as field 1.
                    updateRegistration(1, viewModelTeamValue);

                    if ((dirtyFlags & 0xbaL) != 0) {
                        // Color.parseColor takes a colour string such as "#FF0000", giving
                        // 0xFFFF0000, and throws IllegalArgumentException on an unparseable one; a
                        // null team or colour gives 0.
                        teamColor = viewModelTeamValue != null && viewModelTeamValue.getColor() != null ? Color.parseColor(viewModelTeamValue.getColor()) : 0;
                    }
                    if ((dirtyFlags & 0xdaL) != 0) {
                        // Appends a colon for the heading, so a team named Red gives "Red:"; a
                        // missing team or name leaves teamName null.
                        teamName = viewModelTeamValue != null && viewModelTeamValue.getName() != null ? viewModelTeamValue.getName() + ":" : null;
                    }
            }
        }
        // The title's text colour is set here from the view-model colour, while its text comes
        // from the card under 0x91, so the two can update at different times.
        if ((dirtyFlags & 0x90L) != 0) {
            this.paperBackLayout.setOnClickListener(viewModelOnViewClick);
            BackgroundBindingAdapter.setBackground(this.extraContainer, ColorBindingAdapter.getColor(viewModelTeamColor));
            this.titleText.setTextColor(viewModelTeamColor);
            this.extraTimeButton.setOnClickListener(viewModelReplaceCard);
            TextBindingAdapter.setText(this.reportText, viewModelReadyText);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextBindingAdapter.setText(this.titleText, dataTitle);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            TextBindingAdapter.setText(this.referencesText, viewModelMessageValue);
        }
        // The heading's colour and text use separate masks, so a change to one Team property does
        // not rewrite the other.
        if ((dirtyFlags & 0xbaL) != 0) {
            this.reportHeading.setTextColor(teamColor);
        }
        if ((dirtyFlags & 0xdaL) != 0) {
            TextBindingAdapter.setText(this.reportHeading, teamName);
        }
    }

    /**
     * Forwards clicks to onViewClick. value is non-null whenever this listener is attached,
     * because setValue returns null instead of itself when given null.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private StartFragment value;
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onViewClick(arg0);
        }
        public StartViewBinding.PrimaryClickListener setValue(StartFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to replaceCard; one instance per binding is kept and retargeted by
     * setValue.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private StartFragment value;
        @Override
        public void onClick(android.view.View arg0) {
                this.value.replaceCard(arg0);
        }
        public StartViewBinding.SecondaryClickListener setValue(StartFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
