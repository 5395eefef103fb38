/*
 * Launches the app from the package manager's launch intent, as the launcher would, and checks the
 * main menu's labels and its language toggle. The other test classes reuse launch() to reach the
 * menu. MainActivity.language is static, so it is reset to "HUN" after every test, and later tests
 * start in Hungarian whatever this class switched.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app the way Android does: the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Activity launch() throws ClassNotFoundException {
        // The launch intent names the manifest's launcher activity. Its class is loaded by name,
        // so the test follows the manifest rather than assuming which activity is the launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.myapplication");
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() brings the menu to resumed, so its buttons and listeners are ready to be
        // clicked.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @After
    public void resetLanguage() {
        MainActivity.language = "HUN";
    }

    @Test
    public void launcherShowsMainMenu() throws Exception {
        Activity menu = launch();
        String shown = text(menu, R.id.buttonSzimulacio) + " | " + text(menu, R.id.buttonTenyeszet)
                + " | " + text(menu, R.id.buttonBeallitas) + " | " + text(menu, R.id.buttonNyelv);
        // Prints the opened screen and its labels to the test log.
        System.out.println(menu.getClass().getSimpleName() + " opened: " + shown);
        assertEquals(MainActivity.class, menu.getClass());
        assertEquals("Szimuláció indítsa | Tenyészet valasztás | Beállítások | Nyelv / Language", shown);
        // In Hungarian mode the language button shows the English flag resource.
        assertEquals(R.mipmap.english, shadowOf(menu.findViewById(R.id.buttonNyelv).getBackground()).getCreatedFromResId());
    }

    @Test
    public void languageButtonSwitchesToEnglishAndBack() throws Exception {
        Activity menu = launch();
        Button language = menu.findViewById(R.id.buttonNyelv);

        // Each click toggles the static language, relabels the buttons and swaps the flag.
        language.performClick();
        assertEquals("ENG", MainActivity.language);
        assertEquals("Start simulation", text(menu, R.id.buttonSzimulacio));
        assertEquals("Cow Farms", text(menu, R.id.buttonTenyeszet));
        assertEquals("Settings", text(menu, R.id.buttonBeallitas));
        assertEquals(R.mipmap.hungary, shadowOf(language.getBackground()).getCreatedFromResId());

        language.performClick();
        assertEquals("HUN", MainActivity.language);
        assertEquals("Szimuláció indítsa", text(menu, R.id.buttonSzimulacio));
        assertEquals(R.mipmap.english, shadowOf(language.getBackground()).getCreatedFromResId());
    }

    @Test
    public void recreatedMenuKeepsEnglish() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        menu.get().findViewById(R.id.buttonNyelv).performClick();
        // recreate() destroys and rebuilds the activity. The static language survives that, and
        // the new onCreate applies it to labels and flag.
        menu.recreate();
        assertEquals("ENG", MainActivity.language);
        assertEquals("Start simulation", text(menu.get(), R.id.buttonSzimulacio));
        assertEquals(R.mipmap.hungary, shadowOf(menu.get().findViewById(R.id.buttonNyelv).getBackground()).getCreatedFromResId());
    }
}
