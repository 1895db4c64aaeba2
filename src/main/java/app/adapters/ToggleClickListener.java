/*
 * When the dialog's switch is tapped, sends a status change for the member last opened in the
 * dialog. It shows the adapter's progress dialog before calling updateUserStatus.
 */
package app.adapters;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final RowClickListener rowListener;

    ToggleClickListener(RowClickListener rowListener) {
        this.rowListener = rowListener;
    }

    @Override
    public void onClick(View view) {
        rowListener.adapter.progressDialog.show();
        rowListener.adapter.updateUserStatus(MemberListAdapter.members.get(rowListener.adapter.selectedPosition).getUserId(),rowListener.position,rowListener.holder.statusText);
    }
}
