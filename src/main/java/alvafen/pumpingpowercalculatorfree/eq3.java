/*
 * Runs one calculator screen of a pump power app. The user enters pressure drop, flow rate (by
 * volume or by mass, with density for mass flow), pump efficiency and motor efficiency, and the
 * Calculate handler turns them into hydraulic, pump and motor power in kW, British hp, metric hp
 * and Btu/hr. The Android lifecycle methods hand control to the B4A runtime. onCreate builds a
 * process-wide BA once, WaitForLayout polls until the layout has a size, and afterFirstLayout
 * raises the globals, activity_create and activity_resume events that reach the underscore
 * handlers below. Those handlers reach the views through the static mostCurrent. They read and
 * write unit and flow flags on main, write the result strings into eq2's fields, and then start
 * answers.
 */
package alvafen.pumpingpowercalculatorfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the runtime can register menu items and route Android callbacks into
 * named events; most callbacks also pass through processBA.runHook before any default handling.
 */
public class eq3 extends Activity implements B4AActivity{
	/**
	 * The instance that event handlers act on. onCreate and onResume set it; onPause clears it
	 * unless dontPause is set. Static handlers such as _calculatebutton_click dereference it
	 * without a null check.
	 */
	public static eq3 mostCurrent;
	/**
	 * False until WaitForLayout has seen a non-zero layout width; once true, later WaitForLayout
	 * runs return at once, so afterFirstLayout runs once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create of the process; afterFirstLayout passes it to the
	 * event and then clears it, so a recreated screen gets false.
	 */
	static boolean isFirst = true;
    /**
     * Not read or written anywhere in this class; process globals are set up through
     * initializeProcessGlobals instead.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process and created by the first onCreate only; later
	 * instances reuse it, so state it holds outlives any single activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to this layout, created in afterFirstLayout; it is null before then,
	 * which onResume uses to tell a first creation from a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static boolean dontPause;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null means subExists has not been asked yet, so the lookup in onKeyDown
     * happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so the last parsed pressure drop survives across instances; _process_globals resets it
 * to 0.
 */
public static double _pressuredrop = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _pdunitlabel = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _volradiobutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _massradiobutton = null;
public anywheresoftware.b4a.objects.EditTextWrapper _flowedittext = null;
public anywheresoftware.b4a.objects.LabelWrapper _flowunitlabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _densityedittext = null;
public anywheresoftware.b4a.objects.LabelWrapper _denunitlabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _pefficiencyedittext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _mefficiencyedittext = null;
public anywheresoftware.b4a.objects.LabelWrapper _densitylabel = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public static int _currentyear = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
/**
 * References to other modules of the app; this class reads unit flags from main and stores inputs
 * and results in eq2, so they act as shared state between screens.
 */
public alvafen.pumpingpowercalculatorfree.main _main = null;
public alvafen.pumpingpowercalculatorfree.eq2 _eq2 = null;
public alvafen.pumpingpowercalculatorfree.answers _answers = null;
public alvafen.pumpingpowercalculatorfree.about _about = null;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	mostCurrent = this;
	// The first activity of the process creates the shared BA, loads its event subs and records
	// the screen density for layout scaling; on later creations only the stale previous instance
	// is handled.
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "alvafen.pumpingpowercalculatorfree", "alvafen.pumpingpowercalculatorfree.eq3");
		processBA.loadHtSubs(this.getClass());
		float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		BALayout.setDeviceScale(deviceScale);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (eq3).");
			p.finish();
		}
	}
	// Marked paused until afterFirstLayout has run the create and resume events, so nothing treats
	// the screen as active before its views exist.
	processBA.setActivityPaused(true);
	processBA.runHook("oncreate", this, null);
	// Clears the weak reference to the old activity BA; afterFirstLayout sets it to the new one.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
	// Layout sizes are 0 until Android has measured the view, so creation of the B4A side is
	// deferred to WaitForLayout.
	WaitForLayout wl = new WaitForLayout();
	// The poll is scheduled only when startFromActivity returns true; otherwise the WaitForLayout
	// object has been handed to that call.
	if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		BA.handler.postDelayed(wl, 5);
}
/**
 * Polls every 5 ms on the main handler until the root layout has a width, then fixes its measured
 * size and runs afterFirstLayout on the current instance.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means the layout is not measured yet, so the task reposts itself and tries
		// again 5 ms later.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured height and width into the layout params so later layout loads see a
		// fixed size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the activity BA and wrapper, then raises globals (through initializeGlobals),
 * activity_create and activity_resume in that order. globals must come first because it creates
 * the view wrappers that _activity_create fills. It returns early if another instance has become
 * current meanwhile.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "alvafen.pumpingpowercalculatorfree", "alvafen.pumpingpowercalculatorfree.eq3");
    // Exposes the new activity BA to the shared process BA through a weak reference, so it does
    // not keep this activity alive.
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter so ids for this instance's views start again from zero.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode the runtime is told about the creation through SHELL and CREATE events and the
    // wrapper is reinitialized.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "alvafen.pumpingpowercalculatorfree.eq3", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // initializeProcessGlobals runs main's process globals; a failure there is rethrown and stops
    // creation.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (eq3) Create " + (isFirst ? "(first time)" : "") + " **");
    // Raises activity_create, handled by _activity_create, with isFirst as its first-time flag.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// The create handler can start another screen or finish this one, which changes mostCurrent;
	// the resume steps are then skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (eq3) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection and only on Honeycomb or later, so menu items
    // added during create are shown; errors are only printed.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
/**
 * Collects items in the order they are added; they become real menu entries only when Android
 * calls onCreateOptionsMenu.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Builds the options menu from menuItems. A hook that returns true takes over, and with no items
 * the method returns false so no menu is shown. Each item's click raises its event name in lower
 * case plus _click.
 */
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // The action bar home button is enabled only if a handler for activity_actionbarhomeclick
        // exists; reflection keeps the call off APIs without getActionBar.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    // A hook returning true means it has built the menu, so the items below are not added.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
                if (bmi.addToBar) {
			        // The call is made by reflection so that older API levels are skipped.
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        // Event names are lower-cased with the runtime's locale, so the click event is raised
        // under that name plus _click.
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
    return true;
}   
 /**
  * Only the home id is handled here, as activity_actionbarhomeclick; every other item goes to the
  * platform, while B4A items already have click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 /**
  * Always returns true so the menu stays enabled; the hook may change the menu first.
  */
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * Raises activity_windowfocuschanged only when that sub exists, with the new focus state.
 */
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Forwards a menu click as a UI event named eventName_click, with the item title as sender, and
 * reports it as handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Gives the runtime this activity's class, for example when another module starts it by name.
 */
