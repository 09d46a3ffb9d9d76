package objects;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Small list helpers used by the game: the last element of a list and the sum of a numeric bean
 * property over a list.
 */
public class ListUtils {

    /** Null for an empty list. */
    public static <T> T lastObject(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Sums the numeric property of each element, read through its getter: "grade" reads getGrade().
     * Null values count as 0.
     */
    public static Number sum(List<?> list, String propertyName) {
        String getter = "get" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
        double sum = 0;
        try {
            for (Object item : list) {
                Method method = item.getClass().getMethod(getter);
                Object value = method.invoke(item);
                if (value != null) sum += ((Number) value).doubleValue();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No numeric property " + propertyName, e);
        }
        // Whole grades: an Integer, as the callers cast it with (int).
        return (int) sum;
    }
}
