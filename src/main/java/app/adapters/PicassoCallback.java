package app.adapters;

import com.squareup.picasso.Callback;

class PicassoCallback implements Callback {

    final ImageListAdapter adapter;

    PicassoCallback(final ImageListAdapter adapter) {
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
