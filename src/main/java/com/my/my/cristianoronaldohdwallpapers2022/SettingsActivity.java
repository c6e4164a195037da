/*
 * Shows the names from color_names in a list. A tap reads the colour at the same index of
 * color_values into Constant.color, and Methods.setColorTheme maps it to Constant.theme.
 * MainActivity then starts in a cleared task, so the home screen is rebuilt under the new theme.
 * One position indexes both arrays, so they must keep the same order and length.
 */
package com.my.my.cristianoronaldohdwallpapers2022;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the twenty colours by name. Choosing one sets Constant.color and Constant.theme and
 * brings back a new home screen in that theme.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate and setContentView, or the views are inflated
        // with the old theme.
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ListView colors = findViewById(R.id.colors);
        colors.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.color_names)));
        colors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TypedArray values = getResources().obtainTypedArray(R.array.color_values);
                // Falls back to 0 when the entry is not a colour; SettingsTest shows that 0 maps
                // to AppTheme.
                Constant.color = values.getColor(position, 0);
                values.recycle();
                new Methods().setColorTheme();
                Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes this screen and the old home screen, so Back
                // from the new home screen cannot return to screens in the old theme.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
