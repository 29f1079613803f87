// A stand-in of the app's web service (see StubServer): the user-side endpoints other than posts --
// session and onboarding, profile details, lookups and static pages, friends, search,
// notifications and counts, job adverts, polls.
package server;

import server.Store.*;

import java.util.*;

import static server.StubServer.*;
import static server.Store.m;

final class UserApi {
    private UserApi() {}

    static Map<String, Object> badKey() { return fail("Invalid access key"); }

    static void register(Map<String, Endpoint> routes, Store s, StubServer server) {

        // ---- session and onboarding ----
        routes.put("login.php", r -> {
            User u = s.userByEmail(r.s("email"));
            if (u == null || r.s("email").isEmpty() || !u.password.equals(r.s("password")))
                return fail("Invalid email or password");
            return login(s, u, "Login successful");
        });
        routes.put("register.php", r -> {
            if (r.s("email").trim().isEmpty() || r.s("password").isEmpty()) return fail("Email and password are required");
            if (s.userByEmail(r.s("email").trim()) != null) return fail("Email already exists");
            User u = new User();
            u.key = s.key(); u.userid = s.id(); u.fname = r.s("fname"); u.lname = r.s("lname");
            u.email = r.s("email").trim(); u.password = r.s("password"); u.birthday = r.s("birthday");
            u.gender = r.s("gender"); u.join = Store.date(System.currentTimeMillis()).substring(0, 10);
            u.otp = s.otp();
            s.users.put(u.key, u);
            server.sendSecret(u.email, "OTP", u.otp);
            return login(s, u, "Registered, OTP sent to your email");
        });
        routes.put("otp.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            if (u.otp == null || !u.otp.equals(r.s("otp").trim())) return fail("Invalid OTP");
            u.verified = true; u.otp = null;
            return login(s, u, "OTP verified");
        });
        routes.put("otp_resend.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            u.otp = s.otp();
            server.sendSecret(u.email, "OTP", u.otp);
            return ok("OTP sent to your email");
        });
        routes.put("forgot_password.php", r -> {
            User u = s.userByEmail(r.s("email").trim());
            if (u == null) return fail("Email not found");
            u.password = s.key().substring(0, 8);
            server.sendSecret(u.email, "password", u.password);
            return ok("New password sent to your email");
        });
        routes.put("change_password.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            if (!u.password.equals(r.s("old_password"))) return fail("Old password is incorrect");
            if (r.s("new_password").isEmpty()) return fail("New password is required");
            u.password = r.s("new_password");
            return ok("Password changed");
        });
        routes.put("logout.php", r -> { // the access_key is the user's id: it stays valid
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            u.fcm.remove(r.s("fcm_notication_token"));
            return ok("Logged out");
        });
        routes.put("fcm_notication_token.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            if (!r.s("fcm_notication_token").isEmpty()) u.fcm.add(r.s("fcm_notication_token"));
            return ok("Token saved");
        });
        routes.put("step_wizard.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            return ok("Page tag", "page_tag", pageTag(u));
        });
        routes.put("counts.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            int requests = 0, unseen = 0;
            for (String q : s.requests) if (q.endsWith(">" + u.key)) requests++;
            for (Note n : s.notes) if (n.to.equals(u.key) && !n.seen) unseen++;
            return ok("Counts", "fnd_req_count", String.valueOf(requests), "noti_count", String.valueOf(unseen), "msg", "0");
        });

        // ---- profile details ----
        // ApiService's comment says send_access_key is the user whose
        // information is fetched; every caller puts that user in access_key (the viewer in
        // send_access_key), so this follows the callers.
        routes.put("personal_information.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            return ok("Personal information", "data", List.of(s.profileJson(u)));
        });
        routes.put("personal_information_edit.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            u.fname = r.s("first_name"); u.lname = r.s("last_name"); u.birthday = r.s("birthday");
            u.country = r.s("country"); u.state = r.s("state"); u.city = r.s("city");
            u.about = r.s("about_me"); u.website = r.s("website");
            return ok("Profile updated", "data", List.of(s.profileJson(u)));
        });
        routes.put("about_me.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            done(u, 4);
            if (r.s("tag").equals("skip")) return ok("skipped");
            u.country = r.s("country"); u.state = r.s("state"); u.city = r.s("city");
            u.website = r.s("website"); u.about = r.s("about_me");
            return ok("About me saved");
        });
        routes.put("profile_photo_uplaod.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            done(u, 5);
            if (r.s("tag").equals("skip")) return ok("skipped");
            String url = r.image("upload");
            if (url != null) u.photo = url;
            return ok("Profile photo uploaded");
        });
        routes.put("profile_cover_photo_upload.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            String url = r.image("upload");
            if (url != null) u.cover = url;
            return ok("Cover photo uploaded");
        });

        // Education, professional background and private practice: the same record handling.
        // The list endpoints show the records of the access_key user (the viewed profile).
        records(routes, s, s.education, 1, "education", "education_id", "Education",
                new String[]{"college", "degree", "from_year", "to_year", "location"},
                "education_list.php", "education.php", "education_edit.php", "education_delete.php");
        records(routes, s, s.work, 2, "professional background", "pro_back_id", "Professional background",
                new String[]{"designation", "company", "from_year", "to_year", "location", "description"},
                "profession_background_list.php", "professional_background.php",
                "profession_background_edit.php", "profession_background_delete.php");
        records(routes, s, s.practice, 3, "private practice", "pri_pra_id", "Private practice",
                new String[]{"clinic", "country", "state", "city", "address", "website", "description"},
                "private_practice_details_list.php", "private_practice_details.php",
                "private_practice_details_edit.php", "private_practice_details_delete.php");

        routes.put("contact_number_list.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            return ok("Contact number", "data", List.of(m("mobile", u.mobile, "status", u.mobileStatus)));
        });
        routes.put("contact_number.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            if (r.s("tag").equals("resend")) {
                if (u.mobile.isEmpty()) return fail("No contact number");
            } else {
                if (r.s("contact_number").trim().isEmpty()) return fail("Contact number is required");
                u.mobile = r.s("contact_number").trim(); u.mobileStatus = "2";
            }
            u.mobileOtp = s.otp();
            server.sendSecret(u.mobile, "OTP", u.mobileOtp);
            return ok("OTP sent to your number");
        });
        routes.put("contact_number_otp_verify.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            if (u.mobileOtp == null || !u.mobile.equals(r.s("mobile").trim()) || !u.mobileOtp.equals(r.s("otp").trim()))
                return fail("Invalid OTP");
            u.mobileStatus = "1"; u.mobileOtp = null;
            return ok("Contact number verified");
        });
        routes.put("contact_number_delete.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            if (u.mobile.isEmpty() || !u.mobile.equals(r.s("contact_number").trim())) return fail("Contact number not found");
            u.mobile = ""; u.mobileStatus = "0"; u.mobileOtp = null;
            return ok("Contact number deleted");
        });
        routes.put("type_of_medical_professional_list.php", r -> ok("Medical professional types", "data", medTypes(Arrays.asList(ids(Store.MEDICAL_TYPES)))));
        routes.put("type_of_medical_professional_user_list.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            return ok(u.medTypes.isEmpty() ? "No data found" : "Medical professional types", "data", medTypes(u.medTypes));
        });
        routes.put("type_of_medical_professional.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            List<String> chosen = new ArrayList<>();
            for (String id : r.s("check_list").split(","))
                if (!Store.name(Store.MEDICAL_TYPES, id.trim()).isEmpty() && !chosen.contains(id.trim())) chosen.add(id.trim());
            if (chosen.isEmpty()) return fail("Select at least one type");
            u.medTypes = chosen;
            done(u, 0);
            return ok("Medical professional types saved");
        });

        // ---- lookups and static pages (a placeholder row "select" first: spinners skip index 0, and
        // PrivatePracticeAddActivity and BusinessDetailsActivity test for exactly that text) ----
        routes.put("country.php", r -> ok("Countries", "data", lookup(Store.COUNTRIES, null, "country", "select")));
        routes.put("states.php", r -> ok("States", "data", lookup(Store.STATES, r.s("country_id"), "state", "select")));
        routes.put("city.php", r -> ok("Cities", "data", lookup(Store.CITIES, r.s("state_id"), "city", "select")));
        routes.put("business/category.php", r -> ok("Categories", "data", lookup(Store.CATEGORIES, null, "category", "select")));
        routes.put("education_degree_list.php", r -> {
            List<Object> data = new ArrayList<>();
            for (String[] d : Store.DEGREES) data.add(m("grad_id", d[0], "degree", d[1]));
            return ok("Degrees", "data", data);
        });
        routes.put("professional_background_company_list.php", r -> {
            List<Object> data = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (String[] c : Store.COMPANIES) { data.add(m("id_id", c[0], "company", c[1], "image", null)); seen.add(c[1].toLowerCase()); }
            for (Business b : s.businesses.values())
                if (seen.add(b.name.toLowerCase())) data.add(m("id_id", "b" + b.key, "company", b.name, "image", b.photo));
            for (Rec w : s.work.values())
                if (seen.add(w.f.get("company").toLowerCase())) data.add(m("id_id", "w" + w.id, "company", w.f.get("company"), "image", null));
            return ok("Companies", "data", data);
        });
        routes.put("about_us.php", r -> ok("About us", "data", Store.ABOUT));
        routes.put("term_condition.php", r -> ok("Terms and conditions", "data", Store.TERMS));
        routes.put("privacy_policy.php", r -> ok("Privacy policy", "data", Store.PRIVACY));

        // ---- friends (send_access_key = the other user) ----
        routes.put("friend_request_send.php", r -> {
            User u = s.users.get(r.s("access_key")), o = s.users.get(r.s("send_access_key"));
            if (u == null || o == null) return badKey();
            if (u == o) return fail("You cannot send a request to yourself");
            if (s.isFriend(u.key, o.key)) return fail("You are already friends");
            if (s.blockedEither(u.key, o.key)) return fail("User is blocked");
            if (s.requests.contains(Store.pair(o.key, u.key))) return accept(s, u, o);
            s.requests.add(Store.pair(u.key, o.key));
            return ok("Friend request sent");
        });
        routes.put("friend_request_confirm.php", r -> {
            User u = s.users.get(r.s("access_key")), o = s.users.get(r.s("send_access_key"));
            if (u == null || o == null) return badKey();
            if (!s.requests.contains(Store.pair(o.key, u.key))) return fail("No friend request from this user");
            return accept(s, u, o);
        });
        routes.put("friend_request_remove.php", r -> { // cancel, reject, unfriend and unblock
            User u = s.users.get(r.s("access_key")), o = s.users.get(r.s("send_access_key"));
            if (u == null || o == null) return badKey();
            s.unlink(u.key, o.key);
            s.blocks.remove(Store.pair(u.key, o.key));
            return ok("Removed");
        });
        routes.put("friend_block.php", r -> {
            User u = s.users.get(r.s("access_key")), o = s.users.get(r.s("send_access_key"));
            if (u == null || o == null) return badKey();
            if (u == o) return fail("You cannot block yourself");
            s.unlink(u.key, o.key);
            s.blocks.add(Store.pair(u.key, o.key));
            return ok("User blocked");
        });
        routes.put("friend_status.php", r -> {
            User u = s.users.get(r.s("access_key")), o = s.users.get(r.s("send_access_key"));
            if (u == null || o == null) return badKey();
            return ok("Status", "status", s.status(u.key, o.key));
        });
        // ApiService's comment says user_access_key is whose friends are
        // listed; the caller (FriendListFragment) sends that user in access_key and the viewer in
        // user_access_key, so this follows the caller. Row status is relative to the viewer.
        routes.put("friend_list.php", r -> {
            User owner = s.users.get(r.s("access_key"));
            if (owner == null) return badKey();
            String viewer = s.users.containsKey(r.s("user_access_key")) ? r.s("user_access_key") : owner.key;
            List<Object> data = new ArrayList<>();
            for (String k : s.friendsOf(owner.key)) data.add(s.cardJson(viewer, k));
            return ok(data.isEmpty() ? "No friends found" : "Friends", "data", data,
                    "total", String.valueOf(data.size()), "user_name", owner.name());
        });
        routes.put("friend_blocked_list.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            List<Object> data = new ArrayList<>();
            for (String k : s.users.keySet())
                if (s.blocks.contains(Store.pair(u.key, k)))
                    data.add(m("send_access_key", k, "name", s.actorName(k), "profile_photo", s.actorPhoto(k), "user_tag", s.tag(k)));
            return ok(data.isEmpty() ? "No data found" : "Blocked users", "data", data, "total", data.size());
        });
        routes.put("friend_request_list.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            List<Object> data = new ArrayList<>();
            for (String q : s.requests)
                if (q.endsWith(">" + u.key)) data.add(s.friendJson(u.key, q.substring(0, q.indexOf('>'))));
            Collections.reverse(data); // newest first
            return ok(data.isEmpty() ? "No data found" : "Friend requests", "data", data);
        });
        routes.put("friend_suggestion.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            List<String> keys = new ArrayList<>();
            for (User o : s.users.values())
                if (o.verified && s.status(u.key, o.key).equals("0") && !s.blockedEither(u.key, o.key)) keys.add(o.key);
            keys.sort((a, b) -> s.mutual(u.key, b) - s.mutual(u.key, a));
            List<Object> data = new ArrayList<>();
            for (String k : keys) data.add(s.friendJson(u.key, k));
            return ok(data.isEmpty() ? "No data found" : "Suggestions", "data", data);
        });
        routes.put("search.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            String q = r.s("search").trim().toLowerCase();
            List<Object> data = new ArrayList<>();
            for (User o : s.users.values())
                if (o != u && !s.blockedEither(u.key, o.key) && o.name().toLowerCase().contains(q))
                    data.add(m("send_access_key", o.key, "busi_access_key", "", "name", o.name(),
                            "profile_photo", o.photo, "role", "1", "user_tag", s.tag(o.key)));
            for (Business b : s.businesses.values())
                if (b.name.toLowerCase().contains(q))
                    data.add(m("send_access_key", b.key, "busi_access_key", b.key, "name", b.name,
                            "profile_photo", b.photo, "role", "2", "user_tag", s.tag(b.key)));
            return ok(data.isEmpty() ? "No data found" : "Search results", "data", data);
        });

        // ---- notifications, jobs, polls ----
        routes.put("notification_list.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            return notifications(s, u.key, r);
        });
        routes.put("advertisement_job_list.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            List<Object> data = new ArrayList<>();
            for (Job j : s.jobs.values())
                data.add(m("job_id", j.id, "job_title", j.title, "job_contain", j.contain,
                        "job_status", j.applicants.contains(u.key) ? "1" : "0"));
            return ok(data.isEmpty() ? "No data found" : "Jobs", "data", data);
        });
        routes.put("advertisement_details.php", r -> {
            Job j = s.jobs.get(r.s("job_details"));
            if (j == null) return fail("Job not found");
            return ok("Job details", "company_name", j.company, "designation", j.designation, "requirements", j.requirements,
                    "job_location", j.location, "description", j.description, "link", j.link);
        });
        routes.put("advertisement_job_apply.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            Job j = s.jobs.get(r.s("job_id"));
            if (j == null) return fail("Job not found");
            j.applicants.add(u.key);
            return ok("Applied for the job");
        });
        routes.put("advertisement_job_apply_cancel.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            Job j = s.jobs.get(r.s("job_id"));
            if (j == null) return fail("Job not found");
            j.applicants.remove(u.key);
            return ok("Application cancelled");
        });
        routes.put("polls_notications.php", r -> {
            if (!s.users.containsKey(r.s("access_key"))) return badKey();
            if (s.polls.isEmpty()) return fail("No poll available");
            Poll p = null;
            for (Poll q : s.polls.values()) p = q; // the latest
            Map<String, Object> out = ok("Poll");
            out.putAll(s.pollJson(p));
            return out;
        });
        routes.put("polls_add.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            Poll p = s.polls.get(r.s("poll_id"));
            if (p == null) return fail("Poll not found");
            if (Store.name(p.options, r.s("poll_opt")).isEmpty()) return fail("Option not found");
            p.votes.put(u.key, r.s("poll_opt"));
            Map<String, Object> out = ok("Vote saved");
            out.putAll(s.pollJson(p));
            return out;
        });
    }

    /** Login-shaped answer (login, register, otp). */
    static Map<String, Object> login(Store s, User u, String message) {
        return ok(message, "access_key", u.key, "userid", u.userid, "name", u.name(), "img", u.photo, "page_tag", pageTag(u));
    }

    /** "OTP" while unverified, else the step after the furthest one done, then "home". */
    static String pageTag(User u) {
        if (!u.verified) return "OTP";
        return u.stepDone + 1 < Store.STEPS.length ? Store.STEPS[u.stepDone + 1] : "home";
    }

    static void done(User u, int step) { u.stepDone = Math.max(u.stepDone, step); }

    static Map<String, Object> accept(Store s, User u, User requester) {
        s.requests.remove(Store.pair(requester.key, u.key));
        s.requests.remove(Store.pair(u.key, requester.key));
        s.friends.add(Store.pair(u.key, requester.key));
        s.friends.add(Store.pair(requester.key, u.key));
        s.notify(requester.key, "1", "", u.key);
        return ok("Friend request accepted");
    }

    /** Notifications addressed to a user or a business, newest first; the first page marks them seen. */
    static Map<String, Object> notifications(Store s, String to, Req r) {
        List<Note> mine = new ArrayList<>();
        for (Note n : s.notes) if (n.to.equals(to)) mine.add(0, n);
        if (r.i("start", 0) == 0) for (Note n : mine) n.seen = true;
        List<Object> data = new ArrayList<>();
        for (Note n : page(mine, r)) data.add(s.noteJson(n));
        return ok(data.isEmpty() ? "No data found" : "Notifications", "data", data);
    }

    static String[] ids(String[][] table) {
        String[] r = new String[table.length];
        for (int i = 0; i < table.length; i++) r[i] = table[i][0];
        return r;
    }

    static List<Object> medTypes(List<String> ids) {
        List<Object> data = new ArrayList<>();
        for (String id : ids) data.add(m("id", id, "medical_professional", Store.name(Store.MEDICAL_TYPES, id)));
        return data;
    }

    /** Placeholder row, then the rows of the table (whose parent is parent, when given). */
    static List<Object> lookup(String[][] table, String parent, String kind, String placeholder) {
        List<Object> data = new ArrayList<>();
        data.add(m(kind + "_id", "0", kind + "_name", placeholder));
        for (String[] row : table)
            if (parent == null || row[1].equals(parent)) data.add(m(kind + "_id", row[0], kind + "_name", row[row.length - 1]));
        return data;
    }

    /** List / add (tag next or skip, completing an onboarding step) / edit / delete of one record kind. */
    static void records(Map<String, Endpoint> routes, Store s, Map<String, Rec> table, int step, String what, String idField,
                        String title, String[] fields, String list, String add, String edit, String delete) {
        routes.put(list, r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            List<Object> data = new ArrayList<>();
            for (Rec rec : table.values()) if (rec.owner.equals(u.key)) data.add(recordJson(rec, step));
            return ok(data.isEmpty() ? "No data found" : title, "data", data);
        });
        routes.put(add, r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            done(u, step);
            if (r.s("tag").equals("skip")) return ok("skipped");
            Rec rec = new Rec();
            rec.id = s.id(); rec.owner = u.key;
            for (String f : fields) rec.f.put(f, r.s(f));
            table.put(rec.id, rec);
            return ok(title + " added");
        });
        routes.put(edit, r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            Rec rec = table.get(r.s(idField));
            if (rec == null || !rec.owner.equals(u.key)) return fail(title + " not found");
            for (String f : fields) rec.f.put(f, r.s(f));
            return ok(title + " updated");
        });
        routes.put(delete, r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return badKey();
            Rec rec = table.get(r.s(idField));
            if (rec == null || !rec.owner.equals(u.key)) return fail(title + " not found");
            table.remove(rec.id);
            return ok(title + " deleted");
        });
    }

    static Map<String, Object> recordJson(Rec rec, int step) {
        Map<String, String> f = rec.f;
        if (step == 1) // Education: gra_id is the record id, gra_name the degree's name
            return m("gra_id", rec.id, "gra_name", Store.name(Store.DEGREES, f.get("degree")).isEmpty() ? f.get("degree")
                    : Store.name(Store.DEGREES, f.get("degree")), "college", f.get("college"), "start", f.get("from_year"),
                    "end", f.get("to_year"), "address", f.get("location"));
        if (step == 2) // WorkExperience
            return m("pro_back_id", rec.id, "designation", f.get("designation"), "company", f.get("company"),
                    "start", f.get("from_year"), "end", f.get("to_year"), "address", f.get("location"),
                    "description", f.get("description"));
        return m("ppd_id", rec.id, "clinic", f.get("clinic"), "country", Store.name(Store.COUNTRIES, f.get("country")),
                "state", Store.name(Store.STATES, f.get("state")), "city", Store.name(Store.CITIES, f.get("city")),
                "address", f.get("address"), "website", f.get("website"), "description", f.get("description"));
    }
}
