/*
 * Shows a non-cancelable error alert with a single OK button and forwards the OK click to the
 * listener given at construction, letting that listener close the dialog through dismissDialog.
 */
package com.quasadex.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quasadex.R;
import com.quasadex.interfaces.DialogClickListener;

public class DialogHelpers {
    private Context mContext;
    private DialogClickListener dialogClickListener;
    private AlertDialog alertDialog;

    public DialogHelpers(Context context, DialogClickListener dialogClickListener) {
        this.mContext = context;
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Show alert view
     * @param message message which to show on the screen
     */
    public void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message);
        // Without cancel, back or outside taps cannot close the dialog, so OK and the listener are
        // the only way out.
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.stat_notify_error);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialogClickListener.onPositiveClick();
            }
        });
        // Each call builds a new dialog and replaces the stored one, so dismissDialog closes only
        // the latest.
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Dismiss the dialog
     */
    public void dismissDialog() {
        // Needs showErrorDialog to have run first; before that, alertDialog is null.
        alertDialog.dismiss();
    }
}
