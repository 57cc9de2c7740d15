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
        for (String key : new String[]{"RegId", "Name", "City", "MobileNo", "EmailId", "Photo"}) {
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
