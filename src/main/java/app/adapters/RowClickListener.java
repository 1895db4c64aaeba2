/*
 * Handles a tap on one member row. It records the member's user id and position on
 * MemberListAdapter, fills the adapter's static member dialog with that member's details, and
 * shows the dialog. It then hooks the dialog's status switch to a ToggleClickListener tied to this
 * row. Because the dialog views are static and shared, each tap overwrites the fields and replaces
 * the switch's earlier listener.
 */
package app.adapters;

import android.view.View;

class RowClickListener implements View.OnClickListener {

    final MemberListAdapter adapter;
    final int position;
    /**
     * Kept so the toggle listener can pass this row's status text view to updateUserStatus.
     */
    final MemberListAdapter.MemberViewHolder holder;

    RowClickListener(MemberListAdapter adapter,
                     int position,
                     MemberListAdapter.MemberViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // fill the member dialog with the clicked member's details
        MemberListAdapter.selectedUserId=MemberListAdapter.members.get(position).getUserId();
        // Set before the dialog is filled, and here equal to position. The outlet name line and
        // the toggle's user id lookup both read it.
        adapter.selectedPosition=position;
        MemberListAdapter.MemberDialog.outletNameText.setText(MemberListAdapter.members.get(adapter.selectedPosition).getOutletName());
        MemberListAdapter.MemberDialog.amountRangeText.setText(MemberListAdapter.members.get(position).getName());
        MemberListAdapter.MemberDialog.balanceText.setText("Prepaid :  ₹ "+MemberListAdapter.members.get(position).getCurrentBalance());
        MemberListAdapter.MemberDialog.aepsBalanceText.setText("Bank :  ₹ "+MemberListAdapter.members.get(position).getAeps());
        MemberListAdapter.MemberDialog.mobileText.setText(MemberListAdapter.members.get(position).getMobileNumber());
        MemberListAdapter.MemberDialog.userText.setText(MemberListAdapter.members.get(position).getUserType());
        MemberListAdapter.MemberDialog.emailText.setText(MemberListAdapter.members.get(position).getEmail());
        MemberListAdapter.MemberDialog.childText.setText(MemberListAdapter.members.get(position).getTotalChild());
        MemberListAdapter.MemberDialog.slabText.setText(MemberListAdapter.members.get(position).getSlabName());
        MemberListAdapter.MemberDialog.amountEdit.setText(MemberListAdapter.members.get(position).getAutoCreditLimit());
        // Places the cursor after the credit limit text, e.g. at 4 for "5000".
        MemberListAdapter.MemberDialog.amountEdit.setSelection(MemberListAdapter.MemberDialog.amountEdit.getText().length());

        // Only "on" checks the switch; any other value, including "ON", leaves it unchecked.
        if(MemberListAdapter.members.get(position).getIsActive().contentEquals("on")){
            MemberListAdapter.MemberDialog.statusSwitch.setChecked(true);
        }else
            MemberListAdapter.MemberDialog.statusSwitch.setChecked(false);

        if(MemberListAdapter.members.get(position).getAutoCredit().contentEquals("Active")){
            MemberListAdapter.autoCreditStatus=MemberListAdapter.members.get(position).getAutoCredit().toString();
            // Spinner index 0 stands for "Active" and 1 for "Deactive". Any other value keeps both
            // the spinner and autoCreditStatus from the previous member.
            MemberListAdapter.MemberDialog.typeSpinner.setSelection(0);
        }else if(MemberListAdapter.members.get(position).getAutoCredit().contentEquals("Deactive")) {
            MemberListAdapter.autoCreditStatus = MemberListAdapter.members.get(position).getAutoCredit().toString();
            MemberListAdapter.MemberDialog.typeSpinner.setSelection(1);
        }

        adapter.memberDialog.show();

        // Attached after show(), replacing the listener left by any earlier row, so the switch
        // always acts on the last tapped member.
        MemberListAdapter.MemberDialog.statusSwitch.setOnClickListener(new ToggleClickListener(this));

    }
}
