/*
 * Shows the voter slips held in GlobalNames.Slips_xmlresponce as a list, binding them through
 * VoterSlipAdapter when the screen is created.
 */
package com.rentatix.gov.in.te_poll_telugu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import utils.GlobalNames;

public class TeluguVoterSlipDisplay extends AppCompatActivity {

    ListView listview;
    VoterSlipAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voter_slip_telugu);
        listview = findViewById(R.id.listview);

        // This is the shared list that the lookup screen fills before it starts this activity.
        adapter = new VoterSlipAdapter(this,GlobalNames.Slips_xmlresponce);
        listview.setAdapter(adapter);
    }
}
