// Backend stand-in used by the tests and the device runner (not the real server): home data,
// app update, system messages, the profile, and the files it serves and takes as uploads.
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stub.server.Backend.map;

final class CoreEndpoints {
    private final Backend b;

    CoreEndpoints(Backend b) {
        this.b = b;
        b.on("POST", "index/v1/query", this::home);
        b.on("POST", "appTidings/appQueryTidings", r -> Backend.objects(b.array("tidings.json")));
        b.on("POST", "appUser/query", this::profile);
        b.on("POST", "file/upload", this::upload);
        b.onPrefix("GET", "files/", this::file);
    }

    /** Banners, news tiles and the update offer; version and force flag come from settings. */
    private Object home(Backend.Req r) {
        List<Object> banners = new ArrayList<>();
        List<JsonObject> bs = Backend.objects(b.array("banners.json"));
        bs.sort(Comparator.comparingInt(o -> o.get("bannerOrder").getAsInt()));
        for (JsonObject o : bs) {
            banners.add(map("bannerUrl", b.fileUrl(o.get("file").getAsString()), "bannerId", o.get("bannerId").getAsString(),
                    "bannerOrder", o.get("bannerOrder").getAsInt(), "bannerName", o.get("bannerName").getAsString()));
        }
        List<Object> news = new ArrayList<>();
        List<JsonObject> ns = Backend.objects(b.array("news.json"));
        ns.sort(Comparator.comparingInt(o -> o.get("infoIndex").getAsInt()));
        for (JsonObject o : ns) {
            news.add(map("infoId", o.get("infoId").getAsString(), "infoTitle", o.get("infoTitle").getAsString(),
                    "infoIndex", o.get("infoIndex").getAsInt(), "infoPicUrl", b.fileUrl(o.get("pic").getAsString()),
                    "infoContentType", o.get("infoContentType").getAsInt(), "infoContent", b.fileUrl(o.get("page").getAsString())));
        }
        String force = System.getProperty("stub.force.update", "0");
        return map("banner", banners, "informations", news,
                "token", b.sessions.containsKey(r.token()) ? r.token() : null,
                "versionNo", System.getProperty("stub.version", "1.0.0"),
                "versionDesc", b.cfg("versionDesc"),
                "downloadUrl", b.fileUrl(b.cfg("updateFile")),
                "isForceUpdate", "1".equals(force) || "true".equals(force) ? "1" : "0",
                "customerServicePhone", b.cfg("customerServicePhone"),
                "lineUpdateTime", b.loadedAt, "siteUpdateTime", b.loadedAt, "branchUpdateTime", b.loadedAt);
    }

    private Object profile(Backend.Req r) {
        Backend.User u = r.user();
        return map("isRealName", u.realName != null ? "1" : "0", "userName", u.realName, "userIdcard", Backend.mask(u.idCard),
                "userHeadUrl", u.headUrl, "userNickname", u.nickname, "userPhoneNo", u.phone,
                "facePay", String.valueOf(u.facePay), "faceUpdateTime", u.faceUpdateTime,
                "isOpenQrCode", u.cardOpened ? "1" : "0", "userStatus", u.status, "password", u.password == null ? 0 : 1);
    }

    /** multipart/form-data, part "file": stored and answered with the URL it is served under. */
    private Object upload(Backend.Req r) {
        String type = r.headers.getFirst("Content-Type");
        int i = type == null ? -1 : type.indexOf("boundary=");
        if (i < 0) {
            throw Backend.refuse("上传失败：不是multipart请求");
        }
        String boundary = type.substring(i + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.matches("(?is).*name=\"file\".*")) {
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                if (content.length == 0) {
                    throw Backend.refuse("上传失败：文件为空");
                }
                String ext = ".bin";
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"[^\"]*(\\.[A-Za-z0-9]{1,5})\"").matcher(head);
                if (m.find()) {
                    ext = m.group(1).toLowerCase();
                }
                return new Backend.Ok("上传成功", b.fileUrl(b.store(ext, content)));
            }
            pos = next;
        }
        throw Backend.refuse("上传失败：缺少file");
    }

    private Object file(Backend.Req r) throws Exception {
        byte[] bytes = b.file(r.rest);
        if (bytes == null) {
            return new Backend.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        String ext = r.rest.substring(r.rest.lastIndexOf('.') + 1).toLowerCase();
        String type = switch (ext) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "html" -> "text/html;charset=utf-8";
            case "apk" -> "application/vnd.android.package-archive";
            default -> "application/octet-stream";
        };
        return new Backend.Raw(200, type, bytes);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
