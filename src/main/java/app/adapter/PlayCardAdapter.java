/*
 * Backs a list of answers for one team, wrapping each Answer in an observable AnswerItem that
 * carries a selection flag. setData replaces the items and the row height, and getView inflates or
 * reuses a data-bound row. Each row is bound to its item, the team and the adapter itself, so the
 * layout can ask for the team colour. toggleItem flips an item's flag, and getSelectedAnswers
 * collects the selected answers in list order.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.databinding.TeamViewBinding;

import java.util.ArrayList;
import java.util.List;

import objects.Answer;
import objects.Team;

import pes.vres.MainActivity;
import pes.vres.R;

public class PlayCardAdapter extends BaseAdapter {
	
	/**
	 * Kept in display order, so a list position indexes this list directly.
	 */
	private final ArrayList<AnswerItem> items = new ArrayList<>();

	/**
	 * The height the rows share; each row gets a tenth of it.
	 */
	private int rowHeight;
	private Team team;

	public PlayCardAdapter(Team team) {
		this.team = team;
	}
	
	
	public List<Answer> getAnswers()
	{
		List<Answer> result = new ArrayList<>();
		
		for (AnswerItem item : items) {
			result.add(item.getAnswer());
		}
		
		return result;
	}
	
	public List<Answer> getSelectedAnswers()
	{
		List<Answer> result = new ArrayList<>();
		
		for (AnswerItem item : items) {
			if (item.isSelected())
				result.add(item.getAnswer());
		}
		
		return result;
	}
	
	/**
	 * No notifyDataSetChanged here: the bound row refreshes through the property change fired by
	 * setSelected.
	 */
	public void toggleItem(int position)
	{
		AnswerItem item = items.get(position);
		item.setSelected(!item.isSelected());
	}
	
	public void clear()
	{
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * The items are replaced first, and setRowHeight then calls notifyDataSetChanged, so the list
	 * redraws once with both the new answers and the new height.
	 */
	public void setData(List<Answer> answers, Team team, int height)
	{
		setTeam(team);

		items.clear();
		for (Answer answer : answers) {
			items.add(new AnswerItem(answer));
		}
		
		setRowHeight(height);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View playCardRow;
		TeamViewBinding playCardBinding;

		// The binding is kept in the row's tag, so a recycled row skips inflation and reuses its
		// binding.
		if (view == null) {
			LayoutInflater inflater = MainActivity.getInstance().getLayoutInflater();
			
			playCardBinding = DataBindingUtil.inflate(inflater, R.layout.playcard_row,
					null, false);

			playCardRow = playCardBinding.getRoot();
			playCardRow.setTag(playCardBinding);
		} else {
			playCardRow = view;
			playCardBinding = (TeamViewBinding) playCardRow.getTag();
		}


		final AnswerItem answer = items.get(position);
		playCardBinding.setTeamSummary(answer);

		playCardBinding.setTeam(team);
		
		// Passing the adapter lets the row layout call getTeamColor.
		playCardBinding.setCardData(this);

		// Integer division: a height of 805 gives rows of 80 px.
		playCardRow.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				rowHeight / 10));
		
		return playCardRow;
	}
	
	public void setRowHeight(int height)
	{
		rowHeight = height;
		notifyDataSetChanged();
	}
	
	/**
	 * Color.parseColor throws IllegalArgumentException if the team colour string is not a colour
	 * it can parse.
	 */
	public int getTeamColor(boolean isHandout)
	{
		return isHandout ? Color.parseColor(team.getColor()) : Color.TRANSPARENT;
	}

	@Override
	public AnswerItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across setData calls.
		return position;
	}
	
	public static class AnswerItem extends BaseObservable
	{
		private boolean selected;
		private Answer answer;
		
		public AnswerItem(Answer answer) {
			this.answer = answer;
		}
		
		public void setSelected(boolean value)
		{
			this.selected = value;
			// data binding property id of the selection state
			notifyPropertyChanged(19);
		}
		
		public Answer getAnswer() {
			return answer;
		}
		
		public boolean isSelected() {
			return selected;
		}
	}


	public void setTeam(Team team) {
		this.team = team;
	}
}
