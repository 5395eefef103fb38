/*
 * Estimates a cow's value by simulation and shows it as text and three charts. onCreate reads age,
 * illness count, day and the money and period settings from the launching intent. It calls
 * simulate once per run, averages the results and compares the average with a formula value. The
 * sorted results are drawn as a histogram, a cumulative curve and a sorted-value curve, with green
 * for the average and red for the formula value. SettingsActivity's static flags decide which
 * parts stay visible.
 */
package com.example.myapplication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.util.Arrays;

public class ResultActivity extends AppCompatActivity {

    /**
     * onCreate replaces these initial values with intent extras, each with its own fallback,
     * before any run uses them.
     */
    int periodLength = 425; //alapértelmezett periódushossz
    int notgivingMilkProfit = -700; //alapértelmezett napi veszteség, ha nem adja le a tejet
    int illProfit = -900; //alapértelmezett napi veszteség beteg tehén esetén
    int pauseDays = 15; //alapértelmezett pihenőidő
    int simulate = 100; //alapértelmezett szimulációszám
    int givingMilkProfit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        final TextView Value_text = (TextView) findViewById(R.id.value_text);
        final TextView haszon_text = (TextView) findViewById(R.id.haszon_text);
        final TextView megbetegedes_text = (TextView) findViewById(R.id.megbetegedes_text);

        Intent intent = getIntent();
        // Each extra takes the given default when its key is absent; the keys match those
        // StartUpActivity puts.
        int age = intent.getIntExtra("AgeValue",2);
        int illNumber = intent.getIntExtra("IllValue",1);
        int day = intent.getIntExtra("dayNumberValue",0);
        periodLength = intent.getIntExtra("periodLengthValue",0);
        givingMilkProfit = intent.getIntExtra("milkValue", 0);
        notgivingMilkProfit = intent.getIntExtra("noMilkValue", 0);
        // Costs arrive as positive amounts and are negated so simulate can add them as losses: a
        // noMilkValue of 700 becomes -700.
        notgivingMilkProfit = notgivingMilkProfit * -1;
        illProfit = intent.getIntExtra("illCowValue",0);
        illProfit = illProfit * -1;
        pauseDays = intent.getIntExtra("pauseDaysValue",120);
        simulate = intent.getIntExtra("simulateNumberValue",100);
        int histogram = intent.getIntExtra("histogramValue",100);

        // Same base value and penalties that simulate adds at the end of a run, but with the
        // starting age and count: age 2 and one illness give 375000 - 25000 - 37500 = 312500.
        long expectedCowValue = 375000 - age*12500 - 37500*illNumber; //várható érték kiszámolása
        long currentCowValue = 0; //a szimulált értékek összege
        int[] realCowValue = new int[simulate]; //a szimulációkból megkapott értéke a tehénnek
        for(int a=0;a<simulate;a++){
            // The int field simulate is the run count; the method of the same name returns one
            // run's total.
            realCowValue[a] = simulate(age,illNumber,day,givingMilkProfit,notgivingMilkProfit,illProfit,pauseDays,periodLength);
            currentCowValue = currentCowValue + realCowValue[a];
        }
        // Cast before dividing so the fraction survives: a sum of 31250050 over 100 runs gives
        // 312500.5.
        double averageValue = (double) currentCowValue / simulate; //várható jelenérték kiszámolása, a szimulációk átlagával