public static Class<?> getObject() {
	return eq3.class;
}
/**
 * Raises activity_keypress for one key code. run is used when the event is posted to the handler,
 * and runDirectly when onKeyDown calls it at once.
 */
private class HandleKeyDelayed implements Runnable {
	int keyCode;
	public void run() {
		runDirectly(keyCode);
	}
    /**
     * A true or null result means the handler consumed the key. For any other result the back key
     * finishes the activity and returns true; other keys return false so default handling
     * continues.
     */
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null result counts as consumed, just like true.
		if (res == null || res == true)
			return true;
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
		
}
/**
 * Key presses go first to the hook, then to activity_keypress if that sub exists, and finally to
 * the platform default.
 */
@Override
 public boolean onKeyDown(int keyCode, KeyEvent event)  {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	// The sub lookup is made once and cached in onKeySubExist for the life of this instance.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On Jelly Bean MR2 or later, back is handled by posting the event and returning true at
		// once; the posted run then decides whether to finish, and its return value is not used.
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.keyCode = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			// Other keys, and back on older APIs, are dispatched in place so the handler's result
			// decides whether the key is consumed. For example, if the handler returns false for
			// back, runDirectly calls finish and returns true.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
/**
 * Same pattern as onKeyDown for activity_keyup, but with no delayed path and no special handling
 * for back.
 */
@Override
public boolean onKeyUp(int keyCode, KeyEvent event)  {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);
}
/**
 * The new intent replaces the current one, so later getIntent calls see it.
 */
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
/**
 * Skipped if the B4A side was never created or this instance is no longer current. Otherwise it
 * closes open message boxes, raises activity_pause with whether the activity is finishing, and,
 * unless dontPause is set, marks the process paused and clears mostCurrent.
 */
