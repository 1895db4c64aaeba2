/*
 * Picasso image-load callback holding a bank account adapter; its success and error handlers do
 * nothing.
 */
package app.adapters;

import com.squareup.picasso.Callback;

class QrCallback implements Callback {
    final BankAccountAdapter adapter;

    QrCallback(BankAccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}
