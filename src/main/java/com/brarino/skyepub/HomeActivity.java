/*
 * Opens an EPUB book, downloading it first when needed, and shows one chapter at a time with
 * previous and next buttons. onCreate resolves the file and start chapter from the intent and
 * registers receiver. It then either opens the file at once or binds LocalService, whose
 * connection callback starts the download and whose broadcast triggers open. open fills chapters
 * through readChapters, which reads the zip with read and attribute. show clamps the index,
 * updates the views and reports the chapter for logged-in users.
 */
package com.brarino.skyepub;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.request.UpdateReadingBookCurrentPageRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.SessionManager;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import pt.joaocruz04.lib.SOAPManager;

/**
 * The e-book reader. It opens <storage>/.E-Book/Books/<BOOK_TITLE>.epub, downloading it from
 * BOOK_URL through LocalService when it is not there yet, and shows the book's chapters in
 * spine order as plain text, starting at the chapter PAGE_NO names (1 for the first). A logged-in
 * reader's chapter is saved as the book's current page (UpdateReadingBookCurrentPage).
 */
public class HomeActivity extends AppCompatActivity {

    TextView tv_title, tv_page, tv_chapter;
    Button btn_prev, btn_next;
    File bookFile;
    String bookUrl;
    /**
     * Empty until open succeeds; show does nothing while it is empty, so the buttons have no
     * effect during a download.
     */
    List<String> chapters = new ArrayList<>();
    /**
     * Zero-based index of the shown chapter; displayed and sent to the server as chapter + 1.
     */
    int chapter;
    LocalService ls;
    /**
     * True only when bindService succeeded, so onDestroy unbinds only a connection that exists.
     */
    boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ls = ((LocalService.LocalBinder) service).getService();
            // The download starts as soon as the service is bound; its result arrives through
            // receiver, not here.
            ls.download(bookUrl, bookFile);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ls = null;
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // DONE defaults to false, so a broadcast without that extra counts as a failed
            // download.
            if (intent.getBooleanExtra(LocalService.DONE, false)) {
                open();
            } else {
                tv_chapter.setText("The book could not be downloaded.");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epub_reader);
        tv_title = findViewById(R.id.tv_title);
        tv_page = findViewById(R.id.tv_page);
        tv_chapter = findViewById(R.id.tv_chapter);
        btn_prev = findViewById(R.id.btn_prev);
        btn_next = findViewById(R.id.btn_next);
        String title = getIntent().getStringExtra("BOOK_TITLE");
        tv_title.setText(title);
        bookUrl = getIntent().getStringExtra("BOOK_URL");
        // The file name comes from the title in the intent, so a book already on storage under
        // that title is opened without downloading.
        bookFile = new File(Environment.getExternalStorageDirectory() + "/.E-Book/Books/" + title + ".epub");
        chapter = startChapter(getIntent().getStringExtra("PAGE_NO"));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(chapter - 1);
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(chapter + 1);
            }
        });
        // The receiver is registered before the service is bound, so it is already listening when
        // the completion broadcast is sent.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(LocalService.BROADCAST_ACTION));
        if (bookFile.exists()) {
            open();
        } else {
            tv_chapter.setText("Downloading the book...");
            bound = bindService(new Intent(this, LocalService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (bound) {
            unbindService(connection);
        }
        super.onDestroy();
    }

    /**
     * The page detail is a chapter number counted from 1; "0" or "0.0" is the start of the book.
     */
    static int startChapter(String pageNo) {
        // Examples: "3" gives index 2; "2.7" truncates to 2 and gives 1; "0" gives -1, which is
        // raised to 0. Null or non-numeric text throws and falls back to 0.
        try {
            return Math.max(0, (int) Double.parseDouble(pageNo) - 1);
        } catch (Exception e) {
            return 0;
        }
    }

    void open() {
        try {
            // Any failure reading the zip or its XML ends here with the error text instead of a
            // crash, including a spine idref missing from the manifest, whose entry name then
            // cannot be found.
            chapters = readChapters(bookFile);
            show(chapter);
        } catch (Exception e) {
            tv_chapter.setText("The book could not be opened.");
        }
    }

    void show(int index) {
        if (chapters.isEmpty()) {
            return;
        }
        // Clamps the requested index: with 5 chapters, -1 becomes 0 and 7 becomes 4. This lets the
        // buttons pass chapter ± 1 without bounds checks.
        chapter = Math.max(0, Math.min(index, chapters.size() - 1));
        tv_page.setText("Chapter " + (chapter + 1) + " of " + chapters.size());
        tv_chapter.setText(chapters.get(chapter));
        btn_prev.setEnabled(chapter > 0);
        btn_next.setEnabled(chapter < chapters.size() - 1);
        SessionManager sessionManager = new SessionManager(this);
        // An update is sent on every show, including the first, but only when a user is logged in
        // and the intent carries a BOOK_ID. The same one-based chapter fills both page arguments,
        // and the empty listener ignores the result.
        if (sessionManager.getLogin() && getIntent().getStringExtra("BOOK_ID") != null) {
            String page = String.valueOf(chapter + 1);
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "UpdateReadingBookCurrentPage", "http://tempuri.org/UpdateReadingBookCurrentPage",
                    new UpdateReadingBookCurrentPageRequest("API_KEY_PLACEHOLDER", sessionManager.getUserMobile(), getIntent().getStringExtra("BOOK_ID"), page, page),
                    null, new SOAPManager.OnResultsListener() {
                        @Override
                        public void onResults(Object request, Object response) {
                        }
                    });
        }
    }

    /**
     * The text of each spine item: container.xml names the package file, whose manifest maps
     * the spine's idrefs to chapter files beside it.
     */
    static List<String> readChapters(File epub) throws Exception {
        ZipFile zip = new ZipFile(epub);
        try {
            // Only the first rootfile listed in container.xml is used.
            String opfPath = attribute(read(zip, "META-INF/container.xml"), "rootfile", null, "full-path").get(0);
            // Chapter hrefs are relative to the package file's folder: "OEBPS/content.opf" gives
            // base "OEBPS/", while a package at the zip root gives an empty base.
            String base = opfPath.contains("/") ? opfPath.substring(0, opfPath.lastIndexOf('/') + 1) : "";
            String opf = read(zip, opfPath);
            // ids and hrefs come from the same item elements in document order, so index i of each
            // belongs to the same manifest entry.
            List<String> ids = attribute(opf, "item", null, "id");
            List<String> hrefs = attribute(opf, "item", null, "href");
            Map<String, String> manifest = new HashMap<>();
            for (int i = 0; i < ids.size(); i++) {
                manifest.put(ids.get(i), hrefs.get(i));
            }
            List<String> chapters = new ArrayList<>();
            // Spine order decides chapter order; a spine that lists the same idref twice yields
            // that chapter twice.
            for (String idref : attribute(opf, "itemref", null, "idref")) {
                String html = read(zip, base + manifest.get(idref));
                // The head element is removed first so its title and style text do not appear; the
                // (?s) flag lets the dot cross line breaks. fromHtml then drops the remaining
                // tags.
                chapters.add(Html.fromHtml(html.replaceAll("(?s)<head.*?</head>", "")).toString().trim());
            }
            return chapters;
        } finally {
            // The zip is closed whether parsing succeeds or throws.
            zip.close();
        }
    }

    private static String read(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        // A missing entry becomes an IOException naming it, which open reports as a book that
        // could not be opened.
        if (entry == null) {
            throw new IOException("No " + name + " in the book");
        }
        InputStream in = zip.getInputStream(entry);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] data = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at the end of the stream. The bytes are
        // decoded as UTF-8 only at the end, so multibyte characters split across chunks stay
        // intact.
        for (int n; (n = in.read(data)) > 0; ) {
            out.write(data, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * The values of one attribute on every element of the given name, in document order.
     */
    private static List<String> attribute(String xml, String element, String namespace, String name) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        List<String> values = new ArrayList<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Every matching start tag adds one value, and an element lacking the attribute adds
            // null, so lists taken from the same elements stay aligned.
            if (event == XmlPullParser.START_TAG && element.equals(parser.getName())) {
                values.add(parser.getAttributeValue(namespace, name));
            }
        }
        return values;
    }
}
