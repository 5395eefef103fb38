/*
 * Holds display choices as static flags that ResultActivity reads when it builds its screen, and
 * lets the user change them with checkboxes. onCreate switches the labels to English when
 * MainActivity.language is ENG and copies the flags into the boxes. The two click handlers write
 * each box's new state back into its flag. Because the flags are static, every activity in the
 * process sees the same values, and a new process starts with all of them true.
 */
package com.example.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Every flag starts true, so everything is shown until the user unchecks it.
     */
    static boolean checkboxValueNow = true;
    static boolean checkboxFutureValue = true;
    static boolean checkboxIllCounter = true;
    static boolean checkboxdiagram1 = true;
    static boolean checkboxdiagram2 = true;
    static boolean checkboxdiagram3 = true;
    static boolean checkboxdiagram4 = true;
    static boolean checkboxdiagram5 = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


        CheckBox CheckboxSettings1 = (CheckBox) findViewById(R.id.checkbox_value_now);
        CheckBox CheckboxSettings2 = (CheckBox) findViewById(R.id.checkbox_future_value);
        CheckBox CheckboxSettings3 = (CheckBox) findViewById(R.id.checkbox_ill_counter);
        CheckBox CheckboxSettings4 = (CheckBox) findViewById(R.id.checkbox_diagram1);
        CheckBox CheckboxSettings5 = (CheckBox) findViewById(R.id.checkbox_diagram2);
        CheckBox CheckboxSettings6 = (CheckBox) findViewById(R.id.checkbox_diagram3);
        CheckBox CheckboxSettings7 = (CheckBox) findViewById(R.id.checkbox_diagram4);
        CheckBox CheckboxSettings8 = (CheckBox) findViewById(R.id.checkbox_diagram5);

        // Any language other than ENG keeps the layout's own texts.
        if(MainActivity.language.equals("ENG")) {
            TextView BeallitasSzoveg = (TextView) findViewById(R.id.beallitas_szoveg);
            TextView BeallitasSzoveg2 = (TextView) findViewById(R.id.beallitas_szoveg2);
            BeallitasSzoveg.setText(R.string.BeallitasSzoveg_EN);
            BeallitasSzoveg2.setText(R.string.BeallitasSzoveg2_EN);
            CheckboxSettings1.setText(R.string.checkbox_value_now_EN);
            CheckboxSettings2.setText(R.string.checkbox_future_value_EN);
            CheckboxSettings3.setText(R.string.checkbox_ill_counter_EN);
            CheckboxSettings4.setText(R.string.checkbox_diagram1_EN);
            CheckboxSettings5.setText(R.string.checkbox_diagram2_EN);
            CheckboxSettings6.setText(R.string.checkbox_diagram3_EN);
            CheckboxSettings7.setText(R.string.checkbox_diagram4_EN);
            CheckboxSettings8.setText(R.string.checkbox_diagram5_EN);
        }
        // Only true flags are pushed into the boxes; a false flag leaves its box in whatever state
        // the layout gives it.
        if(checkboxValueNow){
            CheckboxSettings1.setChecked(true);
        }
        if(checkboxFutureValue){
            CheckboxSettings2.setChecked(true);
        }
        if(checkboxIllCounter){
            CheckboxSettings3.setChecked(true);
        }
        if(checkboxdiagram1){
            CheckboxSettings4.setChecked(true);
        }
        if(checkboxdiagram2){
            CheckboxSettings5.setChecked(true);
        }
        if(checkboxdiagram3){
            CheckboxSettings6.setChecked(true);
        }
        if(checkboxdiagram4){
            CheckboxSettings7.setChecked(true);
        }
        if(checkboxdiagram5){
            CheckboxSettings8.setChecked(true);
        }
    }
    /**
     * Handles the three text-output boxes by view id. The clicked view must be a CheckBox or the
     * cast throws, and an id not listed here changes nothing.
     */
    public void onCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();

        // Check which checkbox was clicked
        switch(view.getId()) {
            case R.id.checkbox_value_now:
                // The flag takes the box's new checked state; ResultActivity sees it the next time
                // it is created.
                if (checked) {
                    checkboxValueNow = true;
                }
                else {
                    checkboxValueNow = false;
                }
                break;
            case R.id.checkbox_future_value:
                if (checked) {
                    checkboxFutureValue = true;
                }
                else {
                    checkboxFutureValue = false;
                }
                break;
            case R.id.checkbox_ill_counter:
                if (checked) {
                    checkboxIllCounter = true;
                }
                else {
                    checkboxIllCounter = false;
                }
                break;
        }
    }
    /**
     * Same pattern as onCheckboxClicked, for the five chart boxes, each mapped to its own diagram
     * flag.
     */
    public void onCheckboxClicked1(View view) {
        // Is the view now checked?
        boolean checked1 = ((CheckBox) view).isChecked();

        // Check which checkbox was clicked
        switch(view.getId()) {
            // ResultActivity reads diagram1 to diagram3 to hide or keep its three graphs.
            case R.id.checkbox_diagram1:
                if (checked1) {
                    checkboxdiagram1 = true;
                }
                else {
                    checkboxdiagram1 = false;
                }
                break;
            case R.id.checkbox_diagram2:
                if (checked1) {
                    checkboxdiagram2 = true;
                }
                else {
                    checkboxdiagram2 = false;
                }
                break;
            case R.id.checkbox_diagram3:
                if (checked1) {
                    checkboxdiagram3 = true;
                }
                else {
                    checkboxdiagram3 = false;
                }
                break;
            case R.id.checkbox_diagram4:
                if (checked1) {
                    checkboxdiagram4 = true;
                }
                else {
                    checkboxdiagram4 = false;
                }
                break;
            case R.id.checkbox_diagram5:
                if (checked1) {
                    checkboxdiagram5 = true;
                }
                else {
                    checkboxdiagram5 = false;
                }
                break;
        }

    }

}
