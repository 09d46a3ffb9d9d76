/*
 * Builds one StyledPath of twelve closed contours from straight lines and cubic curves and fills
 * it with a single colour supplied by the caller. The contours form three upright bars with a
 * shared bottom edge, a fourth bar tilted to the right, and separate rounded end pieces above and
 * below each bar. Nothing is drawn at construction; draw fits the stored path into the drawable's
 * current bounds each time, scales a StyledPath built from it, and fills that on the canvas.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.PathBounds;
import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.StyledPath;

public class ReferencesIcon extends PathDrawable {

/**
 * Built once from the int passed to the constructor and used as the only fill colour.
 */
private final PaintColor color;
/**
 * Holds only p0. draw iterates the whole array, so any further path placed here would be fitted
 * and filled the same way.
 */
private final StyledPath[] paths;
	
	/**
	 * The geometry is fixed, and only the colour varies between instances. The base receives 240
	 * and 150, while the contours span x from −0.2 to about 150.8 and y from 0.16 to about 150.2.
	 */
	public ReferencesIcon (int color) {
		super(240f, 150f);
		
		this.color = new PaintColor(color);
		
		StyledPath p0 = new StyledPath();
			// Bar bodies are rectangles whose bottoms all sit at y 130.61, with tops at 19.07,
			// 30.61 and 55.61. The first is 34.62 wide (34.42 + 0.2), and the other two are 23.08
			// wide.
			p0.moveToPoint(new PointF(-0.2f, 19.07f)); 
  			p0.lineToPoint(new PointF(34.42f, 19.07f)); 
  			p0.lineToPoint(new PointF(34.42f, 130.61f)); 
  			p0.lineToPoint(new PointF(-0.2f, 130.61f)); 
  			p0.lineToPoint(new PointF(-0.2f, 19.07f)); 
  			p0.closeShape();
		
  			p0.moveToPoint(new PointF(42.11f, 30.61f)); 
  			p0.lineToPoint(new PointF(65.19f, 30.61f)); 
  			p0.lineToPoint(new PointF(65.19f, 130.61f)); 
  			p0.lineToPoint(new PointF(42.11f, 130.61f)); 
  			p0.lineToPoint(new PointF(42.11f, 30.61f)); 
  			p0.closeShape();
  	
  			p0.moveToPoint(new PointF(76.08f, 55.61f)); 
  			p0.lineToPoint(new PointF(99.16f, 55.61f)); 
  			p0.lineToPoint(new PointF(99.16f, 130.61f)); 
  			p0.lineToPoint(new PointF(76.08f, 130.61f)); 
  			p0.lineToPoint(new PointF(76.08f, 55.61f)); 
  			p0.closeShape();
  		
  			// Top pieces span their bar's width, with rounded upper corners and a flat base. The
  			// first ends at y 12.98, leaving a gap of 6.09 above its bar at 19.07.
  			p0.moveToPoint(new PointF(7.5f, 0.16f)); 
  			p0.lineToPoint(new PointF(26.73f, 0.16f)); 
  			p0.curveToPoints(new PointF(34.42f, 6.57f), new PointF(30.97f, 0.16f), new PointF(34.42f, 3.03f)); 
  			p0.lineToPoint(new PointF(34.42f, 12.98f)); 
  			p0.lineToPoint(new PointF(-0.2f, 12.98f)); 
  			p0.curveToPoints(new PointF(-0.2f, 6.57f), new PointF(-0.2f, 12.98f), new PointF(-0.2f, 10.11f)); 
  			p0.curveToPoints(new PointF(7.5f, 0.16f), new PointF(-0.2f, 3.03f), new PointF(3.25f, 0.16f)); 
  			p0.closeShape();
  	
  			p0.moveToPoint(new PointF(49.8f, 12.98f)); 
  			p0.lineToPoint(new PointF(57.5f, 12.98f)); 
  			p0.curveToPoints(new PointF(65.19f, 19.39f), new PointF(61.74f, 12.98f), new PointF(65.19f, 15.85f)); 
  			p0.lineToPoint(new PointF(65.19f, 25.8f)); 
  			p0.lineToPoint(new PointF(42.11f, 25.8f)); 
  			p0.curveToPoints(new PointF(42.11f, 19.39f), new PointF(42.11f, 25.8f), new PointF(42.11f, 22.93f)); 
  			p0.curveToPoints(new PointF(49.8f, 12.98f), new PointF(42.11f, 15.85f), new PointF(45.55f, 12.98f)); 
  			p0.closeShape();
  	
  			p0.moveToPoint(new PointF(83.78f, 34.78f)); 
  			p0.lineToPoint(new PointF(91.47f, 34.78f)); 
  			p0.curveToPoints(new PointF(99.16f, 41.18f), new PointF(95.71f, 34.78f), new PointF(99.16f, 37.65f)); 
  			p0.lineToPoint(new PointF(99.16f, 47.6f)); 
  			p0.lineToPoint(new PointF(76.08f, 47.6f)); 
  			p0.curveToPoints(new PointF(76.08f, 41.18f), new PointF(76.08f, 47.6f), new PointF(76.08f, 44.73f)); 
  			p0.curveToPoints(new PointF(83.78f, 34.78f), new PointF(76.08f, 37.65f), new PointF(79.53f, 34.78f)); 
  			p0.closeShape();
  	
  			// The tilted body's long sides run from (129.4, 30.62) to (147.97, 128.88), a shift of
  			// 18.57 across for 98.26 down, about 10.7 degrees from vertical. Its two end pieces
  			// follow the same slant.
  			p0.moveToPoint(new PointF(147.97f, 128.88f)); 
  			p0.lineToPoint(new PointF(125.29f, 133.17f)); 
  			p0.lineToPoint(new PointF(106.72f, 34.91f)); 
  			p0.lineToPoint(new PointF(129.4f, 30.62f)); 
  			p0.lineToPoint(new PointF(147.97f, 128.88f)); 
  			p0.closeShape();
  	
  			p0.moveToPoint(new PointF(111.01f, 16.16f)); 
  			p0.lineToPoint(new PointF(118.57f, 14.73f)); 
  			p0.curveToPoints(new PointF(127.32f, 19.6f), new PointF(122.74f, 13.94f), new PointF(126.66f, 16.12f)); 
  			p0.lineToPoint(new PointF(128.51f, 25.9f)); 
  			p0.lineToPoint(new PointF(105.83f, 30.18f)); 
  			p0.curveToPoints(new PointF(104.64f, 23.88f), new PointF(105.83f, 30.18f), new PointF(105.29f, 27.36f)); 
  			p0.curveToPoints(new PointF(111.01f, 16.16f), new PointF(103.98f, 20.41f), new PointF(106.83f, 16.95f)); 
  			p0.closeShape();
  	
  			p0.moveToPoint(new PointF(148.91f, 133.92f)); 
  			p0.curveToPoints(new PointF(150.1f, 140.22f), new PointF(148.91f, 133.92f), new PointF(149.44f, 136.74f)); 
  			p0.curveToPoints(new PointF(143.73f, 147.95f), new PointF(150.76f, 143.7f), new PointF(147.91f, 147.16f)); 
  			p0.lineToPoint(new PointF(136.18f, 149.38f)); 
  			p0.curveToPoints(new PointF(127.43f, 144.51f), new PointF(132.0f, 150.17f), new PointF(128.08f, 147.99f)); 
  			p0.lineToPoint(new PointF(126.23f, 138.21f)); 
  			p0.lineToPoint(new PointF(148.91f, 133.92f)); 
  			p0.closeShape();
  	
  			// Bottom pieces are listed right to left. Each starts at y 137.02, 6.41 below the bar
  			// bottom at 130.61, and rounds its lower corners down to y 149.84.
  			p0.moveToPoint(new PointF(99.16f, 137.02f)); 
  			p0.curveToPoints(new PointF(99.16f, 143.43f), new PointF(99.16f, 137.02f), new PointF(99.16f, 139.89f)); 
  			p0.curveToPoints(new PointF(91.47f, 149.84f), new PointF(99.16f, 146.97f), new PointF(95.71f, 149.84f)); 
  			p0.lineToPoint(new PointF(83.78f, 149.84f)); 
  			p0.curveToPoints(new PointF(76.08f, 143.43f), new PointF(79.53f, 149.84f), new PointF(76.08f, 146.97f)); 
  			p0.lineToPoint(new PointF(76.08f, 137.02f)); 
  			p0.lineToPoint(new PointF(99.16f, 137.02f)); 
  			p0.closeShape();
  	
  			p0.moveToPoint(new PointF(65.19f, 137.02f)); 
  			p0.curveToPoints(new PointF(65.19f, 143.43f), new PointF(65.19f, 137.02f), new PointF(65.19f, 139.89f)); 
  			p0.curveToPoints(new PointF(57.5f, 149.84f), new PointF(65.19f, 146.97f), new PointF(61.74f, 149.84f)); 
  			p0.lineToPoint(new PointF(49.8f, 149.84f)); 
  			p0.curveToPoints(new PointF(42.11f, 143.43f), new PointF(45.55f, 149.84f), new PointF(42.11f, 146.97f)); 
  			p0.lineToPoint(new PointF(42.11f, 137.02f)); 
  			p0.lineToPoint(new PointF(65.19f, 137.02f)); 
  			p0.closeShape();
  	
  			p0.moveToPoint(new PointF(34.42f, 137.02f)); 
  			p0.curveToPoints(new PointF(34.42f, 143.43f), new PointF(34.42f, 137.02f), new PointF(34.42f, 139.89f)); 
  			p0.curveToPoints(new PointF(26.73f, 149.84f), new PointF(34.42f, 146.97f), new PointF(30.97f, 149.84f)); 
  			p0.lineToPoint(new PointF(7.5f, 149.84f)); 
  			p0.curveToPoints(new PointF(-0.2f, 143.43f), new PointF(3.25f, 149.84f), new PointF(-0.2f, 146.97f)); 
  			p0.lineToPoint(new PointF(-0.2f, 137.02f)); 
  			p0.lineToPoint(new PointF(34.42f, 137.02f)); 
  			p0.closeShape();
		p0.setFillColor(this.color);
		
		this.paths = new StyledPath[] { p0 }; 
	
	}
	
	/**
	 * fitOffset receives the current bounds, ratio and every stored path, and its result supplies
	 * the x and y offsets passed with ratio to applyUniformScaleTransform. The transform and fill
	 * run on a StyledPath constructed from each stored path, not on the array element itself.
	 */
	@Override
	public void draw(Canvas canvas){
		super.draw(canvas);
		PointF max = PathBounds.fitOffset(this.getBounds(), this.ratio, this.paths);
		
		for (StyledPath path : this.paths) {
			StyledPath pathScaled = new StyledPath(path);
			pathScaled.applyUniformScaleTransform(this.ratio, max.x, max.y, 0f);
			pathScaled.fill(canvas);
		}
	}

}
