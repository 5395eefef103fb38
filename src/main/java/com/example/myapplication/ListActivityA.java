/*
 * Shows the activity_list layout as a ListActivity, which needs a ListView with id android:id/list
 * there.
 */
package com.example.myapplication;

import android.app.ListActivity;
import android.os.Bundle;

public class ListActivityA extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
    }
}
