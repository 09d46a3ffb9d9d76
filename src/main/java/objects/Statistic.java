/*
 * Holds one statistic for display: a type (pie, bar or text), a title, a description and a growing
 * array of StatisticData entries, each with a title, a value string and an int color.
 */
package objects;

import org.apache.commons.lang.ArrayUtils;

public class Statistic {
	static String kStatisticColor = "kStatisticColor";
	public static String kStatisticDataTitle = "kStatisticDataTitle";
	static String kStatisticDataValue = "kStatisticDataValue";
	private String desc;
	private String title;

	private StatisticData[] data = {};
	private StatisticType type;

	public Statistic(StatisticType type, String title, String desc) {
		super();

		this.type = type;
		this.desc = desc;
		this.title = title;

		// A null description is stored as an empty string, so getDesc never returns null.
		if (desc == null)
			this.desc = "";
	}

	public void addData(StatisticData data) {
		// ArrayUtils.add returns a new array one entry longer and leaves the old one unchanged, so
		// an array obtained earlier from getData does not show the addition.
		this.data = (StatisticData[]) ArrayUtils.add(this.data, data);
	}

	public StatisticData[] getData() {
		return data;
	}

	public String getDesc() {
		return desc;
	}

	public String getTitle() {
		return title;
	}

	public StatisticType getType() {
		return type;
	}

	public void setData(StatisticData[] data) {
		this.data = data;
	}

	public static class StatisticData {
		private final String title;
		private final String value;
		private final int color;

		public StatisticData(String title, String value, int color) {
			this.title = title;
			this.value = value;
			this.color = color;
		}

		public int getColor() {
			return color;
		}

		public String getTitle() {
			return title;
		}

		public String getValue() {
			return value;
		}
	}

	public enum StatisticType {
		Statistic_pie, Statistic_bar, Statistic_text
	};

}
