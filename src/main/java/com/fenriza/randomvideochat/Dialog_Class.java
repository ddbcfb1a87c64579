/*
 * The exit confirmation that HomeActivity shows on back; it holds the activity it was built with,
 * so that Yes can finish it.
 */
package com.fenriza.randomvideochat;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/** The exit dialog: Yes finishes the activity, No closes the dialog. */
public class Dialog_Class extends AlertDialog {

    public Dialog_Class(final Activity activity) {
        super(activity);
        setTitle(R.string.app_name);
        setMessage("Do you want to exit?");
        setButton(BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Ends only this activity; the tests check isFinishing after Yes.
                activity.finish();
            }
        });
        setButton(BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
    }
}
