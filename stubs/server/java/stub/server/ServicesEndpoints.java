// Backend stand-in used by the tests and the device runner (not the real server): real-name and
// face checks, face pay, feedback, lost and found, service outlets and notices.
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stub.server.Backend.empty;
import static stub.server.Backend.map;
import static stub.server.Backend.refuse;

final class ServicesEndpoints {
    private final Backend b;
    private final List<Map<String, Object>> feedback = new ArrayList<>();  // each with its "user"
    private final List<Map<String, Object>> lost = new ArrayList<>();

    ServicesEndpoints(Backend b) {
        this.b = b;
        b.on("POST", "appUser/realNameVerify", this::realName);
        b.on("POST", "appUser/personVerify", this::face);
        b.on("POST", "appUser/resetFacePay", this::facePay);
        b.on("POST", "feedback/add", this::addFeedback);
        b.on("POST", "feedback/queryFeedback", r -> Backend.page(Backend.mine(feedback, r.user()), r.num("page", 1), r.num("size", 10)));
        b.on("POST", "lostAndFound/add", this::addLost);
        b.on("POST", "lostAndFound/appList", r -> {
            List<Map<String, Object>> all = Backend.mine(lost, r.user());
            return map("total", all.size(), "data", Backend.page(all, r.num("page", 1), r.num("size", 500)));
        });
        b.on("POST", "lostAndFound/query", this::lostItem);
        b.on("POST", "travel/queryBranchs", r -> {
            List<JsonObject> all = Backend.objects(b.array("branches.json"));
            return map("total", all.size(), "data", Backend.page(all, r.num("page", 1), r.num("size", 500)));
        });
        b.on("POST", "notice/query", this::notice);
    }

