/*
 * Bean for one recharge record, with plain getters and setters for all its private fields. value
 * is text, not a number, and create_time is a long.
 */
package com.bralazo.topnovels.bean.pay;

/**
 * One recharge record; create_time is in seconds.
 */
public class GoogsHistory {

    private String remarks;
    private String value;
    private String statusMsg;
    /**
     * In seconds, so multiply by 1000 for APIs that take milliseconds, such as java.util.Date.
     */
    private long create_time;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
