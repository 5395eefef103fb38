/*
 * Tests the farm list that lives in SharedPreferences, along with the screens that add, edit,
 * delete and choose farms, by driving real activities under Robolectric. The helpers seed
 * preferences in the same slot layout the add form writes, which is a key plus a slot index, with
 * "counter" holding the slot count. The list is opened from the launched main menu. Rows are read
 * only after the main looper has idled, and popup items are tapped by position. Child screens
 * started for a result are built from the recorded intent, and reload hands RESULT_OK back so the
 * list restarts itself. Choosing a farm writes MainActivity's static fields, so every test saves
 * all of them first and restores them afterwards.
 */
package com.example.myapplication;

import static com.example.myapplication.SimulationTest.calculate;
import static com.example.myapplication.SimulationTest.open;
import static com.example.myapplication.SimulationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** The farm list kept in SharedPreferences "MyPrefsFile", and the list screen. */
@RunWith(RobolectricTestRunner.class)
public class FarmTest {

    /**
     * Maps each declared field of MainActivity to the value it held before the test.
     * keepChosenFarm fills it, and restoreChosenFarm writes every entry back.
     */
    private final Map<Field, Object> chosenFarm = new HashMap<>();

    @Before
    public void keepChosenFarm() throws Exception {
        for (Field field : MainActivity.class.getDeclaredFields()) {
            // Passing null reads a static value, so this loop needs every declared field of
            // MainActivity to be static and reachable from this package.
            chosenFarm.put(field, field.get(null));
        }
    }

    @After
    public void restoreChosenFarm() throws Exception {
        for (Map.Entry<Field, Object> entry : chosenFarm.entrySet()) {
            // Every field is written back, including ones the test never touched. This way
            // language, dailyMilk and the chance values start each test from the same state.
            entry.getKey().set(null, entry.getValue());
        }
    }

    static SharedPreferences prefs() {
        // The name and mode match what the activities use, so the test and the app read and write
        // the same stored data. Robolectric builds a fresh application for each test, so the file
        // starts empty.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    /** Stores farms the way NewCowFarmActivity does: field name plus slot, and "counter". */
    static void store(String... names) {
        // Slot i gets name "name"+i, daily milk 100*(i+1), and chance slots 0 and 2 set to 5 and
        // 3. Chance slot 1 is never written, so it reads as whatever default the reader supplies.
        // For example, store("Alfa", "Beta") writes name1 = "Beta" and dailyMilkProfit1 = 200.
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < names.length; i++) {
            editor.putString("name" + i, names[i]);
            editor.putInt("dailyMilkProfit" + i, 100 * (i + 1));
            editor.putInt("sickChance0" + i, 5);
            editor.putInt("sickChance2" + i, 3);
        }
        // The counter equals the number of slots written. commit() writes synchronously, so an
        // activity built right afterwards already sees the farms.
        editor.putInt("counter", names.length).commit();
    }

    static Activity list() throws Exception {
        // Reaches the list through the launcher menu and its farm button, the way a user would,
        // instead of building the list activity directly.
        return open(MainActivityTest.launch(), R.id.buttonTenyeszet);
    }

    static ListView rows(Activity list) {
        // Idling lets the posted layout work run first, so the adapter's rows exist before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewById(R.id.sampleListView);
    }

