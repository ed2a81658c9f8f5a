// Stand-in for the B4A runtime (not the real runtime): the device's screen as layouts see it.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
	public final int width;
	public final int height;
	public final float scale;
	final float xdpi, ydpi;

	LayoutValues(DisplayMetrics m) {
		width = m.widthPixels;
		height = m.heightPixels;
		scale = m.density;
		xdpi = m.xdpi;
		ydpi = m.ydpi;
	}

	/** The screen's diagonal in inches. */
	public double getApproximateScreenSize() {
		return Math.hypot(width / xdpi, height / ydpi);
	}
}
