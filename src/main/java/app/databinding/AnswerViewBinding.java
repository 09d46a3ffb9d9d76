/*
 * Binds an answer item to a row layout. The item's selected state, combined with the card adapter,
 * sets the row background colour, and the item's answer supplies the name and grade texts. Setters
 * and property callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and refreshes only the views whose masks they hit. The item is
 * observed as local field 2 and the answer read from it as local field 0, so the answer's
 * registration is renewed on each pass that re-reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapter;
import adapters.ColorBindingAdapter;
import adapters.TextBindingAdapter;

import app.adapter.PlayCardAdapter;

import objects.Answer;
import objects.Team;

public class AnswerViewBinding extends TeamViewBinding {
    /**
     * Null because no view here is looked up by id; mapBindings finds all three slots through
     * their layout tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_INDICES = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Three slots: the root layout at 0 and the two text views at 1 and 2, which are handed to the
     * parent constructor.
     */
    public AnswerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDICES));
    }
    private AnswerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 sizes the base class's observer table, so updateRegistration
        // indices in this class must stay within 0 to 2.
        super(bindingComponent, root, 3
            , (controls.OpenSansAR) bindings[1]
            , (controls.OpenSansAR) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.shortNameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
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
    public void setTeam(@Nullable Team Team) {
        this.team = Team;
    }
    @Override
    public void setCardData(@Nullable PlayCardAdapter CardData) {
        this.cardData = CardData;
        synchronized(this) {
            // Bit 0x8 is in the colour mask 0xcc only. With flags 0x8, 0x8 & 0xcc = 0x8 recomputes
            // the background, while 0x8 & 0xb5 = 0 leaves both texts untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTeamSummary(@Nullable PlayCardAdapter.AnswerItem Team2) {
        // Registering before storing moves the observer from the old item to the new one, so the
        // item's later property changes arrive in onChangeTeamSummary.
        updateRegistration(2, Team2);
        this.teamSummary = Team2;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a new item refreshes the colour and both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((Answer) object, fieldId);
            case 1 :
                return onChangeTeam((Team) object, fieldId);
            case 2 :
                return onChangeTeamSummary((PlayCardAdapter.AnswerItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnswer(Answer Answer, int fieldId) {
        // Property id 0 means the whole answer changed. Id 3 sets 0x10, which only the text mask
        // 0x95 includes. Id 10 sets 0x20, which only the grade mask 0xa5 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeam(Team Team, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamSummary(PlayCardAdapter.AnswerItem TeamSummary, int fieldId) {
        // Property 19 sets 0x40, which only the colour mask includes. Property 3 reuses the answer
        // bit 0x1, so the answer is re-read and both texts are rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that lands while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayCardAdapter cardData = this.cardData;
        PlayCardAdapter.AnswerItem teamSummary = this.teamSummary;
        int teamColor = 0;
        java.lang.String answerText = null;
        java.lang.String gradeText = null;
        Answer dataAnswer = null;

        // Mask 0xfd leaves out only 0x2, so a team change on its own skips every read and every
        // view write.
        if ((dirtyFlags & 0xfdL) != 0) {
                if ((dirtyFlags & 0xccL) != 0) {
                        // read teamSummary.isSelected
                        boolean teamSummaryIsSelected = teamSummary != null ? teamSummary.isSelected() : false;
                        // Without a card adapter, teamColor stays 0 and that 0 is still passed to
                        // the background adapter below.
                        if (cardData != null) {
                            teamColor = cardData.getTeamColor(teamSummaryIsSelected);
                        }
                }
                if ((dirtyFlags & 0xb5L) != 0) {
                        if (teamSummary != null) {
                            // read teamSummary.answer
                            dataAnswer = teamSummary.getAnswer();
                        }
                        // Registering on each read follows the item's current answer; a null
                        // answer removes the observer on local field 0.
                        updateRegistration(0, dataAnswer);

                        if ((dirtyFlags & 0x95L) != 0 && dataAnswer != null) {
                            answerText = dataAnswer.getAnswer();
                        }
                        if ((dirtyFlags & 0xa5L) != 0) {
                            // safeUnbox turns a missing grade into the primitive default, so the
                            // grade view receives that default as text instead of a null.
                            gradeText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(dataAnswer != null ? dataAnswer.getGrade() : null));
                        }
                }
        }
        // Each write uses the same mask as its read above, so a value left at its default is never
        // pushed for an unrelated change.
        if ((dirtyFlags & 0xccL) != 0) {
            BackgroundBindingAdapter.setBackground(this.mboundView0, ColorBindingAdapter.getColor(teamColor));
        }
        if ((dirtyFlags & 0x95L) != 0) {
            TextBindingAdapter.setText(this.nameText, answerText);
        }
        if ((dirtyFlags & 0xa5L) != 0) {
            TextBindingAdapter.setText(this.shortNameText, gradeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
