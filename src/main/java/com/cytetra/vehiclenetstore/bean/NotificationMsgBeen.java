/*
 * Carries one message record, made of a String client id, integer type and id, and an alert text,
 * with a toString that prints all four fields.
 */
package com.cytetra.vehiclenetstore.bean;

public class NotificationMsgBeen {

    private String clientId;
    private int msgType;
    private int msgId;
    private String msgAlert;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getMsgAlert() {
        return msgAlert;
    }

    public void setMsgAlert(String msgAlert) {
        this.msgAlert = msgAlert;
    }

    /**
     * Builds the text by string concatenation and wraps the two String fields in single quotes. A
     * null field prints as the word null, so an unset clientId shows as clientId='null'.
     */
    @Override
    public String toString() {
        return "NotificationMsgBeen{" +
                "clientId='" + clientId + '\'' +
                ", msgType=" + msgType +
                ", msgId=" + msgId +
                ", msgAlert='" + msgAlert + '\'' +
                '}';
    }
}
