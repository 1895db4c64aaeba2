/*
 * Carries one push notification: its message text, an int type and an untyped data payload, with
 * toString printing type, message and data in that order.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class PushNotificationResponseModel {

    /**
     * Typed as Object, so readers must cast to whatever type the sender stored, and a mismatched
     * cast throws ClassCastException.
     */
    private Object data;
    public String pushMessage;
    private int type;

    public Object getData() {
        return data;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public int getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PushNotificationResponseModel [type=" + type + ", pushMessage=" + pushMessage + ", data=" + data
                + "]";
    }
}
