/*
 * Opens a downloaded PDF from external storage and shows it in a PDFView, titled with the book
 * title held by SessionManager. The file name comes from the Book_Name intent extra. onCreate
 * builds the path from it, logs the path and starts loading the document. This activity is
 * registered as both the load-complete listener and the page-change listener.
 */
package com.brarino.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.brarino.R;
import com.brarino.adapter.AdapterOfflineLiabraryList;
import com.brarino.database.SQLiteHandler;
import com.brarino.model.BookDetailsModel;
import com.brarino.utils.SessionManager;

import java.io.File;
import java.util.ArrayList;

public class ActivityOfflinePDFReader extends AppCompatActivity implements OnLoadCompleteListener, OnPageChangeListener {

    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    private Context mContext;
    private SQLiteHandler db;
    private SessionManager sessionManager;
    private AdapterOfflineLiabraryList adapterLiabraryList;
    private ArrayList<BookDetailsModel> liabraryListModels;
    /**
     * Book file name without the .pdf extension, read from the Book_Name extra.
     */
    String EPUB_File_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_pdf_reader);
        mContext = this;
        ButterKnife.bind(this);
        db = new SQLiteHandler(mContext);
        sessionManager = new SessionManager(mContext);
        tv_title.setText(sessionManager.getBookTitle());
        EPUB_File_Name = getIntent().getStringExtra("Book_Name");
        // For Book_Name "abc" this resolves to <external storage>/.E-Book/Books/abc.pdf; a missing
        // extra concatenates as the text null, giving null.pdf.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/.E-Book/Books/" + EPUB_File_Name + ".pdf");
        Log.e("main EPUB Path--", pdfFile.getAbsolutePath());
        Uri path = Uri.fromFile(pdfFile);
        // Opens on the first page (index 0), renders annotations and adds a scroll handle, and
        // reports back through loadComplete and onPageChanged.
        pdfView.fromUri(path)
                .defaultPage(0)
                .onPageChange(ActivityOfflinePDFReader.this)
                .enableAnnotationRendering(true)
                .onLoad(ActivityOfflinePDFReader.this)
                .scrollHandle(new DefaultScrollHandle(ActivityOfflinePDFReader.this))
                .spacing(10) // in dp
                .load();

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
