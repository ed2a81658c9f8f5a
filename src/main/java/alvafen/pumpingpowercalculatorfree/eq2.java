/*
 * Runs one input screen of a pump power calculator on Android, built on the B4A runtime. The
 * lifecycle methods create the shared process BA. Once the root layout has a non-zero size they
 * create a per-activity BA and raise the globals, activity_create and activity_resume events,
 * which land in the static underscore methods. Those handlers reach the views only through
 * mostCurrent and label units from the unit flags kept on main. On calculate they write twelve
 * formatted power strings to static fields before starting the answers activity. main's flow-type
 * flags are written both by the radio handlers and by the calculation.
 */
package alvafen.pumpingpowercalculatorfree;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class eq2 extends Activity implements B4AActivity{
	/**
	 * Instance the static event handlers act on. It is set in onCreate and onResume, and cleared
	 * to null in onPause unless dontPause is set.
	 */
	public static eq2 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out root view; onCreate resets it so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as
	 * FirstTime and also gates the shell-mode SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built on the first onCreate and reused by later instances;
	 * event raising, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to layout, created only in afterFirstLayout. It is null before
     * that, which onResume uses to tell creation apart from a plain resume.
     */
    BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Items registered through addMenuItem; it stays null when none are added, and
	 * onCreateOptionsMenu then returns false.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing; a later onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;

public Common __c = null;
/**
 * Parsed inputs, process-wide; _process_globals resets them to zero and each calculate overwrites
 * them.
 */
public static double _density = 0;
public static double _head = 0;
public static double _gravity = 0;
public static double _flowrate = 0;
public static double _pumpefficiency = 0;
public static double _motorefficiency = 0;
/**
 * Gravity as used in every power formula; it is parsed from the same field as _gravity.
 */
public static double _gravityforcalc = 0;
/**
 * Formatted results, each a number with at most two decimals followed by a unit label. All of
 * these are written before the answers activity is started.
 */
public static String _hydraulicpowerkw = "";
public static String _hydraulicpowerhpbritish = "";
public static String _hydraulicpowerhpmetric = "";
public static String _hydraulicpowerbtuhr = "";
public static String _pumppowerkw = "";
public static String _pumppowerhpbritish = "";
public static String _pumppowerhpmetric = "";
public static String _pumppowerbtuhr = "";
public LabelWrapper _denunitlabel = null;
public EditTextWrapper _denedittext = null;
public EditTextWrapper _headedittext = null;
public LabelWrapper _hunitlabel = null;
public EditTextWrapper _gedittext = null;
public LabelWrapper _gunitlabel = null;
public CompoundButtonWrapper.RadioButtonWrapper _volradiobutton = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public EditTextWrapper _flowedittext = null;
public LabelWrapper _flowlabel = null;
public EditTextWrapper _efficiencyedittext = null;
public EditTextWrapper _edittext1 = null;
public LabelWrapper _denlabel = null;
/**
 * Motor results are divided by both efficiencies and are filled together with the other results in
 * _calcbutton_click.
 */
public static String _motorpowerhpmetric = "";
public static String _motorpowerkw = "";
public static String _motorpowerhpbritish = "";
public static String _motorpowerbtuhr = "";
/**
 * Ad view added at the top of _pnl in _activity_create; it was initialized with the event prefix
 * ad, which the _ad_ handlers at the end match.
 */
public AdViewWrapper _banner = null;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _pnl = null;
public static int _copyrightyear = 0;
public LabelWrapper _label9 = null;
public alvafen.pumpingpowercalculatorfree.main _main = null;
public alvafen.pumpingpowercalculatorfree.answers _answers = null;
public alvafen.pumpingpowercalculatorfree.eq3 _eq3 = null;
public alvafen.pumpingpowercalculatorfree.about _about = null;
/**
 * Loads the scrolling host layout, then the form into the scroll panel. The panel height is copied
 * from _pnl, which belongs to the eq2 layout, so it can only be read after that second LoadLayout;
 * the scroll range then covers the whole form.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("scroll2",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("eq2",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._pnl.getHeight());
mostCurrent._scrollview1.setScrollPosition(0);
// Unit labels and the default gravity follow main's unit flags. The imperial block runs after the
// SI one, so if both flags were set the imperial texts would win. Gravity is set to 9.81 or
// 32.174, replacing any text the field had.
if (mostCurrent._main._siselected ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._denunitlabel.setText(BA.ObjectToCharSequence("kg/m3"));
mostCurrent._hunitlabel.setText(BA.ObjectToCharSequence("m"));
mostCurrent._gunitlabel.setText(BA.ObjectToCharSequence("m/s2"));
mostCurrent._gedittext.setText(BA.ObjectToCharSequence(9.81));
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("m3/h"));
 };
if (mostCurrent._main._imperialselected ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._denunitlabel.setText(BA.ObjectToCharSequence("lb/ft3"));
mostCurrent._hunitlabel.setText(BA.ObjectToCharSequence("ft"));
mostCurrent._gunitlabel.setText(BA.ObjectToCharSequence("ft/s2"));
mostCurrent._gedittext.setText(BA.ObjectToCharSequence(32.174));
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("ft3/h"));
 };
// The ad is created at the smart banner size, then placed in a view whose height is chosen below.
mostCurrent._banner.Initialize2(mostCurrent.activityBA,"ad","ca-app-pub-0000000000000000/0000000000",mostCurrent._banner.SIZE_SMART_BANNER);
 // banner height depends on screen size and orientation
int bannerHeight;
// An approximate screen size under 6 gives 32 dip when width exceeds height and 50 dip otherwise;
// 6 and above gives 90 dip. Example: a small phone held sideways takes the 32 dip branch.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
bannerHeight = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 }else {
bannerHeight = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 };
 }else {
bannerHeight = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 };
// The banner sits at the top-left of _pnl across its full width; LoadAd is called only after it is
// attached.
mostCurrent._pnl.AddView(mostCurrent._banner.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),bannerHeight);
mostCurrent._banner.LoadAd();
_copyrightyear = DateTime.GetYear(DateTime.getNow());
mostCurrent._label9.setText(BA.ObjectToCharSequence("Copyright \u00a9 2014-"+BA.NumberToString(_copyrightyear)+" Alex Morgan"));
return "";
}
/**
 * Pause needs no work here; the framework raises it from onPause with UserClosed taken from
 * isFinishing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Re-applies unit labels each time the screen is shown. The flow unit comes from the volume radio
 * button: checked gives m3/h or ft3/h, unchecked gives kg/h or lb/h. Unlike _activity_create it
 * leaves the gravity text alone.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._siselected ==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._volradiobutton.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("m3/h"));
 }else {
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("kg/h"));
 };
mostCurrent._denunitlabel.setText(BA.ObjectToCharSequence("kg/m3"));
mostCurrent._hunitlabel.setText(BA.ObjectToCharSequence("m"));
mostCurrent._gunitlabel.setText(BA.ObjectToCharSequence("m/s2"));
 };
if (mostCurrent._main._imperialselected ==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._volradiobutton.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("ft3/h"));
 }else {
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("lb/h"));
 };
mostCurrent._denunitlabel.setText(BA.ObjectToCharSequence("lb/ft3"));
mostCurrent._hunitlabel.setText(BA.ObjectToCharSequence("ft"));
mostCurrent._gunitlabel.setText(BA.ObjectToCharSequence("ft/s2"));
 };
return "";
}
/**
 * Finishing this activity returns the user to whatever activity started it.
 */
public static String  _backbutton_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Reads the form, computes hydraulic, pump and motor power in four units each, stores them as
 * formatted strings in the static fields, then opens the answers screen. Any exception, including
 * a parse failure, is logged and the answers screen is not started. A parse failure with no
 * missing-data prompt (text that is not a number) also shows the "Invalid data" message.
 */
public static String  _calcbutton_click() throws Exception{
// Set when any required field was empty, so the catch block can skip the Invalid data prompt. An
// empty field still reaches parseDouble and throws NumberFormatException, and the Missing data
// prompt already covers that case.
boolean _missing = false;
try { 
// Each empty field raises its own asynchronous prompt and the checks go on, so one tap can raise
// several prompts. Density is required only when volume flow is checked.
if (mostCurrent._denedittext.getText().equals("") && mostCurrent._volradiobutton.getChecked()) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter density"),BA.ObjectToCharSequence("Missing data"),processBA);
_missing = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._headedittext.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter pump head"),BA.ObjectToCharSequence("Missing data"),processBA);
_missing = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._gedittext.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter acceleration due to gravity"),BA.ObjectToCharSequence("Missing data"),processBA);
_missing = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._flowedittext.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter flow rate"),BA.ObjectToCharSequence("Missing data"),processBA);
_missing = anywheresoftware.b4a.keywords.Common.True;
 };
// One prompt covers both efficiencies; either field being empty triggers it.
if (mostCurrent._efficiencyedittext.getText().equals("") || mostCurrent._edittext1.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter pump efficiency or motor efficiency"),BA.ObjectToCharSequence("Missing data"),processBA);
_missing = anywheresoftware.b4a.keywords.Common.True;
 };
// Density is parsed only when the mass radio button is unchecked; the mass-flow formulas do not
// use it, and in that mode its field is hidden and may be empty.
if (mostCurrent._radiobutton1.getChecked()!=anywheresoftware.b4a.keywords.Common.True) { 
_density = Double.parseDouble(mostCurrent._denedittext.getText());
 };
// The first empty or non-numeric field throws here, so no later field is parsed and no result from
// this tap is written.
_head = Double.parseDouble(mostCurrent._headedittext.getText());
_gravity = Double.parseDouble(mostCurrent._gedittext.getText());
_flowrate = Double.parseDouble(mostCurrent._flowedittext.getText());
_pumpefficiency = Double.parseDouble(mostCurrent._efficiencyedittext.getText());
_motorefficiency = Double.parseDouble(mostCurrent._edittext1.getText());
_gravityforcalc = Double.parseDouble(mostCurrent._gedittext.getText());
// main's flow flags are refreshed from the radio buttons so the formulas below follow the visible
// selection; if neither button is checked, the flags keep their earlier values.
if (mostCurrent._volradiobutton.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._volumeflowselected = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._massflowselected = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._radiobutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._volumeflowselected = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._massflowselected = anywheresoftware.b4a.keywords.Common.True;
 };
 // hydraulic power in kW = flow (per hour) * density * g * head / 3.6e6, then converted and divided by the efficiencies
if (mostCurrent._main._siselected ==anywheresoftware.b4a.keywords.Common.True) { 
// Example: 360 m3/h, 1000 kg/m3, 9.81 m/s2 and 10 m give 360*1000*9.81*10/3.6e6 = 9.81 kW, and
// times 1.34102 that is 13.16 hp (British). With pump efficiency 75 the pump power is 9.81/0.75 =
// 13.08 kW. With motor efficiency 90 the motor power is 13.08/0.9 = 14.53 kW.
if (mostCurrent._main._volumeflowselected ==anywheresoftware.b4a.keywords.Common.True) { 
_hydraulicpowerkw = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06,0,2)+" kW";
_hydraulicpowerhpbritish = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06*1.34102,0,2)+" hp (British)";
_hydraulicpowerhpmetric = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06*1.35962,0,2)+" hp (Metric)";
_hydraulicpowerbtuhr = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06*3412.14,0,2)+" Btu/hr";
// Efficiencies are entered as percentages, so 75 becomes 0.75 before dividing. An efficiency of 0
// makes a double division by zero, which gives infinity or NaN at this step rather than an
// exception.
_pumppowerkw = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06/(_pumpefficiency/100.0),0,2)+" kW";
_pumppowerhpbritish = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06*1.34102/(_pumpefficiency/100.0),0,2)+" hp (British)";
_pumppowerhpmetric = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06*1.35962/(_pumpefficiency/100.0),0,2)+" hp (Metric)";
_pumppowerbtuhr = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06*3412.14/(_pumpefficiency/100.0),0,2)+" Btu/hr";
_motorpowerkw = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" kW";
_motorpowerhpbritish = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06*1.34102/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" hp (British)";
_motorpowerhpmetric = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06*1.35962/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" hp (Metric)";
_motorpowerbtuhr = Common.NumberFormat(_flowrate*_density*_gravityforcalc*_head/3.6E06*3412.14/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" Btu/hr";
 };
