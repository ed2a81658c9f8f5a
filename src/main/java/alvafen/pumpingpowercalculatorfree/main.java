/*
 * Runs the start screen of the calculator. It keeps the process-wide choices of SI or imperial
 * units and of volumetric or mass flow in static flags, and opens the eq2, eq3 and about screens.
 * Its lifecycle code matches the other screens, but its initializeProcessGlobals also sets the
 * starting values for eq2 and eq3. Activity create copies the unit radio buttons into the flags,
 * and the two change handlers keep the unit flags opposite to each other.
 */
package alvafen.pumpingpowercalculatorfree;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Static, so it outlives any one instance and the process globals run once per process. It is
     * set before the calls, so a failing call is not run again on a later create.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	mostCurrent = this;
	// The first activity created in the process builds processBA here; a recreated main instead
	// finishes its paused predecessor.
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "alvafen.pumpingpowercalculatorfree", "alvafen.pumpingpowercalculatorfree.main");
		processBA.loadHtSubs(this.getClass());
		float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		BALayout.setDeviceScale(deviceScale);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (main).");
			p.finish();
		}
	}
	// Clicks in main are ignored until afterFirstLayout clears the paused flag.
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
		// Width 0 means not measured yet, so the check is posted again after 5 ms until Android
		// lays the view out.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	// Runs only once the layout has a size and only for the current instance, so the layouts load
	// against real dimensions.
	activityBA = new BA(this, layout, processBA, "alvafen.pumpingpowercalculatorfree", "alvafen.pumpingpowercalculatorfree.main");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    initializeProcessGlobals();
    // Process globals first, so the unit flags have their starting values. Then _globals creates
    // the wrappers that activity_create fills.
    initializeGlobals();
    BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// A create handler that leaves another instance current stops this instance from resuming
	// here.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (main) Resume **");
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
        // No pause event is raised before the screen has finished its create, because _activity is
        // still null.
        if (_activity == null)
        return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A main that pauses but is not finishing is kept weakly, so the next main instance can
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
        	// activityBA is null while the first layout is pending, and afterFirstLayout raises
        	// that resume itself.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			// Drops the resume event if a different instance has become current since the message
			// was posted.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Runs the process globals of every module once per process; eq2, eq3, answers and about reach it
 * by reflection.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		    // Starting values are set for main first, then for eq2 and eq3. An exception from any
		    // of them is wrapped as unchecked, the later calls are skipped, and processGlobalsRun
		    // stays true.
		    main._process_globals();
            eq2._process_globals();
            eq3._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The change handlers keep this flag and _imperialselected opposite to each other.
 */
public static boolean _siselected = false;
public static boolean _imperialselected = false;
/**
 * main sets the flow flags only in _process_globals and never changes them afterwards.
 */
public static boolean _massflowselected = false;
public static boolean _volumeflowselected = false;
public ScrollViewWrapper _scrollview1 = null;
/**
 * Bound to the layout's SI and imperial radio buttons when activity_create loads the main layout.
 */
public CompoundButtonWrapper.RadioButtonWrapper _siradiobutton = null;
public CompoundButtonWrapper.RadioButtonWrapper _imperialradiobutton = null;
/**
 * The unit flags follow the radio buttons, which the layout starts at SI.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("scroll",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("main",mostCurrent.activityBA);
// Each time main is created, the flags are overwritten with the state shown on the buttons, so
// they follow the layout's initial choice rather than the previous one.
_siselected = mostCurrent._siradiobutton.getChecked();
_imperialselected = mostCurrent._imperialradiobutton.getChecked();
return "";
}
public static String  _siradiobutton_checkedchange(boolean _checked) throws Exception{
// Only the checked event acts. Choosing imperial also fires this handler with false for SI, and
// ignoring that event keeps both flags from ending up false.
if (_checked) { 
_siselected = anywheresoftware.b4a.keywords.Common.True;
_imperialselected = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _imperialradiobutton_checkedchange(boolean _checked) throws Exception{
// Same rule as for SI: the unchecked event from the other button changes nothing.
if (_checked) { 
_siselected = anywheresoftware.b4a.keywords.Common.False;
_imperialselected = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _eq2button_click() throws Exception{
// Starts eq2 by its module name through processBA. main is not finished, so back returns to it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"eq2");
return "";
}
public static String  _eq3button_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"eq3");
return "";
}
public static String  _aboutbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"about");
return "";
}
public static String  _globals() throws Exception{
// The wrappers are recreated on each create, before the layouts bind them.
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._siradiobutton = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._imperialradiobutton = new CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
/**
 * SI units and volumetric flow until the user chooses otherwise.
 */
public static String  _process_globals() throws Exception{
// SI and volumetric flow are the starting choices. activity_create then sets the unit pair again
// from the buttons.
_siselected = true;
_imperialselected = false;
_massflowselected = false;
_volumeflowselected = true;
return "";
}
}
