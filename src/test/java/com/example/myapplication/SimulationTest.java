/*
 * Drives the simulation input screen from the main menu, checks the extras it sends to
 * ResultActivity, and checks the result screen's text and graphs. It also covers the settings
 * checkbox that hides the second graph. open and calculate do not really switch screens: they take
 * the next started intent from Robolectric's shadow and build the target from it. language and
 * checkboxdiagram2 are static, so both are reset after each test. Two tests call simulate directly
 * with zero costs to pin down its deterministic results.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

/** Simulation input, its result, and the display settings, from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SimulationTest {

    @After
    public void reset() {
        MainActivity.language = "HUN";
        // The checkbox state is static, so a test that unticked it would otherwise hide graph 2 in
        // every later result.
        SettingsActivity.checkboxdiagram2 = true;
    }

    /** Taps a menu button and opens the screen it starts. */
    static Activity open(Activity from, int buttonId) {
        from.findViewById(buttonId).performClick();
        // This pops the recorded intent, so each call consumes one start. It is null when the
        // click started nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // The checked exception is turned into a test failure, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    /** Types age, illnesses and day into the input screen and presses calculate. */
    static Intent calculate(Activity input, String age, String ill, String day) {
        ((EditText) input.findViewById(R.id.age_editText)).setText(age);
        ((EditText) input.findViewById(R.id.ill_editText)).setText(ill);
        ((EditText) input.findViewById(R.id.day_number_editText)).setText(day);
        input.findViewById(R.id.button).performClick();
        // The result is null when the input screen starts no activity, which is how invalid input
        // is detected.
        return shadowOf(input).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Activity result(String age, String ill, String day) throws Exception {
        Intent sent = calculate(open(MainActivityTest.launch(), R.id.buttonSzimulacio), age, ill, day);
        return Robolectric.buildActivity(classOf(sent), sent).setup().get();
    }

    @Test
    public void inputSendsValuesAndFarmToResult() throws Exception {
        Intent sent = calculate(open(MainActivityTest.launch(), R.id.buttonSzimulacio), "3", "2", "5");
        assertEquals(ResultActivity.class, classOf(sent));
        assertEquals(3, sent.getIntExtra("AgeValue", -1));
        assertEquals(2, sent.getIntExtra("IllValue", -1));
        assertEquals(5, sent.getIntExtra("dayNumberValue", -1));
        // The farm values come from MainActivity's static fields, which choosing a farm
        // overwrites.
        assertEquals(MainActivity.periodLength, sent.getIntExtra("periodLengthValue", -1));
        assertEquals(MainActivity.dailyMilk, sent.getIntExtra("milkValue", -1));
        assertEquals(MainActivity.dailyNoMilk, sent.getIntExtra("noMilkValue", -1));
        assertEquals(MainActivity.dailyIllMilk, sent.getIntExtra("illCowValue", -1));
        assertEquals(MainActivity.timeToHeal, sent.getIntExtra("pauseDaysValue", -1));
        assertEquals(MainActivity.chanceToBeSick9, sent.getIntExtra("chanceToBeSick9", -1));
        // The run count is not typed on this screen, and 100 is sent.
        assertEquals(100, sent.getIntExtra("simulateNumberValue", -1));

        Activity result = Robolectric.buildActivity(ResultActivity.class, sent).setup().get();
        assertEquals("Várható érték : 262500 Ft", text(result, R.id.value_text));
    }

    @Test
    public void resultShowsAverageAndThreeGraphs() throws Exception {
        Activity result = result("", "", "");
        // The simulated value is random, so only its shape is checked: an optional minus sign,
        // then digits, dots or an E exponent.
        assertTrue(text(result, R.id.haszon_text).matches("Szimulált jelenérték : -?[0-9.E]+ Ft"));
        assertEquals("Várható megbetegedések : ", text(result, R.id.megbetegedes_text));
        // Graph 1 carries a single series, used as the histogram by histogramTotal, while graphs 2
        // and 3 carry three each.
        assertEquals(1, ((GraphView) result.findViewById(R.id.graph1)).getSeries().size());
        assertEquals(3, ((GraphView) result.findViewById(R.id.graph2)).getSeries().size());
        assertEquals(3, ((GraphView) result.findViewById(R.id.graph3)).getSeries().size());
    }

    @Test
    public void untickedDiagramIsHiddenOnNextResult() throws Exception {
        Activity settings = open(MainActivityTest.launch(), R.id.buttonBeallitas);
        CheckBox diagram2 = settings.findViewById(R.id.checkbox_diagram2);
        assertTrue(diagram2.isChecked());
        // The click toggles the box, and its listener writes the static flag that the next result
        // screen reads.
        diagram2.performClick();
        assertEquals(false, SettingsActivity.checkboxdiagram2);

        Activity result = result("", "", "");
        View graph2 = result.findViewById(R.id.graph2);
        assertEquals(View.INVISIBLE, graph2.getVisibility());
        // The hidden graph is also collapsed to zero height, while graph 1 stays visible.
        assertEquals(0, graph2.getLayoutParams().height);
        assertEquals(View.VISIBLE, result.findViewById(R.id.graph1).getVisibility());

        // Ticks the box again, though reset() would also restore the flag.
        diagram2.performClick();
        assertEquals(true, SettingsActivity.checkboxdiagram2);
    }

    @Test
    public void emptyFieldsFallBackToAgeTwoOneIllnessDayZero() throws Exception {
        Intent sent = calculate(open(MainActivityTest.launch(), R.id.buttonSzimulacio), "", "", "");
        // Empty fields fall back to age 2, one illness and day 0.
        assertEquals(2, sent.getIntExtra("AgeValue", -1));
        assertEquals(1, sent.getIntExtra("IllValue", -1));
        assertEquals(0, sent.getIntExtra("dayNumberValue", -1));
    }

    @Test
    public void inputThatIsNoIntStartsNothingAndAsksForANumber() throws Exception {
        // 99999999999 exceeds the int maximum of 2147483647, so parsing fails, no activity starts,
        // and a toast is shown.
        assertEquals(null, calculate(open(MainActivityTest.launch(), R.id.buttonSzimulacio), "99999999999", "", ""));
        assertEquals("\u00cdrjon be egy sz\u00e1mot", ShadowToast.getTextOfLatestToast());
    }

    static double histogramTotal(Activity result) {
        double total = 0;
        // The range -1e9 to 1e9 is wide enough to return every bar, so the sum covers the whole
        // histogram.
        Iterator<DataPointInterface> bars = ((GraphView) result.findViewById(R.id.graph1)).getSeries().get(0).getValues(-1e9, 1e9);
        while (bars.hasNext()) {
            total += bars.next().getY();
        }
        return total;
    }

    @Test
    public void histogramCountsEveryRunEvenForOneSimulation() throws Exception {
        // The bars total 100 both for the default 100 runs and for a single run, so bar heights
        // sum to 100 whatever the run count.
        assertEquals(100.0, histogramTotal(result("", "", "")), 1e-9);
        // A hand-built intent holding only the run count, histogram value and period length; every
        // other extra takes ResultActivity's default.
        Intent one = new Intent().putExtra("simulateNumberValue", 1).putExtra("histogramValue", 20)
                .putExtra("periodLengthValue", 420);
        assertEquals(100.0, histogramTotal(Robolectric.buildActivity(ResultActivity.class, one).setup().get()), 1e-9);
    }

    @Test
    public void englishLabelsOnInputAndResult() throws Exception {
        Activity menu = MainActivityTest.launch();
        // Switches to English before opening the input screen, so its labels come up in English.
        menu.findViewById(R.id.buttonNyelv).performClick();
        Activity input = open(menu, R.id.buttonSzimulacio);
        assertEquals("Number of illnesses", text(input, R.id.ill_text));
        assertEquals("Day of the period when the illness began", text(input, R.id.day_number_text));
        assertEquals("Calculate", text(input, R.id.button));

        Intent sent = calculate(input, "3", "2", "0");
        Activity result = Robolectric.buildActivity(ResultActivity.class, sent).setup().get();
        assertEquals("Expected value : 262500 Ft", text(result, R.id.value_text));
    }

    @Test
    public void simulateWithoutCostsEndsAtAgeSixWithCountedIllnesses() {
        // With zero costs and profits and more than three illnesses no random branch changes the
        // sum: the run ends when the cow reaches age 6.
        assertEquals(375000 - 4 * 37500 - 6 * 12500, new ResultActivity().simulate(2, 4, 0, 0, 0, 0, 0, 10));
        assertEquals(375000 - 5 * 37500 - 8 * 12500, new ResultActivity().simulate(7, 5, 0, 0, 0, 0, 0, 10));
    }

    @Test
    public void furtherIllnessAddsOneEndValueAndEveryDayEarnsMilk() {
        // Over a period this long a cow with two illnesses falls ill a third time; the nested run
        // ends it at age 5 with the end value for three illnesses, 200000, plus 1 a day of milk.
        int value = new ResultActivity().simulate(5, 2, 0, 1, 0, 0, 0, 1000000);
        // The bounds are strict: above 200000 shows milk days were added to the end value, and
        // below 237500 caps how much was added.
        assertTrue(String.valueOf(value), value > 200000 && value < 237500);
    }
}
