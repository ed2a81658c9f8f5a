/*
 * Robolectric tests that drive the app through its screens. Each test starts main, clicks radio
 * buttons and buttons, and types into edit fields. It then follows the intent of the started
 * activity to build the next screen and checks unit labels, computed powers, dialogs, view
 * visibility, scaling and lifecycle behaviour. The helpers advance the main looper after each
 * step, because the screens build their views and deliver events only from runnables posted 5 ms
 * later. Results are compared as the strings the screens show, so the expected values are rounded
 * to at most two decimals.
 */
package alvafen.pumpingpowercalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.time.Year;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Each test starts at main, as the launcher does, and follows the screens that the app opens. */
@RunWith(RobolectricTestRunner.class)
public class PumpingPowerTest {

	/**
	 * 10 ms covers the 5 ms layout wait and any posted resume message, so views exist and events
	 * have run before the next step.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	static main start() {
		// setup() runs create, start and resume; idle() then lets the layout wait and the create
		// subs complete.
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return m;
	}

	static void click(Activity a, int id) {
		// The click reaches the B4A click sub only while the screen is not paused. idle() lets any
		// work that the sub posts finish.
		a.findViewById(id).performClick();
		idle();
	}

	/** Opens the activity that from has just started, as Android would. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static ActivityController<Activity> follow(Activity from) throws Exception {
		// Reads the intent that from recorded when it started an activity, and uses its component
		// class name to pick the activity class. The raw cast lets a Class<?> pass to
		// buildActivity. A click that started nothing leaves i null, and the call then fails.
		Intent i = shadowOf(from).getNextStartedActivity();
		ActivityController<Activity> c = Robolectric.buildActivity((Class) Class.forName(i.getComponent().getClassName()), i).setup();
		idle();
		return c;
	}

	static Activity go(Activity from, int button) throws Exception {
		click(from, button);
		return follow(from).get();
	}

	/**
	 * The unit is chosen in main before the screen opens, so the flag is already set when the
	 * screen is created.
	 */
	static Activity units(boolean imperial, int button) throws Exception {
		main m = start();
		click(m, imperial ? R.id.imperialradiobutton : R.id.siradiobutton);
		return go(m, button);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * ids and values are paired by position, so values must be at least as long as ids. An empty
	 * string leaves a field blank.
	 */
	static void type(Activity a, int[] ids, String... values) {
		for (int i = 0; i < ids.length; i++)
			((TextView) a.findViewById(ids[i])).setText(values[i]);
	}

	static final int[] EQ2 = {R.id.flowedittext, R.id.denedittext, R.id.headedittext, R.id.gedittext, R.id.efficiencyedittext, R.id.edittext1};
	static final int[] EQ3 = {R.id.flowedittext, R.id.densityedittext, R.id.edittext1, R.id.pefficiencyedittext, R.id.mefficiencyedittext};

	/**
	 * Only the three kW labels are checked; the other units are covered by
	 * answersShowsTheTwelveResults.
	 */
	static void assertPower(Activity answers, String hydraulic, String pump, String motor) {
		assertEquals(hydraulic + " kW", text(answers, R.id.hydraulicpowerkwlabel));
		assertEquals(pump + " kW", text(answers, R.id.pumppowerkwlabel));
		assertEquals(motor + " kW", text(answers, R.id.motorpowerkwlabel));
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void mainUnitChoiceReachesTheCalculatorsAndAbout() throws Exception {
		main m = start();
		click(m, R.id.imperialradiobutton);
		Activity e2 = go(m, R.id.eq2button);
		assertTrue(e2 instanceof eq2);
		// Imperial units turn the density, head and gravity labels into lb/ft3, ft and ft/s2, and
		// gravity is prefilled as 32.174.
		assertEquals("lb/ft3", text(e2, R.id.denunitlabel));
		assertEquals("ft", text(e2, R.id.hunitlabel));
		assertEquals("ft/s2", text(e2, R.id.gunitlabel));
		assertEquals("32.174", text(e2, R.id.gedittext));
		assertEquals("ft3/h", text(e2, R.id.flowlabel));
		// Switching main back to SI after eq2 has opened affects only the next screen, so eq3
		// opens with kPa and m3/h.
		click(m, R.id.siradiobutton);
		Activity e3 = go(m, R.id.eq3button);
		assertEquals("kPa", text(e3, R.id.pdunitlabel));
		assertEquals("m3/h", text(e3, R.id.flowunitlabel));
		assertTrue(go(m, R.id.aboutbutton) instanceof about);
	}

	@Test
	public void eq2OpensInSiUnitsWithThisYearsCopyright() throws Exception {
		Activity e2 = units(false, R.id.eq2button);
		assertEquals("kg/m3", text(e2, R.id.denunitlabel));
		assertEquals("m", text(e2, R.id.hunitlabel));
		assertEquals("m/s2", text(e2, R.id.gunitlabel));
		assertEquals("9.81", text(e2, R.id.gedittext));
		assertEquals("m3/h", text(e2, R.id.flowlabel));
		assertEquals("Copyright \u00a9 2014-" + Year.now() + " Alex Morgan", text(e2, R.id.label9));
		assertTrue(shown(e2, R.id.denedittext));
	}

	@Test
	public void eq2CalculatesEachFormulaBlock() throws Exception {
		Activity e2 = units(false, R.id.eq2button);
		// 36 m3/h is 0.01 m3/s; 0.01 × 1000 × 9.81 × 10 is 981 W, shown as 0.98 kW. Dividing by
		// 0.80 gives 1.23 kW for the pump, and dividing that by 0.90 gives 1.36 kW for the motor.
		type(e2, EQ2, "36", "1000", "10", "9.81", "80", "90");
		assertPower(go(e2, R.id.calcbutton), "0.98", "1.23", "1.36");

		e2 = units(false, R.id.eq2button);
		click(e2, R.id.radiobutton1);
		// With mass flow the density field is left blank: 7200 kg/h is 2 kg/s, and 2 × 9.81 × 20
		// is 392.4 W, so 0.39 kW, then 0.39 / 0.75 gives 0.52 and 0.52 / 0.85 gives 0.62.
		type(e2, EQ2, "7200", "", "20", "9.81", "75", "85");
		assertPower(go(e2, R.id.calcbutton), "0.39", "0.52", "0.62");

		e2 = units(true, R.id.eq2button);
		type(e2, EQ2, "1000", "62.4", "100", "32.174", "80", "90");
		assertPower(go(e2, R.id.calcbutton), "2.35", "2.94", "3.26");

		e2 = units(true, R.id.eq2button);
		click(e2, R.id.radiobutton1);
		type(e2, EQ2, "5000", "", "100", "32.174", "80", "90");
		assertPower(go(e2, R.id.calcbutton), "0.19", "0.24", "0.26");
	}

	@Test
	public void eq3CalculatesEachFormulaBlock() throws Exception {
		Activity e3 = units(false, R.id.eq3button);
		// 36 m3/h is 0.01 m3/s, and 0.01 × 100 gives 1 kW, shown as "1" with no trailing zeros.
		// Then 1 / 0.80 gives 1.25 and 1.25 / 0.90 gives 1.39.
		type(e3, EQ3, "36", "", "100", "80", "90");
		assertPower(go(e3, R.id.calculatebutton), "1", "1.25", "1.39");

		e3 = units(false, R.id.eq3button);
		click(e3, R.id.massradiobutton);
		// 3000 kg/h at 800 kg/m3 is 3.75 m3/h, about 0.00104 m3/s. Times 200 that gives 0.21 kW,
		// then 0.26 for the pump and 0.29 for the motor.
		type(e3, EQ3, "3000", "800", "200", "80", "90");
		assertPower(go(e3, R.id.calculatebutton), "0.21", "0.26", "0.29");

		e3 = units(true, R.id.eq3button);
		type(e3, EQ3, "1000", "", "100", "80", "90");
		assertPower(go(e3, R.id.calculatebutton), "5.42", "6.78", "7.53");

		e3 = units(true, R.id.eq3button);
		click(e3, R.id.massradiobutton);
		type(e3, EQ3, "1000", "62.4", "100", "80", "90");
		assertPower(go(e3, R.id.calculatebutton), "0.09", "0.11", "0.12");
	}

	@Test
	public void answersShowsTheTwelveResults() throws Exception {
		Activity e2 = units(false, R.id.eq2button);
		type(e2, EQ2, "36", "1000", "10", "9.81", "80", "90");
		Activity a = go(e2, R.id.calcbutton);
		int[] ids = {R.id.hydraulicpowerkwlabel, R.id.hydraulicpowerhpbritishlabel, R.id.hydraulicpowerhpmetriclabel, R.id.hydraulicpowerbtuhrlabel,
				R.id.pumppowerkwlabel, R.id.pumppowerhpbritishlabel, R.id.pumppowerhpmetriclabel, R.id.pumppowerbtuhrlabel,
				R.id.motorpowerkwlabel, R.id.motorpowerhpbritishlabel, R.id.motorpowerhpmetriclabel, R.id.motorpowerbtuhrlabel};
		// Same inputs as the first eq2 case, so the kW values 0.98, 1.23 and 1.36 appear here
		// together with the British hp, metric hp and Btu/hr values of each.
		String[] expected = {"0.98 kW", "1.32 hp (British)", "1.33 hp (Metric)", "3347.31 Btu/hr",
				"1.23 kW", "1.64 hp (British)", "1.67 hp (Metric)", "4184.14 Btu/hr",
				"1.36 kW", "1.83 hp (British)", "1.85 hp (Metric)", "4649.04 Btu/hr"};
		for (int i = 0; i < ids.length; i++)
			assertEquals(expected[i], text(a, ids[i]));
	}

	@Test
	public void missingDataShowsTheMessageAndOpensNoAnswers() throws Exception {
		Activity e2 = units(false, R.id.eq2button);
		// Pump head is left blank, so a dialog names the missing field and no answers screen is
		// started.
		type(e2, EQ2, "36", "1000", "", "9.81", "80", "90");
		click(e2, R.id.calcbutton);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("Missing data", shadowOf(d).getTitle().toString());
		assertEquals("Please enter pump head", shadowOf(d).getMessage().toString());
		assertNull(shadowOf(e2).getNextStartedActivity());

		Activity e3 = units(false, R.id.eq3button);
		// In eq3 a blank flow is reported first, even though the other fields are filled.
		type(e3, EQ3, "", "", "100", "80", "90");
		click(e3, R.id.calculatebutton);
		d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Please enter flow rate", shadowOf(d).getMessage().toString());
		assertNull(shadowOf(e3).getNextStartedActivity());
	}

	@Test
	public void clearEmptiesTheInputs() throws Exception {
		Activity e2 = units(false, R.id.eq2button);
		type(e2, EQ2, "36", "1000", "10", "9.81", "80", "90");
		click(e2, R.id.clearbutton);
		for (int id : EQ2)
			assertEquals("", text(e2, id));
		Activity e3 = units(false, R.id.eq3button);
		type(e3, EQ3, "36", "1000", "100", "80", "90");
		click(e3, R.id.clearbutton);
		for (int id : EQ3)
			assertEquals("", text(e3, id));
	}

	@Test
	public void flowTypeSwitchesTheFlowUnitAndTheDensityViews() throws Exception {
		Activity e2 = units(true, R.id.eq2button);
		click(e2, R.id.radiobutton1);
		assertEquals("lb/h", text(e2, R.id.flowlabel));
		// Mass flow hides all three density views and changes the flow unit to lb/h; volumetric
		// flow shows them again.
		assertFalse(shown(e2, R.id.denedittext) || shown(e2, R.id.denlabel) || shown(e2, R.id.denunitlabel));
		click(e2, R.id.volradiobutton);
		assertEquals("ft3/h", text(e2, R.id.flowlabel));
		assertTrue(shown(e2, R.id.denedittext) && shown(e2, R.id.denlabel) && shown(e2, R.id.denunitlabel));

		Activity e3 = units(false, R.id.eq3button);
		// eq3 opens on volumetric flow with density hidden, while eq2 opens with it shown.
		assertFalse(shown(e3, R.id.densityedittext) || shown(e3, R.id.densitylabel) || shown(e3, R.id.denunitlabel));
		click(e3, R.id.massradiobutton);
		assertEquals("kg/h", text(e3, R.id.flowunitlabel));
		assertTrue(shown(e3, R.id.densityedittext) && shown(e3, R.id.densitylabel) && shown(e3, R.id.denunitlabel));
		click(e3, R.id.volradiobutton);
		assertEquals("m3/h", text(e3, R.id.flowunitlabel));
		assertFalse(shown(e3, R.id.densityedittext));
	}

	@Test
	public void eq2ResumeReappliesTheUnitLabelsButKeepsGravity() throws Exception {
		main m = start();
		click(m, R.id.eq2button);
		ActivityController<Activity> c = follow(m);
		Activity e2 = c.get();
		click(e2, R.id.radiobutton1);
		c.pause();
		// main changes the unit flags while eq2 is paused. Resuming brings back the imperial head
		// unit and keeps the mass flow unit, but gravity stays 9.81.
		click(m, R.id.imperialradiobutton);
		c.resume();
		idle();
		assertEquals("lb/h", text(e2, R.id.flowlabel));
		assertEquals("ft", text(e2, R.id.hunitlabel));
		assertEquals("9.81", text(e2, R.id.gedittext));
	}

	@Test
	public void backClosesEachScreen() throws Exception {
		Activity e2 = units(false, R.id.eq2button);
		type(e2, EQ2, "36", "1000", "10", "9.81", "80", "90");
		Activity a = go(e2, R.id.calcbutton);
		click(a, R.id.backbutton);
		assertTrue(a.isFinishing());
		click(e2, R.id.backbutton);
		assertTrue(e2.isFinishing());
		Activity e3 = units(false, R.id.eq3button);
		click(e3, R.id.backbutton);
		assertTrue(e3.isFinishing());
		main m = start();
		Activity ab = go(m, R.id.aboutbutton);
		assertEquals("Copyright \u00a9 2014-" + Year.now() + " Alex Morgan", text(ab, R.id.copyrightlabel));
		click(ab, R.id.backbutton);
		assertTrue(ab.isFinishing());
		assertFalse(m.isFinishing());
	}

	static double scale(int widthDip, int heightDip) {
		// 14 × scale(320, 470): 790 / 800 − 1 is −0.0125, times 0.3 and plus 1 gives 0.99625, so
		// about 13.95. For 800 × 1280 the result is 1.48, giving 20.72.
		return 1 + 0.3 * ((widthDip + heightDip) / 800.0 - 1);
	}

	@Test
	public void layoutScriptsScaleTheViewsWithTheScreen() throws Exception {
		Activity small = units(false, R.id.aboutbutton);
		// The new qualifiers apply only to screens built afterwards, so small keeps its size and
		// large gets the bigger screen.
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
		Activity large = units(false, R.id.aboutbutton);
		assertEquals(14 * scale(320, 470), ((TextView) small.findViewById(R.id.copyrightlabel)).getTextSize(), 0.01);
		assertEquals(14 * scale(800, 1280), ((TextView) large.findViewById(R.id.copyrightlabel)).getTextSize(), 0.01);
	}

	static int bannerHeight(Activity a) {
		ViewGroup pnl = a.findViewById(R.id.pnl);
		// The banner is expected as the last child of pnl, showing "Ad" at the top of the panel.
		View banner = pnl.getChildAt(pnl.getChildCount() - 1);
		assertEquals("Ad", ((TextView) banner).getText().toString());
		assertEquals(0, banner.getTop());
		return banner.getLayoutParams().height;
	}

	@Test
	public void bannerHeightFollowsTheScreenAndItsAdEventIsHandled() throws Exception {
		assertEquals(50, bannerHeight(units(false, R.id.eq2button)));
		assertEquals(50, bannerHeight(units(false, R.id.eq3button)));
		// "+land" adds landscape to the current qualifiers, which gives a 32 px banner. The later
		// large portrait screen gives 90.
		RuntimeEnvironment.setQualifiers("+land");
		assertEquals(32, bannerHeight(units(false, R.id.eq3button)));
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp-port");
		assertEquals(90, bannerHeight(units(false, R.id.eq2button)));
		// Four screens were opened, one per bannerHeight call, so each screen's ad event logged
		// "received" once under the B4A tag.
		long received = ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals("received")).count();
		assertEquals(4, received);
	}

	@Test
	public void densityIsReadOnlyForItsFlowType() throws Exception {
		Activity e2 = units(false, R.id.eq2button);
		click(e2, R.id.radiobutton1);
		// Mass flow with a blank density still opens answers.
		type(e2, EQ2, "7200", "", "20", "9.81", "75", "85");
		assertTrue(go(e2, R.id.calcbutton) instanceof answers);
		Activity e3 = units(false, R.id.eq3button);
		// Volumetric flow ignores the text in the density field.
		type(e3, EQ3, "36", "not read", "100", "80", "90");
		assertTrue(go(e3, R.id.calculatebutton) instanceof answers);
	}

	@Test
	public void flowFlagsAreTakenFromTheRadioButtonsAtCalculate() throws Exception {
		Activity e3 = units(false, R.id.eq3button);
		click(e3, R.id.massradiobutton);
		// The mass choice made in eq3 sets main's flag, but eq2 still computes volumetric flow
		// from its own radio button at calculate.
		assertTrue(main._massflowselected);
		Activity e2 = units(false, R.id.eq2button);
		type(e2, EQ2, "36", "1000", "10", "9.81", "80", "90");
		assertPower(go(e2, R.id.calcbutton), "0.98", "1.23", "1.36");
	}

	@Test
	public void aPausedScreenGetsNoEventsUntilItResumes() throws Exception {
		main m = start();
		click(m, R.id.eq2button);
		ActivityController<Activity> c = follow(m);
		Activity e2 = c.get();
		type(e2, EQ2, "36", "1000", "10", "9.81", "80", "90");
		c.pause();
		// While paused, processBA blocks the clear sub, so the field keeps "36" until the screen
		// resumes.
		click(e2, R.id.clearbutton);
		assertEquals("36", text(e2, R.id.flowedittext));
		c.resume();
		idle();
		click(e2, R.id.clearbutton);
		assertEquals("", text(e2, R.id.flowedittext));
	}

	@Test
	public void aSecondInstanceFinishesTheFirst() throws Exception {
		main m = start();
		click(m, R.id.eq3button);
		ActivityController<Activity> first = follow(m);
		first.pause();
		click(m, R.id.eq3button);
		// The first eq3 paused without finishing, so the new eq3's onCreate finds it in
		// previousOne and finishes it.
		follow(m);
		assertTrue(first.get().isFinishing());
	}
}
