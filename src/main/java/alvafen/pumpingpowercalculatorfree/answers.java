/*
 * Displays the result of a pumping-power calculation in twelve labels: hydraulic, pump and motor
 * power, each in kW, British hp, metric hp and Btu/hr. The labels are filled once, at create, from
 * strings held in eq2. The lifecycle follows the pattern of the other screens. onCreate shares one
 * static processBA and waits for a measured BALayout. Only then does it create activityBA, run the
 * globals and raise activity_create, whose LoadLayout calls bind the label wrappers. Events reach
 * this class through the static mostCurrent, which onPause clears and onResume restores, and the
 * back button finishes the screen.
 */
package alvafen.pumpingpowercalculatorfree;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class answers extends Activity implements B4AActivity{
	/**
	 * Only the instance stored here gets B4A events. All the label wrappers below are instance
	 * fields reached through it.
	 */
	public static answers mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set only when an answers screen pauses without finishing, and read by the next onCreate.
     */
    public static WeakReference<Activity> previousOne;

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	mostCurrent = this;
	// The first answers screen in the process creates processBA and loads the subs of this class;
	// later ones reuse that static BA.
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "alvafen.pumpingpowercalculatorfree", "alvafen.pumpingpowercalculatorfree.answers");
		processBA.loadHtSubs(this.getClass());
		float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		BALayout.setDeviceScale(deviceScale);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		// A remembered instance other than this one is finished, so an older paused answers screen
		// does not stay behind the new one.
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (answers).");
			p.finish();
		}
	}
	// The screen stays paused for events until the layout has been measured and the subs have run.
	processBA.setActivityPaused(true);
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
	WaitForLayout wl = new WaitForLayout();
	if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		BA.handler.postDelayed(wl, 5);
}
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		// Polls every 5 ms on the shared handler; nothing is loaded while the width is still 0.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured height and width into the layout params before afterFirstLayout
		// loads any layout.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // Skips the build when a newer answers instance has taken over mostCurrent during the wait.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "alvafen.pumpingpowercalculatorfree", "alvafen.pumpingpowercalculatorfree.answers");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    initializeProcessGlobals();
    // _globals must run before activity_create. It creates the thirteen wrappers (scroll view and
    // twelve labels) that LoadLayout fills and that activity_create then uses.
    initializeGlobals();
    BA.LogInfo("** Activity (answers) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (answers) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run finds _activity null and sends no
        // pause event.
        if (_activity == null)
        return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (answers) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Remembers only a screen that is still alive after pausing, so a later answers screen can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and ResumeMessage drops it if
        	// another instance has become current by then.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            answers current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (answers) Resume **");
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Reaches main by reflection, so process globals start at main whichever screen is
                // created first.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
            	throw new RuntimeException(e);
            }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public ScrollViewWrapper _scrollview1 = null;
/**
 * Each group of four shows one power (hydraulic, pump, motor) in kW, British hp, metric hp and
 * Btu/hr.
 */
public LabelWrapper _hydraulicpowerkwlabel = null;
public LabelWrapper _hydraulicpowerhpbritishlabel = null;
public LabelWrapper _hydraulicpowerhpmetriclabel = null;
public LabelWrapper _hydraulicpowerbtuhrlabel = null;
public LabelWrapper _pumppowerkwlabel = null;
public LabelWrapper _pumppowerhpbritishlabel = null;
public LabelWrapper _pumppowerhpmetriclabel = null;
public LabelWrapper _pumppowerbtuhrlabel = null;
public LabelWrapper _motorpowerkwlabel = null;
public LabelWrapper _motorpowerhpbritishlabel = null;
public LabelWrapper _motorpowerhpmetriclabel = null;
public LabelWrapper _motorpowerbtuhrlabel = null;
/**
 * Never assigned in this class, so it stays null. The reads in activity_create go through the
 * type, so they rely on those eq2 fields being static.
 */
public alvafen.pumpingpowercalculatorfree.eq2 _eq2 = null;
/**
 * Shows the results that eq2 or eq3 left in eq2's static strings.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// scroll4 provides the scroll view, and its panel receives the answers layout holding the twelve
// labels, so the second load needs the first.
mostCurrent._activity.LoadLayout("scroll4",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("answers",mostCurrent.activityBA);
// Each stored string already carries its unit and is shown as it is. For example, 36 m3/h at 1000
// kg/m3 lifted 10 m gives "0.98 kW" and "3347.31 Btu/hr". Nothing is computed here, so the labels
// show whatever the last calculation stored.
mostCurrent._hydraulicpowerkwlabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._hydraulicpowerkw));
mostCurrent._hydraulicpowerhpbritishlabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._hydraulicpowerhpbritish));
mostCurrent._hydraulicpowerhpmetriclabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._hydraulicpowerhpmetric));
mostCurrent._hydraulicpowerbtuhrlabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._hydraulicpowerbtuhr));
mostCurrent._pumppowerkwlabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._pumppowerkw));
mostCurrent._pumppowerhpbritishlabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._pumppowerhpbritish));
mostCurrent._pumppowerhpmetriclabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._pumppowerhpmetric));
mostCurrent._pumppowerbtuhrlabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._pumppowerbtuhr));
mostCurrent._motorpowerkwlabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._motorpowerkw));
mostCurrent._motorpowerhpbritishlabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._motorpowerhpbritish));
mostCurrent._motorpowerhpmetriclabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._motorpowerhpmetric));
mostCurrent._motorpowerbtuhrlabel.setText(BA.ObjectToCharSequence(mostCurrent._eq2._motorpowerbtuhr));
return "";
}
public static String  _backbutton_click() throws Exception{
// Finishes this screen only, so Android returns to the calculator screen that opened it.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Fresh, unbound wrappers are created on each create, so a new answers instance does not reuse
// views from an earlier one.
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._hydraulicpowerkwlabel = new LabelWrapper();
mostCurrent._hydraulicpowerhpbritishlabel = new LabelWrapper();
mostCurrent._hydraulicpowerhpmetriclabel = new LabelWrapper();
mostCurrent._hydraulicpowerbtuhrlabel = new LabelWrapper();
mostCurrent._pumppowerkwlabel = new LabelWrapper();
mostCurrent._pumppowerhpbritishlabel = new LabelWrapper();
mostCurrent._pumppowerhpmetriclabel = new LabelWrapper();
mostCurrent._pumppowerbtuhrlabel = new LabelWrapper();
mostCurrent._motorpowerkwlabel = new LabelWrapper();
mostCurrent._motorpowerhpbritishlabel = new LabelWrapper();
mostCurrent._motorpowerhpmetriclabel = new LabelWrapper();
mostCurrent._motorpowerbtuhrlabel = new LabelWrapper();
return "";
}
}
