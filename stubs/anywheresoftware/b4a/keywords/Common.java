// Stand-in for the B4A runtime (not the real runtime): the keywords that this app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** The display density (1 at 160 dpi), set by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final DateTime DateTime = null;

	/** At least minimumIntegers integer digits (and always one), at most maximumFractions decimals, rounded half up. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(BA.cul));
		f.setMinimumIntegerDigits(Math.max(1, minimumIntegers));
		f.setMaximumFractionDigits(maximumFractions);
		f.setRoundingMode(RoundingMode.HALF_UP);
		return f.format(number);
	}

	/** Shows a dialog with the title and message on the activity that is current now; it does not wait. */
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(new AlertDialog.Builder(current(ba)).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).create());
	}

	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	/** The exception that processBA.setLastException stored last. */
	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	/** Starts the activity class named activity in the package of ba. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context c = current(ba);
		Intent i = new Intent(c, Class.forName(ba.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (!(c instanceof android.app.Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(current(ba).getResources().getDisplayMetrics());
	}

	/** Percent of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	/** Percent of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	/** The current activity of ba's process BA, else ba's own context. */
	static Context current(BA ba) {
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a != null ? a.context : ba.context;
	}
}
