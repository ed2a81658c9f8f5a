// Stand-in for the B4A runtime (not the real runtime): the device's screen as layouts see it.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
	private final DisplayMetrics metrics;

	LayoutValues(DisplayMetrics metrics) {
		this.metrics = metrics;
	}

	/** The screen's diagonal in inches. */
	public double getApproximateScreenSize() {
		return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
	}
}
