/*
 * Shows the cow farms saved in SharedPreferences as a list and lets the user add, choose, edit or
 * delete one. onCreate rebuilds Farm objects from indexed preference keys and hands them to
 * FarmsAdapter, which draws each row. Tapping a row opens a popup menu: choosing copies the farm's
 * values into MainActivity's static fields, editing opens EditCowFarmActivity with the values as
 * extras, and deleting shifts the stored entries down. When a child activity returns RESULT_OK,
 * the activity restarts itself so that onCreate reloads the list from preferences.
 */
package com.example.myapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class CowFarmActivity extends AppCompatActivity {

    /**
     * The list view and its adapter are set up in onCreate and later used by the menu handlers to
     * find and remove the tapped farm.
     */
    ListView listView;
    FarmsAdapter adapter;

    /**
     * Names the preferences file that holds the farm count under "counter" and each farm's fields
     * under a field name followed by its index.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_farm);

        // The farm list lives only in this file; onCreate has no other source for it.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

        // Farms are stored at indices 0 to counter-1, so a missing counter means an empty list.
        int counter = prefs.getInt("counter", 0);
        ArrayList<Farm> arrayOfFarms = new ArrayList<>();

        // The adapter wraps this same list, so farms added to it below appear in the view without
        // a separate add call on the adapter.
        adapter = new FarmsAdapter(this, arrayOfFarms);

        listView = this.findViewById(R.id.sampleListView);
        listView.setAdapter(adapter);

        // For each index, every field is read from a key made of the field name plus the index,
        // for example "healingTime2" for the farm at index 2. Missing keys fall back to "No name
        // defined" or 0.
        for(int i=0;i<counter;i++)
        {
            String name = prefs.getString("name"+i, "No name defined");
            int dailyMilkProfit = prefs.getInt("dailyMilkProfit"+i, 0);
            int dailyNoMilkProfit = prefs.getInt("dailyNoMilkProfit"+i, 0);
            int dailySickProfit = prefs.getInt("dailySickProfit"+i, 0);
            int healingTime = prefs.getInt("healingTime"+i, 0);
            int periodLength = prefs.getInt("periodLength"+i, 0);
            int sickChance0 = prefs.getInt("sickChance0"+i, 0);
            int sickChance1 = prefs.getInt("sickChance1"+i, 0);
            int sickChance2 = prefs.getInt("sickChance2"+i, 0);
            int sickChance3 = prefs.getInt("sickChance3"+i, 0);
            int sickChance4 = prefs.getInt("sickChance4"+i, 0);
            int sickChance5 = prefs.getInt("sickChance5"+i, 0);
            int sickChance6 = prefs.getInt("sickChance6"+i, 0);
            int sickChance7 = prefs.getInt("sickChance7"+i, 0);
            int sickChance8 = prefs.getInt("sickChance8"+i, 0);
            int sickChance9 = prefs.getInt("sickChance9"+i, 0);

            // The sixteen values must be passed in this order, matching the Farm constructor's
            // parameters.
            Farm farm = new Farm(name,dailyMilkProfit,dailyNoMilkProfit,dailySickProfit,healingTime,periodLength,sickChance0,sickChance1,sickChance2,sickChance3,sickChance4,sickChance5,sickChance6,sickChance7,sickChance8,sickChance9);

            // i always equals the list's current size here, so this appends and list positions
            // match the stored indices.
            arrayOfFarms.add(i,farm);
        }

        // A row's position is its stored index, which the delete and edit handlers depend on.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                 showMenu(view, position);
             }
        });
    }

    /**
     * Request code 1 is shared with the edit request; onActivityResult looks only at the result
     * code.
     */
    public void sendMessageNewFarm(View view) {
        Intent intent = new Intent(this, NewCowFarmActivity.class);
        startActivityForResult(intent, 1);
    }

     /**
      * selectedPosition is final so the anonymous menu listener can use it after showMenu returns.
      */
     public void showMenu(View view, final int selectedPosition){

         // Built once per menu, but extras are only added when the edit item is picked.
         final Intent intent = new Intent(this, EditCowFarmActivity.class);
         PopupMenu menu = new PopupMenu(CowFarmActivity.this, view);
                 menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                         public boolean onMenuItemClick(MenuItem item) {
                             int id = item.getItemId();
                             // The farm is looked up before the switch, so every menu case works
                             // on the same tapped row.
                             Farm farm = (Farm) listView.getItemAtPosition(selectedPosition);
                             switch (id) {
                                 case R.id.item_choose:
                                     // Selecting a farm overwrites MainActivity's static settings,
                                     // which stay shared across the app until another farm is
                                     // chosen.
                                     MainActivity.dailyMilk = farm.getDailyMilkProfit();
                                     MainActivity.dailyNoMilk = farm.getDailyNoMilkProfit();
                                     MainActivity.dailyIllMilk = farm.getDailySickProfit();
                                     MainActivity.timeToHeal = farm.getHealingTime();
                                     MainActivity.periodLength = farm.getPeriodLength();
                                     MainActivity.chanceToBeSick0 = farm.getSickChance0();
                                     MainActivity.chanceToBeSick1 = farm.getSickChance1();
                                     MainActivity.chanceToBeSick2 = farm.getSickChance2();
                                     MainActivity.chanceToBeSick3 = farm.getSickChance3();
                                     MainActivity.chanceToBeSick4 = farm.getSickChance4();
                                     MainActivity.chanceToBeSick5 = farm.getSickChance5();
                                     MainActivity.chanceToBeSick6 = farm.getSickChance6();
                                     MainActivity.chanceToBeSick7 = farm.getSickChance7();
                                     MainActivity.chanceToBeSick8 = farm.getSickChance8();
                                     MainActivity.chanceToBeSick9 = farm.getSickChance9();

                                     // The confirmation dialog appears only for "ENG" or "HUN";
                                     // any other language value gives no dialog, though the values
                                     // are still copied.
                                     if (MainActivity.language.equals("ENG")) {
                                         AlertDialog.Builder builder = new AlertDialog.Builder(CowFarmActivity.this);
                                         builder.setTitle("The operation was successful!");
                                         builder.setMessage("The farm has been selected");
                                         builder.setPositiveButton("OK", null);
                                         builder.show();
                                     }
                                     if (MainActivity.language.equals("HUN")) {
                                         AlertDialog.Builder builder = new AlertDialog.Builder(CowFarmActivity.this);
                                         builder.setTitle("Sikeres m\u0171velet!");
                                         builder.setMessage("A teny\u00e9szet ki lett v\u00e1lasztva");
                                         builder.setPositiveButton("OK", null);
                                         builder.show();
                                     }


                                     break;
                                 case R.id.item_edit:
                                     // The extra keys here differ from the preference keys, for
                                     // example "milkValue" for the daily milk profit.
                                     intent.putExtra("name", farm.getName());
                                     intent.putExtra("periodLengthValue", farm.getPeriodLength());
                                     intent.putExtra("milkValue", farm.getDailyMilkProfit());
                                     intent.putExtra("noMilkValue", farm.getDailyNoMilkProfit());
                                     intent.putExtra("illCowValue", farm.getDailySickProfit());
                                     intent.putExtra("pauseDaysValue", farm.getHealingTime());
                                     intent.putExtra("chanceToBeSick0", farm.getSickChance0());
                                     intent.putExtra("chanceToBeSick1", farm.getSickChance1());
                                     intent.putExtra("chanceToBeSick2", farm.getSickChance2());
                                     intent.putExtra("chanceToBeSick3", farm.getSickChance3());
                                     intent.putExtra("chanceToBeSick4", farm.getSickChance4());
                                     intent.putExtra("chanceToBeSick5", farm.getSickChance5());
                                     intent.putExtra("chanceToBeSick6", farm.getSickChance6());
                                     intent.putExtra("chanceToBeSick7", farm.getSickChance7());
                                     intent.putExtra("chanceToBeSick8", farm.getSickChance8());
                                     intent.putExtra("chanceToBeSick9", farm.getSickChance9());

                                     // The stored index lets the edit screen know which numbered
                                     // preference entry to overwrite.
                                     intent.putExtra("IdNumber", selectedPosition);

                                     // A RESULT_OK reply from the edit screen triggers the restart
                                     // in onActivityResult, which shows the edited values.
                                     startActivityForResult(intent, 1);

                                     break;
                                 case R.id.item_delete:
                                     // The row leaves the visible list first; the stored entries
                                     // are then updated to match.
                                     final Farm itemToRemove = adapter.getItem(selectedPosition);
                                     adapter.remove(itemToRemove);

                                     String name;
                                     int dailyMilkProfit;
                                     int dailyNoMilkProfit;
                                     int dailySickProfit;
                                     int healingTime;
                                     int periodLength;
                                     int sickChance0;
                                     int sickChance1;
                                     int sickChance2;
                                     int sickChance3;
                                     int sickChance4;
                                     int sickChance5;
                                     int sickChance6;
                                     int sickChance7;
                                     int sickChance8;
                                     int sickChance9;

                                     // The counter is read fresh from preferences rather than
                                     // taken from the adapter's size.
                                     SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                                     int counter = prefs.getInt("counter", 0);

                                     SharedPreferences.Editor editor = prefs.edit();

                                     // Decremented before the loop, so the loop stops at the new
                                     // last index and reads i+1 only from existing entries.
                                     counter -=1;

                                     // move every stored farm after the removed one down by one index
                                     for(int i=selectedPosition;i<counter;i++)
                                     {
                                         // Example: with counter 3 and position 0, counter becomes
                                         // 2 and the loop copies entry 1 to 0 and entry 2 to 1.
                                         // Keys at index 2 stay in the file but fall outside the
                                         // new counter, so onCreate does not load them.
                                         name = prefs.getString("name"+(i+1), "No name defined");
                                         dailyMilkProfit = prefs.getInt("dailyMilkProfit"+(i+1), 0);
                                         dailyNoMilkProfit = prefs.getInt("dailyNoMilkProfit"+(i+1), 0);
                                         dailySickProfit = prefs.getInt("dailySickProfit"+(i+1), 0);
                                         healingTime = prefs.getInt("healingTime"+(i+1), 0);
                                         periodLength = prefs.getInt("periodLength"+(i+1), 0);
                                         sickChance0 = prefs.getInt("sickChance0"+(i+1), 0);
                                         sickChance1 = prefs.getInt("sickChance1"+(i+1), 0);
                                         sickChance2 = prefs.getInt("sickChance2"+(i+1), 0);
                                         sickChance3 = prefs.getInt("sickChance3"+(i+1), 0);
                                         sickChance4 = prefs.getInt("sickChance4"+(i+1), 0);
                                         sickChance5 = prefs.getInt("sickChance5"+(i+1), 0);
                                         sickChance6 = prefs.getInt("sickChance6"+(i+1), 0);
                                         sickChance7 = prefs.getInt("sickChance7"+(i+1), 0);
                                         sickChance8 = prefs.getInt("sickChance8"+(i+1), 0);
                                         sickChance9 = prefs.getInt("sickChance9"+(i+1), 0);

                                         // Reads and writes are on separate objects: prefs still
                                         // holds the old values until commit, so each read of i+1
                                         // sees the old entry, not one rewritten earlier in this
                                         // loop.
                                         editor.putString("name"+i, name);
                                         editor.putInt("dailyMilkProfit"+i, dailyMilkProfit);
                                         editor.putInt("dailyNoMilkProfit"+i, dailyNoMilkProfit);
                                         editor.putInt("dailySickProfit"+i, dailySickProfit);
                                         editor.putInt("healingTime"+i, healingTime);
                                         editor.putInt("periodLength"+i, periodLength);
                                         editor.putInt("sickChance0"+i, sickChance0);
                                         editor.putInt("sickChance1"+i, sickChance1);
                                         editor.putInt("sickChance2"+i, sickChance2);
                                         editor.putInt("sickChance3"+i, sickChance3);
                                         editor.putInt("sickChance4"+i, sickChance4);
                                         editor.putInt("sickChance5"+i, sickChance5);
                                         editor.putInt("sickChance6"+i, sickChance6);
                                         editor.putInt("sickChance7"+i, sickChance7);
                                         editor.putInt("sickChance8"+i, sickChance8);
                                         editor.putInt("sickChance9"+i, sickChance9);

                                     }
                                     // Deleting the last row gives a counter of 0, so the loop
                                     // does nothing and only the counter changes.
                                     editor.putInt("counter", counter);
                                     // commit writes synchronously, so a later onCreate reads the
                                     // updated list.
                                     editor.commit();

                                     break;
                             }
                             return true;
                         }
                     });
                     menu.inflate(R.menu.menu);
             menu.show();
         }

    /**
     * Any RESULT_OK reply, whether from the new-farm or the edit screen, reloads the list; other
     * results leave the screen unchanged.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // reload the list when a child activity reports success
        if (resultCode == RESULT_OK) {

            // Restarting this activity and finishing the current one makes onCreate rebuild the
            // list from preferences instead of patching the adapter.
            Intent refresh = new Intent(this, CowFarmActivity.class);
            startActivity(refresh);
            this.finish();
        }

    }

    /**
     * Draws each Farm as a row of paired label and value text views, with labels picked by
     * MainActivity.language.
     */
    private class FarmsAdapter extends ArrayAdapter<Farm> {

        FarmsAdapter(Context context, ArrayList<Farm> farms) {
            // The resource id is 0 because getView inflates its own row layout instead of relying
            // on ArrayAdapter's default view.
            super(context, 0, farms);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            Farm farm = getItem(position);
            // A recycled row is reused as is; all its texts are set again below, so stale values
            // from another farm do not remain.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.farm_list_layout, parent, false);
            }

            TextView farm1 = convertView.findViewById(R.id.farm1);
            TextView farm2 = convertView.findViewById(R.id.farm2);
            TextView farm3 = convertView.findViewById(R.id.farm3);
            TextView farm4 = convertView.findViewById(R.id.farm4);
            TextView farm5 = convertView.findViewById(R.id.farm5);
            TextView farm6 = convertView.findViewById(R.id.farm6);
            TextView farm7 = convertView.findViewById(R.id.farm7);

            TextView farm01 = convertView.findViewById(R.id.farm01);
            TextView farm02 = convertView.findViewById(R.id.farm02);
            TextView farm03 = convertView.findViewById(R.id.farm03);
            TextView farm04 = convertView.findViewById(R.id.farm04);
            TextView farm05 = convertView.findViewById(R.id.farm05);
            TextView farm06 = convertView.findViewById(R.id.farm06);
            TextView farm07 = convertView.findViewById(R.id.farm07);

            // These two views are looked up on the activity, not on the row, so they belong to the
            // screen around the list.
            TextView farmText = findViewById(R.id.farmText);

            Button buttonFarms = findViewById(R.id.buttonUjFarm);


            // Labels are set for "ENG" or "HUN" only; for any other value the row's labels keep
            // whatever the layout or an earlier pass gave them.
            if(MainActivity.language.equals("ENG")) {
                farm01.setText(R.string.farm01_EN);
                farm02.setText(R.string.farm02_EN);
                farm03.setText(R.string.farm03_EN);
                farm04.setText(R.string.farm04_EN);
                farm05.setText(R.string.farm05_EN);
                farm06.setText(R.string.farm06_EN);
                farm07.setText(R.string.farm07_EN);

                farmText.setText(R.string.FarmText_EN);
                buttonFarms.setText(R.string.buttonUjFarmHozzadas_EN);
            }

            else if(MainActivity.language.equals("HUN")){
                farm01.setText(R.string.farm01);
                farm02.setText(R.string.farm02);
                farm03.setText(R.string.farm03);
                farm04.setText(R.string.farm04);
                farm05.setText(R.string.farm05);
                farm06.setText(R.string.farm06);
                farm07.setText(R.string.farm07);
            }

            // getItem is expected to return a farm for every position the list asks for.
            assert farm != null;
            // Each value gets a leading space to separate it from its label.
            farm1.setText(" " + farm.getName());
            farm2.setText(" " + farm.getDailyMilkProfit());
            farm3.setText(" " + farm.getDailyNoMilkProfit());
            farm4.setText(" " + farm.getDailySickProfit());
            farm5.setText(" " + farm.getHealingTime());
            farm6.setText(" " + farm.getPeriodLength());

            // The first chance is always shown, even when it is 0; later chances are appended only
            // if above zero.
            String temp = "" + farm.getSickChance0();

            // Zero entries are skipped, not treated as the end. Example: chances 5, 10, 0, 20 and
            // the rest 0 give "5 -> 10 -> 20".
            if(farm.getSickChance1() > 0)
            {
                temp += " -> " + farm.getSickChance1();
            }
            if(farm.getSickChance2() > 0)
            {
                temp += " -> " + farm.getSickChance2();
            }
            if(farm.getSickChance3() > 0)
            {
                temp += " -> " + farm.getSickChance3();
            }
            if(farm.getSickChance4() > 0)
            {
                temp += " -> " + farm.getSickChance4();
            }
            if(farm.getSickChance5() > 0)
            {
                temp += " -> " + farm.getSickChance5();
            }
            if(farm.getSickChance6() > 0)
            {
                temp += " -> " + farm.getSickChance6();
            }
            if(farm.getSickChance7() > 0)
            {
                temp += " -> " + farm.getSickChance7();
            }
            if(farm.getSickChance8() > 0)
            {
                temp += " -> " + farm.getSickChance8();
            }
            if(farm.getSickChance9() > 0)
            {
                temp += " -> " + farm.getSickChance9();
            }

            // The chance chain goes in the seventh value view, after the name and the five numeric
            // fields.
            farm7.setText(temp);

            return convertView;
        }
    }
}
