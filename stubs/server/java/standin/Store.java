/*
 * Part of the web-service stand-in (see WebService): everything the service knows. The
 * catalogue (books, authors, categories, languages, announcements, plans, quizzes, slides,
 * dictionary) comes from the seed data file; users, devices, OTPs, reading, collections,
 * reviews, subscriptions, quiz attempts and the rest are added as the app calls the service.
 * The seed holds no subscription, coupon or card that pays.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Store {

    public static final String SEED = "stubs/server/seed.json";

    public final JSONObject seed;
    public final List<JSONObject> books, authors, categories, announcements, plans, quizzes, slider, dictionary, enrolments;
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, String> otps = new HashMap<>();
    public final Map<String, Map<String, JSONObject>> reading = new HashMap<>();
    public final Map<String, byte[]> photos = new HashMap<>();
    /** Texts sent to mobiles (OTPs, passwords), the newest last: a run reads them as a user reads an SMS. */
    public final List<JSONObject> sms = new ArrayList<>();
    public final List<JSONObject> devices = new ArrayList<>();
    public final List<JSONObject> subscriptions = new ArrayList<>();
    public final List<JSONObject> coupons = new ArrayList<>();
    public final List<JSONObject> cards = new ArrayList<>();
    public final List<JSONObject> orders = new ArrayList<>();
    public final List<JSONObject> collections = new ArrayList<>();
    public final List<JSONObject> reviews = new ArrayList<>();
    public final List<JSONObject> enquiries = new ArrayList<>();
    public final List<JSONObject> contributions = new ArrayList<>();
    public final List<JSONObject> articles = new ArrayList<>();
    public final List<JSONObject> quizUsers = new ArrayList<>();
    public final List<JSONObject> attempts = new ArrayList<>();
    public final List<JSONObject> answers = new ArrayList<>();
    private int nextId = 100;

    public Store() throws Exception {
        seed = new JSONObject(new String(Files.readAllBytes(new File(SEED).toPath()), "UTF-8"));
        books = list("Books");
        authors = list("Authors");
        categories = list("Categories");
        announcements = list("Announcements");
        plans = list("Plans");
        quizzes = list("Quizzes");
        slider = list("Slider");
        dictionary = list("Dictionary");
        enrolments = list("EnrolmentNumbers");
    }

    private List<JSONObject> list(String key) throws Exception {
        return toList(seed.getJSONArray(key));
    }

    static List<JSONObject> toList(JSONArray array) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    void sms(String mobile, String text) throws Exception {
        JSONObject o = new JSONObject();
        o.put("MobileNo", mobile);
        o.put("Text", text);
        sms.add(o);
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) {
            if (o.optString(key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** As find, ignoring case and the value's surrounding spaces (words and numbers a user types). */
    public static JSONObject findTyped(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) {
            if (o.optString(key).equalsIgnoreCase(value.trim())) {
                return o;
            }
        }
        return null;
    }

    public JSONObject book(String id) {
        return find(books, "BookId", id);
    }

    JSONObject userById(String regId) {
        for (JSONObject user : users.values()) {
            if (user.optString("RegId").equals(regId)) {
                return user;
            }
        }
        return null;
    }

    public Map<String, JSONObject> readingOf(String mobile) {
        Map<String, JSONObject> books = reading.get(mobile);
        if (books == null) {
            books = new LinkedHashMap<>();
            reading.put(mobile, books);
        }
        return books;
    }

    /** The user's subscription that runs today, or null. */
    public JSONObject activeSubscription(String mobile) {
        String today = today();
        JSONObject active = null;
        for (JSONObject s : subscriptions) {
            if (s.optString("MobileNo").equals(mobile) && s.optString("StartDate").compareTo(today) <= 0
                    && s.optString("ExpiryDate").compareTo(today) >= 0) {
                active = s;
            }
        }
        return active;
    }

    /** Mean of the book's reviews, or its seed rating when it has none. */
    double rating(JSONObject book) {
        double sum = 0;
        int count = 0;
        for (JSONObject r : reviews) {
            if (r.optString("BookId").equals(book.optString("BookId"))) {
                sum += r.optDouble("Rating", 0);
                count++;
            }
        }
        return count == 0 ? book.optDouble("Rating", 0) : sum / count;
    }

    int reviewCount(String bookId) {
        int count = 0;
        for (JSONObject r : reviews) {
            if (r.optString("BookId").equals(bookId)) {
                count++;
            }
        }
        return count;
    }

    static String today() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** The date the given number of months after today. */
    static String monthsFromToday(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return format(calendar.getTime());
    }
}
