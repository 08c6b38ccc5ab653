/*
 * Untitled dialog that cannot be cancelled and shows the progress_dialog layout; show and hide
 * switch the spinner's visibility along with the dialog.
 */
package com.nornetro.nav_virat.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.nornetro.nav_virat.R;

public class CustomProgressBar extends Dialog {
    private ProgressBar loadingIndicator;

    public CustomProgressBar(Context context) {
        super(context);
        // Must run before setContentView, because Android rejects window feature requests made
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_dialog);
        this.setCancelable(false);
        loadingIndicator = findViewById(R.id.rotate_loading);
    }

    @Override
    public void show() {
        // Any exception is swallowed, so a failed show leaves no dialog and gives no error.
        try {
            loadingIndicator.setVisibility(View.VISIBLE);
            super.show();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void hide() {
        try {
            loadingIndicator.setVisibility(View.GONE);
            super.hide();
        } catch (Exception ignored) {

        }
    }
}
