// Stand-in for the B4A runtime (not the real runtime): the activity's root view.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends FrameLayout {
	public BALayout(Context context) {
		super(context);
	}

	/** The display density, used by DipToCurrent and the layout scripts. */
	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}
}
