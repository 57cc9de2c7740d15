/*
 * Stand-in for the PDF viewer library (a renderer, not rebuilt and not served): see PDFView.
 * The handle is a plain view that the stand-in does not draw on.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View {

    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
