/*
 * Plain fastjson bean for one book in a server reply. Each field is private with a getter and
 * setter of matching name, and fastjson binds through these: setHas_mp3 maps the JSON key has_mp3
 * and setBookNum maps bookNum. Keys missing from the reply leave numbers at zero and the strings
 * and the list at null.
 */
package com.bralazo.topnovels.bean.book;

import com.bralazo.topnovels.bean.BaseDataBean;
import java.util.List;

/**
 * A book as the server lists it.
 */
public class BookEntity extends BaseDataBean {

    /**
     * An int here, while BookShelf holds its id as a long content_id.
     */
    private int id;
    private String name;
    private String author;
    private String summary;
    private String cover;
    private String tag;
    /**
     * Null, not empty, when the reply lacks this key.
     */
    private List<String> categoryNameList;
    private int bookStatus;
    private int bookNum;
    /**
     * There are two separate score fields: score keeps a fraction, while score1 holds only a whole
     * number.
     */
    private double score;
    private int score1;
    /**
     * Counts are longs, matching the parameter of UnitUtils.formatCount, where 1234 formats as
     * 1.2K.
     */
    private long readCount;
    private long storeCount;
    /**
     * has_mp3 and flag are ints whose meaning this bean does not fix; each is 0 when absent.
     */
    private int has_mp3;
    private int flag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getCategoryNameList() {
        return categoryNameList;
    }

    public void setCategoryNameList(List<String> categoryNameList) {
        this.categoryNameList = categoryNameList;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getBookNum() {
        return bookNum;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public long getReadCount() {
        return readCount;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public long getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(long storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * The accessor keeps the underscore, so fastjson maps it to has_mp3 and not to hasMp3.
     */
    public int getHas_mp3() {
        return has_mp3;
    }

    public void setHas_mp3(int has_mp3) {
        this.has_mp3 = has_mp3;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
