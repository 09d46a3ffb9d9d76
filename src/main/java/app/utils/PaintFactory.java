package app.utils;

import android.graphics.Paint;

public class PaintFactory {
	
	/**
	 * Method for creating a new text paint
	 */
	public static Paint createTextPaint(int color,float textSize,Paint.Align align) {
		Paint p = new Paint();
		p.setColor(color);
		p.setTextSize(textSize);
		p.setAntiAlias(true);
		p.setTextAlign(align);
		return p;
	}

}
