/*
 * An ArrayList whose add skips elements already present (by equals) but still returns true;
 * sumValues parses each element's string form as a double.
 */
package app.contrib;

import java.util.ArrayList;

public class UniqueList<E> extends ArrayList<E> {
	@Override
	public boolean add(E e) {
		if (!this.contains(e))
			return super.add(e);

		return true;
	}

	public double sumValues() {
		double result = 0.0f;

		for (int i = 0; i < size(); ++i) {
			result += Double.valueOf(String.valueOf(this.get(i)));
		}

		return result;
	}
}
