/*
 * Part of the web-service stand-in (see WebService): the SOAP methods. Each gets the request's
 * fields by element name and returns the text of its <Method>Result element, in the form the
 * app's caller of that method parses, computed from the Store.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Methods {

    private final Store store;
    private final WebService service;

    Methods(Store store, WebService service) {
        this.store = store;
        this.service = service;
    }

    /** The result text, or null for a method this service does not have. */
    String call(String method, Map<String, String> f) throws Exception {
        switch (method) {
            case "InsertAppRegistration":
                return insertAppRegistration(f);
            case "GetSubscriptionStatus":
                return getSubscriptionStatus(f);
            case "GetAppHomePage":
                return getAppHomePage(f);
            case "CheckAppVersion":
                return checkAppVersion(f);
            case "InsertRegistration":
                return insertRegistration(f);
            case "Login":
                return login(f);
            case "CheckIsDeviceChanged":
                return checkIsDeviceChanged(f);
            case "SentOTP":
                return sentOtp(f);
            case "VerifyOTP":
                return verifyOtp(f);
            case "ForgotPassword":
                return forgotPassword(f);
            case "ChangePassword":
                return changePassword(f);
            case "UpdateProfile":
                return updateProfile(f);
            case "SearchDictionary":
                return searchDictionary(f);
            case "SearchBooks":
                return searchBooks(f);
            case "GetCategoryBookCount":
                return categoryBookCount();
            case "GetAuthorBookCount":
                return authorBookCount();
            case "GetLanguageBookCount":
                return languageBookCount();
            case "GetBookDetail":
                return bookDetail(f);
            case "AddBookInReading":
                return addBookInReading(f);
            case "DeleteBookInReading":
                return deleteBookInReading(f);
            case "UpdateReadingBookCurrentPage":
                return updateReadingPage(f);
            case "GetBookReview":
                return bookReviews(f);
            case "InsertBookReview":
                return insertBookReview(f);
            case "GetCollectionList":
                return collectionList(f);
            case "CreateCollection":
                return createCollection(f);
            case "RenameCollection":
                return renameCollection(f);
            case "DeleteCollection":
                return deleteCollection(f);
            case "AddBookInCollection":
                return addBookInCollection(f);
            case "DeleteBookInCollection":
                return deleteBookInCollection(f);
            case "GetCollectionBookList":
                return collectionBookList(f);
            case "GetPlanList":
                return planList();
            case "SubscriptionOffline":
                return subscriptionOffline(f);
            case "SubscriptionOnline":
                return subscriptionOnline(f);
            case "UpdatePaymentStatus":
                return updatePaymentStatus(f);
            case "GetSubscriptionHistory":
                return subscriptionHistory(f);
            case "GetAnnouncements":
                return announcements(null);
            case "GetAnnouncementDetail":
                return announcements(String.valueOf(f.get("AnnouncementId")));
            case "InsertContactEnquiry":
                return record(store.enquiries, f, "Thank you, we will contact you soon", "Fullname", "MobileNo", "EmailId", "Comments");
            case "InsertContributionRequest":
                return record(store.contributions, f, "Thank you for your contribution request", "Name", "City", "MobileNo", "EmailId", "Description", "Type");
            case "InsertShareArticle":
                return record(store.articles, f, "Thank you for sharing the article", "Name", "MobileNo", "EmailId", "ArticleDetail");
            case "GetAboutUs":
                return aboutUs();
            case "GetTopReaders":
                return topReaders();
            case "ActiveTestBlock":
                return flag("ActiveTest");
            case "ForceLogout":
                return flag("AppLogout");
            case "MockQuizRegistration":
                return mockQuizRegistration(f);
            case "VerifyEnrolmentNo":
                return verifyEnrolmentNo(f);
            case "GetMockQuizList":
                return quizList(f);
            case "StartQuizExam":
                return startQuizExam(f);
            case "GetMockQuizQuestion":
                return quizQuestions(f);
            case "InsertMockQuizAnswer":
                return insertAnswer(f);
            case "GetMockQuizSkippedQuestion":
                return skippedQuestion(f);
            case "GetMockQuizResultSummary":
                return resultSummary(f);
            case "GetMockQuizAttemptDateTimeList":
                return attemptList(f);
            case "GetMockQuizResultDetail":
                return resultDetail(f);
            case "GetEarlierMockQuiz":
                return earlierQuizzes(f);
            default:
                return null;
        }
    }

    // ---- helpers ----

    static JSONObject row(String status, String message) throws Exception {
        JSONObject o = new JSONObject();
        o.put("Status", status);
        o.put("ResponseMessage", message);
        return o;
    }

    static String rows(JSONObject... objects) {
        JSONArray array = new JSONArray();
        for (JSONObject o : objects) {
            array.put(o);
        }
        return array.toString();
    }

    static String rows(List<JSONObject> objects) {
        return rows(objects.toArray(new JSONObject[0]));
    }

    static String success(String message) throws Exception {
        return rows(row("Success", message));
    }

    static String fail(String message) throws Exception {
        return rows(row("Fail", message));
    }

    String cover(JSONObject book) {
        return service.root() + "/images/cover" + book.optString("BookId") + ".png";
    }

    String fileUrl(JSONObject book) {
        return service.root() + "/books/" + book.optString("BookId") + ("3".equals(book.optString("FileType")) ? ".pdf" : ".epub");
    }

    /** A book as the home shelves and lists show it. */
    JSONObject shelfBook(JSONObject book) throws Exception {
        JSONObject o = new JSONObject();
        o.put("BookId", book.getString("BookId"));
        o.put("BookName", book.getString("BookName"));
        o.put("CoverImageUrl", cover(book));
        o.put("TotalPage", book.getString("TotalPages"));
        o.put("IsFreeCollection", book.getString("IsFreeCollection"));
        return o;
    }

    // ---- start ----

    private String insertAppRegistration(Map<String, String> f) throws Exception {
        JSONObject device = Store.find(store.devices, "DeviceId", String.valueOf(f.get("DeviceId")));
        if (device == null) {
            device = new JSONObject();
            store.devices.add(device);
        }
        device.put("DeviceId", String.valueOf(f.get("DeviceId")));
        device.put("FirebaseId", String.valueOf(f.get("FirebaseId")));
        device.put("PhoneType", String.valueOf(f.get("PhoneType")));
        return success("Device registered");
    }

    private String getSubscriptionStatus(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        JSONObject answer;
        if (!store.users.containsKey(mobile)) {
            answer = row("Fail", "Mobile No not Exist");
            answer.put("IsRenewal", "");
            answer.put("ExpiryDate", "");
        } else {
            JSONObject active = store.activeSubscription(mobile);
            if (active != null) {
                answer = row("Success", "Subscription is active");
                answer.put("IsRenewal", "");
                answer.put("ExpiryDate", active.getString("ExpiryDate"));
            } else {
                String last = "";
                for (JSONObject s : store.subscriptions) {
                    if (s.optString("MobileNo").equals(mobile) && s.optString("ExpiryDate").compareTo(last) > 0) {
                        last = s.optString("ExpiryDate");
                    }
                }
                answer = row("Fail", last.isEmpty() ? "Please subscribe to a plan" : "Your plan has expired, please renew");
                answer.put("IsRenewal", last.isEmpty() ? "0" : "1");
                answer.put("ExpiryDate", last);
            }
        }
        return rows(answer);
    }

    private String getAppHomePage(Map<String, String> f) throws Exception {
        JSONObject user = store.userById(String.valueOf(f.get("RegId")));
        String mobile = user == null ? "" : user.getString("MobileNo");
        JSONObject home = new JSONObject();
        JSONArray readingShelf = new JSONArray();
        if (user != null) {
            for (String bookId : store.readingOf(mobile).keySet()) {
                readingShelf.put(shelfBook(store.book(bookId)));
            }
        }
        home.put("Reading", readingShelf);
        List<JSONObject> recent = new ArrayList<>(store.books);
        Collections.sort(recent, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.optString("Added").compareTo(a.optString("Added"));
            }
        });
        JSONArray recentShelf = new JSONArray();
        for (JSONObject book : recent) {
            recentShelf.put(shelfBook(book));
        }
        home.put("Recent", recentShelf);
        List<JSONObject> popular = new ArrayList<>(store.books);
        Collections.sort(popular, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(store.rating(b), store.rating(a));
            }
        });
        JSONArray popularShelf = new JSONArray();
        for (JSONObject book : popular) {
            popularShelf.put(shelfBook(book));
        }
        home.put("Populer", popularShelf);
        JSONArray collectionShelf = new JSONArray();
        for (JSONObject c : store.collections) {
            if (c.getString("MobileNo").equals(mobile)) {
                JSONObject o = new JSONObject();
                o.put("CollectionId", c.getString("CollectionId"));
                o.put("CollectionName", c.getString("CollectionName"));
                JSONArray ids = c.getJSONArray("Books");
                o.put("CoverImageUrl", ids.length() > 0 ? cover(store.book(ids.getString(0))) : "");
                collectionShelf.put(o);
            }
        }
        home.put("Collection", collectionShelf);
        JSONArray slides = new JSONArray();
        for (JSONObject s : store.slider) {
            JSONObject o = new JSONObject();
            o.put("ImageUrl", service.root() + "/images/" + s.getString("Image"));
            o.put("RedirectUrl", s.getString("RedirectUrl"));
            slides.put(o);
        }
        home.put("Slider", slides);
        return home.toString();
    }

    private String checkAppVersion(Map<String, String> f) throws Exception {
        String current = store.seed.getString("AppVersion");
        if (compareVersions(String.valueOf(f.get("AppVersion")), current) >= 0) {
            return success("App is up to date");
        }
        return fail("A new version " + current + " is available. Please update the app.");
    }

    // ---- account ----

    /** The user as a login or OTP reply names it. */
    JSONObject userRow(JSONObject user, String message) throws Exception {
        JSONObject o = row("Success", message);
        for (String key : new String[]{"RegId", "Name", "City", "MobileNo", "EmailId", "Photo", "IsEnableTopReader"}) {
            o.put(key, user.optString(key));
        }
        return o;
    }

    private String insertRegistration(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        if (store.users.containsKey(mobile)) {
            return "Duplicate record credentials mismatch";
        }
        for (String key : new String[]{"Name", "City", "MobileNo", "EmailId", "Password"}) {
            if (String.valueOf(f.get(key)).trim().isEmpty()) {
                return key + " is required";
            }
        }
        JSONObject user = new JSONObject();
        user.put("RegId", store.newId());
        for (String key : new String[]{"Name", "City", "MobileNo", "EmailId", "Password", "DeviceId", "FirebaseId"}) {
            user.put(key, String.valueOf(f.get(key)));
        }
        user.put("Photo", photo(user.getString("RegId"), f.get("strPhotoBase64")));
        user.put("IsEnableTopReader", "true");
        store.users.put(mobile, user);
        return "1";
    }

    /** Keeps an uploaded photo and gives its address, or "" when none came. */
    String photo(String regId, String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return "";
        }
        String name = "user" + regId + "-" + store.newId() + ".jpg";
        store.photos.put(name, java.util.Base64.getMimeDecoder().decode(base64));
        return service.root() + "/images/" + name;
    }

    private String login(Map<String, String> f) throws Exception {
        JSONObject user = store.users.get(String.valueOf(f.get("MobileNo")));
        if (user == null) {
            return "Mobile No not Exist";
        }
        if (!user.getString("Password").equals(f.get("Password"))) {
            return "Password Wrong";
        }
        String device = String.valueOf(f.get("DeviceId"));
        if (!user.optString("DeviceId").isEmpty() && !user.optString("DeviceId").equals(device)) {
            return "\"DeviceChanged\"";
        }
        user.put("DeviceId", device);
        user.put("FirebaseId", String.valueOf(f.get("FirebaseId")));
        return rows(userRow(user, "Login successfully"));
    }

    private String checkIsDeviceChanged(Map<String, String> f) throws Exception {
        JSONObject user = store.users.get(String.valueOf(f.get("MobileNo")));
        if (user == null) {
            return "Mobile No not Exist";
        }
        user.put("DeviceId", String.valueOf(f.get("DeviceId")));
        return "true";
    }

    /** Texts the mobile a six-digit code; the last one sent is the one VerifyOTP takes. */
    private String sentOtp(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        if (!store.users.containsKey(mobile)) {
            return fail("Mobile No not Exist");
        }
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        store.otps.put(mobile, code);
        store.sms(mobile, "Your verification code is " + code);
        return success("OTP sent to " + mobile);
    }

    private String verifyOtp(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        String code = store.otps.get(mobile);
        if (code == null || !code.equals(f.get("VerificationCode"))) {
            return fail("Invalid OTP");
        }
        store.otps.remove(mobile);
        JSONObject user = store.users.get(mobile);
        user.put("DeviceId", String.valueOf(f.get("DeviceId")));
        return rows(userRow(user, "Mobile number verified"));
    }

    /** Texts the user a new password that replaces the old one. */
    private String forgotPassword(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        JSONObject user = store.users.get(mobile);
        if (user == null) {
            return fail("Mobile No not Exist");
        }
        String password = "P" + String.format("%07d", new java.security.SecureRandom().nextInt(10000000));
        user.put("Password", password);
        store.sms(mobile, "Your new password is " + password);
        return success("A new password has been sent to your mobile");
    }

    private String changePassword(Map<String, String> f) throws Exception {
        JSONObject user = store.users.get(String.valueOf(f.get("MobileNo")));
        if (user == null) {
            return fail("Mobile No not Exist");
        }
        if (!user.getString("Password").equals(f.get("OldPassword"))) {
            return fail("Old password is wrong");
        }
        user.put("Password", String.valueOf(f.get("NewPassword")));
        return success("Password changed successfully");
    }

    private String updateProfile(Map<String, String> f) throws Exception {
        JSONObject user = store.users.get(String.valueOf(f.get("MobileNo")));
        if (user == null) {
            return fail("Mobile No not Exist");
        }
        for (String key : new String[]{"Name", "City", "EmailId", "IsEnableTopReader"}) {
            user.put(key, String.valueOf(f.get(key)));
        }
        String photo = photo(user.getString("RegId"), f.get("strPhotoBase64"));
        if (!photo.isEmpty()) {
            user.put("Photo", photo);
        }
        JSONObject answer = row("Success", "Profile updated successfully");
        answer.put("Photo", user.optString("Photo"));
        return rows(answer);
    }

    // ---- books ----

    /** A result of XML elements (not text), as the book screen's calls read it. */
    static String xml(String... nameValues) {
        StringBuilder out = new StringBuilder("<Results>");
        for (int i = 0; i < nameValues.length; i += 2) {
            out.append('<').append(nameValues[i]).append('>').append(WebService.escape(nameValues[i + 1]))
                    .append("</").append(nameValues[i]).append('>');
        }
        return out.append("</Results>").toString();
    }

    private String searchDictionary(Map<String, String> f) throws Exception {
        JSONObject word = Store.findTyped(store.dictionary, "Word", String.valueOf(f.get("Keyward")));
        if (word == null) {
            return fail("Word not found");
        }
        JSONObject o = row("Success", "Word found");
        o.put("HindiMeaning", word.getString("HindiMeaning"));
        o.put("EnglishMeaning", word.getString("EnglishMeaning"));
        return rows(o);
    }

    private String searchBooks(Map<String, String> f) throws Exception {
        String author = String.valueOf(f.get("AuthorId")), category = String.valueOf(f.get("CategoryId")),
                language = String.valueOf(f.get("Language")), free = String.valueOf(f.get("IsFreeEbook"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject book : store.books) {
            if ((author.isEmpty() || author.equals(book.getString("AuthorId")))
                    && (category.isEmpty() || category.equals(book.getString("CategoryId")))
                    && (language.isEmpty() || language.equalsIgnoreCase(book.getString("Language")))
                    && (free.isEmpty() || free.equalsIgnoreCase(book.getString("IsFreeCollection")))) {
                JSONObject o = row("Success", "Books found");
                o.put("BookId", book.getString("BookId"));
                o.put("BookName", book.getString("BookName"));
                o.put("HindiName", book.getString("HindiName"));
                o.put("EnglishName", book.getString("BookName"));
                o.put("CoverImageUrl", cover(book));
                o.put("AuthorName", Store.find(store.authors, "AuthorId", book.getString("AuthorId")).getString("AuthorName"));
                o.put("CategoryName", Store.find(store.categories, "CategoryId", book.getString("CategoryId")).getString("CategoryName"));
                o.put("IsFreeCollection", book.getString("IsFreeCollection"));
                found.add(o);
            }
        }
        return found.isEmpty() ? fail("No books found") : rows(found);
    }

    private int count(String key, String value) {
        int count = 0;
        for (JSONObject book : store.books) {
            if (book.optString(key).equalsIgnoreCase(value)) {
                count++;
            }
        }
        return count;
    }

    private String categoryBookCount() throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : store.categories) {
            JSONObject o = new JSONObject();
            o.put("CategoryId", c.getString("CategoryId"));
            o.put("CategoryName", c.getString("CategoryName"));
            o.put("BookCount", String.valueOf(count("CategoryId", c.getString("CategoryId"))));
            list.add(o);
        }
        return rows(list);
    }

    private String authorBookCount() throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : store.authors) {
            JSONObject o = new JSONObject();
            String last = "";
            for (JSONObject book : store.books) {
                if (book.getString("AuthorId").equals(a.getString("AuthorId")) && book.getString("PublicationYear").compareTo(last) > 0) {
                    last = book.getString("PublicationYear");
                }
            }
            o.put("AuthorId", a.getString("AuthorId"));
            o.put("AuthorName", a.getString("AuthorName"));
            o.put("LastPublishBook", last);
            o.put("ImageUrl", service.root() + "/images/author" + a.getString("AuthorId") + ".png");
            o.put("BookCount", String.valueOf(count("AuthorId", a.getString("AuthorId"))));
            list.add(o);
        }
        return rows(list);
    }

    private String languageBookCount() throws Exception {
        List<String> languages = new ArrayList<>();
        for (JSONObject book : store.books) {
            if (!languages.contains(book.getString("Language"))) {
                languages.add(book.getString("Language"));
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (String language : languages) {
            JSONObject o = new JSONObject();
            o.put("Value", language);
            o.put("Count", String.valueOf(count("Language", language)));
            list.add(o);
        }
        return rows(list);
    }

    /** The page a reader of the book is on (1 when just added), or "0" when not reading it. */
    private String page(String mobile, String bookId) {
        JSONObject reading = store.readingOf(mobile).get(bookId);
        return reading == null ? "0" : String.valueOf(Math.max(1, reading.optInt("CurrentPage")));
    }

    private String bookDetail(Map<String, String> f) throws Exception {
        JSONObject book = store.book(String.valueOf(f.get("BookId")));
        if (book == null) {
            return xml("Msg", "Book not found");
        }
        boolean pdf = "3".equals(book.getString("FileType"));
        String page = page(String.valueOf(f.get("MobileNo")), book.getString("BookId"));
        String author = Store.find(store.authors, "AuthorId", book.getString("AuthorId")).getString("AuthorName");
        return "<Results><GetBookDetail>" + xml("Book_Name", book.getString("BookName"), "BookURL", fileUrl(book),
                "EPUB_URL", pdf ? "" : fileUrl(book), "BookAbstract", book.getString("Abstract"), "Language", book.getString("Language"),
                "AuthorName", author, "PublicationYear", book.getString("PublicationYear"), "TotalPages", book.getString("TotalPages"),
                "CoverImageUrl", cover(book), "Ratings", String.format(java.util.Locale.US, "%.1f", store.rating(book)), "MobiUrl", "",
                "TotalReviews", String.valueOf(store.reviewCount(book.getString("BookId"))), "EPUB_File_Name", book.getString("BookName"),
                "FileType", book.getString("FileType"), "PDFUrl", pdf ? fileUrl(book) : "", "Status", book.getString("Status"),
                "IsFreeCollection", book.getString("IsFreeCollection"), "PageNumber", page, "PageDetail", page)
                .replace("<Results>", "").replace("</Results>", "") + "</GetBookDetail></Results>";
    }

    /** A book that is not free is read only by a user whose subscription runs today. */
    private String addBookInReading(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        JSONObject book = store.book(String.valueOf(f.get("BookId")));
        if (book == null || !store.users.containsKey(mobile)) {
            return xml("Msg", "false");
        }
        if (!"true".equals(book.getString("IsFreeCollection")) && store.activeSubscription(mobile) == null) {
            return xml("Msg", "Please subscribe to read this book");
        }
        Map<String, JSONObject> reading = store.readingOf(mobile);
        if (!reading.containsKey(book.getString("BookId"))) {
            JSONObject entry = new JSONObject();
            entry.put("CurrentPage", 0);
            entry.put("PageDetail", "");
            entry.put("Added", Store.today());
            reading.put(book.getString("BookId"), entry);
        }
        return xml("Msg", "true");
    }

    private String deleteBookInReading(Map<String, String> f) {
        return store.readingOf(String.valueOf(f.get("MobileNo"))).remove(String.valueOf(f.get("BookId"))) != null ? "true" : "false";
    }

    private String updateReadingPage(Map<String, String> f) throws Exception {
        JSONObject entry = store.readingOf(String.valueOf(f.get("MobileNo"))).get(String.valueOf(f.get("BookId")));
        if (entry == null) {
            return "false";
        }
        int page;
        try {
            page = (int) Double.parseDouble(String.valueOf(f.get("CurrentPage")));
        } catch (NumberFormatException e) {
            return "false";
        }
        entry.put("CurrentPage", page);
        entry.put("PageDetail", String.valueOf(f.get("PageDetail")));
        entry.put("MostPages", Math.max(page, entry.optInt("MostPages")));
        return "true";
    }

    private String bookReviews(Map<String, String> f) throws Exception {
        JSONObject book = store.book(String.valueOf(f.get("BookId")));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : store.reviews) {
            if (book != null && r.getString("BookId").equals(book.getString("BookId"))) {
                JSONObject o = row("Success", "Reviews found");
                o.put("BookName", book.getString("BookName"));
                for (String key : new String[]{"Title", "Description", "PostedDate", "PostedBy", "Rating"}) {
                    o.put(key, r.getString(key));
                }
                list.add(o);
            }
        }
        return list.isEmpty() ? fail("No reviews yet") : rows(list);
    }

    /**
     * Both book screens add reviews with this method and read the answer differently: the
     * detail screen as Results/Msg, the review screen as the status rows, which the last text of
     * the result holds.
     */
    private String insertBookReview(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        JSONObject user = store.users.get(mobile);
        JSONObject book = store.book(String.valueOf(f.get("BookId")));
        double rating;
        try {
            rating = Double.parseDouble(String.valueOf(f.get("Rating")));
        } catch (NumberFormatException e) {
            rating = -1;
        }
        String answer;
        if (user == null || book == null) {
            answer = fail("Please login to review this book");
        } else if (rating < 1 || rating > 5) {
            answer = fail("Please give a rating from 1 to 5");
        } else {
            JSONObject review = new JSONObject();
            review.put("BookId", book.getString("BookId"));
            review.put("MobileNo", mobile);
            review.put("Title", String.valueOf(f.get("Title")));
            review.put("Description", String.valueOf(f.get("Description")));
            review.put("Rating", String.valueOf(rating));
            review.put("PostedDate", Store.today());
            review.put("PostedBy", user.getString("Name"));
            store.reviews.add(review);
            answer = success("Review added successfully");
        }
        return "<Results><Msg>" + answer.contains("\"Success\"") + "</Msg><Status>" + WebService.escape(answer) + "</Status></Results>";
    }

    // ---- collections ----

    private JSONObject collection(Map<String, String> f) {
        for (JSONObject c : store.collections) {
            if (c.optString("CollectionId").equals(f.get("CollectionId")) && c.optString("MobileNo").equals(f.get("MobileNo"))) {
                return c;
            }
        }
        return null;
    }

    private boolean nameTaken(String mobile, String name) {
        for (JSONObject c : store.collections) {
            if (c.optString("MobileNo").equals(mobile) && c.optString("CollectionName").equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        return false;
    }

    private String collectionList(Map<String, String> f) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : store.collections) {
            if (c.getString("MobileNo").equals(f.get("MobileNo"))) {
                JSONObject o = row("Success", "Collections found");
                JSONArray ids = c.getJSONArray("Books");
                o.put("CollectionId", c.getString("CollectionId"));
                o.put("CollectionName", c.getString("CollectionName"));
                o.put("CoverImageUrl", ids.length() > 0 ? cover(store.book(ids.getString(0))) : "");
                o.put("UpdatedDate", c.getString("UpdatedDate"));
                o.put("BookCount", String.valueOf(ids.length()));
                list.add(o);
            }
        }
        return list.isEmpty() ? fail("No collection found") : rows(list);
    }

    private String createCollection(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo")), name = String.valueOf(f.get("CollectionName")).trim();
        if (!store.users.containsKey(mobile)) {
            return fail("Please login to create a collection");
        }
        if (name.isEmpty() || nameTaken(mobile, name)) {
            return fail(name.isEmpty() ? "Please enter a collection name" : "A collection with this name already exists");
        }
        JSONObject c = new JSONObject();
        c.put("CollectionId", store.newId());
        c.put("MobileNo", mobile);
        c.put("CollectionName", name);
        c.put("UpdatedDate", Store.today());
        c.put("Books", new JSONArray());
        store.collections.add(c);
        return success("Collection created successfully");
    }

    private String renameCollection(Map<String, String> f) throws Exception {
        JSONObject c = collection(f);
        String name = String.valueOf(f.get("CollectionName")).trim();
        if (c == null) {
            return fail("Collection not found");
        }
        if (name.isEmpty() || nameTaken(c.getString("MobileNo"), name)) {
            return fail(name.isEmpty() ? "Please enter a collection name" : "A collection with this name already exists");
        }
        c.put("CollectionName", name);
        c.put("UpdatedDate", Store.today());
        return success("Collection renamed successfully");
    }

    private String deleteCollection(Map<String, String> f) throws Exception {
        JSONObject c = collection(f);
        if (c == null) {
            return fail("Collection not found");
        }
        store.collections.remove(c);
        return success("Collection removed successfully");
    }

    private String addBookInCollection(Map<String, String> f) throws Exception {
        JSONObject c = collection(f);
        String bookId = String.valueOf(f.get("BookId"));
        if (c == null || store.book(bookId) == null) {
            return fail("Collection not found");
        }
        JSONArray books = c.getJSONArray("Books");
        for (int i = 0; i < books.length(); i++) {
            if (books.getString(i).equals(bookId)) {
                return fail("This book is already in the collection");
            }
        }
        books.put(bookId);
        c.put("UpdatedDate", Store.today());
        return success("Book added to the collection");
    }

    private String deleteBookInCollection(Map<String, String> f) throws Exception {
        JSONObject c = collection(f);
        if (c == null) {
            return "false";
        }
        JSONArray books = c.getJSONArray("Books"), kept = new JSONArray();
        for (int i = 0; i < books.length(); i++) {
            if (!books.getString(i).equals(f.get("BookId"))) {
                kept.put(books.getString(i));
            }
        }
        c.put("Books", kept);
        return kept.length() < books.length() ? "true" : "false";
    }

    private String collectionBookList(Map<String, String> f) throws Exception {
        JSONObject c = collection(f);
        if (c == null) {
            return fail("Collection not found");
        }
        List<JSONObject> list = new ArrayList<>();
        JSONArray ids = c.getJSONArray("Books");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject book = store.book(ids.getString(i));
            JSONObject o = row("Success", "Books found");
            o.put("BID", book.getString("BookId"));
            o.put("BookName", book.getString("BookName"));
            o.put("CoverImageUrl", cover(book));
            o.put("IsFreeCollection", book.getString("IsFreeCollection"));
            list.add(o);
        }
        return list.isEmpty() ? fail("No books in this collection") : rows(list);
    }

    // ---- subscriptions ----

    private String planList() throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject plan : store.plans) {
            JSONObject o = row("Success", "Plans found");
            o.put("Plan", plan.getString("Plan"));
            o.put("Amount", plan.getString("Amount"));
            o.put("Duration", plan.getString("Duration"));
            o.put("IsCardMember", plan.getString("IsCardMember"));
            o.put("Planid", plan.getInt("PlanId"));
            o.put("PlanName", plan.getString("Plan"));
            o.put("PlanAmt", plan.getString("Amount"));
            o.put("Planvalid", plan.getString("Duration"));
            o.put("PlanCardId", plan.getString("IsCardMember"));
            list.add(o);
        }
        return rows(list);
    }

    /** The plan a member (card or not) pays this amount for, or null. */
    private JSONObject plan(String amount, boolean cardMember) throws Exception {
        for (JSONObject plan : store.plans) {
            if (plan.getString("Amount").equals(amount.trim()) && plan.getString("IsCardMember").equals(cardMember ? "1" : "0")) {
                return plan;
            }
        }
        return null;
    }

    /** A subscription to the plan from today, or from the end of the one that runs now. */
    private JSONObject subscribe(String mobile, JSONObject plan, String orderNo, String mode) throws Exception {
        JSONObject active = store.activeSubscription(mobile);
        java.util.Calendar start = java.util.Calendar.getInstance();
        if (active != null) {
            start.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(active.getString("ExpiryDate")));
            start.add(java.util.Calendar.DATE, 1);
        }
        java.util.Calendar end = (java.util.Calendar) start.clone();
        end.add(java.util.Calendar.MONTH, plan.getInt("Months"));
        JSONObject subscription = new JSONObject();
        subscription.put("MobileNo", mobile);
        subscription.put("PlanTitle", plan.getString("Plan"));
        subscription.put("Rate", plan.getString("Amount"));
        subscription.put("StartDate", Store.format(start.getTime()));
        subscription.put("ExpiryDate", Store.format(end.getTime()));
        subscription.put("OrderNo", orderNo);
        subscription.put("Mode", mode);
        store.subscriptions.add(subscription);
        return subscription;
    }

    /** Pays with a coupon; a card member's coupon is tied to the card number. */
    private String subscriptionOffline(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        if (!store.users.containsKey(mobile)) {
            return fail("Mobile No not Exist");
        }
        JSONObject coupon = Store.find(store.coupons, "CouponNo", String.valueOf(f.get("CouponNo")).trim());
        if (coupon == null) {
            return fail("Coupon not available");
        }
        if (coupon.optBoolean("Used")) {
            return fail("Coupon already used");
        }
        if (coupon.optString("ExpiryDate", "9999-12-31").compareTo(Store.today()) < 0) {
            return fail("Coupon expired");
        }
        if (!coupon.optString("CardNo").equals(String.valueOf(f.get("CardNo")).trim())) {
            return fail("Card number does not match the coupon");
        }
        JSONObject plan = Store.find(store.plans, "PlanId", coupon.getString("PlanId"));
        String orderNo = "OD" + store.newId();
        JSONObject subscription = subscribe(mobile, plan, orderNo, "Coupon");
        coupon.put("Used", true);
        JSONObject o = row("Success", "Your subscription is active till " + subscription.getString("ExpiryDate"));
        o.put("OrderNo", orderNo);
        o.put("ExpiryDate", subscription.getString("ExpiryDate"));
        o.put("Validity", plan.getString("Duration"));
        return rows(o);
    }

    /** Opens an order for the gateway to pay; a card member's card must be one the service holds. */
    private String subscriptionOnline(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo")), card = String.valueOf(f.get("CardNo")).trim();
        if (!store.users.containsKey(mobile)) {
            return fail("Mobile No not Exist");
        }
        if (!card.isEmpty() && Store.find(store.cards, "CardNo", card) == null) {
            return fail("Card number not valid");
        }
        JSONObject plan = plan(String.valueOf(f.get("Amount")), !card.isEmpty());
        if (plan == null) {
            return fail("No plan for this amount");
        }
        JSONObject order = new JSONObject();
        order.put("OrderNo", "OD" + store.newId());
        order.put("MobileNo", mobile);
        order.put("PlanId", plan.getString("PlanId"));
        order.put("Amount", plan.getString("Amount"));
        order.put("GatewayStatus", "Pending");
        store.orders.add(order);
        JSONObject o = row("Success", "Order created, please pay");
        o.put("OrderNo", order.getString("OrderNo"));
        return rows(o);
    }

    /** The app reports the payment; only the gateway's own record of it counts. */
    private String updatePaymentStatus(Map<String, String> f) throws Exception {
        JSONObject order = Store.find(store.orders, "OrderNo", String.valueOf(f.get("OrderNo")));
        if (order == null || !order.getString("MobileNo").equals(f.get("MobileNo"))) {
            return fail("Order not found");
        }
        if (!"Success".equals(order.getString("GatewayStatus"))) {
            order.put("Status", "Failed");
            return fail("Payment not received, the order is cancelled");
        }
        if (!"Paid".equals(order.optString("Status"))) {
            order.put("Status", "Paid");
            subscribe(order.getString("MobileNo"), Store.find(store.plans, "PlanId", order.getString("PlanId")), order.getString("OrderNo"), "Online");
        }
        return success("Payment received, your subscription is active");
    }

    private String subscriptionHistory(Map<String, String> f) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : store.subscriptions) {
            if (s.getString("MobileNo").equals(f.get("MobileNo"))) {
                JSONObject o = row("Success", "Subscriptions found");
                for (String key : new String[]{"PlanTitle", "Rate", "StartDate", "ExpiryDate"}) {
                    o.put(key, s.getString(key));
                }
                list.add(o);
            }
        }
        return list.isEmpty() ? fail("No subscription yet") : rows(list);
    }

    // ---- info ----

    /** All announcements, newest first, or the one with the given id. */
    private String announcements(String id) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : store.announcements) {
            if (id == null || a.getString("AnnouncementId").equals(id)) {
                JSONObject o = row("Success", "Announcements found");
                for (String key : new String[]{"AnnouncementId", "Title", "Description", "PostedDate", "PostedBy"}) {
                    o.put(key, a.getString(key));
                }
                list.add(o);
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.optString("PostedDate").compareTo(a.optString("PostedDate"));
            }
        });
        return list.isEmpty() ? fail(id == null ? "No announcements" : "Announcement not found") : rows(list);
    }

    /** Keeps a form the app sends; every field must be filled and an e-mail must look like one. */
    private String record(List<JSONObject> into, Map<String, String> f, String thanks, String... keys) throws Exception {
        JSONObject o = new JSONObject();
        for (String key : keys) {
            String value = String.valueOf(f.get(key)).trim();
            if (value.isEmpty() || "null".equals(value)) {
                return fail(key + " is required");
            }
            o.put(key, value);
        }
        if (o.has("EmailId") && !o.getString("EmailId").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("Please enter a valid e-mail address");
        }
        o.put("Date", Store.today());
        into.add(o);
        return success(thanks);
    }

    private String aboutUs() throws Exception {
        JSONObject o = row("Success", "About us");
        o.put("AboutUs", store.seed.getString("AboutUs"));
        return rows(o);
    }

    /** Readers who take part, by the pages they have read: books in their reading list and pages reached. */
    private String topReaders() throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject user : store.users.values()) {
            Map<String, JSONObject> reading = store.readingOf(user.getString("MobileNo"));
            if (!"true".equalsIgnoreCase(user.optString("IsEnableTopReader")) || reading.isEmpty()) {
                continue;
            }
            int pages = 0;
            for (JSONObject entry : reading.values()) {
                pages += Math.max(entry.optInt("MostPages"), entry.optInt("CurrentPage"));
            }
            JSONObject o = row("Success", "Top readers");
            o.put("Name", user.getString("Name"));
            o.put("City", user.getString("City"));
            o.put("EmailId", user.getString("EmailId"));
            o.put("ProfileImg", user.optString("Photo"));
            o.put("BookCount", String.valueOf(reading.size()));
            o.put("PageCount", String.valueOf(pages));
            list.add(o);
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.parseInt(b.optString("PageCount")) - Integer.parseInt(a.optString("PageCount"));
            }
        });
        return list.isEmpty() ? fail("No top readers yet") : rows(list);
    }

    // ---- quiz ----

    /** A flag the store holds (seeded from the data file). */
    private String flag(String key) throws Exception {
        JSONObject o = row("Success", "OK");
        o.put(key, store.seed.getString(key));
        return rows(o);
    }

    private String mockQuizRegistration(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("Mobile")).trim(), name = String.valueOf(f.get("FullName")).trim();
        if (mobile.isEmpty() || name.isEmpty()) {
            return fail("Please enter your name and mobile number");
        }
        JSONObject user = Store.find(store.quizUsers, "Mobile", mobile);
        if (user == null) {
            user = new JSONObject();
            store.quizUsers.add(user);
        }
        user.put("Mobile", mobile);
        user.put("FullName", name);
        user.put("PhoneID", String.valueOf(f.get("PhoneID")));
        return success("Registered for the mock quiz");
    }

    private String verifyEnrolmentNo(Map<String, String> f) throws Exception {
        JSONObject enrolment = Store.findTyped(store.enrolments, "EnrolmentNo", String.valueOf(f.get("EnrolmentNo")));
        if (enrolment == null) {
            return fail("Invalid enrolment number");
        }
        JSONObject o = row("Success", "Enrolment number verified");
        o.put("FullName", enrolment.getString("Name"));
        o.put("EnrolmentNo", enrolment.getString("EnrolmentNo"));
        o.put("Photo", "");
        return rows(o);
    }

    private static boolean online(Map<String, String> f) {
        return "true".equalsIgnoreCase(String.valueOf(f.get("IsOnlineExam")));
    }

    private JSONObject quiz(String id) {
        return Store.find(store.quizzes, "QuizId", id);
    }

    private List<JSONObject> attemptsOf(String mobile, String quizId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : store.attempts) {
            if (a.optString("MobileNo").equals(mobile) && a.optString("QuizId").equals(quizId)) {
                list.add(a);
            }
        }
        return list;
    }

    /** The user's attempt: the one named, or the latest with answers for "0". */
    private JSONObject attempt(Map<String, String> f) throws Exception {
        String id = String.valueOf(f.get("AttemptId"));
        String mobile = String.valueOf(f.get("MobileNo"));
        JSONObject found = null;
        for (JSONObject a : attemptsOf(mobile, String.valueOf(f.get("QuizId")))) {
            if (a.getString("AttemptId").equals(id) || ("0".equals(id) && !answersOf(a.getString("AttemptId")).isEmpty())) {
                found = a;
            }
        }
        return found;
    }

    private List<JSONObject> answersOf(String attemptId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : store.answers) {
            if (a.optString("AttemptId").equals(attemptId)) {
                list.add(a);
            }
        }
        return list;
    }

    private JSONObject answer(String attemptId, String questionId) {
        for (JSONObject a : answersOf(attemptId)) {
            if (a.optString("QuestionId").equals(questionId)) {
                return a;
            }
        }
        return null;
    }

    private static boolean answered(JSONObject answer) {
        return answer != null && !answer.optBoolean("IsSkipped");
    }

    /** The text of the answer given: an option's text for a choice, else what was typed. */
    private static String answerText(JSONObject question, JSONObject answer) {
        if (!answered(answer)) {
            return "";
        }
        String given = answer.optString("SubmittedAns");
        if (given.matches("[1-4]") && !"3".equals(question.optString("QuestionType"))) {
            return question.optString("Option" + given);
        }
        return given;
    }

    private static boolean correct(JSONObject question, JSONObject answer) {
        return answered(answer) && answerText(question, answer).trim().equalsIgnoreCase(question.optString("CorrectAns").trim());
    }

    private JSONObject questionOf(JSONObject question) throws Exception {
        JSONObject o = new JSONObject();
        for (String key : new String[]{"QuestionId", "Question", "Option1", "Option2", "Option3", "Option4", "QuestionType"}) {
            o.put(key, question.getString(key));
        }
        return o;
    }

    private static int marks(JSONObject quiz) throws Exception {
        int total = 0;
        JSONArray questions = quiz.getJSONArray("Questions");
        for (int i = 0; i < questions.length(); i++) {
            total += questions.getJSONObject(i).getInt("QuestionMarks");
        }
        return total;
    }

    /** The attempt a user starts a quiz with: the open one, or a new one. */
    private JSONObject openAttempt(String mobile, JSONObject quiz) throws Exception {
        for (JSONObject a : attemptsOf(mobile, quiz.getString("QuizId"))) {
            if (!a.optBoolean("Completed")) {
                return a;
            }
        }
        JSONObject a = new JSONObject();
        a.put("AttemptId", store.newId());
        a.put("QuizId", quiz.getString("QuizId"));
        a.put("MobileNo", mobile);
        a.put("StartDateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date()));
        a.put("Completed", false);
        store.attempts.add(a);
        return a;
    }

    private String quizList(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject quiz : store.quizzes) {
            if (!quiz.getString("IsOnlineExam").equalsIgnoreCase(String.valueOf(online(f)))) {
                continue;
            }
            boolean done = false;
            for (JSONObject a : attemptsOf(mobile, quiz.getString("QuizId"))) {
                done |= a.optBoolean("Completed");
            }
            JSONObject attempt = openAttempt(mobile, quiz);
            JSONObject o = row("Success", "Quizzes found");
            o.put("QuizId", quiz.getString("QuizId"));
            o.put("Title", quiz.getString("Title"));
            o.put("Description", quiz.getString("Description"));
            o.put("AttemptId", attempt.getString("AttemptId"));
            o.put("IsCompleted", online(f) && done ? "1" : "0");
            o.put("TotalMarks", String.valueOf(marks(quiz)));
            o.put("Instructions", quiz.getString("Rules"));
            o.put("TotalQue", String.valueOf(quiz.getJSONArray("Questions").length()));
            o.put("Duration", quiz.getString("Duration"));
            o.put("IsPaused", answersOf(attempt.getString("AttemptId")).isEmpty() ? "0" : "1");
            list.add(o);
        }
        return list.isEmpty() ? fail("No quiz available") : rows(list);
    }

    private String startQuizExam(Map<String, String> f) throws Exception {
        JSONObject quiz = quiz(String.valueOf(f.get("QuizId")));
        if (quiz == null) {
            return fail("Quiz not found");
        }
        JSONObject attempt = openAttempt(String.valueOf(f.get("MobileNo")), quiz);
        attempt.put("DeviceId", String.valueOf(f.get("DeviceId")));
        return success("All the best");
    }

    private static String notAttempted(String message) throws Exception {
        JSONObject o = new JSONObject();
        o.put("IsAttempted", "false");
        o.put("Message", message);
        return o.toString();
    }

    private String quizQuestions(Map<String, String> f) throws Exception {
        JSONObject attempt = attempt(f);
        JSONObject quiz = quiz(String.valueOf(f.get("QuizId")));
        if (attempt == null || quiz == null || attempt.optBoolean("Completed")) {
            return notAttempted("This quiz attempt is not open");
        }
        JSONArray questions = new JSONArray();
        JSONArray all = quiz.getJSONArray("Questions");
        for (int i = 0; i < all.length(); i++) {
            questions.put(questionOf(all.getJSONObject(i)));
        }
        JSONObject o = new JSONObject();
        o.put("IsAttempted", "true");
        o.put("Questions", questions);
        return o.toString();
    }

    /** Records an answer (or a skip) and counts the attempt: answered, skipped, penalty. */
    private String insertAnswer(Map<String, String> f) throws Exception {
        JSONObject attempt = attempt(f);
        JSONObject quiz = quiz(String.valueOf(f.get("QuizId")));
        String questionId = String.valueOf(f.get("QuestionId"));
        JSONObject question = quiz == null ? null : Store.find(Store.toList(quiz.getJSONArray("Questions")), "QuestionId", questionId);
        if (attempt == null || question == null || attempt.optBoolean("Completed")) {
            return notAttempted("This quiz attempt is not open");
        }
        JSONObject answer = answer(attempt.getString("AttemptId"), questionId);
        if (answer == null) {
            answer = new JSONObject();
            answer.put("AttemptId", attempt.getString("AttemptId"));
            answer.put("QuestionId", questionId);
            store.answers.add(answer);
        }
        boolean skipped = "true".equalsIgnoreCase(String.valueOf(f.get("IsSkipped")));
        answer.put("IsSkipped", skipped);
        answer.put("SubmittedAns", skipped ? "" : String.valueOf(f.get("SubmittedAns")));
        int answeredCount = 0, skippedCount = 0, wrong = 0;
        for (JSONObject q : Store.toList(quiz.getJSONArray("Questions"))) {
            JSONObject a = answer(attempt.getString("AttemptId"), q.getString("QuestionId"));
            if (answered(a)) {
                answeredCount++;
                wrong += correct(q, a) ? 0 : 1;
            } else if (a != null) {
                skippedCount++;
            }
        }
        JSONObject o = new JSONObject();
        o.put("IsAttempted", "true");
        o.put("QuestionCount", String.valueOf(quiz.getJSONArray("Questions").length()));
        o.put("AttemptCount", String.valueOf(answeredCount));
        o.put("SkippedCount", String.valueOf(skippedCount));
        o.put("PenaltyPoint", String.valueOf(wrong * quiz.getInt("NegativeMarks")));
        return o.toString();
    }

    /** The first question of the attempt still to answer (skipped or not reached). */
    private String skippedQuestion(Map<String, String> f) throws Exception {
        JSONObject attempt = attempt(f);
        JSONObject quiz = quiz(String.valueOf(f.get("QuizId")));
        if (attempt == null || quiz == null) {
            return notAttempted("This quiz attempt is not open");
        }
        for (JSONObject q : Store.toList(quiz.getJSONArray("Questions"))) {
            if (!answered(answer(attempt.getString("AttemptId"), q.getString("QuestionId")))) {
                JSONObject o = new JSONObject();
                o.put("IsAttempted", "true");
                o.put("Questions", questionOf(q));
                return o.toString();
            }
        }
        attempt.put("Completed", true);
        return notAttempted("All questions are answered");
    }

    /** The score of an attempt, from the answers given; ending here completes the attempt. */
    private JSONObject score(JSONObject quiz, JSONObject attempt) throws Exception {
        int total = 0, answeredCount = 0, correctMarks = 0, wrong = 0;
        for (JSONObject q : Store.toList(quiz.getJSONArray("Questions"))) {
            JSONObject a = answer(attempt.getString("AttemptId"), q.getString("QuestionId"));
            total++;
            if (answered(a)) {
                answeredCount++;
                if (correct(q, a)) {
                    correctMarks += q.getInt("QuestionMarks");
                } else {
                    wrong++;
                }
            }
        }
        int negative = wrong * quiz.getInt("NegativeMarks");
        JSONObject o = row("Success", "Result");
        o.put("TotalQue", String.valueOf(total));
        o.put("AttemptedQue", String.valueOf(answeredCount));
        o.put("SkippedQue", String.valueOf(total - answeredCount));
        o.put("TotalMarks", String.valueOf(marks(quiz)));
        o.put("CorrectMarks", String.valueOf(correctMarks));
        o.put("NegativeMarks", String.valueOf(negative));
        o.put("ObtainedMarks", String.valueOf(correctMarks - negative));
        o.put("IsDetailResult", "true");
        o.put("ResultRemark", 2 * (correctMarks - negative) >= marks(quiz) ? "Well done!" : "Keep practising!");
        return o;
    }

    private String resultSummary(Map<String, String> f) throws Exception {
        JSONObject attempt = attempt(f);
        JSONObject quiz = quiz(String.valueOf(f.get("QuizId")));
        if (attempt == null || quiz == null) {
            return fail("No result for this quiz yet");
        }
        attempt.put("Completed", true);
        return rows(score(quiz, attempt));
    }

    private String attemptList(Map<String, String> f) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : attemptsOf(String.valueOf(f.get("MobileNo")), String.valueOf(f.get("QuizId")))) {
            if (!answersOf(a.getString("AttemptId")).isEmpty()) {
                JSONObject o = row("Success", "Attempts found");
                o.put("AttemptId", a.getString("AttemptId"));
                o.put("StartDateTime", a.getString("StartDateTime"));
                list.add(o);
            }
        }
        return list.isEmpty() ? fail("No attempts yet") : rows(list);
    }

    private String resultDetail(Map<String, String> f) throws Exception {
        JSONObject attempt = attempt(f);
        JSONObject quiz = quiz(String.valueOf(f.get("QuizId")));
        if (attempt == null || quiz == null) {
            return fail("No result for this quiz yet");
        }
        JSONObject score = score(quiz, attempt);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject q : Store.toList(quiz.getJSONArray("Questions"))) {
            JSONObject a = answer(attempt.getString("AttemptId"), q.getString("QuestionId"));
            JSONObject o = row("Success", "Result");
            o.put("AttemptId", attempt.getString("AttemptId"));
            for (String key : new String[]{"QuestionId", "Question", "Option1", "Option2", "Option3", "Option4", "CorrectAns", "QuestionMarks", "QuestionType"}) {
                o.put(key, q.getString(key));
            }
            o.put("ObtainedMarks", correct(q, a) ? q.getString("QuestionMarks") : answered(a) ? String.valueOf(-quiz.getInt("NegativeMarks")) : "0");
            o.put("SubmittedAns", answerText(q, a));
            o.put("IsSkipped", answered(a) ? "0" : "1");
            o.put("IsImage", "0");
            o.put("TotalObtainedMarks", score.getString("ObtainedMarks"));
            o.put("TotalQuizMarks", score.getString("TotalMarks"));
            list.add(o);
        }
        return rows(list);
    }

    private String earlierQuizzes(Map<String, String> f) throws Exception {
        String mobile = String.valueOf(f.get("MobileNo"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject quiz : store.quizzes) {
            if (!quiz.getString("IsOnlineExam").equalsIgnoreCase(String.valueOf(online(f)))) {
                continue;
            }
            int attempts = 0, full = 0, min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
            JSONObject last = null;
            for (JSONObject a : attemptsOf(mobile, quiz.getString("QuizId"))) {
                if (answersOf(a.getString("AttemptId")).isEmpty()) {
                    continue;
                }
                JSONObject score = score(quiz, a);
                attempts++;
                full += score.getString("SkippedQue").equals("0") ? 1 : 0;
                min = Math.min(min, score.getInt("ObtainedMarks"));
                max = Math.max(max, score.getInt("ObtainedMarks"));
                last = a;
            }
            if (last == null) {
                continue;
            }
            JSONObject score = score(quiz, last);
            JSONObject o = row("Success", "Earlier quizzes");
            o.put("QuizId", quiz.getString("QuizId"));
            o.put("Title", quiz.getString("Title"));
            o.put("Description", quiz.getString("Description"));
            o.put("Duration", quiz.getString("Duration"));
            o.put("TotalQue", score.getString("TotalQue"));
            o.put("TotalMarks", score.getString("TotalMarks"));
            o.put("IsDetailResult", "true");
            o.put("IsSummaryResult", "1");
            o.put("TotalAttempts", String.valueOf(attempts));
            o.put("FullAttempt", String.valueOf(full));
            o.put("PartialAttempt", String.valueOf(attempts - full));
            o.put("MinObtainedMarks", String.valueOf(min));
            o.put("MaxObtainedMarks", String.valueOf(max));
            o.put("LastAttemptDate", last.getString("StartDateTime"));
            o.put("AttemptedQue", score.getString("AttemptedQue"));
            o.put("SkippedQue", score.getString("SkippedQue"));
            list.add(o);
        }
        return list.isEmpty() ? fail("No earlier quiz yet") : rows(list);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
