/*
 * Holds three integer constants, each assigned once in a static initializer.
 */
package resources;

public final class ResourceIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131820548;
        secondId = 2131820803;
        thirdId = 2131820815;
    }
}
