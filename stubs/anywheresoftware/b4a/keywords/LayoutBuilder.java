// Stand-in for the B4A runtime (not the real runtime): the scaling that the layout scripts ask for.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public class LayoutBuilder {
	/** The layouts are drawn for a 320 x 480 dip screen. */
	static final float REFERENCE_WIDTH = 320, REFERENCE_HEIGHT = 480;
	/** Stays set between scripts until one sets another. */
	static double rate;

	public static class ViewWrapperAndAnchor {
		public final View view;

		public ViewWrapperAndAnchor(View view) {
			this.view = view;
		}
	}

	public static void setScaleRate(double value) {
		rate = value;
	}

	/** 1 + rate x (device size / reference size - 1), the size being width + height in dip. */
	static double scale(View v) {
		android.util.DisplayMetrics m = v.getResources().getDisplayMetrics();
		double device = (m.widthPixels + m.heightPixels) / m.density;
		return 1 + rate * (device / (REFERENCE_WIDTH + REFERENCE_HEIGHT) - 1);
	}

	/** Scales each view's explicit size, its position (margins) and its text size. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor w : views.values()) {
			View v = w.view;
			double s = scale(v);
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			if (lp.width > 0)
				lp.width = (int) Math.round(lp.width * s);
			if (lp.height > 0)
				lp.height = (int) Math.round(lp.height * s);
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
				mp.setMargins((int) Math.round(mp.leftMargin * s), (int) Math.round(mp.topMargin * s),
						(int) Math.round(mp.rightMargin * s), (int) Math.round(mp.bottomMargin * s));
			}
			v.setLayoutParams(lp);
			if (v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * s));
		}
	}
}