@Override 
 public void onPause() {
	super.onPause();
    // Pausing before afterFirstLayout ran leaves _activity null, so there is nothing to pause.
    if (_activity == null)
		return;
    if (this != mostCurrent)
		return;
	anywheresoftware.b4a.Msgbox.dismiss(true);
    // With dontPause set, the pause event still fires but the activity stays current and the
    // process is not marked paused.
    if (!dontPause)
        BA.LogInfo("** Activity (eq3) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (eq3) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    // Clearing mostCurrent here is what makes later WaitForLayout or ResumeMessage runs for this
    // instance return early.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // Only an instance that is not finishing is remembered, so the next onCreate can finish it if
    // Android builds a new instance.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}
/**
 * Drops the remembered instance so a destroyed activity is not finished again later.
 */
@Override
 public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
/**
 * mostCurrent is set before the resume event is posted, so ResumeMessage can check that this
 * instance is still the current one when it runs.
 */
@Override 
 public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        BA.handler.post(new ResumeMessage(mostCurrent));
    }
    processBA.runHook("onresume", this, null);
}

/**
 * Posted from onResume and holding the activity weakly. It raises activity_resume only if that
 * activity is still mostCurrent when the message runs, so a pause that happens first cancels it.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
    	// Both checks are needed: mostCurrent may have been cleared by onPause, or replaced by a
    	// newer instance.
    	if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (eq3) Resume **");
		if (mostCurrent != null)
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
/**
 * The result goes to processBA first; the hook receives only the request and result codes, not the
 * data intent.
 */
@Override
 protected void onActivityResult(int requestCode, int resultCode, 
      android.content.Intent data) {
	processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * Raises the globals event, handled by _globals, which makes fresh view wrappers for this
 * instance.
 */
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * The loop reads grantResults by the same index as permissions, so both arrays are expected to
 * have equal length. Each event carries the permission name and whether it was granted.
 */
@Override
public void onRequestPermissionsResult(int requestCode, 
		String[] permissions, int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		// One event is raised per permission.
		Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
	
}

/**
 * Looks up main by the package name and invokes its initializeProcessGlobals through reflection.
 * Any failure, such as a missing class or method, becomes a RuntimeException.
 */
public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Order matters: scroll3 supplies _scrollview1, whose inner panel then receives the eq3 layout.
mostCurrent._activity.LoadLayout("scroll3",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("eq3",mostCurrent.activityBA);
// The inner panel gets the height of _pnl so the whole form can be scrolled to.
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._pnl.getHeight());
mostCurrent._scrollview1.setScrollPosition(0);
_currentyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._label8.setText(BA.ObjectToCharSequence("Copyright © 2014-"+BA.NumberToString(_currentyear)+" Alex Sample"));
 // unit labels follow the unit system chosen in main
if (mostCurrent._main._siselected /*boolean*/ ) { 
if (mostCurrent._volradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence("m3/h"));
 }else {
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence("kg/h"));
 };
mostCurrent._denunitlabel.setText(BA.ObjectToCharSequence("kg/m3"));
mostCurrent._pdunitlabel.setText(BA.ObjectToCharSequence("kPa"));
 };
// The two unit checks are independent; if both flags are true the imperial labels are set last and
// stay.
if (mostCurrent._main._imperialselected /*boolean*/ ) { 
if (mostCurrent._volradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence("ft3/h"));
 }else {
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence("lb/h"));
 };
