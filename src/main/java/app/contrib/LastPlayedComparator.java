/*
 * Orders games by last played date, newest first, by negating the dates' natural comparison.
 */
package app.contrib;

import java.util.Comparator;

import objects.Game;

public class LastPlayedComparator implements Comparator<Game> {

	@Override
	public int compare(Game lhs, Game rhs) {
		return
			-1 * lhs.getLast_date_played().compareTo(rhs.getLast_date_played());
	}
}