// Mass flow is already in kg/h, so density drops out of the product: 36000 kg/h, 9.81 m/s2 and 10
// m give 36000*9.81*10/3.6e6 = 0.981 kW.
if (mostCurrent._main._massflowselected ==anywheresoftware.b4a.keywords.Common.True) { 
_hydraulicpowerkw = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06,0,2)+" kW";
_hydraulicpowerhpbritish = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06*1.34102,0,2)+" hp (British)";
_hydraulicpowerhpmetric = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06*1.35962,0,2)+" hp (Metric)";
_hydraulicpowerbtuhr = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06*3412.14,0,2)+" Btu/hr";
_pumppowerkw = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06/(_pumpefficiency/100.0),0,2)+" kW";
_pumppowerhpbritish = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06*1.34102/(_pumpefficiency/100.0),0,2)+" hp (British)";
_pumppowerhpmetric = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06*1.35962/(_pumpefficiency/100.0),0,2)+" hp (Metric)";
_pumppowerbtuhr = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06*3412.14/(_pumpefficiency/100.0),0,2)+" Btu/hr";
_motorpowerkw = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" kW";
_motorpowerhpbritish = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06*1.34102/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" hp (British)";
_motorpowerhpmetric = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06*1.35962/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" hp (Metric)";
_motorpowerbtuhr = Common.NumberFormat(_flowrate*_gravityforcalc*_head/3.6E06*3412.14/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" Btu/hr";
 };
 };
 // imperial inputs are converted to SI units first
