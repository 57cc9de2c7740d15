/*
 * Stand-in for the PDF viewer library (a renderer, not rebuilt and not served): see PDFView.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
