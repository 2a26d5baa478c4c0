package com.bralazo.topnovels.bean.book;

import java.util.List;

/**
 * A book as the shelf keeps it (made from a BookEntity by GetBookCityAPi.convertToShelfBook).
 */
public class BookShelf {

    private long content_id;
    private String book_name;
    private String author;
    private String introduction;
    private String poster;
    private String tags;
    private List<String> categoryNameList;
    private int bookStatus;
    private int word_count;
    private double score;
    private int score1;
    private long readCount;
    private long storeCount;

    public void setContent_id(long content_id) {
        this.content_id = content_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setCategoryNameList(List<String> categoryNameList) {
        this.categoryNameList = categoryNameList;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public void setStoreCount(long storeCount) {
        this.storeCount = storeCount;
    }
}