if (mostCurrent._main._imperialselected ==anywheresoftware.b4a.keywords.Common.True) { 
// Multiplying ft3 by 0.0283168 gives m3, lb/ft3 by 16.0185 gives kg/m3, and ft by 0.3048 gives m
// for both gravity and head. Example: 1000 ft3/h, 62.4 lb/ft3, 32.174 ft/s2 and 100 ft become
// about 28.317 m3/h, 999.55 kg/m3, 9.8066 m/s2 and 30.48 m, giving about 2.35 kW.
if (mostCurrent._main._volumeflowselected ==anywheresoftware.b4a.keywords.Common.True) { 
_hydraulicpowerkw = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06,0,2)+" kW";
_hydraulicpowerhpbritish = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.34102,0,2)+" hp (British)";
_hydraulicpowerhpmetric = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.35962,0,2)+" hp (Metric)";
_hydraulicpowerbtuhr = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06*3412.14,0,2)+" Btu/hr";
_pumppowerkw = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06/(_pumpefficiency/100.0),0,2)+" kW";
_pumppowerhpbritish = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.34102/(_pumpefficiency/100.0),0,2)+" hp (British)";
_pumppowerhpmetric = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.35962/(_pumpefficiency/100.0),0,2)+" hp (Metric)";
_pumppowerbtuhr = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06*3412.14/(_pumpefficiency/100.0),0,2)+" Btu/hr";
_motorpowerkw = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" kW";
_motorpowerhpbritish = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.34102/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" hp (British)";
_motorpowerhpmetric = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.35962/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" hp (Metric)";
_motorpowerbtuhr = Common.NumberFormat(_flowrate*0.0283168*_density*16.0185*_gravityforcalc*0.3048*_head*0.3048/3.6E06*3412.14/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" Btu/hr";
 };