mostCurrent._denunitlabel.setText(BA.ObjectToCharSequence("lb/ft3"));
mostCurrent._pdunitlabel.setText(BA.ObjectToCharSequence("psi"));
 };
mostCurrent._ad.Initialize2(mostCurrent.activityBA,"ad","ca-app-pub-0000000000000000/0000000000",anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
 // banner height: 32dip on small landscape screens, 50dip on small portrait screens, 90dip on larger screens
int adSize;
// For example, a small phone held in landscape has 100% of width greater than 100% of height, so
// it gets the 32dip banner; the same phone in portrait gets 50dip; a screen of approximate size 6
// or more gets 90dip.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
adSize = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 }else {
adSize = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 };
 }else {
adSize = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 };
// The banner sits at the top left of _pnl at full screen width, using the height chosen above.
mostCurrent._pnl.AddView(mostCurrent._ad.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),adSize);
mostCurrent._ad.LoadAd();
return "";
}
/**
 * The three ad callbacks only write a log line; none of them changes the screen.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("43342337","screen dismissed",0);
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("43211265","failed: "+_errorcode,0);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("43276801","received",0);
return "";
}
/**
 * Pause and resume need no work on this screen; inputs stay in the views.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Closes this screen; the activity below it on the back stack is shown again.
 */
public static String  _backbutton_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Reads and validates the inputs, stores them in eq2, computes twelve result strings for the
 * chosen unit system and flow type, and starts answers. Any exception, including a bad number, is
 * caught so the screen stays open.
 */
public static String  _calculatebutton_click() throws Exception{
// Set when any empty-field message was shown; the catch uses it to avoid a second message about
// invalid numbers.
boolean _missing = false;
try { 
// These checks only show a message and do not stop the method. An empty field then makes the
// matching Double.parseDouble below throw NumberFormatException, the catch logs it, and answers is
// never started. Non-numeric text ends the same way, and shows the "Invalid data" message when
// no field was empty.
if ((mostCurrent._densityedittext.getText()).equals("") && mostCurrent._massradiobutton.getChecked()) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter density"),BA.ObjectToCharSequence("Missing data"),processBA);
_missing = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._edittext1.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter Pressure Drop"),BA.ObjectToCharSequence("Missing data"),processBA);
_missing = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._flowedittext.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter flow rate"),BA.ObjectToCharSequence("Missing data"),processBA);
_missing = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._pefficiencyedittext.getText()).equals("") || (mostCurrent._mefficiencyedittext.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter pump efficiency or motor efficiency"),BA.ObjectToCharSequence("Missing data"),processBA);
_missing = anywheresoftware.b4a.keywords.Common.True;
 };
// Density is parsed only while its field is shown, that is in mass mode; otherwise eq2 keeps its
// previous density.
if (mostCurrent._densityedittext.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._eq2._density /*double*/  = Double.parseDouble(mostCurrent._densityedittext.getText());
 };
// The flow flags on main are rebuilt from the radio buttons here, so the formulas below use the
// current choice.
if (mostCurrent._volradiobutton.getChecked()) { 
mostCurrent._main._volumeflowselected /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._massflowselected /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._massradiobutton.getChecked()) { 
mostCurrent._main._volumeflowselected /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._massflowselected /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 };
// Efficiencies are entered as percentages and divided by 100 in the formulas. An efficiency of 0
// makes a double division by zero, which throws no exception, so no message is shown.
mostCurrent._eq2._flowrate /*double*/  = Double.parseDouble(mostCurrent._flowedittext.getText());
mostCurrent._eq2._pumpefficiency /*double*/  = Double.parseDouble(mostCurrent._pefficiencyedittext.getText());
mostCurrent._eq2._motorefficiency /*double*/  = Double.parseDouble(mostCurrent._mefficiencyedittext.getText());
// If neither _siselected nor _imperialselected is set, none of the four blocks below runs, and
// answers shows the eq2 strings left from before. If both are set, the imperial blocks run last
// and their results win.
_pressuredrop = Double.parseDouble(mostCurrent._edittext1.getText());
 // hydraulic power in kW = flow (m3/h) * pressure drop (kPa) / 3600;
 // 1.34102 and 1.35962 convert kW to British and metric hp, 3412.14 converts kW to Btu/hr
if (mostCurrent._main._siselected /*boolean*/  && mostCurrent._main._volumeflowselected /*boolean*/ ) { 
// Example: 36 m3/h at 100 kPa gives 36 × 100 / 3600 = 1.00 kW, then 1.34 hp (British), 1.36 hp
// (Metric) and 3412.14 Btu/hr. NumberFormat keeps at most 2 decimals.
mostCurrent._eq2._hydraulicpowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600,0,2)+" kW";
mostCurrent._eq2._hydraulicpowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600*1.34102,0,2)+" hp (British)";
mostCurrent._eq2._hydraulicpowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600*1.35962,0,2)+" hp (Metric)";
mostCurrent._eq2._hydraulicpowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600*3412.14,0,2)+" Btu/hr";
// Pump power divides hydraulic power by the pump efficiency: with 1.00 kW hydraulic and 80
// percent, 1.00 / 0.80 = 1.25 kW.
mostCurrent._eq2._pumppowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" kW";
mostCurrent._eq2._pumppowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600*1.34102/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" hp (British)";
mostCurrent._eq2._pumppowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600*1.35962/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" hp (Metric)";
mostCurrent._eq2._pumppowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600*3412.14/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" Btu/hr";
// Motor power divides again by the motor efficiency: continuing with 90 percent, 1.25 / 0.90 =
// 1.3889, shown as 1.39 kW.
mostCurrent._eq2._motorpowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600/(mostCurrent._eq2._pumpefficiency /*double*/ /100)/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" kW";
mostCurrent._eq2._motorpowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600*1.34102/(mostCurrent._eq2._pumpefficiency /*double*/ /100)/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" hp (British)";
mostCurrent._eq2._motorpowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600*1.35962/(mostCurrent._eq2._pumpefficiency /*double*/ /100)/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" hp (Metric)";
mostCurrent._eq2._motorpowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *_pressuredrop/3600*3412.14/(mostCurrent._eq2._pumpefficiency /*double*/ /100)/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" Btu/hr";
 };
 // mass flow is turned into volume flow by dividing by the density
