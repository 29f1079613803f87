// A stand-in of the app's web service (see StubServer): posts (user and business side: walls,
// likes, comments, shares, removal) and businesses (register, login by key, details, edit,
// photo/cover, follows, followers, employees, notifications).
package server;

import server.Store.*;

import java.util.*;

import static server.StubServer.*;
import static server.Store.m;

final class PostApi {
    private PostApi() {}

    static void register(Map<String, Endpoint> routes, Store s) {

        // ---- user-side posts ----
        routes.put("posts_add.php", r -> {
            if (!s.users.containsKey(r.s("access_key"))) return UserApi.badKey();
            return add(s, r.s("access_key"), r);
        });
        routes.put("posts_wall.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return UserApi.badKey();
            List<Post> wall = new ArrayList<>();
            for (Post p : s.posts) if (onHomeWall(s, u.key, p)) wall.add(0, p);
            return postList(s, page(wall, r), u.key);
        });
        // ApiService's comment makes access_key the viewer; the caller
        // (TimelineFragment) sends the profile owner in access_key and the viewer in
        // user_access_key, so this follows the caller.
        routes.put("posts_wall_profile.php", r -> {
            User owner = s.users.get(r.s("access_key"));
            if (owner == null) return UserApi.badKey();
            String viewer = s.users.containsKey(r.s("user_access_key")) ? r.s("user_access_key") : owner.key;
            List<Post> wall = new ArrayList<>();
            for (Post p : s.posts)
                if (p.postType.equals("1") && (p.author.equals(owner.key) || p.shares.contains(owner.key))) wall.add(0, p);
            return postList(s, page(wall, r), viewer);
        });
        routes.put("posts_single.php", r -> {
            Post p = s.post(r.s("postid"));
            if (p == null) return fail("Post not found");
            return ok("Post", "data", List.of(s.postJson(p, r.s("access_key"))), "post_count", "1");
        });
        routes.put("posts_remove.php", r -> {
            if (!s.users.containsKey(r.s("access_key"))) return UserApi.badKey();
            return remove(s, r.s("access_key"), r.s("postid"));
        });
        routes.put("posts_likes_add.php", r -> {
            if (!s.users.containsKey(r.s("access_key"))) return UserApi.badKey();
            return like(s, r.s("access_key"), r.s("postid"), true);
        });
        routes.put("posts_likes_remove.php", r -> {
            if (!s.users.containsKey(r.s("access_key"))) return UserApi.badKey();
            return like(s, r.s("access_key"), r.s("postid"), false);
        });
        routes.put("posts_likes.php", r -> likes(s, r.s("postid")));
        routes.put("posts_comment_add.php", r -> {
            if (!s.users.containsKey(r.s("access_key"))) return UserApi.badKey();
            return comment(s, r.s("access_key"), r);
        });
        routes.put("posts_comment_list.php", r -> comments(s, r.s("postid")));
        routes.put("posts_comment_remove.php", r -> {
            if (!s.users.containsKey(r.s("access_key"))) return UserApi.badKey();
            return uncomment(s, r.s("access_key"), r);
        });
        routes.put("posts_share.php", r -> {
            if (!s.users.containsKey(r.s("access_key"))) return UserApi.badKey();
            Post p = s.post(r.s("postid"));
            if (p == null) return fail("Post not found");
            p.shares.add(r.s("access_key"));
            return ok("Post shared in your timeline");
        });
        routes.put("posts_share_list.php", r -> {
            Post p = s.post(r.s("postid"));
            if (p == null) return fail("Post not found");
            List<Object> data = new ArrayList<>();
            for (String k : p.shares) data.add(s.member(k));
            return ok(data.isEmpty() ? "No data found" : "Shared by", "data", data, "shared_count", data.size());
        });

