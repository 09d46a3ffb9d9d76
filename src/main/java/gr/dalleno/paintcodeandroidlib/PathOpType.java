/*
 * Codes for recorded path and paint operations, each with a fixed integer value.
 */
package gr.dalleno.paintcodeandroidlib;

public enum PathOpType {
  MOVE_TO(0), LINE_TO(1), CUBIC_TO(2), CLOSE(3), SET_FILL(4), SET_STROKE(5), ADD_RECT(6), ADD_ROUND_RECT(7);
  public int value;
  PathOpType(int value) {
    this.value = value;
  }
}
