/*
 * Bean for the signed-in user. Every field is private with a plain getter and setter, so fastjson
 * can write it to text and read it back, for instance through AppPersistRepository.put and
 * getString.
 */
package com.bralazo.topnovels.bean.user;

/**
 * The signed-in user, kept as JSON by the login (fastjson reads and writes it by its getters and setters).
 */
public class UserInfo {

    /**
     * Underscored names such as user_name stay as they are in the JSON keys, since fastjson takes
     * the keys from the accessor names.
     */
    private String ltk;
    private String user_name;
    private String icon;
    /**
     * Int fields default to 0 when their key is missing from the stored JSON.
     */
    private int sex;
    /**
     * bir and checkInTime are strings, not parsed into date types.
     */
    private String bir;
    /**
     * An int, so it holds whole units only.
     */
    private int balance;
    private int loginType;
    private int pid;
    private String checkInTime;

    public String getLtk() {
        return ltk;
    }

    public void setLtk(String ltk) {
        this.ltk = ltk;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBir() {
        return bir;
    }

    public void setBir(String bir) {
        this.bir = bir;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }
}
