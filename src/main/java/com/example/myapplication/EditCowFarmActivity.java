/*
 * Edits one farm's stored settings: onCreate fills a form from Intent extras, and sendMessageEdit
 * reads the form back and writes it to shared preferences under keys ending in the farm's id. The
 * field idNumber is the only state the two methods share, so onCreate must have run before
 * sendMessageEdit for the right keys to be written. The extra names read here differ from the
 * preference keys written later, so the "illCowValue" extra ends up under "dailySickProfit".
 * Labels switch to English only when MainActivity.language is "ENG"; otherwise the layout's own
 * text stays.
 */
package com.example.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class EditCowFarmActivity extends AppCompatActivity {

    /**
     * Farm id taken from the "IdNumber" extra, 0 when absent; sendMessageEdit appends it to every
     * preference key, so id 3 writes "name3" and "sickChance03".
     */
    int idNumber;
    /**
     * szerkeszti az adott Tenyészetet
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which find nothing until this layout is
        // inflated.
        setContentView(R.layout.activity_edit_cow_farm);
        Intent mIntent = getIntent();
        // With no "name" extra this is null, and the concatenation further down puts the text null
        // into the name field.
        String name = mIntent.getStringExtra("name");
        // Each getIntExtra falls back to 0 when the caller sent no such extra, so a missing value
        // shows as 0 in its field.
        int periodLength = mIntent.getIntExtra("periodLengthValue",0);
        int milkValue= mIntent.getIntExtra("milkValue",0);
        int noMilkValue = mIntent.getIntExtra("noMilkValue",0);
        // The "illCowValue" extra fills the ill-milk field, and the "pauseDaysValue" extra on the
        // next line fills the healing-time field.
        int illMilkValue = mIntent.getIntExtra("illCowValue",0);
        int healTime = mIntent.getIntExtra("pauseDaysValue",0);

        // Ten chance values, one per chance field numbered 0 to 9, each defaulting to 0 like the
        // others.
        int chanceToBeSick0 = mIntent.getIntExtra("chanceToBeSick0",0);
        int chanceToBeSick1 = mIntent.getIntExtra("chanceToBeSick1",0);
        int chanceToBeSick2 = mIntent.getIntExtra("chanceToBeSick2",0);
        int chanceToBeSick3 = mIntent.getIntExtra("chanceToBeSick3",0);
        int chanceToBeSick4 = mIntent.getIntExtra("chanceToBeSick4",0);
        int chanceToBeSick5 = mIntent.getIntExtra("chanceToBeSick5",0);
        int chanceToBeSick6 = mIntent.getIntExtra("chanceToBeSick6",0);
        int chanceToBeSick7 = mIntent.getIntExtra("chanceToBeSick7",0);
        int chanceToBeSick8 = mIntent.getIntExtra("chanceToBeSick8",0);
        int chanceToBeSick9 = mIntent.getIntExtra("chanceToBeSick9",0);
        // Kept in a field rather than a local because sendMessageEdit needs it after onCreate has
        // returned.
        idNumber = mIntent.getIntExtra("IdNumber",0);
        /**
         * adott változókhoz hozzákötés
         */
        EditText nameEdit = (EditText)findViewById(R.id.edit_farm_name_editText);
        EditText milkEdit = (EditText)findViewById(R.id.edit_farm_daily_milk_editText);
        EditText noMilkEdit = (EditText)findViewById(R.id.edit_farm_daily_no_milk_editText);
        EditText IllMilkEdit = (EditText)findViewById(R.id.edit_farm_daily_ill_milk_editText);
        EditText healingEdit = (EditText)findViewById(R.id.edit_farm_healing_time_editText);
        EditText lengthEdit = (EditText)findViewById(R.id.edit_farm_period_length_editText);
        // Chance fields pair by their digit with the chanceToBeSick extras here and the sickChance
        // keys in sendMessageEdit, so chance 4 reads chanceToBeSick4 and saves to sickChance4 plus
        // the id.
        EditText chance0Edit = (EditText)findViewById(R.id.edit_farm_chance_0_editText);
        EditText chance1Edit = (EditText)findViewById(R.id.edit_farm_chance_1_editText);
        EditText chance2Edit = (EditText)findViewById(R.id.edit_farm_chance_2_editText);
        EditText chance3Edit = (EditText)findViewById(R.id.edit_farm_chance_3_editText);
        EditText chance4Edit = (EditText)findViewById(R.id.edit_farm_chance_4_editText);
        EditText chance5Edit = (EditText)findViewById(R.id.edit_farm_chance_5_editText);
        EditText chance6Edit = (EditText)findViewById(R.id.edit_farm_chance_6_editText);
        EditText chance7Edit = (EditText)findViewById(R.id.edit_farm_chance_7_editText);
        EditText chance8Edit = (EditText)findViewById(R.id.edit_farm_chance_8_editText);
        EditText chance9Edit = (EditText)findViewById(R.id.edit_farm_chance_9_editText);

        // Label views, looked up only so their text can be switched to English below.
        TextView UjTenyeszetNevText = (TextView)findViewById(R.id.edit_farm_name);
        TextView UjTenyeszetTejeloProfitText = (TextView)findViewById(R.id.edit_farm_daily_milk);
        TextView UjTenyeszetNemTejeloProfitText = (TextView)findViewById(R.id.edit_farm_daily_no_milk);
        TextView UjTenyeszetBetegProfitText = (TextView)findViewById(R.id.edit_farm_daily_ill_milk);
        TextView UjTenyeszetGyogyulasIdejeText = (TextView)findViewById(R.id.edit_farm_healing_time);
        TextView UjTenyeszetCiklusHosszText = (TextView)findViewById(R.id.edit_farm_period_length);
        TextView UjTenyeszetMegbetegedes0Text = (TextView)findViewById(R.id.edit_farm_chance_0);
        TextView UjTenyeszetMegbetegedes1Text = (TextView)findViewById(R.id.edit_farm_chance_1);
        TextView UjTenyeszetMegbetegedes2Text = (TextView)findViewById(R.id.edit_farm_chance_2);
        TextView UjTenyeszetMegbetegedes3Text = (TextView)findViewById(R.id.edit_farm_chance_3);
        TextView UjTenyeszetMegbetegedes4Text = (TextView)findViewById(R.id.edit_farm_chance_4);
        TextView UjTenyeszetMegbetegedes5Text = (TextView)findViewById(R.id.edit_farm_chance_5);
        TextView UjTenyeszetMegbetegedes6Text = (TextView)findViewById(R.id.edit_farm_chance_6);
        TextView UjTenyeszetMegbetegedes7Text = (TextView)findViewById(R.id.edit_farm_chance_7);
        TextView UjTenyeszetMegbetegedes8Text = (TextView)findViewById(R.id.edit_farm_chance_8);
        TextView UjTenyeszetMegbetegedes9Text = (TextView)findViewById(R.id.edit_farm_chance_9);



        // The save button; only its label is touched here.
        Button buttonFarms = (Button)findViewById(R.id.edit_farm_button);

        /**
         * A szöveg értékek kicserélése angolra
         */
        if (MainActivity.language.equals("ENG"))
        {
            // Each label gets an _EN string resource; with any other language value nothing here
            // runs and the labels keep the layout's text.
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
            buttonFarms.setText(R.string.buttonUjFarmHozzadas_EN);

        }


        /**
         * az átadott értékek betöltése a mezőkbe
         */
        nameEdit.setText(""+name+"");
        // Concatenating with "" turns the int into text; passing the bare int to setText would
        // make Android treat it as a string resource id, so 500 would be looked up as a resource
        // instead of being shown as 500.
        milkEdit.setText(""+milkValue+"");
        noMilkEdit.setText(""+noMilkValue+"");
        IllMilkEdit.setText(""+illMilkValue+"");
        healingEdit.setText(""+healTime+"");
        lengthEdit.setText(""+periodLength+"");
        chance0Edit.setText(""+chanceToBeSick0+"");
        chance1Edit.setText(""+chanceToBeSick1+"");
        chance2Edit.setText(""+chanceToBeSick2+"");
        chance3Edit.setText(""+chanceToBeSick3+"");
        chance4Edit.setText(""+chanceToBeSick4+"");
        chance5Edit.setText(""+chanceToBeSick5+"");
        chance6Edit.setText(""+chanceToBeSick6+"");
        chance7Edit.setText(""+chanceToBeSick7+"");
        chance8Edit.setText(""+chanceToBeSick8+"");
        chance9Edit.setText(""+chanceToBeSick9+"");

    }

    /**
     * az egyes változókat a Szerkesztett értékekre állítja, ezzel felülírva az előzőeket
     * ha mezők üresek voltak, akkor az alábbi értékek kerülnek belé.
     * @param view
     */
    public void sendMessageEdit(View view){

        // The views were kept only as locals in onCreate, so they are found again here by the same
        // ids; an id changed in one method and not the other would leave a field filled but not
        // saved, or saved but not filled.
        EditText nameEdit = (EditText)findViewById(R.id.edit_farm_name_editText);
        EditText milkEdit = (EditText)findViewById(R.id.edit_farm_daily_milk_editText);
        EditText noMilkEdit = (EditText)findViewById(R.id.edit_farm_daily_no_milk_editText);
        EditText IllMilkEdit = (EditText)findViewById(R.id.edit_farm_daily_ill_milk_editText);
        EditText healingEdit = (EditText)findViewById(R.id.edit_farm_healing_time_editText);
        EditText lengthEdit = (EditText)findViewById(R.id.edit_farm_period_length_editText);
        EditText chance0Edit = (EditText)findViewById(R.id.edit_farm_chance_0_editText);
        EditText chance1Edit = (EditText)findViewById(R.id.edit_farm_chance_1_editText);
        EditText chance2Edit = (EditText)findViewById(R.id.edit_farm_chance_2_editText);
        EditText chance3Edit = (EditText)findViewById(R.id.edit_farm_chance_3_editText);
        EditText chance4Edit = (EditText)findViewById(R.id.edit_farm_chance_4_editText);
        EditText chance5Edit = (EditText)findViewById(R.id.edit_farm_chance_5_editText);
        EditText chance6Edit = (EditText)findViewById(R.id.edit_farm_chance_6_editText);
        EditText chance7Edit = (EditText)findViewById(R.id.edit_farm_chance_7_editText);
        EditText chance8Edit = (EditText)findViewById(R.id.edit_farm_chance_8_editText);
        EditText chance9Edit = (EditText)findViewById(R.id.edit_farm_chance_9_editText);
        // Puts go into this editor and reach storage only at commit; if parsing throws before
        // that, the editor is dropped with its puts unwritten.
        SharedPreferences.Editor editor= getSharedPreferences(CowFarmActivity.MY_PREFS_NAME, MODE_PRIVATE).edit();

        String nameInput = nameEdit.getText().toString();
        String name;
        // matches("") is true only for a completely empty field. A field holding only spaces or a
        // non-number reaches Integer.parseInt and throws NumberFormatException: then nothing is
        // written and the form stays open.
        if (nameInput.matches("")) {
            // An empty name field stores this fixed text instead of an empty name.
            name = "no name defined";
        } else {
            name = nameEdit.getText().toString();
        }
        // All numeric parsing sits inside one try, so a single bad field stops every field from
        // being saved, including the name already read above.
        try {
            String milkInput = milkEdit.getText().toString();
            int milkProfit;
            if (milkInput.matches("")) {
                // Empty fields get these defaults: 500, 700 and 900 for the three daily values, 10
                // for healing time, 500 for period length, and 2, 5, 10 and 15 for chances 0 to 3.
                milkProfit = 500;
            } else {
                // parseInt takes an optional leading sign, so "-20" stores -20; a value past the
                // int range, such as "2147483648", throws like any other non-number.
                milkProfit =  Integer.parseInt(milkEdit.getText().toString());
            }
            String noMilkInput = noMilkEdit.getText().toString();
            int noMilkProfit;
            if (noMilkInput.matches("")) {
                noMilkProfit = 700;
            } else {
                noMilkProfit = Integer.parseInt(noMilkEdit.getText().toString());
            }
            String illMilkInput = IllMilkEdit.getText().toString();
            int illMilkProfit;
            if (illMilkInput.matches("")) {
                illMilkProfit = 900;
            } else {
                illMilkProfit = Integer.parseInt(IllMilkEdit.getText().toString());
            }
            String healingInput = healingEdit.getText().toString();
            int healing;
            if (healingInput.matches("")) {
                healing = 10;
            } else {
                healing = Integer.parseInt(healingEdit.getText().toString());
            }
            String lengthInput = lengthEdit.getText().toString();
            int length;
            if (lengthInput.matches("")) {
                length = 500;
            } else {
                length = Integer.parseInt(lengthEdit.getText().toString());
            }
            String chance0Input = chance0Edit.getText().toString();
            int chance0;
            if (chance0Input.matches("")) {
                chance0 = 2;
            } else {
                // Chances are stored as typed with no bound, so 150 or -1 is written unchanged.
                chance0 = Integer.parseInt(chance0Edit.getText().toString());
            }
            String chance1Input = chance1Edit.getText().toString();
            int chance1;
            if (chance1Input.matches("")) {
                chance1 = 5;
            } else {
                chance1 = Integer.parseInt(chance1Edit.getText().toString());
            }
            String chance2Input = chance2Edit.getText().toString();
            int chance2;
            if (chance2Input.matches("")) {
                chance2 = 10;
            } else {
                chance2 = Integer.parseInt(chance2Edit.getText().toString());
            }
            String chance3Input = chance3Edit.getText().toString();
            int chance3;
            if (chance3Input.matches("")) {
                chance3 = 15;
            } else {
                chance3 = Integer.parseInt(chance3Edit.getText().toString());
            }
            // The remaining chance fields each fall back to 15.
            String chance4Input = chance4Edit.getText().toString();
            int chance4;
            if (chance4Input.matches("")) {
                chance4 = 15;
            } else {
                chance4 = Integer.parseInt(chance4Edit.getText().toString());
            }
            String chance5Input = chance5Edit.getText().toString();
            int chance5;
            if (chance5Input.matches("")) {
                chance5 = 15;
            } else {
                chance5 = Integer.parseInt(chance5Edit.getText().toString());
            }
            String chance6Input = chance6Edit.getText().toString();
            int chance6;
            if (chance6Input.matches("")) {
                chance6 = 15;
            } else {
                chance6 = Integer.parseInt(chance6Edit.getText().toString());
            }
            String chance7Input = chance7Edit.getText().toString();
            int chance7;
            if (chance7Input.matches("")) {
                chance7 = 15;
            } else {
                chance7 = Integer.parseInt(chance7Edit.getText().toString());
            }
            String chance8Input = chance8Edit.getText().toString();
            int chance8;
            if (chance8Input.matches("")) {
                chance8 = 15;
            } else {
                chance8 = Integer.parseInt(chance8Edit.getText().toString());
            }
            String chance9Input = chance9Edit.getText().toString();
            int chance9;
            if (chance9Input.matches("")) {
                chance9 = 15;
            } else {
                chance9 = Integer.parseInt(chance9Edit.getText().toString());
            }

            // Keys are the field name plus idNumber, so with id 12 the period length goes to
            // "periodLength12"; earlier values under those keys are replaced.
            editor.putString("name" + idNumber, "" + name);
            editor.putInt("dailyMilkProfit" + idNumber,milkProfit );
            editor.putInt("dailyNoMilkProfit" + idNumber, noMilkProfit);
            editor.putInt("dailySickProfit" + idNumber, illMilkProfit);
            editor.putInt("healingTime" + idNumber,healing );
            editor.putInt("periodLength" + idNumber, length);
            editor.putInt("sickChance0" + idNumber,chance0 );
            editor.putInt("sickChance1" + idNumber,chance1 );
            editor.putInt("sickChance2" + idNumber,chance2 );
            editor.putInt("sickChance3" + idNumber,chance3 );
            editor.putInt("sickChance4" + idNumber,chance4 );
            editor.putInt("sickChance5" + idNumber,chance5 );
            editor.putInt("sickChance6" + idNumber,chance6 );
            editor.putInt("sickChance7" + idNumber,chance7 );
            editor.putInt("sickChance8" + idNumber,chance8 );
            editor.putInt("sickChance9" + idNumber,chance9 );
            // commit writes synchronously before returning, so the values are stored by the time
            // the result is set and the activity closes.
            editor.commit();

            // RESULT_OK carries no data Intent; the new values exist only in the preferences.
            setResult(RESULT_OK, null);
            finish();
        } catch (NumberFormatException e) {
            // Text that is not a whole int saves nothing; the form stays open to mend it.
        }
    }
}
