/*
 * Click handler that only closes the UPI dialog held by the adapter reached through the given
 * callback.
 */
package app.adapters;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final UpiTokenCallback callback;
    DismissClickListener(UpiTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.adapter.dialog.dismiss();
    }
}
