/*
 * A minimal call screen whose only view is an End button; its one effect on the rest of the app is
 * the static flag that it sets.
 */
package com.fenriza.randomvideochat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The call screen. Opening it marks HomeActivity.ischatAtivityopen, so that Home shows the
 * call-ended layout on return; End finishes it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so it stays true after this screen finishes; HomeActivityTest resets it before
        // each test.
        HomeActivity.ischatAtivityopen = true;
        Button button_end = new Button(this);
        button_end.setText("End");
        button_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button is the whole content view, so the tests find it as the first child of
        // android.R.id.content.
        setContentView(button_end);
    }
}
