/*
 * Serializable book card holding author, image, name and price, each a public String with a plain
 * getter and setter; BookPrice is text, so no currency or number format is applied here.
 */
package com.brarino.model;

import java.io.Serializable;

public class BookStockAllTabModel implements Serializable {
    public String BookAuthor;
    public String BookImg;
    public String BookName;
    public String BookPrice;

    public String getBookAuthor() {
        return BookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.BookAuthor = bookAuthor;
    }

    public String getBookImg() {
        return BookImg;
    }

    public void setBookImg(String bookImg) {
        this.BookImg = bookImg;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        this.BookName = bookName;
    }

    public String getBookPrice() {
        return BookPrice;
    }

    public void setBookPrice(String bookPrice) {
        this.BookPrice = bookPrice;
    }
}
