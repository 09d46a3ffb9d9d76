/*
 * Holds counts for one answer id, showing how often it was shown and how often it was answered,
 * together with a date string and a row id, and turns the three counts into a JSON object.
 */
package objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Stats {

	private static final String ANSWER_ID_KEY = "answerId";
	private static final String SHOWN_KEY = "shown";
	private static final String ANSWERED_KEY = "answered";

	public long answer_id;
	public long shown;
	public long answered;
	private String date;
	/**
	 * Starts at -1 until setRowid assigns a value.
	 */
	private long rowid = -1;

	public JSONObject toJSON() {
		JSONObject stats = new JSONObject();
		try {
			stats.put(ANSWER_ID_KEY, answer_id);
			stats.put(SHOWN_KEY, shown);
			stats.put(ANSWERED_KEY, answered);
		} catch (JSONException e) {
			// A JSONException is printed and swallowed, and the object is still returned with
			// whatever keys were put before it; date and rowid are never added.
			e.printStackTrace();
		}

		return stats;
	}

	public long getAnswer_id() {
		return answer_id;
	}

	public long getAnswered() {
		return answered;
	}

	public String getDate() {
		return date;
	}

	public long getRowid() {
		return rowid;
	}

	public long getShown() {
		return shown;
	}

	public void setAnswer_id(long answer_id) {
		this.answer_id = answer_id;
	}

	public void setAnswered(long answered) {
		this.answered = answered;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setRowid(long rowid) {
		this.rowid = rowid;
	}

	public void setShown(long shown) {
		this.shown = shown;
	}

}
