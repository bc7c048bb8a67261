// Stand-in for the app's server (not the real one): the community circle – classes, circles,
// notes, replies and likes.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static appserver.AppServer.*;
import static appserver.Store.arr;
import static appserver.Store.filter;
import static appserver.Store.obj;
import static appserver.Store.s;

final class Circles {

    static void register(AppServer srv) {
        Store st = srv.store;
        srv.on("communityClassify/query/byPage", r -> ok(st.all("communityClassifies").deepCopy()));
        srv.on("community/query/byPage", r -> ok(arr(filter(st.list("communities"), "communityClassifyId", r.get("communityClassifyId")))));
        srv.on("communityNote/query/byPage", r -> ok(arr(Homes.newest(filter(st.list("notes"), "communityId", r.get("communityId")), "createDate")
                .stream().map(n -> {
                    JsonObject o = post(st, n, r);
                    o.addProperty("commentNo", st.where("comments", "communityNoteId", s(n, "id")).size());
                    return o;
                }).collect(Collectors.toList()))));
        srv.on("communityComment/query/tree/byNoteId", r -> {
            List<JsonObject> l = Homes.newest(st.where("comments", "communityNoteId", r.need("communityNoteId", "帖子")), "createDate");
            Collections.reverse(l);
            return ok(arr(l.stream().map(c -> post(st, c, r)).collect(Collectors.toList())));
        });
        srv.auth("communityNote/add", r -> {
            st.need("communities", r.need("communityId", "圈子"), "圈子");
            List<String> pics = r.files("files");
            if (!r.has("content") && pics.isEmpty()) throw new Fail(BAD, "请输入内容或选择图片");
            st.add("notes", obj("communityId", r.get("communityId").trim(), "accountId", r.uid(), "content", r.get("content"),
                    "type", r.get("type"), "status", r.get("status"), "createDate", Store.now(), "picUrls", arr(pics),
                    "likes", new JsonArray()));
            return ok("发布成功", null);
        });
        srv.auth("communityComment/add", r -> {
            String note = s(st.need("notes", r.need("communityNoteId", "帖子"), "帖子"), "id");
            st.add("comments", obj("communityNoteId", note, "accountId", r.uid(), "content", r.need("content", "回复内容"),
                    "createDate", Store.now(), "likes", new JsonArray()));
            return ok("回复成功", null);
        });
        srv.auth("communityNote/add/likeNo", r -> like(r, st.need("notes", r.get("communityNoteId"), "帖子")));
        srv.auth("communityComment/add/likeNo", r -> like(r, st.need("comments", r.get("communityCommentId"), "回复")));
    }

    /** A note or reply as the app's beans: counts and the caller's like flag from the likers. */
    private static JsonObject post(Store st, JsonObject x, AppServer.Req r) {
        JsonObject o = Store.pick(x, "id", "content", "createDate", "picUrls");
        JsonArray likes = Store.strs(x, "likes");
        o.addProperty("likeNo", likes.size());
        o.addProperty("ifCurrentAccountLike", likes.contains(new JsonPrimitive(r.uid())) ? "1" : "0");
        o.add("account", st.person(s(x, "accountId")));
        return o;
    }

    private static JsonObject like(AppServer.Req r, JsonObject x) {
        JsonArray likes = Store.strs(x, "likes");
        JsonPrimitive me = new JsonPrimitive(r.uid());
        if (likes.contains(me)) throw new Fail(LIKED, "已经赞过了");
        likes.add(me);
        x.add("likes", likes);
        return ok("点赞成功", new JsonPrimitive(likes.size()));
    }
}
