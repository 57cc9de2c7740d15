/*
 * Shows the details of one offline book and opens it for reading. The book id comes from the
 * launching Intent's "ID" extra and is looked up in the local SQLite store. The first matching
 * record fills the title, description, page count, year, rating, language, author and cover. The
 * Read button uses that same first record to pick a reader: a PDF reader for file type "3",
 * otherwise the EPUB reader, and it writes the title and URL to the session first. Views must be
 * bound before any field is read, so onCreate binds them first.
 */
package com.brarino.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.adapter.AdapterOfflineLiabraryList;
import com.brarino.database.SQLiteHandler;
import com.brarino.model.BookDetailsModel;
import com.brarino.skyepub.HomeActivity;
import com.brarino.utils.FontsOverride;
import com.brarino.utils.SessionManager;

import java.io.File;
import java.util.ArrayList;

public class ActivityBookDetails extends AppCompatActivity {

    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_book_title)
    TextView tv_book_title;
    @BindView(R.id.rb_rating)
    RatingBar rb_rating;
    @BindView(R.id.tv_no_of_ratings)
    TextView tv_no_of_ratings;
    @BindView(R.id.tv_book_author)
    TextView tv_book_author;
    @BindView(R.id.tv_language)
    TextView tv_language;
    @BindView(R.id.tv_publication_year)
    TextView tv_publication_year;
    @BindView(R.id.tv_pages_legth)
    TextView tv_pages_legth;
    @BindView(R.id.tv_book_description)
    TextView tv_book_description;
    @BindView(R.id.iv_bookcover_image)
    ImageView iv_bookcover_image;
    @BindView(R.id.tv_option)
    TextView tv_option;
    @BindView(R.id.tv_view_all_review)
    TextView tv_view_all_review;
    @BindView(R.id.btn_Read)
    Button btn_Read;

    private Context mContext;
    /**
     * Of these, only EPUB_File_Name, CoverImage and PageDetail are assigned in this class;
     * EPUB_File_Name is later used to build the local file name.
     */
    private String Book_Id, Book_Name, EPUB_URL, CoverImage, FileType, Status, MobiUrl, PageDetail, msg, resultObj, responce;
    SessionManager sessionManager;
    String EPUB_File_Name, Book_id;
    private SQLiteHandler db;
    private AdapterOfflineLiabraryList adapterLiabraryList;
    ArrayList<BookDetailsModel> liabraryListModels;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_details);
        // The activity itself is the Context passed to the database, the session manager, the font
        // helper and Glide.
        mContext = ActivityBookDetails.this;
        // Binding must come before any use of the view fields below; otherwise setText on tv_title
        // would find a null view.
        ButterKnife.bind(this);
        db = new SQLiteHandler(mContext);
        sessionManager = new SessionManager(mContext);
        tv_title.setText("Offline Books");
        FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");
        Book_id = getIntent().getStringExtra("ID");
        liabraryListModels = new ArrayList<>();
        // This replaces the empty list created just above, so the Read handler sees whatever the
        // query returned.
        liabraryListModels = db.getBookDetailsArray(Book_id);
        // When no record matches the id, the views keep their layout defaults, but the click
        // listeners are still attached.
        if (liabraryListModels.size() > 0) {
            // A null from any getter ends the rest of the filling silently, so the fields after it
            // keep their defaults.
            try {
                tv_book_title.setText(liabraryListModels.get(0).getBookName());
                EPUB_File_Name = liabraryListModels.get(0).getBookName();
                tv_book_description.setText(liabraryListModels.get(0).getBookAbstract());
                tv_pages_legth.setText(liabraryListModels.get(0).getTotalPages() + " Pages");
                tv_publication_year.setText(liabraryListModels.get(0).getPublicationYear());
                CoverImage = liabraryListModels.get(0).getCoverImageUrl();
                PageDetail = liabraryListModels.get(0).getPageDetail();
                rb_rating.setRating(Float.parseFloat(liabraryListModels.get(0).getRatings()));
                tv_no_of_ratings.setText(liabraryListModels.get(0).getTotalReviews() + " Ratings & Reviews");
                // The language is saved to the session before the empty check, so an empty
                // language is also stored.
                sessionManager.setBookLanguage(liabraryListModels.get(0).getLanguage());
                // An empty language string hides the view rather than showing a blank line; the
                // author below follows the same rule.
                if (liabraryListModels.get(0).getLanguage().equalsIgnoreCase("")) {
                    tv_language.setVisibility(View.GONE);
                } else {
                    tv_language.setText(liabraryListModels.get(0).getLanguage());
                }

                if (liabraryListModels.get(0).getAuthorName().equalsIgnoreCase("")) {
                    tv_book_author.setVisibility(View.GONE);
                } else {
                    tv_book_author.setText(liabraryListModels.get(0).getAuthorName());
                }
                // Any failure while starting the image load is swallowed, and the cover view keeps
                // its current content.
                try {
                    Glide.with(mContext)
                            .load(CoverImage)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_bookcover_image);
                } catch (Exception e) {

                }
            } catch (NullPointerException e) {

            }

        }

        // The back icon behaves the same as the system back button.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The handler reads the first record again at click time, so it relies on the query having
        // returned at least one row.
        btn_Read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // File type "3" goes to the PDF reader. Every other value, including an empty one,
                // goes to the EPUB reader.
                if (liabraryListModels.get(0).getFileType().equalsIgnoreCase("3")) {
                    // The path is only logged and never opened here. For a book named "Emma" it
                    // becomes <external storage>/.E-Book/Books/Emma.pdf.
                    File file = new File(Environment.getExternalStorageDirectory() +
                            "/.E-Book/Books/" + EPUB_File_Name + ".pdf");
                    String strFilePath = file.getAbsolutePath();
                    Log.e("CAll EPUB Path--", strFilePath);
                    sessionManager.setBookTitle(liabraryListModels.get(0).getBookName());
                    // For a PDF the session stores the PDF URL, while the EPUB branch stores the
                    // book URL, so readers that use the session get the URL matching the format.
                    sessionManager.setBookUrl(liabraryListModels.get(0).getPDFUrl());
                    intent = new Intent(ActivityBookDetails.this, ActivityOfflinePDFReader.class);
                    // The PDF reader only gets the book name as an extra; any other data has to
                    // come from the session.
                    intent.putExtra("Book_Name", EPUB_File_Name);
                } else {
                    File file = new File(Environment.getExternalStorageDirectory() +
                            "/.E-Book/Books/" + EPUB_File_Name + ".epub");
                    String strFilePath = file.getAbsolutePath();
                    Log.e("CAll EPUB Path--", strFilePath);
                    sessionManager.setBookTitle(liabraryListModels.get(0).getBookName());
                    sessionManager.setBookUrl(liabraryListModels.get(0).getBookUrl());
                    // The EPUB reader gets the id, URLs, title, author, saved page detail and
                    // total pages as extras, in addition to the session values.
                    intent = new Intent(ActivityBookDetails.this, HomeActivity.class);
                    intent.putExtra("BOOK_ID", Book_id);
                    intent.putExtra("BOOK_URL", liabraryListModels.get(0).getBookUrl());
                    intent.putExtra("COVER_URL", liabraryListModels.get(0).getCoverImageUrl());
                    intent.putExtra("BOOK_TITLE", liabraryListModels.get(0).getBookName());
                    intent.putExtra("BOOK_AUTHOR", liabraryListModels.get(0).getAuthorName());
                    intent.putExtra("PAGE_NO", liabraryListModels.get(0).getPageDetail());
                    intent.putExtra("TOTAL_PAGE", liabraryListModels.get(0).getTotalPages());
                }
                startActivity(intent);
            }
        });
    }
}
