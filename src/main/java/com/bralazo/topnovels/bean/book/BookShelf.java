/*
 * A bean for a book as the shelf holds it, with a plain getter and setter for each private field.
 * Seven fields match BookEntity in name and type: author, categoryNameList, bookStatus, score,
 * score1, readCount and storeCount. The rest use snake_case names, and it has no has_mp3 or flag.
 */
package com.bralazo.topnovels.bean.book;

import java.util.List;

/**
 * A book as the shelf keeps it (made from a BookEntity by GetBookCityAPi.convertToShelfBook).
 */
public class BookShelf {

    /**
     * A long, wider than BookEntity's int id, so any int id fits without loss.
     */
    private long content_id;
    private String book_name;
    private String author;
    private String introduction;
    private String poster;
    /**
     * A single string, unlike the list held in categoryNameList.
     */
    private String tags;
    /**
     * Holds whatever list is set and is null by default.
     */
    private List<String> categoryNameList;
    private int bookStatus;
    private int word_count;
    /**
     * score keeps a fraction, while score1 holds only a whole number.
     */
    private double score;
    private int score1;
    private long readCount;
    private long storeCount;

    /**
     * Accessor names keep the underscore, so a mapper that works through getters and setters, such
     * as fastjson, sees the property as content_id.
     */
    public long getContent_id() {
        return content_id;
    }

    public void setContent_id(long content_id) {
        this.content_id = content_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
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

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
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
}
