/*
 * Keeps the inputs of a two-color linear gradient so that a LinearGradient shader can be rebuilt
 * at any time. StyledPath.copyFrom uses this to give each copy its own shader, so setting a local
 * matrix on one shader does not touch another.
 */
package gr.dalleno.paintcodeandroidlib;

import android.graphics.LinearGradient;
import android.graphics.Shader;

public class GradientSpec {
  private float startX;
  private float startY;
  private float endX;
  private float endY;
  private int startColor;
  private int endColor;
  private Shader.TileMode tileMode;

  public GradientSpec(float startX, float startY, float endX, float endY, int startColor, int endColor, Shader.TileMode tileMode) {
    this.startX = startX;
    this.startY = startY;
    this.endX = endX;
    this.endY = endY;
    this.startColor = startColor;
    this.endColor = endColor;
    this.tileMode = tileMode;
  }

  /**
   * Each call builds a new shader. Colors outside the start and end points are clamped or repeated
   * according to tileMode.
   */
  public LinearGradient toLinearGradient() {
    return new LinearGradient(startX, startY, endX, endY, startColor, endColor, tileMode);
  }
}
