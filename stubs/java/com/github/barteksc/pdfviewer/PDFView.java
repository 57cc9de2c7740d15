/*
 * Stand-in for the PDF viewer library (a renderer, not rebuilt and not served). It draws no
 * pages: it opens the file, counts its page objects and reports them through the listeners the
 * caller sets, showing "page n of m".
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /**
         * These options are ignored here; the library's viewer applies annotation rendering, the
         * scroll handle and page spacing when drawing pages, and this view draws none.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        public Configurator spacing(int dp) {
            return this;
        }

        /**
         * Runs synchronously and calls both listeners before returning, while the library decodes
         * in the background and calls back later.
         */
        public void load() {
            try {
                InputStream in = getContext().getContentResolver().openInputStream(uri);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
                Matcher m = PAGE.matcher(buffer.toString("ISO-8859-1"));
                int pages = 0;
                while (m.find()) {
                    pages++;
                }
                pageCount = pages;
            } catch (IOException e) {
                setText("Cannot open " + uri.getLastPathSegment());
                return;
            }
            currentPage = Math.min(defaultPage, Math.max(pageCount - 1, 0));
            setText("Page " + (currentPage + 1) + " of " + pageCount);
            if (onLoad != null) {
                onLoad.loadComplete(pageCount);
            }
            if (onPageChange != null) {
                onPageChange.onPageChanged(currentPage, pageCount);
            }
        }
    }
}
