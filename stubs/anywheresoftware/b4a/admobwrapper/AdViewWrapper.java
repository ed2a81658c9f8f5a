// Stand-in for the ad service (no ad service is rebuilt here and nothing goes over the network):
// the banner is a plain placeholder block, and LoadAd reports an ad as received.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";
	private BA ba;
	private String eventName;
	private TextView banner;

	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		banner = new TextView(ba.context);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
	}

	public View getObject() {
		return banner;
	}

	/** Raises <event name>_receivead on a later turn of the main loop, as an ad arriving would. */
	public void LoadAd() {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(banner, eventName + "_receivead");
			}
		});
	}
}
