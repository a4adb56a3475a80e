// Stand-in for the app's backend server (not available): the state kept in memory and the rules of
// each API path, worked out from what the app's callers send and read. Money is in cents.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import org.apache.commons.codec.digest.DigestUtils;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {

    /** A refused request: the reply carries status (and message, extra) and no data. */
    static final class Fail extends RuntimeException {
        final String status, message, extra;
        Fail(String status, String message, String extra) {
            super(status, null, false, false);
            this.status = status; this.message = message; this.extra = extra;
        }
    }

    /** Field names as in the app's User bean. */
    public static final class User {
        public int id, limitType, sytemmsgCount, hightMoney, withdrawMoney, withdrawCount, prenticeCount,
                prenticeMoney, taskCount, inviterMoney, myTotalMoney, todayMoney;
        public Integer feedid, money = 0, gender = 0, reg = 0;
        public long phone, limitTime, createTime;
        public String userId, description, gtcid, avatar, nickname, masterUserid, realName, wxAbout, aliAbout,
                qqwxinOpneid, backgroundimg, limitText;
        @JSONField(serialize = false) public String deviceNo, moneyDay;
    }

    /** Field names as in the app's SignIn bean; day and the egg counters are kept beside it. */
    public static final class Sign {
        public Integer feedid, todayMoney = 0, getMoney = 0;
        public String userid;
        public long oneTime, twoTime, threeTime, fourTime, lastFirstTime;
        public boolean fristone;
        @JSONField(serialize = false) public String day;
        @JSONField(serialize = false) public int[] hits;
        @JSONField(serialize = false) public long[] hitTimes;
    }

    public static final class Msg {
        public int id, see, level;
        public String userid, text, titel, orderUserid;
        public long createTime;
    }

    public static final class Money {
        public int id, money, complete, type;
        public Integer withdraw_count;
        public long createTime, outBizNo;
        public String gameShows, orderno, userid, orderUserid, nickname, avatar;
        @JSONField(serialize = false) public String owner;
    }

    /** One master-prentice binding. */
    static final class Rel {
        int feedid, totalMoney, confirm, taskCount;
        String master, prentice;
        long createTime;
    }

    final JSONObject seed, rules;
    final String key, signKey;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Sign> signs = new HashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Money> moneys = new ArrayList<>();
    final List<Rel> rels = new ArrayList<>();
    final List<JSONObject> articles = new ArrayList<>(), sdks = new ArrayList<>(), notices = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsExpiry = new HashMap<>();
    final Map<String, byte[]> images;
    final Random random = new SecureRandom();
    long clockOffset;
    int seq = 1, nextUserId = 100001;

    Backend(JSONObject seed, String key, String signKey, Map<String, byte[]> images) {
        this.seed = seed; this.rules = seed.getJSONObject("rules");
        this.key = key; this.signKey = signKey; this.images = images;
        long start = now();
        for (Object o : seed.getJSONArray("articles")) {
            JSONObject g = (JSONObject) o;
            JSONArray rows = g.getJSONArray("rows");
            for (int i = 0; i < rows.size(); i++) {
                JSONArray r = rows.getJSONArray(i);
                String img = r.getString(1), title = r.getString(0);
                JSONObject a = new JSONObject(true);
                a.put("feedid", seq++); a.put("articleItemid", g.getIntValue("itemid"));
                a.put("articles_titel", g.getString("group")); a.put("titel", title);
                a.put("imgurl", img); a.put("hot", r.getIntValue(2)); a.put("sort", i + 1); a.put("see", 0);
                a.put("titelColor", r.getIntValue(2) == 1 ? "#e4572e" : "#333333");
                a.put("context", "<h3>" + title + "</h3><p>" + g.getString("group") + "</p><p><img src=\"{base}/images/"
                        + img.split(",")[0] + "\"/></p>");
                a.put("createTime", start - i * 3600_000L); a.put("updaTime", start - i * 3600_000L);
                articles.add(a);
            }
        }
        JSONArray sd = seed.getJSONArray("sdks");
        for (int i = 0; i < sd.size(); i++) {
            JSONArray r = sd.getJSONArray(i);
            JSONObject s = new JSONObject(true);
            s.put("id", i + 1); s.put("titel", r.getString(0)); s.put("context", r.getString(1));
            s.put("imgurl", r.getString(2)); s.put("type", r.getInteger(3)); s.put("time", r.getString(4));
            s.put("jumpurl", r.getString(5)); s.put("createTime", new Date(start - i * 86_400_000L));
            sdks.add(s);
        }
        for (Object o : seed.getJSONArray("notices")) {
            JSONObject n = new JSONObject(true);
            n.putAll((JSONObject) o); n.put("id", seq++); n.put("sort", notices.size() + 1); n.put("see", 0);
            n.put("createTime", new Date(start)); n.put("updaTime", new Date(start));
            notices.add(n);
        }
        for (Object o : seed.getJSONArray("users")) {
            User u = ((JSONObject) o).toJavaObject(User.class);
            u.createTime = start;
            users.put(u.userId, u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.userId) + 1);
            welcome(u);
        }
    }

    long now() { return System.currentTimeMillis() + clockOffset; }

    String day(long t) { return LocalDate.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault()).toString(); }

    static Fail fail(String status) { return new Fail(status, status, null); }

    int rule(String name) { return rules.getIntValue(name); }

    /** Calls one API path; null when the path is not an API path. */
    Object call(String path, Map<String, String> p) {
        switch (path) {
            case "/user/oneLoginPhone": return oneLogin(p);
            case "/user/loginqqwx": return loginWechat(p);
            case "/user/QQWxLoginPhone": return wechatPhone(p);
            case "/user/loginforDeviceNo": return loginDevice(p);
            case "/user/sendPhone": return sendSms(p);
            case "/user/getUser": return view(me(p, "userid"));
            case "/user/checkClientAPKVersionAndMsg": return versionCheck(p);
            case "/user/updaNickName": return nickname(p);
            case "/user/updaAvatar": return avatar(p);
            case "/user/queryMaster": return publicView(find(p.get("userid")));
            case "/user/getMaster": return publicView(find(me(p, "userid").masterUserid));
            case "/user/bindingAbout": return bindAccount(p);
            case "/user/getSignIn": return signInState(p);
            case "/user/hitCardMoney": return claim(p);
            case "/hittime/signin": return punch(p);
            case "/hittime/hitCard": return hitEgg(p);
            case "/prentice/addPrentice": return addPrentice(p);
            case "/prentice/getAll": return prentices(p);
            case "/prentice/getUser": return prenticeRow(rel(p), true);
            case "/prentice/updaConfirm": return confirm(p);
            case "/msg/getall": return messages(p);
            case "/msg/updaRed": return readMessage(p, false);
            case "/msg/del": return readMessage(p, true);
            case "/msg/clearRedAll": return clearMessages(p);
            case "/money/withdrawal": return withdraw(p);
            case "/money/allMoneyhistroy": return history(p, m -> true);
            case "/money/getMoneyhistroy": return history(p, m -> p.get("type") == null || m.type == num(p, "type", 0));
            case "/money/getGongXainMoneyhistroy": return history(p, m -> m.type == 6 || m.type == 7);
            case "/money/WithDrawMoneyhistroy": return history(p, m -> m.type == 3 || m.type == 4);
            case "/news/getArticle": return page(articles.stream().filter(a -> a.getIntValue("articleItemid")
                    == num(p, "itemid", 0)).collect(Collectors.toList()), "sort", num(p, "sort", 0), true, p);
            case "/feedback/getAllSdks": return page(sdks.stream().filter(s -> p.get("type") == null
                    || s.getIntValue("type") == num(p, "type", 0)).collect(Collectors.toList()), "id", num(p, "id", 0), true, p);
            case "/feedback/publish": return publishFeedback(p);
            default: return null;
        }
    }

    // ---- parameters and users ----

    static String str(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
    }

    static int num(Map<String, String> p, String k, int def) {
        try { return Integer.parseInt(p.get(k).trim()); } catch (RuntimeException e) { return def; }
    }

    User find(String userid) {
        User u = userid == null ? null : users.get(userid);
        if (u == null) throw fail("1025");
        return u;
    }

    /** The user a request names; unknown users must log in again (886). Rolls today's money over. */
    User me(Map<String, String> p, String k) { return fresh(str(p, k) == null ? null : users.get(str(p, k))); }

    User fresh(User u) {
        if (u == null) throw fail("886");
        if (!day(now()).equals(u.moneyDay)) { u.moneyDay = day(now()); u.todayMoney = 0; }
        return u;
    }

    void checkSign(String text, String sign) {
        if (sign == null || !DigestUtils.md5Hex(text).equalsIgnoreCase(sign)) throw fail("1003");
    }

    void notLimited(User u) { if (u.limitType == 1) throw fail("1003"); }

    JSONObject view(User u) {
        u.sytemmsgCount = (int) msgs.stream().filter(m -> m.userid.equals(u.userId) && m.see == 1).count();
        return (JSONObject) JSON.toJSON(u);
    }

    static JSONObject publicView(User u) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.userId); o.put("nickname", u.nickname); o.put("avatar", u.avatar);
        o.put("prenticeCount", u.prenticeCount); o.put("gtcid", u.gtcid);
        return o;
    }

    static JSONObject data(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    // ---- login ----

    User create(long phone, Map<String, String> p) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.phone = phone; u.createTime = now(); u.moneyDay = day(now());
        u.gtcid = str(p, "gtcid"); u.deviceNo = str(p, "deviceNo");
        users.put(u.userId, u);
        welcome(u);
        User master = str(p, "masterUserid") == null ? null : users.get(str(p, "masterUserid"));
        if (master != null) bind(u, master);
        return u;
    }

    void welcome(User u) {
        for (Object o : seed.getJSONArray("messages")) {
            JSONObject t = (JSONObject) o;
            message(u.userId, t.getString("titel"), t.getString("text"), t.getIntValue("level"), null);
        }
    }

    void message(String userid, String titel, String text, int level, String orderUserid) {
        Msg m = new Msg();
        m.id = seq++; m.userid = userid; m.titel = titel; m.text = text; m.level = level; m.see = 1;
        m.orderUserid = orderUserid; m.createTime = now();
        msgs.add(m);
    }

    void loginSign(Map<String, String> p, String extra) { checkSign(key + p.get("time") + extra, p.get("sign")); }

    /** The phone a login names: a carrier token, or a phone with the SMS code sent to it. */
    long phoneOf(Map<String, String> p) {
        String token = str(p, "token");
        if (token == null) {
            String phone = str(p, "phone"), code = str(p, "code");
            if (phone == null || code == null) throw new Fail("400", "6001", null);
            String sent = smsCodes.get(phone);
            if (sent == null || smsExpiry.get(phone) < now()) { smsCodes.remove(phone); throw fail("1031"); }
            if (!sent.equals(code)) throw fail("1030");
            smsCodes.remove(phone);
            return Long.parseLong(phone);
        }
        // The carrier token is not exchanged with the carrier for a number. A token that is itself
        // an 11-digit number starting with 1 is taken as the phone, and any other token falls back
        // to the system property server.carrier.phone.
        String phone = token.matches("1\\d{10}") ? token : System.getProperty("server.carrier.phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("400", "6001", null);
        return Long.parseLong(phone);
    }

    User byPhone(long phone) { return users.values().stream().filter(u -> u.phone == phone).findFirst().orElse(null); }

    User byOpenid(String id) { return users.values().stream().filter(u -> id.equals(u.qqwxinOpneid)).findFirst().orElse(null); }

    JSONObject loggedIn(User u, boolean created, Map<String, String> p) {
        if (str(p, "gtcid") != null) u.gtcid = str(p, "gtcid");
        if (str(p, "deviceNo") != null) u.deviceNo = str(p, "deviceNo");
        JSONObject v = view(fresh(u));
        v.put("reg", created ? 1 : 0);
        return v;
    }

    Object oneLogin(Map<String, String> p) {
        loginSign(p, "");
        long phone = phoneOf(p);
        User u = byPhone(phone);
        boolean created = u == null;
        return loggedIn(created ? create(phone, p) : u, created, p);
    }

    Object loginWechat(Map<String, String> p) {
        String openid = str(p, "oppenid");
        loginSign(p, openid == null ? "" : openid);
        if (openid == null) throw fail("1012");
        User u = byOpenid(openid);
        return u != null ? loggedIn(u, false, p) : data("reg", 1, "qqwxinOpneid", openid, "limitType", 0);
    }

    Object wechatPhone(Map<String, String> p) {
        loginSign(p, "");
        String openid = str(p, "oppenid");
        if (openid == null) throw fail("1012");
        if (byOpenid(openid) != null) throw new Fail("400", "100004", null);
        long phone = phoneOf(p);
        User u = byPhone(phone);
        if (u != null && u.qqwxinOpneid != null) throw new Fail("400", "100005", null);
        boolean created = u == null;
        if (created) u = create(phone, p);
        u.qqwxinOpneid = openid;
        if (u.nickname == null) u.nickname = str(p, "nickname");
        if (u.avatar == null) u.avatar = str(p, "avtar");
        if (created) u.gender = num(p, "gender", 2);
        return loggedIn(u, created, p);
    }

    Object loginDevice(Map<String, String> p) {
        loginSign(p, "");
        String device = str(p, "deviceNo");
        if (device == null) throw fail("1012");
        User u = users.values().stream().filter(x -> device.equals(x.deviceNo)).findFirst().orElse(null);
        boolean created = u == null;
        return loggedIn(created ? create(0, p) : u, created, p);
    }

    Object sendSms(Map<String, String> p) {
        String phone = str(p, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("1029");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        smsExpiry.put(phone, now() + rule("smsMinutes") * 60_000L);
        // No SMS leaves this stub, where a login server would send the code to the phone. The code
        // is only printed to standard output, and a run has to read it there to log in with it.
        System.out.println("[sms-gateway] to " + phone + ": 验证码 " + code + "，" + rule("smsMinutes") + "分钟内有效");
        return data("code", "sms" + seq++, "expire", rule("smsMinutes") * 60);
    }

    // ---- profile, version ----

    Object versionCheck(Map<String, String> p) {
        User u = str(p, "userid") == null ? null : users.get(str(p, "userid"));
        if (u != null && str(p, "cid") != null) u.gtcid = str(p, "cid");
        JSONObject latest = seed.getJSONObject("latestVersion");
        String name = System.getProperty("server.latest.version", latest.getString("vercionName"));
        boolean update = compareVersions(name, p.get("version")) > 0;
        String url = latest.getString("latestClientAPKURL");
        JSONObject o = data("needUpdate", update, "latestClientAPKVercionCode", latest.getString("latestClientAPKVercionCode"),
                "vercionName", name, "context", latest.getString("context"), "news", notices,
                "latestClientAPKURL", url.startsWith("/") ? "{base}" + url : url,
                "needconstraint", update && latest.getBooleanValue("needconstraint"),
                "latestClientAPKFileSize", BackendServer.apkSize(latest.getLongValue("latestClientAPKFileSize")));
        if (u != null) o.put("user", view(fresh(u)));
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = (b == null ? "0" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long m = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, n = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (m != n) return Long.compare(m, n);
        }
        return 0;
    }

    Object nickname(Map<String, String> p) {
        User u = me(p, "userid");
        String name = str(p, "nickname");
        if (name == null) throw fail("1012");
        if (name.codePointCount(0, name.length()) > rule("nicknameMax")) throw fail("1003");
        u.nickname = name;
        return data("nickname", name);
    }

    Object avatar(Map<String, String> p) {
        User u = me(p, "userid");
        String img = str(p, "imgName");
        if (img == null) throw fail("1012");
        u.avatar = img;
        return data("avatar", img);
    }

    /** The encrypted `json` param of the account and withdrawal paths, with its user and sign checked. */
    JSONObject secureJson(Map<String, String> p) {
        JSONObject j;
        try { j = JSON.parseObject(BackendServer.decrypt(p.get("json"), key)); } catch (RuntimeException e) { throw fail("1003"); }
        if (j == null) throw fail("1003");
        fresh(users.get(String.valueOf(j.getString("userid"))));
        checkSign(signKey + j.getLongValue("time") + j.getString("userid"), j.getString("sign"));
        return j;
    }

    Object bindAccount(Map<String, String> p) {
        JSONObject j = secureJson(p);
        User u = users.get(j.getString("userid"));
        int type = j.getIntValue("paytype");
        String about = j.getString("about"), name = j.getString("name");
        if (type != 1 && type != 2) throw fail("1003");
        if (about == null || about.trim().isEmpty()) throw fail("1012");
        String bound = type == 1 ? u.aliAbout : u.wxAbout;
        if (bound != null) throw new Fail("1024", "1024", bound);
        if (type == 1) u.aliAbout = about.trim(); else u.wxAbout = about.trim();
        if (u.realName == null && name != null && !name.trim().isEmpty()) u.realName = name.trim();
        return data("aliAbout", u.aliAbout, "wxAbout", u.wxAbout, "realName", u.realName);
    }

    // ---- sign-in: four punches and the eggs fill the day's pot, the claim moves it to the balance ----

    Sign sign(User u, boolean rollOver) {
        Sign s = signs.get(u.userId);
        int eggs = seed.getJSONArray("eggTags").size();
        if (s == null) {
            s = new Sign();
            s.feedid = seq++; s.userid = u.userId; s.fristone = true; s.todayMoney = rule("firstSignIn");
            s.day = day(now()); s.hits = new int[eggs]; s.hitTimes = new long[eggs];
            signs.put(u.userId, s);
        } else if (rollOver && !s.day.equals(day(now()))) {
            s.lastFirstTime = s.oneTime;
            s.oneTime = s.twoTime = s.threeTime = s.fourTime = 0;
            s.todayMoney = 0; s.getMoney = 0; s.day = day(now());
            s.hits = new int[eggs]; s.hitTimes = new long[eggs];
        }
        return s;
    }

    int addToPot(Sign s, int min, int max) {
        int add = Math.max(0, Math.min(min + random.nextInt(max - min + 1), rule("dayCap") - s.todayMoney));
        s.todayMoney += add;
        return add;
    }

    Object signInState(Map<String, String> p) {
        User u = me(p, "userid");
        Sign s = sign(u, true);
        JSONArray tags = new JSONArray();
        JSONArray defs = seed.getJSONArray("eggTags");
        for (int i = 0; i < defs.size(); i++) {
            JSONObject d = defs.getJSONObject(i);
            tags.add(data("userid", u.userId, "start_time", s.hitTimes[i], "type", d.getIntValue("type"),
                    "hit_time", s.hits[i], "text", d.getString("text"), "feedid", s.feedid * 10 + i));
        }
        JSONObject vo = data("signIn", JSON.toJSON(s), "money", u.money, "eggTags", tags, "highMoney", u.hightMoney);
        s.fristone = false;
        return vo;
    }

    Object punch(Map<String, String> p) {
        User u = me(p, "userid");
        checkSign(signKey + u.userId, p.get("sign"));
        notLimited(u);
        int slot = num(p, "timeCount", -1);
        if (slot < 0 || slot > 3) throw fail("1017");
        Sign s = sign(u, slot == 0);
        if (s.getMoney != 0) throw fail("1022");
        long[] t = {s.oneTime, s.twoTime, s.threeTime, s.fourTime};
        if (t[slot] > 0) throw fail("1018");
        if (slot > 0) {
            if (t[slot - 1] == 0) throw fail("1017");
            if (!day(s.oneTime).equals(day(now()))) throw fail("1019");
            if (now() - t[slot - 1] < rule("punchGapMinutes") * 60_000L) throw fail("1020");
        }
        long time = now();
        if (slot == 0) s.oneTime = time; else if (slot == 1) s.twoTime = time; else if (slot == 2) s.threeTime = time; else s.fourTime = time;
        JSONArray range = rules.getJSONArray("punch");
        addToPot(s, range.getIntValue(0), range.getIntValue(1));
        return JSON.toJSON(s);
    }

    Object hitEgg(Map<String, String> p) {
        User u = me(p, "userid");
        checkSign(signKey + u.userId, p.get("sign"));
        notLimited(u);
        JSONArray defs = seed.getJSONArray("eggTags");
        int type = num(p, "type", -1), i = 0;
        while (i < defs.size() && defs.getJSONObject(i).getIntValue("type") != type) i++;
        if (i == defs.size()) throw fail("1003");
        JSONObject d = defs.getJSONObject(i);
        Sign s = sign(u, true);
        if (s.hits[i] >= d.getIntValue("limit")) throw fail("1021");
        s.hits[i]++;
        s.hitTimes[i] = now();
        int money = addToPot(s, d.getIntValue("min"), d.getIntValue("max"));
        return data("id", seq++, "userid", u.userId, "type", type, "money", money, "hitTime", s.hits[i], "startTime", s.hitTimes[i]);
    }

    Object claim(Map<String, String> p) {
        User u = me(p, "userid");
        checkSign(signKey + p.get("time") + u.userId, p.get("sign"));
        notLimited(u);
        Sign s = sign(u, true);
        if (s.getMoney != 0) throw fail("1022");
        if (s.todayMoney < rule("claimMin")) throw fail("1008");
        int m = Math.min(s.todayMoney, rule("dayCap"));
        s.getMoney = m;
        u.money += m; u.myTotalMoney += m; u.todayMoney += m; u.taskCount++;
        u.hightMoney = Math.max(u.hightMoney, m);
        record(u, 2, m, null, null);
        User master = u.masterUserid == null ? null : users.get(u.masterUserid);
        int reward = m * rule("teamClaimPercent") / 100;
        if (master != null && reward > 0) {
            Rel r = rels.stream().filter(x -> x.prentice.equals(u.userId)).findFirst().orElse(null);
            if (r != null) { r.totalMoney += reward; r.taskCount++; }
            teamReward(master, u, 7, reward).withdraw_count = u.taskCount;
        }
        return data("money", m, "balance", u.money);
    }

    // ---- money records ----

    Money record(User owner, int type, int money, String orderUserid, User member) {
        Money m = new Money();
        m.id = seq++; m.owner = owner.userId; m.type = type; m.money = money; m.createTime = now();
        m.outBizNo = m.createTime * 1000 + m.id % 1000; m.orderno = "M" + m.outBizNo;
        m.userid = member == null ? owner.userId : member.userId;
        m.orderUserid = orderUserid;
        m.nickname = (member == null ? owner : member).nickname;
        m.avatar = (member == null ? owner : member).avatar;
        moneys.add(m);
        return m;
    }

    Money teamReward(User master, User member, int type, int money) {
        master.prenticeMoney += money;
        master.withdrawMoney += money;
        return record(master, type, money, master.userId, member);
    }

    /** Credits (or debits) a balance by hand: types 8/9 for the balance, 10/11 for team money. */
    void adjust(String userid, int cents, boolean team) {
        User u = find(userid);
        if (team) u.withdrawMoney += cents; else { u.money += cents; if (cents > 0) u.myTotalMoney += cents; }
        record(u, (team ? 10 : 8) + (cents < 0 ? 1 : 0), Math.abs(cents), null, null);
    }

    Object withdraw(Map<String, String> p) {
        JSONObject j = secureJson(p);
        User u = users.get(j.getString("userid"));
        notLimited(u);
        int type = j.getIntValue("paytype"), money = j.getIntValue("money"), kind = j.getIntValue("withdrawType");
        String bound = type == 1 ? u.aliAbout : type == 2 ? u.wxAbout : null;
        if (bound == null || !bound.equals(j.getString("about"))) throw fail("1003");
        if (kind == 2) {
            if (!rules.getJSONArray("withdrawAmounts").contains(money)) throw fail("1003");
            if (money > u.money) throw fail("1008");
            u.money -= money;
        } else if (kind == 1) {
            int unit = rule("teamWithdrawUnit");
            if (money < unit || money % unit != 0) throw fail("1003");
            if (money > u.withdrawMoney) throw fail("1008");
            u.withdrawMoney -= money;
        } else throw fail("1003");
        u.withdrawCount++;
        Money m = record(u, kind == 2 ? 4 : 3, money, null, null);
        m.withdraw_count = u.withdrawCount;
        return data("id", m.id, "outBizNo", m.outBizNo, "money", u.money, "withdrawMoney", u.withdrawMoney);
    }

    Object history(Map<String, String> p, Predicate<Money> filter) {
        User u = me(p, "userid");
        List<JSONObject> list = moneys.stream().filter(m -> m.owner.equals(u.userId) && filter.test(m))
                .map(m -> (JSONObject) JSON.toJSON(m)).collect(Collectors.toList());
        return page(list, "id", num(p, "id", 0), false, p);
    }

    /** One page after the cursor: ascending (key > cursor) or newest first (key < cursor); 0 starts over. */
    static List<JSONObject> page(List<JSONObject> all, String key, int cursor, boolean ascending, Map<String, String> p) {
        Comparator<JSONObject> c = Comparator.comparingInt(o -> o.getIntValue(key));
        List<JSONObject> list = all.stream().filter(o -> cursor == 0 || (ascending ? o.getIntValue(key) > cursor : o.getIntValue(key) < cursor))
                .sorted(ascending ? c : c.reversed()).limit(Math.max(1, num(p, "pageCount", 10))).collect(Collectors.toList());
        if (list.isEmpty()) throw fail("1011");
        return list;
    }

    // ---- team ----

    void bind(User prentice, User master) {
        prentice.masterUserid = master.userId;
        master.prenticeCount++;
        Rel r = new Rel();
        r.feedid = seq++; r.master = master.userId; r.prentice = prentice.userId; r.createTime = now();
        rels.add(r);
        message(master.userId, "新徒弟", "ID:" + prentice.userId + " 成为了您的徒弟，确认后可获得奖励。", 3, prentice.userId);
    }

    Object addPrentice(Map<String, String> p) {
        User me = me(p, "myuserid");
        User master = find(str(p, "userid"));
        if (me.masterUserid != null) throw fail("1026");
        if (master == me || me.userId.equals(master.masterUserid)) throw fail("1003");
        bind(me, master);
        return data("masterUserid", master.userId);
    }

    Rel rel(Map<String, String> p) {
        User me = me(p, "myuserid");
        String id = str(p, "prenticeid");
        return rels.stream().filter(r -> r.master.equals(me.userId) && r.prentice.equals(id)).findFirst().orElseThrow(() -> fail("1025"));
    }

    JSONObject prenticeRow(Rel r, boolean asPerson) {
        User pu = users.get(r.prentice);
        return data("feedid", r.feedid, "userid", asPerson ? r.prentice : r.master, "prenticeUserid", r.prentice,
                "avatar", pu.avatar, "nickname", pu.nickname, "limit_type", pu.limitType, "totalMoney", r.totalMoney,
                "confirm", r.confirm, "prenticePhone", pu.phone, "createTime", new Date(r.createTime), "taskCount", r.taskCount);
    }

    Object prentices(Map<String, String> p) {
        User me = me(p, "userid");
        List<JSONObject> rows = rels.stream().filter(r -> r.master.equals(me.userId)).map(r -> prenticeRow(r, false)).collect(Collectors.toList());
        return page(rows, "feedid", num(p, "feedid", 0), false, p);
    }

    Object confirm(Map<String, String> p) {
        Rel r = rel(p);
        if (r.confirm == 0) {
            r.confirm = 1;
            int reward = rule("teamConfirmReward");
            if (reward > 0) {
                r.totalMoney += reward;
                teamReward(users.get(r.master), users.get(r.prentice), 6, reward);
            }
        }
        return prenticeRow(r, false);
    }

    // ---- messages and feedback ----

    int unread(User u) { return view(u).getIntValue("sytemmsgCount"); }

    Object messages(Map<String, String> p) {
        User u = me(p, "userid");
        int cursor = p.containsKey("id") ? num(p, "id", 0) : num(p, "see", 0);
        List<JSONObject> list = msgs.stream().filter(m -> m.userid.equals(u.userId)).map(m -> (JSONObject) JSON.toJSON(m)).collect(Collectors.toList());
        return page(list, "id", cursor, false, p);
    }

    Object readMessage(Map<String, String> p, boolean delete) {
        User u = me(p, "userid");
        int id = num(p, "id", -1);
        Msg m = msgs.stream().filter(x -> x.id == id && x.userid.equals(u.userId)).findFirst().orElseThrow(() -> fail("1000"));
        if (delete) msgs.remove(m); else m.see = 0;
        return data("count", unread(u));
    }

    Object clearMessages(Map<String, String> p) {
        User u = me(p, "userid");
        msgs.stream().filter(m -> m.userid.equals(u.userId)).forEach(m -> m.see = 0);
        return data("count", 0);
    }

    Object publishFeedback(Map<String, String> p) {
        User u = me(p, "userid");
        String text = str(p, "feedText");
        if (text == null) throw fail("1012");
        List<String> names = str(p, "imgurl") == null ? List.of() : Arrays.asList(str(p, "imgurl").split(","));
        JSONObject f = data("id", seq++, "userid", u.userId, "feedText", text, "qq", str(p, "qq"), "email", str(p, "email"),
                "type", num(p, "type", 1), "wight", num(p, "wight", 0), "hight", num(p, "hight", 0), "imgurl", names,
                "images", names.stream().filter(n -> BackendServer.image(images, n) != null).collect(Collectors.toList()),
                "createTime", now());
        feedback.add(f);
        return data("id", f.get("id"));
    }
}
