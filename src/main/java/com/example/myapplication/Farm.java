/*
 * Holds one farm's settings as plain values: a name, three daily profit figures, a healing time, a
 * period length and ten sick-chance numbers. It can be built empty and filled by setters, or built
 * at once from all sixteen values, and toString flattens it into one space-separated line. No
 * validation, shared state or persistence happens here.
 */
package com.example.myapplication;

class Farm {

    /**
     * Null after the no-argument constructor until set; toString then prints null.
     */
    private String name;

    /**
     * These names equal the preference key prefixes written by EditCowFarmActivity, but nothing in
     * this class reads or writes preferences.
     */
    private int dailyMilkProfit;
    private int dailyNoMilkProfit;
    private int dailySickProfit;
    private int healingTime;
    private int periodLength;
    /**
     * Ten chances kept as separate fields, so each is reached by its own getter and setter rather
     * than by an index.
     */
    private int sickChance0;
    private int sickChance1;
    private int sickChance2;
    private int sickChance3;
    private int sickChance4;
    private int sickChance5;
    private int sickChance6;
    private int sickChance7;
    private int sickChance8;
    private int sickChance9;

    /**
     * Leaves every int at 0 and the name null; the setters fill them afterwards.
     */
    Farm(){

    }
    /**
     * Arguments go straight into the fields of the same names in the same order; no value is
     * checked, so any int, negatives included, is kept.
     */
    Farm(String name, int dailyMilkProfit, int dailyNoMilkProfit, int dailySickProfit, int healingTime,
         int periodLength, int sickChance0, int sickChance1, int sickChance2, int sickChance3, int sickChance4,
         int sickChance5, int sickChance6, int sickChance7, int sickChance8, int sickChance9) {

        this.name = name;
        this.dailyMilkProfit = dailyMilkProfit;
        this.dailyNoMilkProfit = dailyNoMilkProfit;
        this.dailySickProfit = dailySickProfit;
        this.healingTime = healingTime;
        this.periodLength = periodLength;
        this.sickChance0 = sickChance0;
        this.sickChance1 = sickChance1;
        this.sickChance2 = sickChance2;
        this.sickChance3 = sickChance3;
        this.sickChance4 = sickChance4;
        this.sickChance5 = sickChance5;
        this.sickChance6 = sickChance6;
        this.sickChance7 = sickChance7;
        this.sickChance8 = sickChance8;
        this.sickChance9 = sickChance9;

    }

    /**
     * Getters and setters only read and assign; a setter takes any value without bounds.
     */
    public int getSickChance9() {
        return sickChance9;
    }

    public void setSickChance9(int sickChance9) {
        this.sickChance9 = sickChance9;
    }

    public int getSickChance8() {
        return sickChance8;
    }

    public void setSickChance8(int sickChance8) {
        this.sickChance8 = sickChance8;
    }

    public int getSickChance7() {
        return sickChance7;
    }

    public void setSickChance7(int sickChance7) {
        this.sickChance7 = sickChance7;
    }

    public int getSickChance6() {
        return sickChance6;
    }

    public void setSickChance6(int sickChance6) {
        this.sickChance6 = sickChance6;
    }

    public int getSickChance5() {
        return sickChance5;
    }

    public void setSickChance5(int sickChance5) {
        this.sickChance5 = sickChance5;
    }

    public int getSickChance4() {
        return sickChance4;
    }

    public void setSickChance4(int sickChance4) {
        this.sickChance4 = sickChance4;
    }

    public int getSickChance3() {
        return sickChance3;
    }

    public void setSickChance3(int sickChance3) {
        this.sickChance3 = sickChance3;
    }

    public int getSickChance2() {
        return sickChance2;
    }

    public void setSickChance2(int sickChance2) {
        this.sickChance2 = sickChance2;
    }

    public int getSickChance1() {
        return sickChance1;
    }

    public void setSickChance1(int sickChance1) {
        this.sickChance1 = sickChance1;
    }

    public int getSickChance0() {
        return sickChance0;
    }

    public void setSickChance0(int sickChance0) {
        this.sickChance0 = sickChance0;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public int getHealingTime() {
        return healingTime;
    }

    public void setHealingTime(int healingTime) {
        this.healingTime = healingTime;
    }

    public int getDailyMilkProfit() {
        return dailyMilkProfit;
    }

    public void setDailyMilkProfit(int dailyMilkProfit) {
        this.dailyMilkProfit = dailyMilkProfit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDailyNoMilkProfit() {
        return dailyNoMilkProfit;
    }

    public void setDailyNoMilkProfit(int dailyNoMilkProfit) {
        this.dailyNoMilkProfit = dailyNoMilkProfit;
    }

    public int getDailySickProfit() {
        return dailySickProfit;
    }

    public void setDailySickProfit(int dailySickProfit) {
        this.dailySickProfit = dailySickProfit;
    }

    @Override
    public String toString(){

        // Joins all sixteen values with single spaces in constructor order: a farm named Alpha
        // with 500, 700, 900, 10, 500 and chances 2, 5, 10, 15 then six 15s gives "Alpha 500 700
        // 900 10 500 2 5 10 15 15 15 15 15 15 15"; a name holding a space makes the parts
        // ambiguous to split.
        return ""+name+" "+dailyMilkProfit+" "+
                dailyNoMilkProfit+" "+dailySickProfit+" "+healingTime+" "+periodLength+" "
                +sickChance0+" "+sickChance1+" "+sickChance2+" "+sickChance3+" "+sickChance4+" "
                +sickChance5+" "+sickChance6+" "+sickChance7+" "+sickChance8+" "+sickChance9;
    }

}
