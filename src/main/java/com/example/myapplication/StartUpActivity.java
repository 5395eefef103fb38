/*
 * Collects a cow's age, illness count and current day, then starts ResultActivity with those
 * values and the economic settings held as static fields on MainActivity. onCreate only switches
 * labels, hints and the button text to English when MainActivity.language is ENG. startCalculate
 * parses the three inputs and stops with a toast if any of them is not an integer. Otherwise it
 * packs everything as int extras under the keys ResultActivity reads.
 */
package com.example.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class StartUpActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);
        // Only ENG is handled here; any other value keeps the layout's texts.
        if(MainActivity.language.equals("ENG")) {
            //Itt csináljuk csak az ENG nyelvű szöveget
            TextView welcome_text = (TextView) findViewById(R.id.welcome_text);
            TextView age_text = (TextView) findViewById(R.id.age_text);
            TextView ill_text = (TextView) findViewById(R.id.ill_text);
            TextView day_number_text = (TextView) findViewById(R.id.day_number_text);
            EditText age_editText = (EditText) findViewById(R.id.age_editText);
            EditText ill_editText = (EditText) findViewById(R.id.ill_editText);
            EditText day_number_editText = (EditText) findViewById(R.id.day_number_editText);
            Button buttonCalculate = (Button) findViewById(R.id.button);

            welcome_text.setText(R.string.welcome_EN);
            age_text.setText(R.string.cow_age_EN);
            ill_text.setText(R.string.cow_ill_EN);
            day_number_text.setText(R.string.day_number_ill_EN);
            age_editText.setHint(R.string.phone_hint_EN);
            ill_editText.setHint(R.string.phone_hint_EN);
            day_number_editText.setHint(R.string.phone_hint_EN);
            buttonCalculate.setText(R.string.button_send_EN);
       }
    }

    /**
     * Reads the inputs when called, so edits made after onCreate count. Parsing comes first, so a
     * failure on any field returns before the intent exists.
     */
    public void startCalculate(View view){

        EditText age_editText = (EditText) findViewById(R.id.age_editText);
        EditText ill_editText = (EditText) findViewById(R.id.ill_editText);
        EditText day_number_editText = (EditText) findViewById(R.id.day_number_editText);

        int AgeValue;
        int IllValue;
        int dayNumberValue;
        int periodLengthValue;
        int milkValue;
        int noMilkValue;
        int illCowValue;
        int pauseDaysValue;
        int simulateNumberValue;
        int histogramValue;
        int chanceToBeSick0,chanceToBeSick1,chanceToBeSick2,chanceToBeSick3,chanceToBeSick4,chanceToBeSick5;
        int chanceToBeSick6,chanceToBeSick7,chanceToBeSick8,chanceToBeSick9;

        String ageInput = age_editText.getText().toString();
        // matches("") is true only for empty text. Empty fields fall back to 2, 1 and 0, the same
        // fallbacks ResultActivity uses. Non-empty text must be a plain integer that fits an int,
        // or parseInt throws NumberFormatException: then "Enter a number" is shown and nothing
        // starts.
        try {
            if(ageInput.matches("")){
                AgeValue = 2;
            }else{
                // A leading minus sign parses, so a negative age is passed on as is.
                AgeValue = Integer.parseInt(age_editText.getText().toString()); // Ezzel lekérjük a tehén korát
            }
            String illInput = ill_editText.getText().toString();
            if(illInput.matches("")){
                IllValue = 1;
            }else{
                // A count outside 1 to 3 is passed on as is; ResultActivity's runs never add an
                // illness for such a count.
                IllValue = Integer.parseInt(ill_editText.getText().toString()); // Ezzel lekérjük a megbetegedések számát
            }
            String dayNumberInput = day_number_editText.getText().toString();
            if(dayNumberInput.matches("")){
                dayNumberValue = 0;
            }else{
                dayNumberValue = Integer.parseInt(day_number_editText.getText().toString()); // Ezzel lekérjük, épp hányadik napot nézzük
            }
        } catch (NumberFormatException e) {
            // The toast reuses the hint string of the active language.
            Toast.makeText(this, MainActivity.language.equals("ENG") ? R.string.phone_hint_EN : R.string.phone_hint, Toast.LENGTH_SHORT).show();
            return;
        }

        // Read from MainActivity's static fields at call time; ResultActivity gets these values
        // only through the intent.
        periodLengthValue = MainActivity.periodLength; //egy tenyésztési periódus hossza
        milkValue = MainActivity.dailyMilk; // napi tejárbevétel
        // Sent as stored; ResultActivity negates noMilkValue and illCowValue into losses.
        noMilkValue = MainActivity.dailyNoMilk; // napi árkiesés, ha nem adja le a tejet
        illCowValue = MainActivity.dailyIllMilk; // napi kiesés, ha a tehén beteg
        pauseDaysValue = MainActivity.timeToHeal; // hány napot kell várni, mielőtt újra tejet ad a tehén
        // With 100 runs, each run counts as one percent on ResultActivity's charts; 20 bins split
        // the result range in its histogram.
        simulateNumberValue = 100; // szimulációk száma
        histogramValue = 20; //Hány osztályra osszuk a histogrammot
        chanceToBeSick0 = MainActivity.chanceToBeSick0;
        chanceToBeSick1 = MainActivity.chanceToBeSick1;
        chanceToBeSick2 = MainActivity.chanceToBeSick2;
        chanceToBeSick3 = MainActivity.chanceToBeSick3;
        chanceToBeSick4 = MainActivity.chanceToBeSick4;
        chanceToBeSick5 = MainActivity.chanceToBeSick5;
        chanceToBeSick6 = MainActivity.chanceToBeSick6;
        chanceToBeSick7 = MainActivity.chanceToBeSick7;
        chanceToBeSick8 = MainActivity.chanceToBeSick8;
        chanceToBeSick9 = MainActivity.chanceToBeSick9;

        final Intent intent = new Intent(this, ResultActivity.class);

        // Key strings must match ResultActivity's getIntExtra keys exactly, or that side quietly
        // uses its default.
        intent.putExtra("AgeValue", AgeValue);
        intent.putExtra("IllValue", IllValue);
        intent.putExtra("dayNumberValue", dayNumberValue);
        intent.putExtra("periodLengthValue", periodLengthValue);
        intent.putExtra("milkValue", milkValue);
        intent.putExtra("noMilkValue", noMilkValue);
        intent.putExtra("illCowValue", illCowValue);
        intent.putExtra("pauseDaysValue", pauseDaysValue);
        intent.putExtra("simulateNumberValue", simulateNumberValue);
        intent.putExtra("histogramValue", histogramValue);
        intent.putExtra("chanceToBeSick0", chanceToBeSick0);
        intent.putExtra("chanceToBeSick1", chanceToBeSick1);
        intent.putExtra("chanceToBeSick2", chanceToBeSick2);
        intent.putExtra("chanceToBeSick3", chanceToBeSick3);
        intent.putExtra("chanceToBeSick4", chanceToBeSick4);
        intent.putExtra("chanceToBeSick5", chanceToBeSick5);
        intent.putExtra("chanceToBeSick6", chanceToBeSick6);
        intent.putExtra("chanceToBeSick7", chanceToBeSick7);
        intent.putExtra("chanceToBeSick8", chanceToBeSick8);
        intent.putExtra("chanceToBeSick9", chanceToBeSick9);

        startActivity(intent);
    }
}
