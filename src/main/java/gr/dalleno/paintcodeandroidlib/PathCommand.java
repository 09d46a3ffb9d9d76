/*
 * Stores one recorded path or paint operation, with its arguments boxed as Objects.
 */
package gr.dalleno.paintcodeandroidlib;

public class PathCommand {
    private PathOpType type;
    private Object[] args;

    public PathCommand(PathOpType type, Object... args) {
        this.type = type;
        this.args = args;
    }
}
