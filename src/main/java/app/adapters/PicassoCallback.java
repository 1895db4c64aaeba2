/*
 * Picasso load callback linked to a TransactionHistoryAdapter2 whose success and error hooks both
 * do nothing.
 */
package app.adapters;

import com.squareup.picasso.Callback;

class PicassoCallback implements Callback {

    final TransactionHistoryAdapter2 adapter;

    PicassoCallback(final TransactionHistoryAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        /// Do Nothing
    }

    @Override
    public void onError(final Exception e) {
        /// Do Nothing
    }
}
