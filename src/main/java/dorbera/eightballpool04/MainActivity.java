/*
 * Fills a list with six titles taken from string resources and, when a row is tapped, starts
 * DetailsActivity with that row's position attached as the "pos" extra.
 */
package dorbera.eightballpool04;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

/**
 * The guide list: one entry for each topic DetailsActivity holds, opened with its index as "pos".
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order of this array fixes each row's position, so reordering the titles changes
        // which index each row sends.
        String[] titles = {getString(R.string.a), getString(R.string.b), getString(R.string.c),
                getString(R.string.d), getString(R.string.e), getString(R.string.f)};
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailsActivity.class);
                // The position is sent as a String, so tapping the fourth row sends "3", and an
                // int extra read of "pos" would not find it.
                intent.putExtra("pos", String.valueOf(position));
                startActivity(intent);
            }
        });
    }
}
