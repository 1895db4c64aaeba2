/*
 * Gathers the values that confirm a reference: transaction id, reference id, mobile number, two
 * denomination models, and two string lists for mutilated and fake notes. It is filled either by
 * the seven-argument constructor or by setters after the empty constructor, and toString prints
 * every field.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class ReferenceConfirmationReqModel {

    private String fingpayTransactionId;
    private String referenceId;
    private String mobileNumber;
    private UberCmsDenominationsModel denominations;
    private List<String> mutilatedNotesList;
    private UberCmsFakeDenominationsModel fakeNotesdenominations;
    private List<String> fakeNotesList;

    public ReferenceConfirmationReqModel() {
    }

    /**
     * The argument order differs from the field order: mobileNumber comes last here, though it is
     * the third field. The two lists and the String ids also sit beside same-typed neighbours, so
     * a mix-up compiles without error.
     */
    public ReferenceConfirmationReqModel(String fingpayTransactionId, String referenceId, UberCmsDenominationsModel denominations, List<String> mutilatedNotesList, UberCmsFakeDenominationsModel fakeNotesdenominations, List<String> fakeNotesList, String mobileNumber) {
        this.fingpayTransactionId = fingpayTransactionId;
        this.referenceId = referenceId;
        this.denominations = denominations;
        // Both lists are stored as given, not copied, so later changes the caller makes to them
        // show up in this object, and a null list stays null.
        this.mutilatedNotesList = mutilatedNotesList;
        this.fakeNotesdenominations = fakeNotesdenominations;
        this.fakeNotesList = fakeNotesList;
        this.mobileNumber = mobileNumber;
    }

    public UberCmsDenominationsModel getDenominations() {
        return denominations;
    }
    public List<String> getFakeNotesList() {
        return fakeNotesList;
    }

    public UberCmsFakeDenominationsModel getFakeNotesdenominations() {
        return fakeNotesdenominations;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<String> getMutilatedNotesList() {
        return mutilatedNotesList;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setDenominations(UberCmsDenominationsModel denominations) {
        this.denominations = denominations;
    }

    public void setFakeNotesList(List<String> fakeNotesList) {
        this.fakeNotesList = fakeNotesList;
    }

    public void setFakeNotesdenominations(UberCmsFakeDenominationsModel fakeNotesdenominations) {
        this.fakeNotesdenominations = fakeNotesdenominations;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMutilatedNotesList(List<String> mutilatedNotesList) {
        this.mutilatedNotesList = mutilatedNotesList;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String toString() {
        // The nested models and lists appear through their own toString, and any null among them
        // prints as null.
        return "ReferenceConfirmationReqModel{" +
                "fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", referenceId='" + referenceId + '\'' +
                ", denominations=" + denominations +
                ", mutilatedNotesList=" + mutilatedNotesList +
                ", fakeNotesdenominations=" + fakeNotesdenominations +
                ", fakeNotesList=" + fakeNotesList +
                ", mobileNumber='" + mobileNumber + '\'' +
                '}';
    }
}
