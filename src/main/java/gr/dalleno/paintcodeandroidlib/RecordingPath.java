/*
 * Android Path that logs its calls while recording is on: each moveTo, lineTo, cubicTo, close,
 * addRect and addRoundRect is first applied to the path and then stored as a PathCommand.
 * Recording is off by default and is switched with setRecording. The copy constructor copies the
 * geometry and the command list but leaves recording off.
 */
package gr.dalleno.paintcodeandroidlib;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public class RecordingPath extends Path {
  protected boolean recording = false;
  protected ArrayList<PathCommand> ops;

  public RecordingPath() {
    ops = new ArrayList<>();
  }

  public RecordingPath(RecordingPath path) {
    super(path);
    ops = new ArrayList<>();
    // The list is new, but the PathCommand objects are shared with the source path.
    for (PathCommand op : path.ops) {
      ops.add(op);
    }
  }

  @Override
  public void addRect(RectF rect, Direction dir) {
    super.addRect(rect, dir);
    if (recording) {
      // Logs the rectangle's edge values, so later changes to the RectF do not affect the record.
      ops.add(new PathCommand(PathOpType.ADD_RECT, rect.left, rect.top, rect.right, rect.bottom, dir));
    }
  }

  @Override
  public void addRoundRect(RectF rect, float[] radii, Direction dir) {
    super.addRoundRect(rect, radii, dir);
    if (recording) {
      // Only the first two entries of radii are logged.
      ops.add(new PathCommand(PathOpType.ADD_ROUND_RECT, rect.left, rect.top, rect.right, rect.bottom, radii[0], radii[1], dir));
    }
  }

  @Override
  public void close() {
    super.close();
    if (recording) {
      ops.add(new PathCommand(PathOpType.CLOSE));
    }
  }

  @Override
  public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
    super.cubicTo(x1, y1, x2, y2, x3, y3);
    if (recording) {
      ops.add(new PathCommand(PathOpType.CUBIC_TO, x1, y1, x2, y2, x3, y3));
    }
  }

  @Override
  public void lineTo(float x, float y) {
    super.lineTo(x, y);
    if (recording) {
      ops.add(new PathCommand(PathOpType.LINE_TO, x, y));
    }
  }

  @Override
  public void moveTo(float x, float y) {
    super.moveTo(x, y);
    if (recording) {
      ops.add(new PathCommand(PathOpType.MOVE_TO, x, y));
    }
  }

  public void setRecording(boolean recording) {
    this.recording = recording;
  }
}