    /** Decrypts idInfo with the key and IV cut from the caller's token, then checks the identity. */
    private Object realName(Backend.Req r) {
        Backend.User u = r.user();
        if (u.realName != null) {
            throw refuse("已完成实名认证");
        }
        String data = r.only("idInfo");
        JsonObject id;
        try {
            id = JsonParser.parseString(Backend.decryptForToken(r.token(), data)).getAsJsonObject();
        } catch (Exception e) {
            throw refuse("认证信息无法解密");
        }
        String name = id.has("userName") ? id.get("userName").getAsString().trim() : "";
        String card = id.has("userIdcard") ? id.get("userIdcard").getAsString().trim().toUpperCase() : "";
        String valid = id.has("validDate") ? id.get("validDate").getAsString().trim() : "";
        if (!name.matches("[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)?")) {
            throw refuse("姓名格式不正确");
        }
        if (!Backend.validIdCard(card)) {
            throw refuse("身份证号码不正确");
        }
        if (valid.matches("\\d{8}-\\d{8}") && valid.substring(9).compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) < 0) {
            throw refuse("身份证已过期");
        }
        for (Backend.User other : b.users.values()) {
            if (other != u && card.equals(other.idCard)) {
                throw refuse("该身份证已被其他账号认证");
            }
        }
        u.realName = name;
        u.idCard = card;
        u.validDate = valid;
        return new Backend.Ok("认证成功", null);
    }

    /** Stores the face picture (a Base64 JPEG or PNG) and turns face pay on. */
    private Object face(Backend.Req r) {
        Backend.User u = r.user();
        if (u.realName == null) {
            throw refuse("请先实名认证");
        }
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(r.str("image"));
        } catch (Exception e) {
            img = new byte[0];
        }
        boolean jpeg = img.length > 3 && (img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8;
        boolean png = img.length > 3 && (img[0] & 0xff) == 0x89 && img[1] == 'P';
        if (!jpeg && !png) {
            throw refuse("人脸照片无效，请重新采集");
        }
        u.faceFile = b.store(jpeg ? ".jpg" : ".png", img);
        u.faceUpdateTime = Backend.now();
        u.facePay = 1;
        return new Backend.Ok("认证成功", u.faceUpdateTime);
    }

    /** Toggles face pay: on needs a face picture and one hour since it was turned off. */
    private Object facePay(Backend.Req r) {
        Backend.User u = r.user();
        long now = System.currentTimeMillis();
        if (u.facePay == 1) {
            u.facePay = 0;
            u.facePayOffAt = now;
        } else if (u.faceFile == null) {
            throw refuse("请先采集人脸照片");
        } else if (now - u.facePayOffAt < 3600000L) {
            throw refuse("人脸支付功能关闭后一小时内不可再次开启");
        } else {
            u.facePay = 1;
        }
        return map("facePay", u.facePay);
    }

    private Object addFeedback(Backend.Req r) {
        Backend.User u = r.user();
        String large = r.str("largeType");
        String small = r.str("smallType");
        String text = r.str("description");
        if (large == null || !large.matches("[0-9]") || small == null || !small.matches("[0-9]")) {
            throw refuse("请选择反馈类型");
        }
        if (empty(text) || text.length() > 200) {
            throw refuse("反馈内容需为1-200字");
        }
        if (!Backend.isPhone(r.str("userPhone"))) {
            throw refuse("请输入正确的手机号");
        }
        String pics = r.str("picUrl") == null ? "" : r.str("picUrl");
        feedback.add(map("user", u, "feedbackId", b.next("FB"), "nickName", r.str("nickName"),
                "largeType", Integer.parseInt(large), "smallType", Integer.parseInt(small), "description", text,
                "picUrl", pics, "picUrlList", pics, "userPhone", r.str("userPhone"), "feedbackStatus", "0",
                "backContent", null, "createTime", Backend.now(), "updateTime", null));
        return new Backend.Ok("提交成功", map());
    }

    void reply(String feedbackId, String text) {
        for (Map<String, Object> m : feedback) {
            if (m.get("feedbackId").equals(feedbackId)) {
                m.put("backContent", text);
                m.put("feedbackStatus", "1");
                m.put("updateTime", Backend.now());
                return;
            }
        }
        throw new IllegalArgumentException("no such feedback: " + feedbackId);
    }

    private Object addLost(Backend.Req r) {
        Backend.User u = r.user();
        if (empty(r.str("address"))) {
            throw refuse("请选择遗失线路");
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            if (f.parse(r.str("lostDate")).after(new Date())) {
                throw new IllegalArgumentException();
            }
        } catch (Exception e) {
            throw refuse("请选择正确的遗失日期");
        }
        if (r.str("itemType") == null || !r.str("itemType").matches("[0-6]")) {
            throw refuse("请选择物品类别");
        }
        String text = r.str("itemDescription");
        if (empty(text) || text.length() > 500) {
            throw refuse("物品描述需为1-500字");
        }
        if (!Backend.isPhone(r.str("userPhone"))) {   // name and ID number are empty before the real-name certification
            throw refuse("请填写正确的手机号");
        }
        String id = b.next("LF");
        lost.add(map("user", u, "itemId", id, "itemStatus", "0", "createTime", Backend.now(), "lostDate", r.str("lostDate"),
                "itemType", r.str("itemType"), "address", r.str("address"), "userPhone", r.str("userPhone"),
                "userIdcard", r.str("userIdcard") == null ? "" : r.str("userIdcard"), "itemDescription", text, "description", text,
                "userName", r.str("userName"), "itemPicUrl", r.str("itemPicUrl") == null ? "" : r.str("itemPicUrl")));
        return new Backend.Ok("提交成功", map("itemId", id));
    }

    private Object lostItem(Backend.Req r) {
        String id = r.only("itemId");
        for (Map<String, Object> m : Backend.mine(lost, r.user())) {
            if (m.get("itemId").equals(id)) {
                return m;
            }
        }
        throw refuse("未找到该申请");
    }

    void setLostStatus(String itemId, String status) {
        for (Map<String, Object> m : lost) {
            if (m.get("itemId").equals(itemId)) {
                m.put("itemStatus", status);
                return;
            }
        }
        throw new IllegalArgumentException("no such item: " + itemId);
    }

    /** The newest notice of the requested type (the body's one field, e.g. "2" = ride notice). */
    private Object notice(Backend.Req r) {
        String type = r.only("noticeType");
        JsonObject found = null;
        for (JsonObject n : Backend.objects(b.array("notices.json"))) {
            if (n.has("noticeType") && (type == null || type.equals(n.get("noticeType").getAsString()))
                    && (found == null || n.get("createTime").getAsString().compareTo(found.get("createTime").getAsString()) > 0)) {
                found = n;
            }
        }
        if (found == null) {
            throw refuse("暂无公告");
        }
        return map("noticeTitle", found.get("title").getAsString(), "noticeContent", found.get("content").getAsString());
    }
}