if (mostCurrent._main._siselected /*boolean*/  && mostCurrent._main._massflowselected /*boolean*/ ) { 
// Example: 3600 kg/h with density 1000 kg/m3 gives 3.6 m3/h; at 100 kPa that is 3.6 × 100 / 3600 =
// 0.10 kW. A density of 0 gives a double division by zero and no exception.
mostCurrent._eq2._hydraulicpowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600,0,2)+" kW";
mostCurrent._eq2._hydraulicpowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600*1.34102,0,2)+" hp (British)";
mostCurrent._eq2._hydraulicpowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600*1.35962,0,2)+" hp (Metric)";
mostCurrent._eq2._hydraulicpowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600*3412.14,0,2)+" Btu/hr";
mostCurrent._eq2._pumppowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat((((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600)/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" kW";
mostCurrent._eq2._pumppowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat((((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600*1.34102)/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" hp (British)";
mostCurrent._eq2._pumppowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat((((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600*1.35962)/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" hp (Metric)";
mostCurrent._eq2._pumppowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat((((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600*3412.14)/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" Btu/hr";
mostCurrent._eq2._motorpowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600)/(mostCurrent._eq2._pumpefficiency /*double*/ /100))/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" kW";
mostCurrent._eq2._motorpowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600*1.34102)/(mostCurrent._eq2._pumpefficiency /*double*/ /100))/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" hp (British)";
mostCurrent._eq2._motorpowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600*1.35962)/(mostCurrent._eq2._pumpefficiency /*double*/ /100))/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" hp (Metric)";
mostCurrent._eq2._motorpowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((((mostCurrent._eq2._flowrate /*double*/ /mostCurrent._eq2._density /*double*/ )*_pressuredrop)/3600*3412.14)/(mostCurrent._eq2._pumpefficiency /*double*/ /100))/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" Btu/hr";
 };
 // imperial inputs: 0.0283168 converts ft3 to m3, 6.89476 converts psi to kPa
if (mostCurrent._main._imperialselected /*boolean*/  && mostCurrent._main._volumeflowselected /*boolean*/ ) { 
// Example: 100 ft3/h is 2.83168 m3/h and 10 psi is 68.9476 kPa; their product is about 195.24, and
// 195.24 / 3600 ≈ 0.054, shown as 0.05 kW.
mostCurrent._eq2._hydraulicpowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600,0,2)+" kW";
mostCurrent._eq2._hydraulicpowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600*1.34102,0,2)+" hp (British)";
mostCurrent._eq2._hydraulicpowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600*1.35962,0,2)+" hp (Metric)";
mostCurrent._eq2._hydraulicpowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600*3412.14,0,2)+" Btu/hr";
mostCurrent._eq2._pumppowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" kW";
mostCurrent._eq2._pumppowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600*1.34102/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" hp (British)";
mostCurrent._eq2._pumppowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600*1.35962/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" hp (Metric)";
mostCurrent._eq2._pumppowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600*3412.14/(mostCurrent._eq2._pumpefficiency /*double*/ /100),0,2)+" Btu/hr";
mostCurrent._eq2._motorpowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600/(mostCurrent._eq2._pumpefficiency /*double*/ /100)/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" kW";
mostCurrent._eq2._motorpowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600*1.34102/(mostCurrent._eq2._pumpefficiency /*double*/ /100)/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" hp (British)";
mostCurrent._eq2._motorpowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600*1.35962/(mostCurrent._eq2._pumpefficiency /*double*/ /100)/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" hp (Metric)";
mostCurrent._eq2._motorpowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._eq2._flowrate /*double*/ *0.0283168*_pressuredrop*6.89476/3600*3412.14/(mostCurrent._eq2._pumpefficiency /*double*/ /100)/(mostCurrent._eq2._motorefficiency /*double*/ /100),0,2)+" Btu/hr";
 };
 // imperial mass inputs: 0.453592 converts lb to kg, 16.0185 converts lb/ft3 to kg/m3
