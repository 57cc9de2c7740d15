/*
 * Serializable record of one book's details, from name, author and abstract to the cover, book and
 * PDF URLs, language, year, ratings, pages and reviews. Every field is a public String with a
 * getter and setter that store and return the value as it is, with no checks, so null or empty
 * values pass straight through.
 */
package com.brarino.model;

import java.io.Serializable;

public class BookDetailsModel implements Serializable {
    public String AuthorName;
    public String BookAbstract;
    public String BookName;
    public String BookUrl;
    public String Book_Id;
    public String CoverImageUrl;
    public String FileType;
    public String Language;
    public String PDFUrl;
    /**
     * PageDetail is stored apart from TotalPages, and nothing here keeps the two consistent.
     */
    public String PageDetail;
    /**
     * PublicationYear, Ratings, TotalPages and TotalReviews are named for numbers but held as
     * text; their setters accept any string, including null or a non-number, so a value such as
     * 4.5 must be parsed where it is used.
     */
    public String PublicationYear;
    public String Ratings;
    public String TotalPages;
    public String TotalReviews;

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        this.AuthorName = authorName;
    }

    public String getBookAbstract() {
        return BookAbstract;
    }

    public void setBookAbstract(String bookAbstract) {
        this.BookAbstract = bookAbstract;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        this.BookName = bookName;
    }

    public String getBookUrl() {
        return BookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.BookUrl = bookUrl;
    }

    public String getBook_Id() {
        return Book_Id;
    }

    public void setBook_Id(String book_Id) {
        this.Book_Id = book_Id;
    }

    public String getCoverImageUrl() {
        return CoverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.CoverImageUrl = coverImageUrl;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        this.FileType = fileType;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        this.Language = language;
    }

    public String getPDFUrl() {
        return PDFUrl;
    }

    /**
     * The parameter is spelled pDFUrl, and this.PDFUrl is the field it writes.
     */
    public void setPDFUrl(String pDFUrl) {
        this.PDFUrl = pDFUrl;
    }

    public String getPageDetail() {
        return PageDetail;
    }

    public void setPageDetail(String pageDetail) {
        this.PageDetail = pageDetail;
    }

    public String getPublicationYear() {
        return PublicationYear;
    }

    public void setPublicationYear(String publicationYear) {
        this.PublicationYear = publicationYear;
    }

    public String getRatings() {
        return Ratings;
    }

    public void setRatings(String ratings) {
        this.Ratings = ratings;
    }

    public String getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(String totalPages) {
        this.TotalPages = totalPages;
    }

    public String getTotalReviews() {
        return TotalReviews;
    }

    public void setTotalReviews(String totalReviews) {
        this.TotalReviews = totalReviews;
    }
}