        // ---- businesses, as the user (access_key) ----
        routes.put("business/registrator.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return UserApi.badKey();
            if (r.s("company_name").trim().isEmpty()) return fail("Company name is required");
            Business b = new Business();
            b.key = s.key(); b.owner = u.key; b.join = Store.date(System.currentTimeMillis()).substring(0, 10);
            edit(b, r);
            s.businesses.put(b.key, b);
            return ok("Business registered", "busi_access_key", b.key);
        });
        routes.put("business_list.php", r -> {
            User u = s.users.get(r.s("access_key"));
            if (u == null) return UserApi.badKey();
            List<Object> data = new ArrayList<>();
            for (Business b : s.businesses.values())
                if (b.owner.equals(u.key)) data.add(m("busi_access_key", b.key, "business_name", b.name, "photo", b.photo));
            return ok(data.isEmpty() ? "No data found" : "Businesses", "data", data);
        });
        routes.put("business/login.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (b == null) return fail("Invalid business key");
            if (!b.owner.equals(r.s("access_key"))) return fail("This business is not yours");
            Map<String, Object> out = ok("Business login");
            out.putAll(s.businessJson(b, r.s("access_key")));
            return out;
        });
        Endpoint details = r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (b == null) return fail("Invalid business key");
            Map<String, Object> out = ok("Business details");
            out.putAll(s.businessJson(b, r.s("access_key")));
            return out;
        };
        routes.put("business_details.php", details);
        routes.put("business/business_details.php", details);
        routes.put("business_follow_add.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (!s.users.containsKey(r.s("access_key")) || b == null) return UserApi.badKey();
            b.followers.add(r.s("access_key"));
            return ok("You are following " + b.name);
        });
        routes.put("business_follow_remove.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (!s.users.containsKey(r.s("access_key")) || b == null) return UserApi.badKey();
            b.followers.remove(r.s("access_key"));
            return ok("You unfollowed " + b.name);
        });
        routes.put("business_follow_list.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (b == null) return fail("Invalid business key");
            return people(s, b, b.followers, r.s("access_key"));
        });
        // No endpoint adds employees: they are the users whose professional background names
        // this business as the company.
        routes.put("business_employee_list.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (b == null) return fail("Invalid business key");
            Set<String> staff = new LinkedHashSet<>();
            for (Rec w : s.work.values()) if (w.f.get("company").trim().equalsIgnoreCase(b.name.trim())) staff.add(w.owner);
            return people(s, b, staff, r.s("access_key"));
        });
        routes.put("business_timeline_user_side.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (b == null) return fail("Invalid business key");
            return businessWall(s, b, r.s("access_key"), r);
        });

        // ---- business/*, as the business (busi_access_key) ----
        // BusinessProfileUpdate sends the ids only of the spinners that were picked; the fields are
        // read as declared, like at registration, and a field left out keeps its stored value.
        routes.put("business/business_details_edit.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (b == null) return fail("Invalid business key");
            edit(b, r);
            return ok("Business details updated");
        });
        routes.put("business/photo_uplaod.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (b == null) return fail("Invalid business key");
            String url = r.image("upload");
            if (url != null) b.photo = url;
            return ok("Photo uploaded");
        });
        routes.put("business/cover_photo_uplaod.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (b == null) return fail("Invalid business key");
            String url = r.image("upload");
            if (url != null) b.cover = url;
            return ok("Cover photo uploaded");
        });
        routes.put("business/posts_add.php", r -> {
            if (!s.businesses.containsKey(r.s("busi_access_key"))) return fail("Invalid business key");
            return add(s, r.s("busi_access_key"), r);
        });
        routes.put("business/posts_wall.php", r -> {
            Business b = s.businesses.get(r.s("busi_access_key"));
            if (b == null) return fail("Invalid business key");
            return businessWall(s, b, b.key, r);
        });
        routes.put("business/posts_remove.php", r -> {
            if (!s.businesses.containsKey(r.s("busi_access_key"))) return fail("Invalid business key");
            return remove(s, r.s("busi_access_key"), r.s("postid"));
        });
        routes.put("business/posts_likes_add.php", r -> {
            if (!s.businesses.containsKey(r.s("busi_access_key"))) return fail("Invalid business key");
            return like(s, r.s("busi_access_key"), r.s("postid"), true);
        });
        routes.put("business/posts_likes_remove.php", r -> {
            if (!s.businesses.containsKey(r.s("busi_access_key"))) return fail("Invalid business key");
            return like(s, r.s("busi_access_key"), r.s("postid"), false);
        });
        routes.put("business/posts_likes.php", r -> likes(s, r.s("postid")));
        routes.put("business/posts_comment_add.php", r -> {
            if (!s.businesses.containsKey(r.s("busi_access_key"))) return fail("Invalid business key");
            return comment(s, r.s("busi_access_key"), r);
        });
        routes.put("business/posts_comment_list.php", r -> comments(s, r.s("postid")));
        routes.put("business/posts_comment_remove.php", r -> {
            if (!s.businesses.containsKey(r.s("busi_access_key"))) return fail("Invalid business key");
            return uncomment(s, r.s("busi_access_key"), r);
        });
        routes.put("business/notification_list.php", r -> {
            if (!s.businesses.containsKey(r.s("busi_access_key"))) return fail("Invalid business key");
            return UserApi.notifications(s, r.s("busi_access_key"), r);
        });
    }

    /** Home wall: own, friends' and followed businesses' posts, posts shared by them, ads and jobs. */
    static boolean onHomeWall(Store s, String me, Post p) {
        if (!p.postType.equals("1")) return true;
        Business b = s.businesses.get(p.author);
        if (b != null) return b.followers.contains(me);
        if (s.blockedEither(me, p.author)) return false;
        if (p.author.equals(me) || s.isFriend(me, p.author)) return true;
        for (String k : p.shares) if (k.equals(me) || s.isFriend(me, k)) return true;
        return false;
    }

    static Map<String, Object> postList(Store s, List<Post> page, String viewer) {
        List<Object> data = new ArrayList<>();
        for (Post p : page) data.add(s.postJson(p, viewer));
        return ok(data.isEmpty() ? "No data found" : "Posts", "data", data, "post_count", String.valueOf(data.size()));
    }

    static Map<String, Object> businessWall(Store s, Business b, String viewer, Req r) {
        List<Post> wall = new ArrayList<>();
        for (Post p : s.posts) if (p.author.equals(b.key)) wall.add(0, p);
        List<Object> data = new ArrayList<>();
        for (Post p : page(wall, r)) data.add(s.postItemJson(p, viewer));
        return ok(data.isEmpty() ? "No data found" : "Posts", "data", data);
    }

    static Map<String, Object> add(Store s, String author, Req r) {
        String image = r.image("image");
        if (r.s("contain").trim().isEmpty() && image == null) return fail("Write something or add a picture");
        Post p = new Post();
        p.id = s.id(); p.author = author; p.text = r.s("contain"); p.image = image;
        p.youtube = Store.youtubeIds(p.text); p.created = System.currentTimeMillis();
        s.posts.add(p);
        return ok("Post added");
    }

    static Map<String, Object> remove(Store s, String actor, String postId) {
        Post p = s.post(postId);
        if (p == null) return fail("Post not found");
        if (!p.author.equals(actor)) return fail("You can only delete your own post");
        s.posts.remove(p);
        s.notes.removeIf(n -> postId.equals(n.postId));
        return ok("Post deleted");
    }

    static Map<String, Object> like(Store s, String actor, String postId, boolean add) {
        Post p = s.post(postId);
        if (p == null) return fail("Post not found");
        if (!add) {
            p.likes.remove(actor);
            return ok("Post unliked");
        }
        if (p.likes.add(actor)) s.notify(p.author, "2", p.id, actor);
        return ok("Post liked");
    }

    static Map<String, Object> likes(Store s, String postId) {
        Post p = s.post(postId);
        if (p == null) return fail("Post not found");
        List<Object> data = new ArrayList<>();
        for (String k : p.likes) data.add(s.member(k));
        return ok(data.isEmpty() ? "No data found" : "Liked by", "data", data, "liked_count", data.size());
    }

    static Map<String, Object> comment(Store s, String actor, Req r) {
        Post p = s.post(r.s("postid"));
        if (p == null) return fail("Post not found");
        if (r.s("comment").trim().isEmpty()) return fail("Write a comment");
        Comment c = new Comment();
        c.id = s.id(); c.actor = actor; c.text = r.s("comment"); c.created = System.currentTimeMillis();
        p.comments.add(c);
        s.notify(p.author, "3", p.id, actor);
        return ok("Comment added");
    }

    static Map<String, Object> comments(Store s, String postId) {
        Post p = s.post(postId);
        if (p == null) return fail("Post not found");
        List<Object> data = new ArrayList<>();
        for (Comment c : p.comments) data.add(s.commentJson(c));
        return ok(data.isEmpty() ? "No data found" : "Comments", "data", data, "comm_count", String.valueOf(data.size()));
    }

    /** The comment field carries the comment id; its writer or the post's author may remove it. */
    static Map<String, Object> uncomment(Store s, String actor, Req r) {
        Post p = s.post(r.s("postid"));
        if (p == null) return fail("Post not found");
        for (Comment c : p.comments)
            if (c.id.equals(r.s("comment"))) {
                if (!c.actor.equals(actor) && !p.author.equals(actor)) return fail("You cannot delete this comment");
                p.comments.remove(c);
                return ok("Comment deleted");
            }
        return fail("Comment not found");
    }

    /** Followers or employees of a business, each with its relationship code to the viewing user. */
    static Map<String, Object> people(Store s, Business b, Collection<String> keys, String viewer) {
        List<Object> data = new ArrayList<>();
        for (String k : keys) data.add(s.cardJson(viewer, k));
        return ok(data.isEmpty() ? "No data found" : "People", "data", data, "total", String.valueOf(data.size()), "user_name", b.name);
    }

    /**
     * Fields of business/registrator.php and business/business_details_edit.php (ids for category and place);
     * a field that the request does not carry keeps its stored value, and so does an id "0", the placeholder row
     * that the lookups hand out first (nothing picked).
     */
    static void edit(Business b, Req r) {
        b.name = r.s("company_name", b.name); b.category = picked(r, "company_category", b.category); b.date = r.s("date", b.date);
        b.country = picked(r, "country", b.country); b.state = picked(r, "state", b.state); b.city = picked(r, "city", b.city);
        b.address = r.s("address", b.address); b.website = r.s("website", b.website); b.description = r.s("description", b.description);
    }

    static String picked(Req r, String name, String stored) {
        String id = r.s(name, stored);
        return id.equals("0") ? stored : id;
    }
}