if (mostCurrent._main._imperialselected /*boolean*/  && mostCurrent._main._massflowselected /*boolean*/ ) { 
// Example: 624.3 lb/h is about 283.18 kg/h and 62.43 lb/ft3 is about 1000.0 kg/m3, so the volume
// flow is about 0.283 m3/h before it goes through the same kPa and 3600 steps.
mostCurrent._eq2._hydraulicpowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600,0,2)+" kW";
mostCurrent._eq2._hydraulicpowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600*1.34102,0,2)+" hp (British)";
mostCurrent._eq2._hydraulicpowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600*1.35962,0,2)+" hp (Metric)";
mostCurrent._eq2._hydraulicpowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600*3412.14,0,2)+" Btu/hr";
mostCurrent._eq2._pumppowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600)/(mostCurrent._eq2._pumpefficiency /*double*/ /100)),0,2)+" kW";
mostCurrent._eq2._pumppowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600*1.34102)/(mostCurrent._eq2._pumpefficiency /*double*/ /100)),0,2)+" hp (British)";
mostCurrent._eq2._pumppowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600*1.35962)/(mostCurrent._eq2._pumpefficiency /*double*/ /100)),0,2)+" hp (Metric)";
mostCurrent._eq2._pumppowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat(((((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600*3412.14)/(mostCurrent._eq2._pumpefficiency /*double*/ /100)),0,2)+" Btu/hr";
mostCurrent._eq2._motorpowerkw /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat((((((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600)/(mostCurrent._eq2._pumpefficiency /*double*/ /100))/(mostCurrent._eq2._motorefficiency /*double*/ /100)),0,2)+" kW";
mostCurrent._eq2._motorpowerhpbritish /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat((((((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600*1.34102)/(mostCurrent._eq2._pumpefficiency /*double*/ /100))/(mostCurrent._eq2._motorefficiency /*double*/ /100)),0,2)+" hp (British)";
mostCurrent._eq2._motorpowerhpmetric /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat((((((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600*1.35962)/(mostCurrent._eq2._pumpefficiency /*double*/ /100))/(mostCurrent._eq2._motorefficiency /*double*/ /100)),0,2)+" hp (Metric)";
mostCurrent._eq2._motorpowerbtuhr /*String*/  = anywheresoftware.b4a.keywords.Common.NumberFormat((((((mostCurrent._eq2._flowrate /*double*/ *0.453592/(mostCurrent._eq2._density /*double*/ *16.0185))*_pressuredrop*6.89476)/3600*3412.14)/(mostCurrent._eq2._pumpefficiency /*double*/ /100))/(mostCurrent._eq2._motorefficiency /*double*/ /100)),0,2)+" Btu/hr";
 };
// Reached only if every parse succeeded; the result strings are already in eq2 when answers
// starts.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"answers");
 } 
       catch (Exception e) {
			// Every exception is stored and logged, but only a NumberFormatException with no empty
			// field shows the Invalid data message.
			processBA.setLastException(e);
// Example: with every field filled and the flow field holding text that is not a number, _missing
// stays false and the message appears; with the same text and an empty pressure drop field, only
// the Missing data message was shown.
if (e instanceof NumberFormatException && _missing==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter numbers only"),BA.ObjectToCharSequence("Invalid data"),processBA);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("43080302",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Only the inputs are cleared. Radio buttons, flow flags and any previous results in eq2 are
 * left as they are.
 */
public static String  _clearbutton_click() throws Exception{
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._flowedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._densityedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._pefficiencyedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._mefficiencyedittext.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Runs through the globals event before _activity_create, replacing every view wrapper with a new
 * empty one. A recreated screen therefore never reuses wrappers from an earlier instance;
 * _currentyear is reset too.
 */
public static String  _globals() throws Exception{
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pdunitlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._volradiobutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._massradiobutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._flowedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._flowunitlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._densityedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._denunitlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pefficiencyedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._mefficiencyedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._densitylabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// _currentyear is static, so resetting it here affects every instance, not just this one.
_currentyear = 0;
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The _checked argument is not used; the unit label depends on the button's state at the time of
 * the call, and no label changes when neither unit flag is set on main.
 */
public static String  _massradiobutton_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._massradiobutton.getChecked()) { 
if (mostCurrent._main._siselected /*boolean*/ ) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence("kg/h"));
 };
 };
if (mostCurrent._massradiobutton.getChecked()) { 
if (mostCurrent._main._imperialselected /*boolean*/ ) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence("lb/h"));
 };
 };
// These lines run on every change event for this button, whether it was checked or unchecked. They
// show the three density views, which is what lets _calculatebutton_click parse density.
mostCurrent._densitylabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._densityedittext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._denunitlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The flow flags on main are set here as well as in _calculatebutton_click, which sets them again
// from the radio buttons before computing.
mostCurrent._main._volumeflowselected /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._massflowselected /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Runs once per process for this module; it resets only the static pressure drop.
 */
public static String  _process_globals() throws Exception{
_pressuredrop = 0;
return "";
}
/**
 * Mirror of _massradiobutton_checkedchange for volume flow: the label becomes m3/h or ft3/h and
 * the density views are hidden.
 */
public static String  _volradiobutton_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._volradiobutton.getChecked()) { 
if (mostCurrent._main._siselected /*boolean*/ ) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence("m3/h"));
 };
 };
if (mostCurrent._volradiobutton.getChecked()) { 
if (mostCurrent._main._imperialselected /*boolean*/ ) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence("ft3/h"));
 };
 };
// Hiding the density field also makes _calculatebutton_click skip parsing density, so an empty
// density is not an error in volume mode.
mostCurrent._densitylabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._densityedittext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._denunitlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._volumeflowselected /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._massflowselected /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