// Mass flow in lb/h becomes kg/h through 0.453592; no density term appears, matching the SI
// mass-flow branch.
if (mostCurrent._main._massflowselected ==anywheresoftware.b4a.keywords.Common.True) { 
_hydraulicpowerkw = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06,0,2)+" kW";
_hydraulicpowerhpbritish = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.34102,0,2)+" hp (British)";
_hydraulicpowerhpmetric = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.35962,0,2)+" hp (Metric)";
_hydraulicpowerbtuhr = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06*3412.14,0,2)+" Btu/hr";
_pumppowerkw = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06/(_pumpefficiency/100.0),0,2)+" kW";
_pumppowerhpbritish = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.34102/(_pumpefficiency/100.0),0,2)+" hp (British)";
_pumppowerhpmetric = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.35962/(_pumpefficiency/100.0),0,2)+" hp (Metric)";
_pumppowerbtuhr = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06*3412.14/(_pumpefficiency/100.0),0,2)+" Btu/hr";
_motorpowerkw = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" kW";
_motorpowerhpbritish = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.34102/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" hp (British)";
_motorpowerhpmetric = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06*1.35962/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" hp (Metric)";
_motorpowerbtuhr = Common.NumberFormat(_flowrate*0.453592*_gravityforcalc*0.3048*_head*0.3048/3.6E06*3412.14/(_pumpefficiency/100.0)/(_motorefficiency/100.0),0,2)+" Btu/hr";
 };
 };
