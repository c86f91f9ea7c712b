// Backend stand-in used by the tests and the device runner (not the real server): login,
// register, SMS codes, passwords, nickname/avatar, phone rebinding and account cancellation.
package stub.server;

import java.util.Arrays;
import java.util.List;

import static stub.server.Backend.empty;
import static stub.server.Backend.map;
import static stub.server.Backend.refuse;

final class AccountEndpoints {
    private static final List<String> PURPOSES =
            Arrays.asList("login", "register", "retrievePassword", "changePhoneNo", "cancelAccount");
    private final Backend b;

    AccountEndpoints(Backend b) {
        this.b = b;
        b.on("POST", "appUser/v1/login", this::login);
        b.on("POST", "appUser/register", this::register);
        b.on("POST", "appUser/isRegister", r -> map("isRegister", b.users.containsKey(r.only("phoneNo"))));
        b.on("POST", "message/send", this::send);
        b.on("POST", "message/valid", this::valid);
        b.on("POST", "appUser/retrievePassword", this::retrievePassword);
        b.on("POST", "appUser/updatePassword", this::setPassword);
        b.on("POST", "appUser/v1/updatePassword", this::changePassword);
        b.on("POST", "appUser/modify", this::modify);
        b.on("POST", "appUser/modifyPhoneNo", this::rebind);
        b.on("POST", "appUser/cancelAccount", this::cancel);
    }

    /** Password login, or SMS login when the body carries a messageCode. A new token each time. */
    private Object login(Backend.Req r) throws Exception {
        String phone = r.str("phoneNo");
        Backend.User u = b.users.get(phone);
        if (u == null) {
            throw refuse("该手机号未注册");
        }
        if (!empty(r.str("messageCode"))) {
            b.useCode(phone, "login", r.str("messageCode"));
        } else if (u.password == null) {
            throw refuse("尚未设置密码，请使用验证码登录");
        } else if (!u.password.equals(r.str("userPassword"))) {
            throw refuse("账号或密码错误");
        }
        String token = b.issueToken(u);
        boolean first = !u.loggedInBefore;
        u.loggedInBefore = true;
        String idInfo = u.realName == null ? null : Backend.encryptForToken(token, Backend.GSON.toJson(
                map("userName", u.realName, "userIdcard", u.idCard, "validDate", u.validDate)));
        return new Backend.Ok("登录成功", map("token", token, "isRealName", u.realName != null ? "1" : "0", "idInfo", idInfo,
                "userHeadUrl", u.headUrl, "userNickname", u.nickname, "userPhoneNo", u.phone, "firstLogin", first ? "1" : "0",
                "balance", u.balance, "facePay", u.facePay, "isOpenQrCode", u.cardOpened ? "1" : "0", "userStatus", u.status,
                "faceUpdateTime", u.faceUpdateTime, "password", u.password == null ? 0 : 1));
    }

    private Object register(Backend.Req r) {
        String phone = r.str("phoneNo");
        if (!Backend.isPhone(phone)) {
            throw refuse("请输入正确的手机号");
        }
        if (b.users.containsKey(phone)) {
            throw refuse("该手机号已注册");
        }
        Backend.checkPassword(r.str("userPassword"));
        b.useVerified(phone, "register");
        b.newUser(phone, r.str("userPassword"));
        return new Backend.Ok("注册成功", null);
    }

    /** A random 6-digit code per phone and purpose, logged as "SMS to <phone>: <code>". */
    private Object send(Backend.Req r) {
        String phone = r.str("phoneNo");
        String purpose = r.str("businessType");
        if (!Backend.isPhone(phone)) {
            throw refuse("请输入正确的手机号");
        }
        if (!PURPOSES.contains(purpose)) {
            throw refuse("未知的业务类型");
        }
        boolean registered = b.users.containsKey(phone);
        switch (purpose) {
            case "register":
                if (registered) {
                    throw refuse("该手机号已注册");
                }
                break;
            case "changePhoneNo":
                r.user();
                if (registered) {
                    throw refuse("新手机号已被注册");
                }
                break;
            case "cancelAccount":
                if (!r.user().phone.equals(phone)) {
                    throw refuse("手机号与当前账号不符");
                }
                break;
            default:
                if (!registered) {
                    throw refuse("该手机号未注册");
                }
        }
        b.sendCode(phone, purpose);
        return new Backend.Ok("验证码已发送", null);
    }

    private Object valid(Backend.Req r) {
        String phone = r.str("phoneNo");
        String purpose = r.str("businessType");
        b.useCode(phone, purpose, r.str("messageCode"));
        b.markVerified(phone, purpose);
        return new Backend.Ok("验证成功", null);
    }

    private Object retrievePassword(Backend.Req r) {
        Backend.User u = b.users.get(r.str("phoneNo"));
        if (u == null) {
            throw refuse("该手机号未注册");
        }
        Backend.checkPassword(r.str("userPassword"));
        b.useVerified(u.phone, "retrievePassword");
        u.password = r.str("userPassword");
        return new Backend.Ok("密码重置成功", null);
    }

    /** Sets the first password of an account that has none. */
    private Object setPassword(Backend.Req r) {
        Backend.User u = r.user();
        if (u.password != null) {
            throw refuse("已设置过密码，请使用修改密码");
        }
        Backend.checkPassword(r.str("userPassword"));
        u.password = r.str("userPassword");
        return new Backend.Ok("密码设置成功", null);
    }

    private Object changePassword(Backend.Req r) {
        Backend.User u = r.user();
        if (u.password == null || !u.password.equals(r.str("oldPassword"))) {
            throw refuse("原密码错误");
        }
        Backend.checkPassword(r.str("userPassword"));
        u.password = r.str("userPassword");
        return new Backend.Ok("密码修改成功", null);
    }

    private Object modify(Backend.Req r) {
        Backend.User u = r.user();
        String nick = r.str("userNickName");
        String head = r.str("userHeadUrl");
        if (empty(nick) && empty(head)) {
            throw refuse("没有要修改的内容");
        }
        if (!empty(nick)) {
            if (nick.length() > 20) {
                throw refuse("昵称不能超过20个字");
            }
            u.nickname = nick;
        }
        if (!empty(head)) {
            u.headUrl = head;
        }
        return new Backend.Ok("修改成功", null);
    }

    private Object rebind(Backend.Req r) {
        Backend.User u = r.user();
        String phone = r.str("phoneNo");
        if (!Backend.isPhone(phone)) {
            throw refuse("请输入正确的手机号");
        }
        if (b.users.containsKey(phone)) {
            throw refuse("新手机号已被注册");
        }
        b.useCode(phone, "changePhoneNo", r.str("messageCode"));
        b.users.remove(u.phone);
        u.phone = phone;
        b.users.put(phone, u);
        return new Backend.Ok("换绑成功", null);
    }

    /** Removes the account; refused while the wallet holds money. */
    private Object cancel(Backend.Req r) {
        Backend.User u = r.user();
        if (!u.phone.equals(r.str("phoneNo"))) {
            throw refuse("手机号与当前账号不符");
        }
        if (u.balance > 0) {
            throw refuse("账户余额不为0，请先申请退款");
        }
        b.useCode(u.phone, "cancelAccount", r.str("messageCode"));
        b.removeUser(u);
        return new Backend.Ok("注销成功", null);
    }
}