    static String row(Activity list, int position, int id) {
        ListView rows = rows(list);
        // Child views exist only for visible rows, so the row is scrolled into view first. The
        // child index is then the position minus the first visible position; for example, position
        // 1 with first visible 0 gives child 1.
        rows.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row at position and picks popup item 0 (choose), 1 (edit) or 2 (delete). */
    static void popup(Activity list, int position, int item) {
        ListView rows = rows(list);
        rows.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The row click opens a popup menu, and the shadow application keeps track of the latest
        // popup window.
        rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, position);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content is either the item ListView itself or a container whose first child is
        // that list.
        ListView items = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        items.performItemClick(items.getChildAt(item), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the list started for a result. */
    static Activity child(Activity list) {
        // This pops the intent the list passed to startActivityForResult, so each call consumes
        // one start, and the next call sees the following one.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        // setup() runs create, start and resume, so the form's views and click listeners exist
        // before the test types into it.
        return Robolectric.buildActivity(SimulationTest.classOf(intent), intent).setup().get();
    }

    /** Hands the child's RESULT_OK back to the list and opens the list it restarts. */
    static Activity reload(Activity list, Activity child) {
        // The child must have finished with RESULT_OK before its result is delivered. Otherwise
        // the list would have no reason to restart.
        assertTrue(child.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        // The child's intent is the one the list started, so Robolectric matches it to its request
        // code and calls the list's onActivityResult.
        shadowOf(list).receiveResult(child.getIntent(), Activity.RESULT_OK, null);
        // The list answers the result by starting CowFarmActivity again, and that new instance is
        // the one whose rows reflect the change.
        Intent refresh = shadowOf(list).getNextStartedActivity();
        assertEquals(CowFarmActivity.class, SimulationTest.classOf(refresh));
        return Robolectric.buildActivity(CowFarmActivity.class, refresh).setup().get();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    static void clearAll(View view) {
        // Recurses through the whole view tree, emptying every EditText, so each field of a
        // prefilled form falls back to its default on save.
        if (view instanceof EditText) {
            ((EditText) view).setText("");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clearAll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void listShowsStoredFarmsAndSkipsZeroChances() throws Exception {
        // One farm, with chance values 5 in slot 0 and 3 in slot 2, and nothing in slot 1.
        store("Alfa");
        Activity list = list();
        assertEquals(1, rows(list).getCount());
        // Row values carry a leading space, while the label views hold the fixed caption.
        assertEquals(" Alfa", row(list, 0, R.id.farm1));
        assertEquals(" 100", row(list, 0, R.id.farm2));
        assertEquals("Név:", row(list, 0, R.id.farm01));
        // chances 5, 0, 3: the zero is left out of the chain
        assertEquals("5 -> 3", row(list, 0, R.id.farm7));
    }

    @Test
    public void addedFarmGoesToNextSlotReloadsAndCanBeChosen() throws Exception {
        store("Alfa");
        Activity list = list();
        // The add form is started for a result, so child() can pick it up and reload() can later
        // return its result.
        list.findViewById(R.id.buttonUjFarm).performClick();
        Activity form = child(list);
        type(form, R.id.UjTenyeszetNev_editText, "Beta");
        type(form, R.id.UjTenyeszetTejeloProfit_editText, "600");
        type(form, R.id.UjTenyeszetNemTejeloProfit_editText, "400");
        type(form, R.id.UjTenyeszetBetegProfit_editText, "800");
        // A count of 1 followed by the count button reveals chance rows 0 and 1, which are filled
        // in next.
        type(form, R.id.Eladas_editText, "1");
        form.findViewById(R.id.buttonSells).performClick();
        type(form, R.id.UjTenyeszetMegbetegedes0_editText, "4");
        type(form, R.id.UjTenyeszetMegbetegedes1_editText, "2");
        // Saving writes the new farm into slot 1, the old counter value, raises counter to 2, and
        // finishes with RESULT_OK.
        form.findViewById(R.id.buttonUjFarmHozzadas).performClick();

        assertEquals(2, prefs().getInt("counter", 0));
        Activity reloaded = reload(list, form);
        assertEquals(2, rows(reloaded).getCount());
        // The new farm appears at position 1, and slot 0 stays as stored.
        assertEquals(" Beta", row(reloaded, 1, R.id.farm1));
        assertEquals(" 600", row(reloaded, 1, R.id.farm2));
        assertEquals("4 -> 2", row(reloaded, 1, R.id.farm7));

        // chosen, its daily losses reach the simulation as the positive costs typed
        popup(reloaded, 1, 0);
        // A freshly launched menu still sends the chosen farm, because the choice lives in
        // MainActivity's static fields rather than in the menu instance.
        Intent sent = calculate(open(MainActivityTest.launch(), R.id.buttonSzimulacio), "3", "2", "10");
        assertEquals(ResultActivity.class, SimulationTest.classOf(sent));
        assertEquals(400, sent.getIntExtra("noMilkValue", -1));
        assertEquals(800, sent.getIntExtra("illCowValue", -1));
    }

    @Test
    public void chooseCopiesFarmForTheSimulationAndConfirms() throws Exception {
        store("Alfa", "Beta");
        popup(list(), 1, 0);
        // Choosing slot 1 copies its stored dailyMilkProfit, 200 = 100*(1+1), into
        // MainActivity.dailyMilk.
        assertEquals(200, MainActivity.dailyMilk);
        assertEquals("Sikeres m\u0171velet!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        Intent sent = calculate(open(MainActivityTest.launch(), R.id.buttonSzimulacio), "", "", "");
        assertEquals(200, sent.getIntExtra("milkValue", -1));
        // Chance index 2 of slot 1 was stored as 3 by store(), and it travels on into the
        // simulation intent.
        assertEquals(3, sent.getIntExtra("chanceToBeSick2", -1));

        // language is a MainActivity field, so restoreChosenFarm puts it back after the test.
        // Switching it here changes the confirmation title shown after the next choice.
        MainActivity.language = "ENG";
        popup(list(), 0, 0);
        assertEquals(100, MainActivity.dailyMilk);
        assertEquals("The operation was successful!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void editOverwritesOnlyItsOwnSlot() throws Exception {
        store("Alfa", "Beta");
        Activity list = list();
        // Item 1 starts the edit screen for a result, and that screen loads the tapped slot.
        popup(list, 1, 1);
        Activity edit = child(list);
        // The edit form opens filled with slot 1's stored values.
        assertEquals("Beta", text(edit, R.id.edit_farm_name_editText));
        assertEquals("200", text(edit, R.id.edit_farm_daily_milk_editText));
        type(edit, R.id.edit_farm_name_editText, "Gamma");
        edit.findViewById(R.id.edit_farm_button).performClick();

        // Slot 0 must be untouched, and the daily milk that was not retyped keeps its stored 200.
        assertEquals("Alfa", prefs().getString("name0", null));
        assertEquals("Gamma", prefs().getString("name1", null));
        assertEquals(200, prefs().getInt("dailyMilkProfit1", 0));
        assertEquals(" Gamma", row(reload(list, edit), 1, R.id.farm1));
    }

    @Test
    public void deleteInTheMiddleShiftsLaterSlotsDown() throws Exception {
        store("Alfa", "Beta", "Gamma");
        Activity list = list();
        // Delete works in place without a child screen, so the same list instance shows the
        // shorter list.
        popup(list, 1, 2);
        assertEquals(2, rows(list).getCount());
        assertEquals(2, prefs().getInt("counter", 0));
        // Gamma moved from slot 2 to slot 1, carrying its own profit of 300 = 100*(2+1) along with
        // it.
        assertEquals("Gamma", prefs().getString("name1", null));
        assertEquals(300, prefs().getInt("dailyMilkProfit1", 0));

        // A second list built from a fresh menu reads the preferences again, which shows the shift
        // was persisted.
        Activity reopened = list();
        assertEquals(2, rows(reopened).getCount());
        assertEquals(" Alfa", row(reopened, 0, R.id.farm1));
        assertEquals(" Gamma", row(reopened, 1, R.id.farm1));
    }

    @Test
    public void listScreenOpensWithAndroidList() {
        ListActivityA screen = Robolectric.buildActivity(ListActivityA.class).setup().get();
        // getListView() returns the view whose id is android.R.id.list, and the layout has to
        // supply that id.
        assertEquals(android.R.id.list, screen.getListView().getId());
    }

    @Test
    public void countRevealsChanceRowsAndCollapsesTheRest() {
        Activity form = Robolectric.buildActivity(NewCowFarmActivity.class).setup().get();
        // Chance rows start hidden until a count is entered.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.UjTenyeszetMegbetegedes0_editText).getVisibility());
        // an empty count changes nothing, and the count can still be typed
        form.findViewById(R.id.buttonSells).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.buttonSells).getVisibility());
        type(form, R.id.Eladas_editText, "3");
        // A count of 3 reveals chance rows 0 through 3.
        form.findViewById(R.id.buttonSells).performClick();
        for (int id : new int[] {R.id.UjTenyeszetMegbetegedes0_editText, R.id.UjTenyeszetMegbetegedes3_editText}) {
            assertEquals(View.VISIBLE, form.findViewById(id).getVisibility());
        }
        View row4 = form.findViewById(R.id.UjTenyeszetMegbetegedes4_editText);
        assertEquals(View.INVISIBLE, row4.getVisibility());
        // Hidden rows also get zero height, so they take no space. Row 9's label is collapsed the
        // same way.
        assertEquals(0, row4.getLayoutParams().height);
        assertEquals(0, form.findViewById(R.id.UjTenyeszetMegbetegedes9).getLayoutParams().height);
        // The count field and its button hide after use, so each form accepts a count only once.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.Eladas_editText).getVisibility());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.buttonSells).getVisibility());
    }

    @Test
    public void emptyFieldsTakeDefaultsOnAddAndOnEdit() {
        Activity form = Robolectric.buildActivity(NewCowFarmActivity.class).setup().get();
        // Saving an untouched form writes defaults into slot 0, because counter starts at 0.
        form.findViewById(R.id.buttonUjFarmHozzadas).performClick();
        assertEquals("no name given", prefs().getString("name0", null));
        // The add form's defaults are milk 500, no milk 500, sick 700, healing 10, period 320 and
        // chance slot 9 = 0.
        assertEquals("500 500 700 10 320 0", prefs().getInt("dailyMilkProfit0", 1) + " "
                + prefs().getInt("dailyNoMilkProfit0", 1) + " " + prefs().getInt("dailySickProfit0", 1) + " "
                + prefs().getInt("healingTime0", 1) + " " + prefs().getInt("periodLength0", 1) + " "
                + prefs().getInt("sickChance90", 1));

        // IdNumber selects the slot to edit, here slot 0, which was just written.
        Intent slot = new Intent().putExtra("IdNumber", 0);
        Activity edit = Robolectric.buildActivity(EditCowFarmActivity.class, slot).setup().get();
        // With every field cleared, the edit screen falls back to its own defaults. These differ
        // from the add form's: no milk 700, sick 900, period 500, and chances 2, 5 and 15.
        clearAll(edit.findViewById(android.R.id.content));
        edit.findViewById(R.id.edit_farm_button).performClick();
        assertEquals("no name defined", prefs().getString("name0", null));
        assertEquals("500 700 900 10 500 2 5 15", prefs().getInt("dailyMilkProfit0", 1) + " "
                + prefs().getInt("dailyNoMilkProfit0", 1) + " " + prefs().getInt("dailySickProfit0", 1) + " "
                + prefs().getInt("healingTime0", 1) + " " + prefs().getInt("periodLength0", 1) + " "
                + prefs().getInt("sickChance00", 1) + " " + prefs().getInt("sickChance10", 1) + " "
                + prefs().getInt("sickChance90", 1));
    }

    @Test
    public void textThatIsNoWholeNumberSavesNothingOnAddAndOnEdit() {
        Activity form = Robolectric.buildActivity(NewCowFarmActivity.class).setup().get();
        // "-" does not parse as a whole number, so nothing is saved, the form stays open, and
        // counter stays 0.
        type(form, R.id.UjTenyeszetTejeloProfit_editText, "-");
        form.findViewById(R.id.buttonUjFarmHozzadas).performClick();
        assertEquals(false, form.isFinishing());
        assertEquals(0, prefs().getInt("counter", 0));

        store("Alfa");
        Activity edit = Robolectric.buildActivity(EditCowFarmActivity.class, new Intent().putExtra("IdNumber", 0)).setup().get();
        type(edit, R.id.edit_farm_name_editText, "Gamma");
        // A blank healing time blocks the whole save, so even the changed name is not written.
        type(edit, R.id.edit_farm_healing_time_editText, " ");
        edit.findViewById(R.id.edit_farm_button).performClick();
        assertEquals(false, edit.isFinishing());
        assertEquals("Alfa", prefs().getString("name0", null));
    }

    @Test
    public void englishFormLabelsHealingTimeAndPeriodLength() {
        // The language is set before the form is built, so onCreate applies the English labels and
        // hints.
        MainActivity.language = "ENG";
        Activity form = Robolectric.buildActivity(NewCowFarmActivity.class).setup().get();
        assertEquals("Healing time (days)", text(form, R.id.UjTenyeszetGyogyulasIdeje));
        assertEquals("Period length (days)", text(form, R.id.UjTenyeszetCiklusHossz));
        assertEquals("Healing time (days)",
                ((EditText) form.findViewById(R.id.UjTenyeszetGyogyulasIdeje_editText)).getHint().toString());
    }
}
