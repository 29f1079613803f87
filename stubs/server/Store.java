// A stand-in of the app's web service (see StubServer): its in-memory state, the seed tables
// (lookup lists, static page texts, one job advert, one advertisement, one poll) and the JSON
// shapes that the app's models read, built from that state.
package server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {

    // ---- seed tables: {id, parent id, name}; only what nothing in the app can create ----
    static final String[][] COUNTRIES = {{"1", "", "India"}, {"2", "", "United States"}, {"3", "", "Greece"}};
    static final String[][] STATES = {{"1", "1", "Maharashtra"}, {"2", "1", "Karnataka"}, {"3", "2", "California"},
            {"4", "2", "New York"}, {"5", "3", "Attica"}, {"6", "3", "Central Macedonia"}};
    static final String[][] CITIES = {{"1", "1", "Mumbai"}, {"2", "1", "Pune"}, {"3", "2", "Bengaluru"},
            {"4", "2", "Mysuru"}, {"5", "3", "Los Angeles"}, {"6", "3", "San Francisco"}, {"7", "4", "New York City"},
            {"8", "4", "Buffalo"}, {"9", "5", "Athens"}, {"10", "5", "Piraeus"}, {"11", "6", "Thessaloniki"}};
    static final String[][] DEGREES = {{"1", "MBBS"}, {"2", "MD"}, {"3", "MS"}, {"4", "BDS"}, {"5", "B.Pharm"},
            {"6", "B.Sc Nursing"}, {"7", "PhD"}};
    static final String[][] COMPANIES = {{"1", "City General Hospital"}, {"2", "Lakeside Clinic"},
            {"3", "Northside Medical Laboratory"}, {"4", "Greenway Pharmacy"}};
    static final String[][] CATEGORIES = {{"1", "Hospital"}, {"2", "Clinic"}, {"3", "Pharmacy"},
            {"4", "Laboratory"}, {"5", "Medical Supplies"}, {"6", "Medical Education"}};
    static final String[][] MEDICAL_TYPES = {{"1", "Doctor"}, {"2", "Nurse"}, {"3", "Dentist"}, {"4", "Pharmacist"},
            {"5", "Physiotherapist"}, {"6", "Lab Technician"}, {"7", "Medical Student"}};
    static final String ABOUT = "About us: placeholder text of the stand-in web service.";
    static final String TERMS = "Terms and conditions: placeholder text of the stand-in web service.";
    static final String PRIVACY = "Privacy policy: placeholder text of the stand-in web service.";

    // ---- entities ----
    static class User {
        String key, userid, fname = "", lname = "", email = "", password = "", birthday = "", gender = "";
        boolean verified; String otp; int stepDone = -1; // index into STEPS of the furthest step done
        Set<String> fcm = new LinkedHashSet<>();
        String photo, cover, country = "", state = "", city = "", website = "", about = "", join;
        List<String> medTypes = new ArrayList<>();
        String mobile = "", mobileStatus = "0", mobileOtp;
        String name() { return (fname + " " + lname).trim(); }
    }
    static class Business {
        String key, owner, name = "", category = "", date = "", country = "", state = "", city = "",
                address = "", website = "", description = "", photo, cover, join;
        Set<String> followers = new LinkedHashSet<>();
    }
    static class Comment { String id, actor, text; long created; }
    static class Post {
        String id, author, postType = "1", text = "", image, youtube = "";
        long created;
        Set<String> likes = new LinkedHashSet<>(), shares = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
        String advId = "", advTitle = "", advText = "", advImage, link = ""; // ads (2) and jobs (3)
    }
    static class Note { String to, type, postId, actor; long created; boolean seen; }
    static class Job { String id, title, contain, company, designation, requirements, location, description, link;
        Set<String> applicants = new LinkedHashSet<>(); }
    static class Poll { String id, title; String[][] options; Map<String, String> votes = new HashMap<>(); }
    /** Education, professional background and private practice rows: an owner and named fields. */
    static class Rec { String id, owner; Map<String, String> f = new LinkedHashMap<>(); }

    static final String[] STEPS = {"medical_professional_type_user", "education", "professional_background",
            "important_data", "about_me", "upload_image"};

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Business> businesses = new LinkedHashMap<>();
    final List<Post> posts = new ArrayList<>(); // oldest first; lists are served newest first
    final List<Note> notes = new ArrayList<>();
    final Set<String> friends = new HashSet<>(), requests = new LinkedHashSet<>(), blocks = new HashSet<>(); // "a>b"
    final Map<String, Rec> education = new LinkedHashMap<>(), work = new LinkedHashMap<>(), practice = new LinkedHashMap<>();
    final Map<String, Job> jobs = new LinkedHashMap<>();
    final Map<String, Poll> polls = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    Store() {
        Job job = new Job();
        job.id = id(); job.title = "Staff Nurse"; job.contain = "City General Hospital is hiring a staff nurse for its day ward.";
        job.company = "City General Hospital"; job.designation = "Staff Nurse";
        job.requirements = "B.Sc Nursing, two years of ward experience"; job.location = "Mumbai";
        job.description = "Seed job advert of the stand-in web service."; job.link = "https://www.example.org/jobs/1";
        jobs.put(job.id, job);
        Post ad = new Post();
        ad.id = id(); ad.author = ""; ad.postType = "2"; ad.created = System.currentTimeMillis() - 60000;
        ad.advTitle = "Medical conference"; ad.advText = "Seed advertisement of the stand-in web service.";
        ad.link = "https://www.example.org/conference";
        posts.add(ad);
        Post jp = new Post();
        jp.id = id(); jp.author = ""; jp.postType = "3"; jp.created = ad.created; jp.advId = job.id;
        jp.advTitle = job.title; jp.advText = job.contain;
        posts.add(jp);
        Poll poll = new Poll();
        poll.id = id(); poll.title = "Which topic should the next webinar cover?";
        poll.options = new String[][]{{"1", "Cardiology"}, {"2", "Pediatrics"}, {"3", "Nutrition"}};
        polls.put(poll.id, poll);
    }

    String id() { return String.valueOf(nextId++); }
    String key() { return String.format("%016x%08x", random.nextLong(), random.nextInt()); }
    String otp() { return String.format("%06d", random.nextInt(1000000)); }
    static String date(long t) { return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(t)); }

    static String name(String[][] table, String id) {
        for (String[] r : table) if (r[0].equals(id)) return r[r.length - 1];
        return "";
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    // ---- relations between users ----
    static String pair(String a, String b) { return a + ">" + b; }
    boolean isFriend(String a, String b) { return friends.contains(pair(a, b)); }
    boolean blockedEither(String a, String b) { return blocks.contains(pair(a, b)) || blocks.contains(pair(b, a)); }
    List<String> friendsOf(String a) {
        List<String> r = new ArrayList<>();
        for (String k : users.keySet()) if (isFriend(a, k)) r.add(k);
        return r;
    }
    int mutual(String a, String b) {
        int n = 0;
        for (String k : friendsOf(a)) if (isFriend(b, k)) n++;
        return n;
    }
    /** Relationship code of other relative to viewer: 0 none, 1 friends, 2 request sent, 3 request received, 4 self, 5 blocked. */
    String status(String viewer, String other) {
        if (viewer.equals(other)) return "4";
        if (blocks.contains(pair(viewer, other))) return "5";
        if (isFriend(viewer, other)) return "1";
        if (requests.contains(pair(viewer, other))) return "2";
        if (requests.contains(pair(other, viewer))) return "3";
        return "0";
    }
    void unlink(String a, String b) {
        friends.remove(pair(a, b)); friends.remove(pair(b, a));
        requests.remove(pair(a, b)); requests.remove(pair(b, a));
    }

    void notify(String to, String type, String postId, String actor) {
        if (to == null || to.isEmpty() || to.equals(actor)) return;
        Note n = new Note();
        n.to = to; n.type = type; n.postId = postId; n.actor = actor; n.created = System.currentTimeMillis();
        notes.add(n);
    }

    Post post(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        return null;
    }

    static final Pattern YOUTUBE = Pattern.compile("(?:youtube\\.com/(?:watch\\?v=|embed/)|youtu\\.be/)([A-Za-z0-9_-]{11})");
    static String youtubeIds(String text) {
        List<String> ids = new ArrayList<>();
        Matcher m = YOUTUBE.matcher(text);
        while (m.find()) ids.add(m.group(1));
        return String.join(",", ids);
    }

    // ---- display helpers for an actor key (user or business) ----
    String actorName(String k) {
        if (users.containsKey(k)) return users.get(k).name();
        if (businesses.containsKey(k)) return businesses.get(k).name;
        return "";
    }
    String actorPhoto(String k) {
        if (users.containsKey(k)) return users.get(k).photo;
        if (businesses.containsKey(k)) return businesses.get(k).photo;
        return null;
    }
    String role(String k) { return businesses.containsKey(k) ? "2" : "1"; }
    /** Short display label: the user's medical-professional types, or a business's category. */
    String tag(String k) {
        if (businesses.containsKey(k)) return name(CATEGORIES, businesses.get(k).category);
        User u = users.get(k);
        if (u == null) return "";
        List<String> names = new ArrayList<>();
        for (String t : u.medTypes) names.add(name(MEDICAL_TYPES, t));
        return String.join(", ", names);
    }

    // ---- JSON shapes (LinkedHashMaps serialized by Gson) ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    Map<String, Object> media(Post p) {
        List<Object> videos = new ArrayList<>();
        if (!p.youtube.isEmpty())
            for (String y : p.youtube.split(","))
                videos.add(m("video_formate", "youtube", "video_url", "https://youtube.com/embed/" + y, "vpost_id", p.id));
        return m("conatin", m("conatin", p.text, "youtube", p.youtube), "image", m("image", p.image),
                "video", videos, "url", new ArrayList<>());
    }

    /** app.model.Post (user-side lists), like relative to viewer. */
    Map<String, Object> postJson(Post p, String viewer) {
        Job job = jobs.get(p.advId);
        Map<String, Object> r = m("post_id", p.id, "post_type", p.postType,
                "like", p.likes.contains(viewer) ? "1" : "0", "liked_count", String.valueOf(p.likes.size()),
                "commented_count", String.valueOf(p.comments.size()), "shared_count", String.valueOf(p.shares.size()),
                "posted", m("send_access_key", p.author, "user_name", actorName(p.author),
                        "user_photo", actorPhoto(p.author), "created", date(p.created), "role", role(p.author), "roles", ""),
                "media", media(p), "adv_id", p.advId,
                "applying", job != null && job.applicants.contains(viewer) ? "1" : "0",
                "advertiment_title", p.advTitle, "advertiment_containt", p.advText,
                "advertiment_image", p.advImage, "link", p.link);
        return r;
    }

    /** app.business.model.PostItem (business lists): posted carries bus_access_key, no post_type. */
    Map<String, Object> postItemJson(Post p, String viewer) {
        return m("post_id", p.id, "like", p.likes.contains(viewer) ? "1" : "0",
                "liked_count", String.valueOf(p.likes.size()),
                "commented_count", String.valueOf(p.comments.size()), "shared_count", String.valueOf(p.shares.size()),
                "posted", m("bus_access_key", p.author, "user_name", actorName(p.author),
                        "user_photo", actorPhoto(p.author), "created", date(p.created)),
                "media", media(p));
    }

    Map<String, Object> member(String k) {
        return m("send_access_key", k, "user_name", actorName(k), "user_photo", actorPhoto(k), "user_tag", tag(k), "role", role(k));
    }

    Map<String, Object> commentJson(Comment c) {
        return m("comment_id", c.id, "comment", c.text, "created", date(c.created), "send_access_key", c.actor,
                "user_name", actorName(c.actor), "user_photo", actorPhoto(c.actor), "user_tag", tag(c.actor), "role", role(c.actor));
    }

    Map<String, Object> friendJson(String viewer, String k) {
        return m("send_access_key", k, "name", actorName(k), "profile_photo", actorPhoto(k), "mutual_friend", String.valueOf(mutual(viewer, k)));
    }

    /** UserCard / FriendItem: status is the relationship code of k relative to viewer. */
    Map<String, Object> cardJson(String viewer, String k) {
        return m("send_access_key", k, "name", actorName(k), "profile_photo", actorPhoto(k), "status", status(viewer, k), "user_tag", tag(k));
    }

    Map<String, Object> noteJson(Note n) {
        return m("notifactoin_type", n.type, "post_id", n.postId == null ? "" : n.postId, "send_access_key", n.actor,
                "user_name", actorName(n.actor), "user_photo", actorPhoto(n.actor), "created", date(n.created));
    }

    Map<String, Object> profileJson(User u) {
        String occupation = tag(u.key);
        if (occupation.isEmpty())
            for (Rec r : work.values()) if (r.owner.equals(u.key)) occupation = r.f.get("designation");
        return m("userid", u.userid, "first_name", u.fname, "last_name", u.lname, "email", u.email, "gender", u.gender,
                "birthday", u.birthday, "country", name(COUNTRIES, u.country), "state", name(STATES, u.state),
                "city", name(CITIES, u.city), "website", u.website, "about_me", u.about, "occupation", occupation,
                "image", u.photo, "cover", u.cover, "join_date", u.join, "contact_number", u.mobile,
                "contact_tag", u.mobileStatus);
    }

    /** BusinessDetail / BusinessProfile fields; status = follow code relative to user key viewer. */
    Map<String, Object> businessJson(Business b, String viewer) {
        String follow = b.owner.equals(viewer) ? "2" : b.followers.contains(viewer) ? "1" : "0";
        return m("busi_access_key", b.key, "business_name", b.name, "category", name(CATEGORIES, b.category),
                "image", b.photo, "cover", b.cover, "startdate", b.date, "join_date", b.join,
                "country", name(COUNTRIES, b.country), "state", name(STATES, b.state), "city", name(CITIES, b.city),
                "address", b.address, "website", b.website, "description", b.description, "status", follow);
    }

    Map<String, Object> pollJson(Poll p) {
        List<Object> opts = new ArrayList<>();
        for (String[] o : p.options) {
            int n = 0;
            for (String v : p.votes.values()) if (v.equals(o[0])) n++;
            opts.add(m("poll_opt", o[0], "option", o[1],
                    "per", String.valueOf(p.votes.isEmpty() ? 0 : Math.round(n * 100f / p.votes.size()))));
        }
        return m("poll_id", p.id, "title", p.title, "status", "1", "data", opts);
    }
}