        // Only the exact codes HUN and ENG set text; any other value leaves the three views as the
        // layout defines them.
        if(MainActivity.language.equals("HUN")){
            Value_text.setText(getResources().getString(R.string.expecte_value)+" : " + expectedCowValue + getResources().getString(R.string.money));
            haszon_text.setText(getResources().getString(R.string.current_value)+" : " + averageValue + getResources().getString(R.string.money));
            megbetegedes_text.setText(getResources().getString(R.string.expecte_ill)+" : ");
        }
        if(MainActivity.language.equals("ENG")){
            Value_text.setText(getResources().getString(R.string.expecte_value_EN)+ " : " + expectedCowValue + getResources().getString(R.string.money));
            haszon_text.setText(getResources().getString(R.string.current_value_EN)+" : " + averageValue + getResources().getString(R.string.money));
            megbetegedes_text.setText(getResources().getString(R.string.expecte_ill_EN)+ " : ");
        }
        // A hidden view also gets a 0-by-0 size so it takes no room.
        if(!SettingsActivity.checkboxValueNow){
            Value_text.setVisibility(View.INVISIBLE);
            Value_text.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        if(!SettingsActivity.checkboxFutureValue){
            haszon_text.setVisibility(View.INVISIBLE);
            haszon_text.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        if(!SettingsActivity.checkboxIllCounter){
            megbetegedes_text.setVisibility(View.INVISIBLE);
            megbetegedes_text.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        // Sorting puts the minimum at index 0 and the maximum last, and lets the bin loops move p
        // forward only. The sum above does not depend on order.
        Arrays.sort(realCowValue);


        GraphView graph1 = (GraphView) findViewById(R.id.graph1);
        // Needs at least one run, since index simulate-1 must exist.
        int range = realCowValue[simulate-1] - realCowValue[0];
        // Integer division: a range of 100000 over 20 bins puts edges 5000 apart. A range below
        // the bin count gives 0, so every edge equals the minimum: bin 0 takes the values equal to
        // it and the last bin takes the rest.
        int domainSize = range / histogram;
        DataPoint[] values1 = new DataPoint[histogram];
        int p= 0;
        for (int i=0; i<histogram;i++) { //histogram
            int input = 0;
            // Bin i counts the values above the previous edge up to min + i*domainSize, so bin 0
            // holds only values equal to the minimum. The last bin also takes the values above its
            // edge, up to the maximum. p continues from where the previous bin stopped.
            while(p<simulate && (realCowValue[p]<=(realCowValue[0]+i*domainSize) || i==histogram-1)){
                input++;
                p++;
            }
            // x is the bin edge in thousands, truncated; y is the bin's share of runs in percent,
            // so with 100 runs each run adds 1.
            DataPoint v = new DataPoint((realCowValue[0]+i*domainSize)/1000,(input*(100.0/simulate)));
            values1[i] = v;
        }
        BarGraphSeries<DataPoint> series1 = new BarGraphSeries<>(values1);
        graph1.addSeries(series1);

        DataPoint[] values01 = new DataPoint[simulate];
        for (int i=0; i<simulate;i++) {
            DataPoint vv = new DataPoint(i, averageValue);
            values01[i] = vv;
        }
        LineGraphSeries<DataPoint> series01 = new LineGraphSeries<>(values01);
        series01.setColor(Color.GREEN);

        DataPoint[] values011 = new DataPoint[simulate];
        for (int i=0; i<simulate;i++) {
            DataPoint vv = new DataPoint(expectedCowValue,i);
            values011[i] = vv;
        }
        LineGraphSeries<DataPoint> series011 = new LineGraphSeries<>(values011);
        series011.setColor(Color.RED);

        graph1.getViewport().setScalable(true);
        graph1.getViewport().setScrollable(true);
        graph1.getViewport().setScalableY(true);
        graph1.getViewport().setScrollableY(true);

        graph1.getViewport().setMinY(0);
        graph1.getViewport().setYAxisBoundsManual(true);
        graph1.getViewport().setXAxisBoundsManual(true);


        GraphView graph3 = (GraphView) findViewById(R.id.graph3);
        DataPoint[] values3 = new DataPoint[histogram+1];
        p= 0;
        // p and input are not reset per bin, so each point counts every run at or below its edge,
        // giving a cumulative percentage.
        int input = 0;
        for (int i=0; i<histogram;i++) { //kumulált eloszlás
            // Unlike the histogram loop, the last bin takes nothing above its edge.
            while(p<simulate && realCowValue[p]<=(realCowValue[0]+i*domainSize)){
                input++;
                p++;
            }
            DataPoint vvv = new DataPoint((realCowValue[0]+i*domainSize)/1000,(input*(100.0/simulate)));
            values3[i] = vvv;
        }
        // The closing point at the maximum brings the curve to 100 percent, since the last edge
        // can lie below the maximum: with 20 bins 5000 apart it is 95000 above the minimum.
        values3[histogram] = new DataPoint((realCowValue[simulate-1]/1000),100);

        LineGraphSeries<DataPoint> series3 = new LineGraphSeries<>(values3);
        graph3.addSeries(series3);
        DataPoint[] values31 = new DataPoint[2];
        // Two points one unit apart on x draw a near-vertical marker from 0 to 100 percent at the
        // average in thousands.
        values31[0] = new DataPoint(averageValue/1000,0);
        values31[1] = new DataPoint(averageValue/1000+1,100);
        LineGraphSeries<DataPoint> series31 = new LineGraphSeries<>(values31);
        graph3.addSeries(series31);
        series31.setColor(Color.GREEN);

        DataPoint[] values32 = new DataPoint[2];
        values32[0] = new DataPoint(expectedCowValue/1000,0);
        values32[1] = new DataPoint(expectedCowValue/1000+1,100);
        LineGraphSeries<DataPoint> series32 = new LineGraphSeries<>(values32);
        graph3.addSeries(series32);
        series32.setColor(Color.RED);

        graph3.getViewport().setScalable(true);
        graph3.getViewport().setScrollable(true);
        graph3.getViewport().setScalableY(true);
        graph3.getViewport().setScrollableY(true);
        graph3.getViewport().setMaxY(100);
        graph3.getViewport().setMinY(0);
        graph3.getViewport().setYAxisBoundsManual(true);
        graph3.getViewport().setXAxisBoundsManual(true);

        GraphView graph2 = (GraphView) findViewById(R.id.graph2);

        DataPoint[] values2 = new DataPoint[simulate];
        for (int i=0; i<simulate;i++) {
            // x is the percentile rank of each sorted run: with 100 runs the i-th value sits at
            // i+1, so the curve rises from the smallest result at 1 to the largest at 100.
            DataPoint vv = new DataPoint((i+1)*(100.0/simulate), realCowValue[i]);
            values2[i] = vv;
        }
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(values2);
        graph2.addSeries(series2);

        DataPoint[] values22 = new DataPoint[simulate];
        for (int i=0; i<simulate;i++) {
            DataPoint vv = new DataPoint((i+1)*(100.0/simulate), averageValue);
            values22[i] = vv;
        }
        LineGraphSeries<DataPoint> series22 = new LineGraphSeries<>(values22);
        graph2.addSeries(series22);
        series22.setColor(Color.GREEN);

        DataPoint[] values23 = new DataPoint[simulate];
        for (int i=0; i<simulate;i++) {
            DataPoint vv = new DataPoint((i+1)*(100.0/simulate), expectedCowValue);
            values23[i] = vv;
        }
        LineGraphSeries<DataPoint> series23 = new LineGraphSeries<>(values23);
        graph2.addSeries(series23);
        series23.setColor(Color.RED);

        graph2.getViewport().setScalable(true);
        graph2.getViewport().setScrollable(true);
        graph2.getViewport().setScalableY(true);
        graph2.getViewport().setScrollableY(true);

        if(!SettingsActivity.checkboxdiagram1){
            graph1.setVisibility(View.INVISIBLE);
            graph1.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        if(!SettingsActivity.checkboxdiagram2){
            graph2.setVisibility(View.INVISIBLE);
            graph2.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        if(!SettingsActivity.checkboxdiagram3){
            graph3.setVisibility(View.INVISIBLE);
            graph3.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }

    }

    /**
     * Returns the money from one random path, starting on the given day of the current period. The
     * path first pays for the current illness, then earns givingMilkProfit per day. It can hand
     * over to a nested run with one more illness, and it ends at the age limit or, at three
     * illnesses, at random. The caller passes costs as negative numbers.
     */
    public int simulate(int age, int illNumber, int day, int givingMilkProfit, int notgivingMilkProfit, int illProfit, int pauseDays, int periodLength) {

        int priceCounter = 0;
        int index;
        double random = Math.random() * 100;
        // random lies in [0, 100), so this branch has a 30 percent chance. With illProfit -900,
        // pauseDays 15 and notgivingMilkProfit -700 it costs -4500 - 10500 = -15000 and skips 20
        // days; the other branch costs -19500 and skips 25.
        if (random<30) { // 30% esély
            priceCounter = priceCounter + illProfit*5 + pauseDays*notgivingMilkProfit; //a betegség költségei
            index = day + 20;
        }
        else {
            priceCounter = priceCounter + illProfit*10 + pauseDays*notgivingMilkProfit; //a betegség költségei
            index = day + 25;
        }
        while (true) {
            // Age is checked only when a period ends, so a run starting at age 6 or more goes on
            // until the day passes periodLength. Wrapping keeps the offset: day 430 with
            // periodLength 425 becomes day 5.
            if (index >= periodLength) { //új periódus kezdődik, a tehén idősebb lesz
                index = index - periodLength;
                age++;
                if (age >= 6) {
                    break;
                }
            }
            // Thresholds are percent of this 0 to 100 draw: 0.1 is a 1 in 1000 chance per day, 0.2
            // is 1 in 500, 0.4 is 1 in 250.
            random = (Math.random() * 100);
            // Counts 1 and 2 can lead to a further illness, and count 3 can only end the run. Every
            // day that goes on earns givingMilkProfit.
            if (illNumber == 1) { //ha 1 esete volt
                if (random<0.1) { //véletlenszerűen újra megbetegszik
                    // The nested run continues from the same day and age with one more illness.
                    // Its whole result, including its own end value, is added and returned, so
                    // this run adds no end value of its own. Depth stays bounded because count 3
                    // never recurses.
                    priceCounter = priceCounter + simulate(age,illNumber+1,index,givingMilkProfit,notgivingMilkProfit,illProfit,pauseDays,periodLength);
                    return priceCounter;
                }
            }
            else if (illNumber == 2) { //ha 2 esete volt
                if (random<0.2) { //véletlenszerűen újra megbetegszik
                    priceCounter = priceCounter + simulate(age,illNumber+1,index,givingMilkProfit,notgivingMilkProfit,illProfit,pauseDays,periodLength);
                    return priceCounter;
                }
            }
            else if (illNumber == 3) { //ha 3 esete volt
                // The run stops without earning for this day and goes on to the end value.
                if (random<0.4) {
                    break;
                }
            }
            priceCounter = priceCounter + givingMilkProfit; // amennyiért a tejet eladta
            index = index + 1;
        }

        // Reached only through the age limit or the count 3 stop; nested returns skip it. Age 6
        // with three illnesses adds 375000 - 112500 - 75000 = 187500.
        priceCounter = priceCounter + 375000; //végül a tehén értéke, mely alapérték
        priceCounter = priceCounter - illNumber*37500 - age*12500; //ezzel korrigálva
        return priceCounter;
    }
}
