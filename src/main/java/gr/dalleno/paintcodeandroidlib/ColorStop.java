/*
 * Holds one packed color int that subclasses and gradient code read directly.
 */
package gr.dalleno.paintcodeandroidlib;

public class ColorStop {
  protected int value;

  public ColorStop(int value) {
    this.value = value;
  }
}
