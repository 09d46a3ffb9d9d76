/*
 * Backs a list of team rows for a game through data binding. Each row's binding gets the team at
 * its position, that position, and this adapter as colorSelection. A touch released on a view
 * tagged with a Team opens a dialog that renames that team. A toggle inside a row reports the
 * team, the toggle's tag and its checked state to the TeamToggleListener. teamNames holds names
 * already in use; isColorAvailable checks against it, and setTeamNames replaces it.
 */
package app.contrib;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;

import app.databinding.TeamColorsBinding;

import app.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.Set;

import objects.Game;
import objects.Team;

import pes.vres.MainActivity;
import pes.vres.R;

@SuppressWarnings("WeakerAccess")
public class TeamSettingsAdapter extends BaseAdapter {
	private Game game;
	private final WeakReference<Context> contextRef;
	private Set<String> teamNames;
	private final TeamToggleListener toggleListener;

    public interface TeamToggleListener {
        void onToggle(Team team, String tag, boolean value);
    }

	public TeamSettingsAdapter(Context c, Game g, Set<String> teams, TeamToggleListener listener) {
	    contextRef = new WeakReference<>(c);

        game = g;
        teamNames = teams;

        toggleListener = listener;
    }

	public void setTeamNames(Set<String> teams) {
		teamNames = teams;
	}

	@Override
	public int getCount() {
	    // Any exception from getTeams, such as one raised by a null game or team list, gives an
	    // empty list instead.
	    try {
            return game.getTeams().size();
        } catch (Exception e) {
	        return 0;
        }
	}

	@Override
	public Team getItem(int position) {
		return (Team) game.getTeams().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    /**
     * Writes the typed text to the team as its name, where an empty field gives an empty name,
     * then closes the dialog; which is not read.
     */
    private static void applyTeamName(EditText input,
                                      Team team,
                                      DialogInterface dialog,
                                      int which) {
        Editable value = input.getEditableText();

        if (value.length() != 0) {
            team.setName(value.toString());
        } else {
            team.setName("");
        }

        dialog.dismiss();
    }

    @SuppressWarnings("unused")
    public void showNameDialog(Team team) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get());
	    builder.setTitle(R.string.set_team_name);

	    final EditText input = new EditText(contextRef.get());
        input.setSingleLine();
        input.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(25) });

        builder.setView(input);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> applyTeamName(input, team, dialog, which));
        builder.create().show();
    }

    @SuppressWarnings("unused")
	public String colorName(int index) {
		return AppUtils.toHexColor(index);
	}

	/**
	 * True when the new name equals the current one or is not yet in teamNames. Example with
	 * teamNames {Red, Blue}: Red to Red is true, Red to Blue is false, and Red to Green is true.
	 */
	public boolean isColorAvailable(String currentTeamName, String newTeamName) {
		return newTeamName.equals(currentTeamName) || !teamNames.contains(newTeamName);
	}

	/**
	 * index is zero-based and the format gets index + 1, so index 0 is shown as 1.
	 */
	public String colorLabel(int index) {
		return String.format(
			MainActivity.getLocalizedString(R.string.PLH_TEAM_COLOR),
			index + 1
		);
	}

    @SuppressWarnings("unused")
	public String teamNameLabel(int index) {
        return String.format(
                MainActivity.getLocalizedString(R.string.PLH_TEAM_NAME),
                index + 1
        );
    }

    /**
     * Expects v's tag to be a Team. Only ACTION_UP opens the dialog and consumes the event; other
     * actions return false and pass on.
     */
    private boolean onTouch(View v, MotionEvent event) {
	    Team team = (Team)v.getTag();

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                showNameDialog(team);
                return true;
        }

        return false;
    }

	@SuppressWarnings("SpellCheckingInspection")
    @SuppressLint("ClickableViewAccessibility")
	public View.OnTouchListener touchListener = this::onTouch;

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		TeamColorsBinding binding;

		// On first use the row is inflated through data binding and the binding is stored as the
		// view's tag; a recycled view gives that binding back from its tag.
		if (view == null) {
            LayoutInflater inflater = (LayoutInflater.from(contextRef.get()));
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.team_settings_row,
				null,
				false
            );
            view = binding.getRoot();
            view.setTag(binding);
        }
        else {
            binding = (TeamColorsBinding)view.getTag();
        }

        // All three values are set again on every call, because a recycled row may have shown
        // another team.
        binding.setColorSelection(this);
        binding.setTeam((Team) game.getTeams().get(position));
		binding.setPosition(position);

		return view;
	}

	/**
	 * Expects the toggle's parent LinearLayout to carry the Team as its tag and the toggle itself
	 * to carry a String tag. With no listener, the click does nothing.
	 */
	public void onToggleClick(View v) {
		ToggleButton tView = (ToggleButton) v;
		LinearLayout parent = (LinearLayout) tView.getParent();
		Team team = (Team) parent.getTag();
		String tag = (String) tView.getTag();

		if (toggleListener != null) {
			toggleListener.onToggle(team, tag, tView.isChecked());
		}
	}

}