// Reached only when no step above threw, so an empty or non-numeric field keeps the user on this
// form.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"answers");
 } 
       catch (Exception e) {
			// The exception is stored so LastException can return it for the log line below.
			processBA.setLastException(e);
// Example: head typed as 12a with every field filled shows Invalid data, while an empty head field
// shows only its Missing data prompt. Exceptions of other types are only logged.
if (e instanceof NumberFormatException && _missing==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter numbers only"),BA.ObjectToCharSequence("Invalid data"),processBA);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("41572976",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Empties all six inputs, gravity included, so the default gravity set in _activity_create is gone
 * until the screen is created again. The results and the radio selection are left as they are.
 */
public static String  _clearbutton_click() throws Exception{
mostCurrent._denedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._headedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._gedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._flowedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._efficiencyedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Mass flow sets the flow unit to kg/h or lb/h, depending on main's unit flag, and hides the three
 * density views. The flags are written on every call whatever _checked is; _calcbutton_click
 * re-derives them from the radio states before computing.
 */
public static String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._radiobutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._siselected ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("kg/h"));
mostCurrent._denedittext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._denlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._denunitlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._radiobutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._imperialselected ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("lb/h"));
mostCurrent._denedittext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._denlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._denunitlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._main._volumeflowselected = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._massflowselected = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Volume flow is the reverse of _radiobutton1_checkedchange: it shows the density views again and
 * sets m3/h or ft3/h.
 */
public static String  _volradiobutton_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._volradiobutton.getChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._siselected ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("m3/h"));
mostCurrent._denedittext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._denlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._denunitlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._volradiobutton.getChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._imperialselected ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._flowlabel.setText(BA.ObjectToCharSequence("ft3/h"));
mostCurrent._denedittext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._denlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._denunitlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._main._volumeflowselected = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._massflowselected = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * Each event carries the permission name and a granted flag compared against PERMISSION_GRANTED.
 * grantResults is read at the same index as permissions, so the two arrays are assumed to line up.
 */
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions,
    int[] grantResults) {
    // Raises one event per permission.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Only installs an empty BALayout and schedules WaitForLayout; the framework events start in
 * afterFirstLayout once the view has a size. The process BA and device scale are set only on the
 * first create in the process; later creates instead finish an older instance that is still alive.
 * The activity is marked paused until afterFirstLayout clears that flag.
 */
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
mostCurrent = this;
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "alvafen.pumpingpowercalculatorfree", "alvafen.pumpingpowercalculatorfree.eq2");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (eq2).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
                
        // The shared handle to an activity BA stays null until afterFirstLayout sets it for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true; otherwise this
        // method schedules nothing itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

}
/**
 * Polls every 5 ms until the root layout has a non-zero width, then pins the layout params to the
 * measured size and runs afterFirstLayout once. The static flag stops repeat runs, and a null
 * mostCurrent ends the poll.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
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
/**
 * Does nothing when a newer instance has become current. Otherwise it builds the activity BA,
 * resets the view id counter, and runs main's process globals and this screen's globals event
 * before activity_create, because _activity_create calls methods on the wrapper fields _globals
 * assigns. Resume follows right after create, and a second currency check skips it if another
 * instance took over meanwhile.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
			return;
    activityBA = new BA(this, layout, processBA, "alvafen.pumpingpowercalculatorfree", "alvafen.pumpingpowercalculatorfree.eq2");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "alvafen.pumpingpowercalculatorfree.eq2", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (eq2) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (eq2) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On Honeycomb and later, invalidateOptionsMenu is called through reflection so the menu is
    // rebuilt through onCreateOptionsMenu; any failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
/**
 * Queued items become real menu entries the next time onCreateOptionsMenu runs.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for activity_actionbarhomeclick
            // exists; it is set through reflection, and errors are printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	return true;
}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and is consumed; every other item falls
    // back to the default handling.
    if (item.getItemId() == android.R.id.home) { 
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Focus changes are forwarded only when a matching handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lower-cased event name and raises name_click with the item title as sender, always
	 * consuming the click.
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
    public static Class<?> getObject() {
		return eq2.class;
	}
    /**
     * Cached subExists results; each is null until the first key event of its kind, then fixed for
     * the life of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
        /**
         * A null or true result from activity_keypress consumes the key. A false result for Back
         * finishes this activity, so a handler lets Back close the screen by returning false; any
         * other key with false falls through.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
        return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (eq2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (eq2) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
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
     * Holds its activity weakly. When run, it skips the resume if that activity is no longer
     * current; otherwise it clears the paused flag and raises activity_resume on it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            eq2 current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (eq2) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The globals event lands in _globals, which gives mostCurrent fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls main's initializeProcessGlobals by reflection, building the class name from the package
 * name at runtime. Any failure, including a missing main class, is rethrown unchecked and
 * propagates out of afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            	
            } catch (Exception e) {
            	throw new RuntimeException(e);
            }     
    }
public static String  _globals() throws Exception{
mostCurrent._denunitlabel = new LabelWrapper();
mostCurrent._denedittext = new EditTextWrapper();
mostCurrent._headedittext = new EditTextWrapper();
mostCurrent._hunitlabel = new LabelWrapper();
mostCurrent._gedittext = new EditTextWrapper();
mostCurrent._gunitlabel = new LabelWrapper();
mostCurrent._volradiobutton = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._flowedittext = new EditTextWrapper();
mostCurrent._flowlabel = new LabelWrapper();
mostCurrent._efficiencyedittext = new EditTextWrapper();
mostCurrent._edittext1 = new EditTextWrapper();
mostCurrent._denlabel = new LabelWrapper();
mostCurrent._banner = new AdViewWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._pnl = new PanelWrapper();
_copyrightyear = 0;
mostCurrent._label9 = new LabelWrapper();
return "";
}
/**
 * Resets every parsed input to zero and every result string to empty; only static, non-view fields
 * are touched.
 */
public static String  _process_globals() throws Exception{
_density = 0;
_head = 0;
_gravity = 0;
_flowrate = 0;
_pumpefficiency = 0;
_motorefficiency = 0;
_gravityforcalc = 0;
_hydraulicpowerkw = "";
_hydraulicpowerhpbritish = "";
_hydraulicpowerhpmetric = "";
_hydraulicpowerbtuhr = "";
_pumppowerkw = "";
_pumppowerhpbritish = "";
_pumppowerhpmetric = "";
_pumppowerbtuhr = "";
_motorpowerkw = "";
_motorpowerhpbritish = "";
_motorpowerhpmetric = "";
_motorpowerbtuhr = "";
return "";
}
/**
 * The ad callbacks each write one log line and do nothing else.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("41835009","screen dismissed",0);
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("41703937","failed: "+_errorcode,0);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("41769473","received",0);
return "";
}
}
