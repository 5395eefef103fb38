package com.example.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {
    /**
     * Shared by other activities (EditCowFarmActivity reads it). Only "HUN" and "ENG" are handled.
     * It lives only as long as the process and starts again as "HUN".
     */
    static String language = "HUN";

    /**
     * Global defaults shared across activities for the life of the process. Changes are not saved.
     */
    static int dailyMilk = 500;
    static int dailyNoMilk = 700;
    static int dailyIllMilk = 900;
    static int timeToHeal= 7;
    static int periodLength = 420;
    static int chanceToBeSick0 = 5;
    static int chanceToBeSick1 = 10;
    static int chanceToBeSick2 = 15;
    static int chanceToBeSick3= 20;
    static int chanceToBeSick4 = 20;
    static int chanceToBeSick5 = 20;
    static int chanceToBeSick6 = 20;
    static int chanceToBeSick7= 20;
    static int chanceToBeSick8 = 20;
    static int chanceToBeSick9 = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A recreated menu (after a rotation, say) comes up with the layout's HUN labels; the
        // toggle from HUN relabels it for the ENG that the language still holds.
        if(language.equals("ENG"))
        {
            language = "HUN";
            sendMessageNyelv(null);
        }
    }

    /**
     * nyissa meg a Szimulaciót
     * @param view
     */
    public void sendMessageSzimulacio(View view){
        Intent intent = new Intent(this, StartUpActivity.class);
        startActivity(intent);

    }

    /**
     * nyissa meg a Settings menüt
     * @param view
     */
    public void sendMessageSettings(View view){
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);

    }
    /**
     * nyissa meg a Tenyészet menüt
     * @param view
     */
    public void sendMessageTenyeszet(View view){
        Intent intent = new Intent(this, CowFarmActivity.class);
        startActivity(intent);

    }
    /**
     * a gombok felirata és a nyelv kicserélése
     * @param view
     */
    public void sendMessageNyelv(View view){
        Button buttonSimulation;
        Button buttonFarms;
        Button buttonSettings;
        Button buttonLanguage;
        buttonSimulation = (Button)findViewById(R.id.buttonSzimulacio);
        buttonFarms =(Button) findViewById(R.id.buttonTenyeszet);
        buttonSettings = (Button)findViewById(R.id.buttonBeallitas);
        buttonLanguage= (Button)findViewById(R.id.buttonNyelv);

        // Each tap toggles between the two languages. The button gets the other language's image.
        // A value other than "HUN" or "ENG" matches neither branch, so nothing changes.
        if(language.equals("HUN"))
        {
            language = "ENG";
            buttonSimulation.setText("Start simulation");
            buttonFarms.setText("Cow Farms");
            buttonSettings.setText("Settings");
            buttonLanguage.setBackgroundResource(R.mipmap.hungary);

        }
        else if(language.equals("ENG"))
        {
            language = "HUN";
            buttonSimulation.setText("Szimuláció indítsa");
            buttonFarms.setText("Tenyészet valasztás");
            buttonSettings.setText("Beállítások");
            buttonLanguage.setBackgroundResource(R.mipmap.english);

        }

    }
}
