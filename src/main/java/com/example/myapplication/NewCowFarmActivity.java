/*
 * Builds a form for one new farm record, shows its texts in English when the app language is
 * "ENG", and on save writes every value into shared preferences under keys numbered by a stored
 * counter. Two click handlers drive it. sendMessageSellCount reads a count, reveals that many
 * numbered chance rows plus row 0, collapses the rest, and removes its own input and button.
 * sendMessageAdd parses all fields, puts in defaults for empty ones, stores the record and closes
 * the screen. Neither handler keeps fields: they share only the layout's views, each looked up
 * again by id, so rows must be revealed before their fields can be filled, and unrevealed rows
 * save as 0.
 */
package com.example.myapplication;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The activity keeps no fields of its own; all input lives in the views inflated from
 * activity_new_cow_farm until sendMessageAdd writes it to preferences.
 */
public class NewCowFarmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cow_farm);

        EditText UjTenyeszetNevEdit=(EditText) findViewById(R.id.UjTenyeszetNev_editText);
        EditText UjTenyeszetTejeloProfitEdit=(EditText) findViewById(R.id.UjTenyeszetTejeloProfit_editText);
        EditText UjTenyeszetNemTejeloProfitEdit=(EditText) findViewById(R.id.UjTenyeszetNemTejeloProfit_editText);
        EditText UjTenyeszetBetegProfitEdit=(EditText) findViewById(R.id.UjTenyeszetBetegProfit_editText);
        EditText UjTenyeszetGyogyulasIdejeEdit=(EditText) findViewById(R.id.UjTenyeszetGyogyulasIdeje_editText);
        EditText UjTenyeszetCiklusHosszEdit=(EditText) findViewById(R.id.UjTenyeszetCiklusHossz_editText);
        EditText UjTenyeszetMegbetegedes0Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes0_editText);
        EditText UjTenyeszetMegbetegedes1Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes1_editText);
        EditText UjTenyeszetMegbetegedes2Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes2_editText);
        EditText UjTenyeszetMegbetegedes3Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes3_editText);
        EditText UjTenyeszetMegbetegedes4Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes4_editText);
        EditText UjTenyeszetMegbetegedes5Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes5_editText);
        EditText UjTenyeszetMegbetegedes6Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes6_editText);
        EditText UjTenyeszetMegbetegedes7Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes7_editText);
        EditText UjTenyeszetMegbetegedes8Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes8_editText);
        EditText UjTenyeszetMegbetegedes9Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes9_editText);
        // This is the count field that sendMessageSellCount reads by the same id, Eladas_editText;
        // only its hint is set here.
        EditText numbersEdit = (EditText)findViewById(R.id.Eladas_editText);

        TextView UjTenyeszetNevText=(TextView) findViewById(R.id.UjTenyeszetNev);
        TextView UjTenyeszetTejeloProfitText=(TextView) findViewById(R.id.UjTenyeszetTejeloProfit);
        TextView UjTenyeszetNemTejeloProfitText=(TextView) findViewById(R.id.UjTenyeszetNemTejeloProfit);
        TextView UjTenyeszetBetegProfitText=(TextView) findViewById(R.id.UjTenyeszetBetegProfit);
        TextView UjTenyeszetGyogyulasIdejeText=(TextView) findViewById(R.id.UjTenyeszetGyogyulasIdeje);
        TextView UjTenyeszetCiklusHosszText=(TextView) findViewById(R.id.UjTenyeszetCiklusHossz);
        TextView UjTenyeszetMegbetegedes0Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes0);
        TextView UjTenyeszetMegbetegedes1Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes1);
        TextView UjTenyeszetMegbetegedes2Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes2);
        TextView UjTenyeszetMegbetegedes3Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes3);
        TextView UjTenyeszetMegbetegedes4Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes4);
        TextView UjTenyeszetMegbetegedes5Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes5);
        TextView UjTenyeszetMegbetegedes6Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes6);
        TextView UjTenyeszetMegbetegedes7Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes7);
        TextView UjTenyeszetMegbetegedes8Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes8);
        TextView UjTenyeszetMegbetegedes9Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes9);
        TextView EladasText = (TextView)findViewById(R.id.EladasText);

        // Only the texts of these buttons are changed in this method.
        Button buttonFarms = (Button)findViewById(R.id.buttonUjFarmHozzadas);
        Button buttonSells = (Button)findViewById(R.id.buttonSells);

        // INVISIBLE hides the ten chance fields but keeps their space in the layout;
        // sendMessageSellCount later shrinks the unused ones to 0 by 0 so that space goes away.
        UjTenyeszetMegbetegedes0Edit.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes1Edit.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes2Edit.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes3Edit.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes4Edit.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes5Edit.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes6Edit.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes7Edit.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes8Edit.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes9Edit.setVisibility(View.INVISIBLE);

        // Labels are hidden together with their fields, so each row appears as a label and field
        // pair once it is revealed.
        UjTenyeszetMegbetegedes0Text.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes1Text.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes2Text.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes3Text.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes4Text.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes5Text.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes6Text.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes7Text.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes8Text.setVisibility(View.INVISIBLE);
        UjTenyeszetMegbetegedes9Text.setVisibility(View.INVISIBLE);
        // Any other language value leaves the texts defined in the layout as they are; the hiding
        // above runs in every case.
        if (MainActivity.language.equals("ENG")) {
            //Add Strings to EditText hints
            UjTenyeszetNevEdit.setHint(R.string.UjTenyeszetNev_EN);
            UjTenyeszetTejeloProfitEdit.setHint(R.string.UjTenyeszetTejeloProfit_EN);
            UjTenyeszetNemTejeloProfitEdit.setHint(R.string.UjTenyeszetNemTejeloProfit_EN);
            UjTenyeszetBetegProfitEdit.setHint(R.string.UjTenyeszetBetegProfit_EN);
            UjTenyeszetGyogyulasIdejeEdit.setHint(R.string.UjTenyeszetGyogyulasIdeje_EN);
            UjTenyeszetCiklusHosszEdit.setHint(R.string.UjTenyeszetCiklusHossz_EN);
            // Each chance row gets the same string as hint and as label below, so field and label
            // of a row read alike.
            UjTenyeszetMegbetegedes0Edit.setHint(R.string.UjTenyeszetEsely0_EN);
            UjTenyeszetMegbetegedes1Edit.setHint(R.string.UjTenyeszetEsely1_EN);
            UjTenyeszetMegbetegedes2Edit.setHint(R.string.UjTenyeszetEsely2_EN);
            UjTenyeszetMegbetegedes3Edit.setHint(R.string.UjTenyeszetEsely3_EN);
            UjTenyeszetMegbetegedes4Edit.setHint(R.string.UjTenyeszetEsely4_EN);
            UjTenyeszetMegbetegedes5Edit.setHint(R.string.UjTenyeszetEsely5_EN);
            UjTenyeszetMegbetegedes6Edit.setHint(R.string.UjTenyeszetEsely6_EN);
            UjTenyeszetMegbetegedes7Edit.setHint(R.string.UjTenyeszetEsely7_EN);
            UjTenyeszetMegbetegedes8Edit.setHint(R.string.UjTenyeszetEsely8_EN);
            UjTenyeszetMegbetegedes9Edit.setHint(R.string.UjTenyeszetEsely9_EN);
            //Add Strings to TextViews

            UjTenyeszetNevText.setText(R.string.UjTenyeszetNev_EN);
            UjTenyeszetTejeloProfitText.setText(R.string.UjTenyeszetTejeloProfit_EN);
            UjTenyeszetNemTejeloProfitText.setText(R.string.UjTenyeszetNemTejeloProfit_EN);
            UjTenyeszetBetegProfitText.setText(R.string.UjTenyeszetBetegProfit_EN);
            UjTenyeszetGyogyulasIdejeText.setText(R.string.UjTenyeszetGyogyulasIdeje_EN);
            UjTenyeszetCiklusHosszText.setText(R.string.UjTenyeszetCiklusHossz_EN);
            UjTenyeszetMegbetegedes0Text.setText(R.string.UjTenyeszetEsely0_EN);
            UjTenyeszetMegbetegedes1Text.setText(R.string.UjTenyeszetEsely1_EN);
            UjTenyeszetMegbetegedes2Text.setText(R.string.UjTenyeszetEsely2_EN);
            UjTenyeszetMegbetegedes3Text.setText(R.string.UjTenyeszetEsely3_EN);
            UjTenyeszetMegbetegedes4Text.setText(R.string.UjTenyeszetEsely4_EN);
            UjTenyeszetMegbetegedes5Text.setText(R.string.UjTenyeszetEsely5_EN);
            UjTenyeszetMegbetegedes6Text.setText(R.string.UjTenyeszetEsely6_EN);
            UjTenyeszetMegbetegedes7Text.setText(R.string.UjTenyeszetEsely7_EN);
            UjTenyeszetMegbetegedes8Text.setText(R.string.UjTenyeszetEsely8_EN);
            UjTenyeszetMegbetegedes9Text.setText(R.string.UjTenyeszetEsely9_EN);
            // The count field, its label and both buttons are switched as well; the confirm button
            // uses the plain ok string, which has no _EN suffix.
            numbersEdit.setHint(R.string.phone_hint_EN);
            EladasText.setText(R.string.UjTenyeszetBetegseg_EN);
            buttonFarms.setText(R.string.buttonUjFarmHozzadas_EN);
            buttonSells.setText(R.string.ok);

        }
    }




    /**
     * Click handler that saves the form as a new farm and closes the screen. An empty field falls
     * back to a default value. Non-empty text that is not a whole int makes parseInt throw, and
     * then nothing is saved and the form stays open.
     */
    public void sendMessageAdd(View view) {
        // Fetched again because onCreate kept no references; the ids must be the same as in
        // onCreate so the values the user typed are the ones read.
        EditText UjTenyeszetNevEdit=(EditText) findViewById(R.id.UjTenyeszetNev_editText);
        EditText UjTenyeszetTejeloProfitEdit=(EditText) findViewById(R.id.UjTenyeszetTejeloProfit_editText);
        EditText UjTenyeszetNemTejeloProfitEdit=(EditText) findViewById(R.id.UjTenyeszetNemTejeloProfit_editText);
        EditText UjTenyeszetBetegProfitEdit=(EditText) findViewById(R.id.UjTenyeszetBetegProfit_editText);
        EditText UjTenyeszetGyogyulasIdejeEdit=(EditText) findViewById(R.id.UjTenyeszetGyogyulasIdeje_editText);
        EditText UjTenyeszetCiklusHosszEdit=(EditText) findViewById(R.id.UjTenyeszetCiklusHossz_editText);
        EditText UjTenyeszetMegbetegedes0Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes0_editText);
        EditText UjTenyeszetMegbetegedes1Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes1_editText);
        EditText UjTenyeszetMegbetegedes2Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes2_editText);
        EditText UjTenyeszetMegbetegedes3Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes3_editText);
        EditText UjTenyeszetMegbetegedes4Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes4_editText);
        EditText UjTenyeszetMegbetegedes5Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes5_editText);
        EditText UjTenyeszetMegbetegedes6Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes6_editText);
        EditText UjTenyeszetMegbetegedes7Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes7_editText);
        EditText UjTenyeszetMegbetegedes8Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes8_editText);
        EditText UjTenyeszetMegbetegedes9Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes9_editText);

        String UjTenyeszetNev;
            // matches("") is a full regex match against an empty pattern, so it holds only for
            // zero-length text. A lone space is not empty: for the name it is stored as typed, and
            // in a number field parseInt rejects it. The name is read outside the try, so it never
            // blocks a save.
            if (UjTenyeszetNevEdit.getText().toString().matches("")) {
                UjTenyeszetNev="no name given";
            }else {
                UjTenyeszetNev=UjTenyeszetNevEdit.getText().toString();
            };
        // Every parse and the whole write sit inside one try, so bad text in any field, even the
        // last chance row, leaves preferences untouched; no key of the new record is written until
        // all fields have parsed.
        try {
            int UjTenyeszetTejeloProfit;
            if (UjTenyeszetTejeloProfitEdit.getText().toString().matches("")) {
                // Empty-field defaults are 500, 500, 700, 10 and 320 for the five numbers and 0
                // for each chance. Example: with only the name typed, the record saves milk profit
                // 500, sick profit 700, healing time 10 and period length 320.
                UjTenyeszetTejeloProfit=500;
            }else {
                UjTenyeszetTejeloProfit=Integer.parseInt(UjTenyeszetTejeloProfitEdit.getText().toString());
            };
            int UjTenyeszetNemTejeloProfit;
            if (UjTenyeszetNemTejeloProfitEdit.getText().toString().matches("")) {
                UjTenyeszetNemTejeloProfit=500;
            }else {
                // The field takes the cost as a positive number and stores it as typed, like
                // EditCowFarmActivity; ResultActivity negates it.
                UjTenyeszetNemTejeloProfit=Integer.parseInt(UjTenyeszetNemTejeloProfitEdit.getText().toString());
            };
            int UjTenyeszetBetegProfit;
            if (UjTenyeszetBetegProfitEdit.getText().toString().matches("")) {
                UjTenyeszetBetegProfit=700;
            }else {
                // Stored as typed like the field above, so typing 700 matches the default.
                UjTenyeszetBetegProfit=Integer.parseInt(UjTenyeszetBetegProfitEdit.getText().toString());
            };
            int UjTenyeszetGyogyulasIdeje;
            if (UjTenyeszetGyogyulasIdejeEdit.getText().toString().matches("")) {
                UjTenyeszetGyogyulasIdeje=10;
            }else {
                // parseInt accepts a leading minus or plus sign, and no field here is
                // range-checked; text beyond int range throws like any other text that is not a
                // number.
                UjTenyeszetGyogyulasIdeje=Integer.parseInt(UjTenyeszetGyogyulasIdejeEdit.getText().toString());
            };
            int UjTenyeszetCiklusHossz;
            if (UjTenyeszetCiklusHosszEdit.getText().toString().matches("")) {
                UjTenyeszetCiklusHossz=320;
            }else {
                UjTenyeszetCiklusHossz=Integer.parseInt(UjTenyeszetCiklusHosszEdit.getText().toString());
            };
            // A chance row that was never revealed is still read here; its field stays empty, so
            // it saves as 0. Example: after a count of 3 is confirmed, rows 4 to 9 are collapsed
            // and each stores 0.
            int UjTenyeszetMegbetegedes0;
            if (UjTenyeszetMegbetegedes0Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes0=0;
            }else {
                UjTenyeszetMegbetegedes0=Integer.parseInt(UjTenyeszetMegbetegedes0Edit.getText().toString());
            };
            int UjTenyeszetMegbetegedes1;
            if (UjTenyeszetMegbetegedes1Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes1=0;
            }else {
                UjTenyeszetMegbetegedes1=Integer.parseInt(UjTenyeszetMegbetegedes1Edit.getText().toString());
            };
            int UjTenyeszetMegbetegedes2;
            if (UjTenyeszetMegbetegedes2Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes2=0;
            }else {
                UjTenyeszetMegbetegedes2=Integer.parseInt(UjTenyeszetMegbetegedes2Edit.getText().toString());
            };
            int UjTenyeszetMegbetegedes3;
            if (UjTenyeszetMegbetegedes3Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes3=0;
            }else {
                UjTenyeszetMegbetegedes3=Integer.parseInt(UjTenyeszetMegbetegedes3Edit.getText().toString());
            };
            int UjTenyeszetMegbetegedes4;
            if (UjTenyeszetMegbetegedes4Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes4=0;
            }else {
                UjTenyeszetMegbetegedes4=Integer.parseInt(UjTenyeszetMegbetegedes4Edit.getText().toString());
            };
            int UjTenyeszetMegbetegedes5;
            if (UjTenyeszetMegbetegedes5Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes5=0;
            }else {
                UjTenyeszetMegbetegedes5=Integer.parseInt(UjTenyeszetMegbetegedes5Edit.getText().toString());
            };
            int UjTenyeszetMegbetegedes6;
            if (UjTenyeszetMegbetegedes6Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes6=0;
            }else {
                UjTenyeszetMegbetegedes6=Integer.parseInt(UjTenyeszetMegbetegedes6Edit.getText().toString());
            };
            int UjTenyeszetMegbetegedes7;
            if (UjTenyeszetMegbetegedes7Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes7=0;
            }else {
                UjTenyeszetMegbetegedes7=Integer.parseInt(UjTenyeszetMegbetegedes7Edit.getText().toString());
            };
            int UjTenyeszetMegbetegedes8;
            if (UjTenyeszetMegbetegedes8Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes8=0;
            }else {
                UjTenyeszetMegbetegedes8=Integer.parseInt(UjTenyeszetMegbetegedes8Edit.getText().toString());
            };
            int UjTenyeszetMegbetegedes9;
            if (UjTenyeszetMegbetegedes9Edit.getText().toString().matches("")) {
                UjTenyeszetMegbetegedes9=0;
            }else {
                UjTenyeszetMegbetegedes9=Integer.parseInt(UjTenyeszetMegbetegedes9Edit.getText().toString());
            };


            // The same preferences file that CowFarmActivity.MY_PREFS_NAME names; "counter" is the
            // index of the next free record, and it is 0 while the file has none.
            SharedPreferences prefs = getSharedPreferences(CowFarmActivity.MY_PREFS_NAME, MODE_PRIVATE);
            int counter = prefs.getInt("counter", 0);

            SharedPreferences.Editor editor = prefs.edit();
            // Each key is its field name followed by the record index. Example: with counter 3 the
            // name goes under "name3" and chance row 7 under "sickChance73". The row digit always
            // comes before the index, so keys of different rows and records cannot collide.
            editor.putString("name"+counter, UjTenyeszetNev);
            editor.putInt("dailyMilkProfit"+counter, UjTenyeszetTejeloProfit);
            editor.putInt("dailyNoMilkProfit"+counter, UjTenyeszetNemTejeloProfit);
            editor.putInt("dailySickProfit"+counter, UjTenyeszetBetegProfit);
            editor.putInt("healingTime"+counter, UjTenyeszetGyogyulasIdeje);
            editor.putInt("periodLength"+counter, UjTenyeszetCiklusHossz);
            editor.putInt("sickChance0"+counter, UjTenyeszetMegbetegedes0);
            editor.putInt("sickChance1"+counter, UjTenyeszetMegbetegedes1);
            editor.putInt("sickChance2"+counter, UjTenyeszetMegbetegedes2);
            editor.putInt("sickChance3"+counter, UjTenyeszetMegbetegedes3);
            editor.putInt("sickChance4"+counter, UjTenyeszetMegbetegedes4);
            editor.putInt("sickChance5"+counter, UjTenyeszetMegbetegedes5);
            editor.putInt("sickChance6"+counter, UjTenyeszetMegbetegedes6);
            editor.putInt("sickChance7"+counter, UjTenyeszetMegbetegedes7);
            editor.putInt("sickChance8"+counter, UjTenyeszetMegbetegedes8);
            editor.putInt("sickChance9"+counter, UjTenyeszetMegbetegedes9);
            // Pre-increment stores the index after this record, so a counter of 3 becomes 4 and
            // the next save writes to index 4. The record and the new counter go out in the same
            // commit.
            editor.putInt("counter", ++counter);
            // commit writes synchronously before it returns, so the record is in the file by the
            // time the screen finishes.
            editor.commit();

            // RESULT_OK is sent with no Intent, so a caller that started this screen for a result
            // learns only that a record was saved and must read it from preferences itself.
            setResult(RESULT_OK, null);
            // Reached only when every field parsed; on bad text the catch below skips both
            // setResult and finish.
            finish();
        } catch (NumberFormatException e) {
            // Text that is not a whole int saves nothing; the form stays open to mend it.
        }
    }




    /**
     * Reveals as many numbered chance rows as the typed count, collapses the rest, then removes
     * the count input and its button. Example: a count of 3 passes the >0, >1 and >2 tests, so
     * rows 1 to 3 become visible, while rows 4 to 9 pass <4 through <9 and shrink to 0 by 0. A
     * count of 9 or more shows all nine rows and collapses none; 0 or less shows none and
     * collapses all nine. Row 0 is shown whenever the count parses.
     */
    public void sendMessageSellCount(View view) {

        EditText EladasEdit=(EditText) findViewById(R.id.Eladas_editText);

        EditText Megbetegedes0Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes0_editText);
        EditText Megbetegedes1Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes1_editText);
        EditText Megbetegedes2Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes2_editText);
        EditText Megbetegedes3Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes3_editText);
        EditText Megbetegedes4Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes4_editText);
        EditText Megbetegedes5Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes5_editText);
        EditText Megbetegedes6Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes6_editText);
        EditText Megbetegedes7Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes7_editText);
        EditText Megbetegedes8Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes8_editText);
        EditText Megbetegedes9Edit=(EditText) findViewById(R.id.UjTenyeszetMegbetegedes9_editText);

        TextView Megbetegedes0Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes0);
        TextView Megbetegedes1Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes1);
        TextView Megbetegedes2Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes2);
        TextView Megbetegedes3Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes3);
        TextView Megbetegedes4Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes4);
        TextView Megbetegedes5Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes5);
        TextView Megbetegedes6Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes6);
        TextView Megbetegedes7Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes7);
        TextView Megbetegedes8Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes8);
        TextView Megbetegedes9Text=(TextView) findViewById(R.id.UjTenyeszetMegbetegedes9);

        TextView EladasText = (TextView)findViewById(R.id.EladasText);


        // buttonSells is the confirm button whose text onCreate sets; it is hidden and shrunk at
        // the end of this method.
        Button button=(Button)findViewById(R.id.buttonSells);

        // An empty field or non-numeric text makes parseInt throw here. Then no row is changed,
        // and the count can be typed again.
        int eladas;
        try {
            eladas=Integer.parseInt(EladasEdit.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // Each test stands alone, so the top-down order has no effect; row k, from 1 to 9, becomes
        // visible when the count is at least k.
        if (eladas>8) {
            Megbetegedes9Edit.setVisibility(View.VISIBLE);
            Megbetegedes9Text.setVisibility(View.VISIBLE);
        }
        if (eladas>7) {
            Megbetegedes8Edit.setVisibility(View.VISIBLE);
            Megbetegedes8Text.setVisibility(View.VISIBLE);
        }
        if (eladas>6) {
            Megbetegedes7Edit.setVisibility(View.VISIBLE);
            Megbetegedes7Text.setVisibility(View.VISIBLE);
        }
        if (eladas>5) {
            Megbetegedes6Edit.setVisibility(View.VISIBLE);
            Megbetegedes6Text.setVisibility(View.VISIBLE);
        }
        if (eladas>4) {
            Megbetegedes5Edit.setVisibility(View.VISIBLE);
            Megbetegedes5Text.setVisibility(View.VISIBLE);
        }
        if (eladas>3) {
            Megbetegedes4Edit.setVisibility(View.VISIBLE);
            Megbetegedes4Text.setVisibility(View.VISIBLE);
        }
        if (eladas>2) {
            Megbetegedes3Edit.setVisibility(View.VISIBLE);
            Megbetegedes3Text.setVisibility(View.VISIBLE);
        }
        if (eladas>1) {
            Megbetegedes2Edit.setVisibility(View.VISIBLE);
            Megbetegedes2Text.setVisibility(View.VISIBLE);
        }
        if (eladas>0) {
            Megbetegedes1Edit.setVisibility(View.VISIBLE);
            Megbetegedes1Text.setVisibility(View.VISIBLE);
        }

        // Row k is collapsed when the count is below k, the exact complement of the tests above,
        // so each of rows 1 to 9 ends either visible with its space or shrunk to nothing. The new
        // 0 by 0 params also carry no margins or weight.
        if (eladas<9) {
            Megbetegedes9Edit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            Megbetegedes9Text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (eladas<8) {
            Megbetegedes8Edit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            Megbetegedes8Text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (eladas<7) {
            Megbetegedes7Edit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            Megbetegedes7Text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (eladas<6) {
            Megbetegedes6Edit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            Megbetegedes6Text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (eladas<5) {
            Megbetegedes5Edit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            Megbetegedes5Text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (eladas<4) {
            Megbetegedes4Edit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            Megbetegedes4Text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (eladas<3) {
            Megbetegedes3Edit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            Megbetegedes3Text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (eladas<2) {
            Megbetegedes2Edit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            Megbetegedes2Text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (eladas<1) {
            Megbetegedes1Edit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            Megbetegedes1Text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }


        // Row 0 has no threshold and is shown whenever the count parses, even for 0 or a negative
        // count.
        Megbetegedes0Edit.setVisibility(View.VISIBLE);
        Megbetegedes0Text.setVisibility(View.VISIBLE);

        // The count field is hidden and collapsed so the count cannot be changed once confirmed;
        // its label is only made INVISIBLE, so it still takes up its space.
        EladasEdit.setVisibility(View.INVISIBLE);
        EladasEdit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        EladasText.setVisibility(View.INVISIBLE);

        // With the button hidden and shrunk it can no longer be pressed, so the revealed and
        // collapsed rows stay as set for the rest of this screen's life.
        button.setVisibility(View.INVISIBLE);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, 0));


    }
}
