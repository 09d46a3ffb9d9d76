/*
 * Binds one Team, its position and a TeamSettingsAdapter to six color toggle buttons, a team name
 * field and a label. The setters and the Team's property callbacks each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings swaps the flags out under the lock, derives color names
 * and checked and enabled states only for the groups whose bits are set, and then writes them to
 * the views. The adapter supplies color names, availability, labels and a touch listener, and one
 * shared ColorClickListener forwards every button click back to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import controls.OpenSansBold;
import controls.OpenSansEditText;
import controls.SameSizeToggleButton;

import objects.Team;

import adapters.TextBindingAdapter;
import bindingadapters.ViewBindingAdapters;
import app.contrib.TeamSettingsAdapter;
import app.screens.BaseScreen;

public class TeamColorsBindingImpl extends TeamColorsBinding  {

    /**
     * Null because no view here is looked up by id; mapBindings fills all ten slots from the bound
     * views' tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mboundView0;

    // listeners
    private ColorClickListener mColorSelectionOnToggleClickAndroidViewV;

    /**
     * Bits: 0x1 Team set or changed as a whole, 0x2 position, 0x4 adapter, 0x8 Team field 5, 0x10
     * Team field 14, 0x20 full refresh. The starting -1 is replaced by 0x20 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TeamColorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TeamColorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the Team, registered in setTeam as field 0, is observed.
        super(bindingComponent, root, 1
            , (SameSizeToggleButton) bindings[7]
            , (SameSizeToggleButton) bindings[6]
            , (SameSizeToggleButton) bindings[5]
            , (SameSizeToggleButton) bindings[4]
            , (SameSizeToggleButton) bindings[3]
            , (SameSizeToggleButton) bindings[8]
            , (OpenSansEditText) bindings[9]
            , (OpenSansBold) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.colorButton4.setTag(null);
        this.colorButton3.setTag(null);
        this.colorButton2.setTag(null);
        this.colorButton1.setTag(null);
        this.colorButton0.setTag(null);
        this.colorButton5.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teamNameEdit.setTag(null);
        this.hintLabel.setTag(null);
        this.teamContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone triggers every block, since each mask in executeBindings contains it.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setColorSelection(TeamSettingsAdapter ColorSelection) {
        this.mColorSelection = ColorSelection;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setTeam(objects.Team Team) {
        // Registers before storing, so later property changes on this Team reach onChangeTeam;
        // passing a different Team moves the registration to it.
        updateRegistration(0, Team);
        this.mTeam = Team;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeam((objects.Team) object, fieldId);
        }
        return false;
    }
    /**
     * Fields 5 and 14 set narrower bits than 0x1. Example: a name change (14) sets 0x10, which
     * matches 0x31 and reruns only the name text; the color buttons are untouched because 0x10 is
     * not in 0x2d.
     */
    private boolean onChangeTeam(objects.Team Team, int fieldId) {
        // field id 0: any property changed; 5: color; 14: name
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during binding land in the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        objects.Team team = mTeam;
        TeamSettingsAdapter colorSelection = mColorSelection;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        java.lang.String teamName = null;
        java.lang.String teamColor = null;
        android.view.View.OnTouchListener colorSelectionTouchListener = null;
        ColorClickListener colorSelectionOnToggleClick = null;
        java.lang.String colorName0 = null;
        java.lang.String colorName1 = null;
        java.lang.String colorName2 = null;
        java.lang.String colorName3 = null;
        java.lang.String colorName4 = null;
        java.lang.String colorName5 = null;
        boolean colorSelected0 = false;
        boolean colorSelected1 = false;
        boolean colorSelected2 = false;
        boolean colorSelected3 = false;
        boolean colorSelected4 = false;
        boolean colorSelected5 = false;
        boolean colorEnabled0 = false;
        boolean colorEnabled1 = false;
        boolean colorEnabled2 = false;
        boolean colorEnabled3 = false;
        boolean colorEnabled4 = false;
        boolean colorEnabled5 = false;
        java.lang.String colorSelectionTeamNameHint = null;
        java.lang.String colorSelectionTeamNameLabel = null;

        if ((dirtyFlags & 0x26L) != 0) {
                // safeUnbox turns a null position into 0, so teamNameLabel receives 0 when no
                // position has been set.
                androidxDatabindingViewDataBindingSafeUnboxPosition = safeUnbox(position);
        }
        // 0x3d covers every bit that can change the team's name or color; team is read only when
        // non-null, leaving both strings null otherwise.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (team != null) {
                    teamName = team.getName();
                }
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                if (team != null) {
                    teamColor = team.getColor();
                }
            }
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // Listeners depend only on the adapter or a full refresh. A single ColorClickListener
            // is created on first use and then reused, pointed at the current adapter.
            if ((dirtyFlags & 0x24L) != 0) {
                if (colorSelection != null) {
                    colorSelectionTouchListener = colorSelection.touchListener;
                    colorSelectionOnToggleClick = (((mColorSelectionOnToggleClickAndroidViewV == null) ? (mColorSelectionOnToggleClickAndroidViewV = new ColorClickListener()) : mColorSelectionOnToggleClickAndroidViewV).setValue(colorSelection));
                }
            }
            // Runs when the Team, its color field or the adapter changes. Each button's color
            // resource is resolved through its own view, turned into a name by the adapter and
            // compared with the team color. Example: if the team color equals colorName2, only
            // button 2 is checked. With a null adapter every name stays null and every enabled
            // flag stays false, so all six buttons end up unchecked and disabled.
            if ((dirtyFlags & 0x2dL) != 0) {
                if (colorSelection != null) {
                    colorName0 = colorSelection.colorName(getColorFromResource(colorButton0, pes.vres.R.color.color_0));
                    colorName3 = colorSelection.colorName(getColorFromResource(colorButton3, pes.vres.R.color.color_3));
                    colorName2 = colorSelection.colorName(getColorFromResource(colorButton2, pes.vres.R.color.color_2));
                    colorName4 = colorSelection.colorName(getColorFromResource(colorButton4, pes.vres.R.color.color_4));
                    colorName1 = colorSelection.colorName(getColorFromResource(colorButton1, pes.vres.R.color.color_1));
                    colorName5 = colorSelection.colorName(getColorFromResource(colorButton5, pes.vres.R.color.color_5));
                }
                // A null color name gives false, and equals also returns false when teamColor is
                // null.
                colorSelected0 = colorName0 != null ? colorName0.equals(teamColor) : false;
                if (colorSelection != null) {
                    colorEnabled0 = colorSelection.isColorAvailable(teamColor, colorName0);
                    colorEnabled3 = colorSelection.isColorAvailable(teamColor, colorName3);
                    colorEnabled2 = colorSelection.isColorAvailable(teamColor, colorName2);
                    colorEnabled4 = colorSelection.isColorAvailable(teamColor, colorName4);
                    colorEnabled1 = colorSelection.isColorAvailable(teamColor, colorName1);
                    colorEnabled5 = colorSelection.isColorAvailable(teamColor, colorName5);
                }
                colorSelected3 = colorName3 != null ? colorName3.equals(teamColor) : false;
                colorSelected2 = colorName2 != null ? colorName2.equals(teamColor) : false;
                colorSelected4 = colorName4 != null ? colorName4.equals(teamColor) : false;
                colorSelected1 = colorName1 != null ? colorName1.equals(teamColor) : false;
                colorSelected5 = colorName5 != null ? colorName5.equals(teamColor) : false;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (colorSelection != null) {
                    colorSelectionTeamNameHint = colorSelection.teamNameLabel(androidxDatabindingViewDataBindingSafeUnboxPosition);
                    // Hint and label both come from teamNameLabel for the same position.
                    colorSelectionTeamNameLabel = colorSelection.teamNameLabel(androidxDatabindingViewDataBindingSafeUnboxPosition);
                }
            }
        }

        // 0x24 is contained in 0x2d, so whenever this block runs, the color names above were also
        // computed in this pass.
        if ((dirtyFlags & 0x24L) != 0) {

                // Each button's tag is its color name, so the view handed to onToggleClick carries
                // the color that button stands for.
                this.colorButton4.setTag(colorName4);
                this.colorButton4.setOnClickListener(colorSelectionOnToggleClick);
                this.colorButton3.setTag(colorName3);
                this.colorButton3.setOnClickListener(colorSelectionOnToggleClick);
                this.colorButton2.setTag(colorName2);
                this.colorButton2.setOnClickListener(colorSelectionOnToggleClick);
                this.colorButton1.setTag(colorName1);
                this.colorButton1.setOnClickListener(colorSelectionOnToggleClick);
                this.colorButton0.setTag(colorName0);
                this.colorButton0.setOnClickListener(colorSelectionOnToggleClick);
                this.colorButton5.setTag(colorName5);
                this.colorButton5.setOnClickListener(colorSelectionOnToggleClick);
                // Passes the adapter's touch listener, or null when no adapter is set.
                BaseScreen.setTouchListener(this.teamNameEdit, colorSelectionTouchListener);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

                ViewBindingAdapters.setChecked(this.colorButton4, colorSelected4);
                this.colorButton4.setEnabled(colorEnabled4);
                ViewBindingAdapters.setChecked(this.colorButton3, colorSelected3);
                this.colorButton3.setEnabled(colorEnabled3);
                ViewBindingAdapters.setChecked(this.colorButton2, colorSelected2);
                this.colorButton2.setEnabled(colorEnabled2);
                ViewBindingAdapters.setChecked(this.colorButton1, colorSelected1);
                this.colorButton1.setEnabled(colorEnabled1);
                ViewBindingAdapters.setChecked(this.colorButton0, colorSelected0);
                this.colorButton0.setEnabled(colorEnabled0);
                ViewBindingAdapters.setChecked(this.colorButton5, colorSelected5);
                this.colorButton5.setEnabled(colorEnabled5);
        }
        // The Team goes into the tags of the name field and container; only a Team replacement or
        // a full refresh (0x21) updates them, not field changes.
        if ((dirtyFlags & 0x21L) != 0) {

            this.teamNameEdit.setTag(team);
            this.teamContainer.setTag(team);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextBindingAdapter.setText(this.teamNameEdit, teamName);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Null when no adapter is set, since the hint and label are computed only from a
            // non-null adapter.
            this.teamNameEdit.setHint(colorSelectionTeamNameHint);
            TextBindingAdapter.setText(this.hintLabel, colorSelectionTeamNameLabel);
        }

    }

    /**
     * One instance serves all six buttons. setValue returns null for a null adapter, matching the
     * null listener used when no adapter is present.
     */
    public static class ColorClickListener implements android.view.View.OnClickListener{
        private TeamSettingsAdapter value;
        public ColorClickListener setValue(TeamSettingsAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToggleClick(arg0);
        }
    }
}
