/*
 * Abstract base for a team row's data binding. It holds the two text views and three bound
 * variables: a Team, a PlayCardAdapter and one of its AnswerItem summaries. Concrete subclasses
 * supply the three setters that store these variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.PlayCardAdapter;

import controls.OpenSansAR;

import objects.Team;

public abstract class TeamViewBinding extends ViewDataBinding
{
    public final OpenSansAR nameText;
    public final OpenSansAR shortNameText;
    protected Team team;
    protected PlayCardAdapter.AnswerItem teamSummary;
    protected PlayCardAdapter cardData;
    
    protected TeamViewBinding(Object bindingComponent, View root, int localFieldCount, OpenSansAR nameText, OpenSansAR shortNameText)
    {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.shortNameText = shortNameText;
    }
    
    public abstract void setCardData(PlayCardAdapter cardData);
    
    public abstract void setTeam(Team team);
    
    public abstract void setTeamSummary(PlayCardAdapter.AnswerItem teamSummary);
}
