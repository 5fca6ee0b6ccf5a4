// Stand-in for the app's server (see the class comment below).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (protocol: shared/inventory/data-and-server.md §2). Accounts, tokens, synced data,
 * backups and uploads live in memory, or in dataDir (state.json + files/) when one is given. Paths are matched
 * whatever host the app named; point the app at it with -Dyumitoushou.server=baseUrl().
 */
public class StubServer implements HttpHandler {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	static final SecureRandom RND = new SecureRandom();
	static final String[][] UP_KEYS = { { "limitType", "limittype" }, { "outTime", "out_time" },
			{ "saveTime", "savetime" }, { "imagepath", "imagePath" }, { "upServer", "upserver" },
			{ "is360Year", "is360year" }, { "is30Month", "is30month" }, { "guDingHKDay", "gudinghkday" },
			{ "lastHkDay", "lasthkday" } };

	static class Account {
		String id, phone, password, nickname, first_time, headimgurl = "", qq = "", wechat = "", weibo = "";
		Map<String, JsonObject> saveOnes = new LinkedHashMap<>();
		JsonObject customize;
		JsonArray fundflow = new JsonArray();
		List<JsonObject> backups = new ArrayList<>();
		String snapshot;
	}

	static class State {
		int nextId = 1;
		Map<String, Account> accounts = new LinkedHashMap<>();
		Map<String, String> tokens = new HashMap<>(), uptokens = new HashMap<>(), uploads = new HashMap<>(),
				codes = new HashMap<>();
		List<JsonObject> feedback = new ArrayList<>();
	}

	static class Req {
		String path, auth;
		Map<String, String> params = new HashMap<>();
		Map<String, byte[]> files = new LinkedHashMap<>();
	}

	static class Resp {
		int status;
		String type;
		byte[] body;

		Resp(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	static class Fail extends RuntimeException {
		final int status, code;

		Fail(int status, int code, String error) {
			super(error);
			this.status = status;
			this.code = code;
		}
	}

	private final HttpServer http;
	private final ExecutorService pool;
	private final File dataDir;
	private final Map<String, byte[]> memFiles = new HashMap<>();
	private State st = new State();
	private JsonArray platforms = new JsonArray();
	private int platformVersion = 1;
	/** The latest app version /Api/Index/user_version answers (the app compares it with its versionName). */
	public volatile String latestVersion = "1.0";

	private StubServer(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		if (dataDir != null) {
			new File(dataDir, "files").mkdirs();
			File state = new File(dataDir, "state.json");
			if (state.isFile()) {
				st = GSON.fromJson(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8), State.class);
			}
		}
		loadPlatforms();
		if (file("startup.png") == null) {
			putFile("startup.png", png(new Color(0xE8, 0x6A, 0x2C)));
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this);
		http.start();
	}

	/** Starts on 127.0.0.1:port (0 = any free port); dataDirOrNull keeps state and files across runs. */
	public static StubServer start(int port, File dataDirOrNull) {
		try {
			return new StubServer(port, dataDirOrNull);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** The SMS code last printed for this phone, or null. */
	public synchronized String lastCode(String phone) {
		return st.codes.get(phone);
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Args: [port] [dataDir]. */
	public static void main(String[] args) {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
				args.length > 1 ? new File(args[1]) : null);
		System.out.println("StubServer listening at " + s.baseUrl());
		System.out.println("Start the app with -Dyumitoushou.server=" + s.baseUrl());
	}

	/** Catalogue: dataDir/platforms.json {platform_version, platformdtos}, else the app's own src/main/assets/place.txt. */
	private void loadPlatforms() throws IOException {
		File own = dataDir == null ? null : new File(dataDir, "platforms.json");
		File asset = new File("src/main/assets/place.txt");
		if (own != null && own.isFile()) {
			JsonObject o = JsonParser.parseString(read(own)).getAsJsonObject();
			platformVersion = o.get("platform_version").getAsInt();
			platforms = o.getAsJsonArray("platformdtos");
		} else if (asset.isFile()) {
			JsonObject o = JsonParser.parseString(read(asset)).getAsJsonObject();
			for (String k : new String[] { "official_platform", "user_platform" }) {
				if (o.has(k) && o.get(k).isJsonArray()) {
					platforms.addAll(o.getAsJsonArray(k));
				}
			}
		}
		for (JsonElement p : platforms) {
			p.getAsJsonObject().remove("id");
		}
	}

	private static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Resp resp;
		try {
			Req r = parse(ex);
			synchronized (this) {
				try {
					resp = route(r);
				} catch (Fail f) {
					JsonObject e = new JsonObject();
					e.addProperty("code", f.code);
					e.addProperty("error", f.getMessage());
					resp = new Resp(f.status, "application/json", bytes(e));
				}
				if (dataDir != null) {
					Files.write(new File(dataDir, "state.json").toPath(), GSON.toJson(st).getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			resp = new Resp(500, "application/json",
					("{\"code\":500,\"error\":" + GSON.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
		}
		ex.getResponseHeaders().set("Content-Type", resp.type);
		exactHeader(ex.getResponseHeaders(), "X-Reqid", Long.toHexString(RND.nextLong()));
		ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(resp.body);
		}
	}

	/**
	 * Qiniu's SDK reads the request id only from a header spelt exactly "X-Reqid", while Headers.set
	 * would send "X-reqid"; the header goes into Headers' map as it is (needs --add-opens
	 * jdk.httpserver/com.sun.net.httpserver=ALL-UNNAMED).
	 */
	@SuppressWarnings("unchecked")
	private static void exactHeader(Headers headers, String name, String value) throws IOException {
		try {
			Field map = Headers.class.getDeclaredField("map");
			map.setAccessible(true);
			((Map<String, List<String>>) map.get(headers)).put(name, Collections.singletonList(value));
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
	}

	private Resp route(Req r) throws IOException {
		String p = r.path;
		if (p.startsWith("/files/")) {
			String name = p.substring(7);
			byte[] b = file(name);
			if (b == null) {
				throw new Fail(404, 404, "not found");
			}
			String type = name.endsWith(".json") ? "application/json"
					: b.length > 1 && b[0] == (byte) 0x89 && b[1] == 'P' ? "image/png" : "image/jpeg";
			return new Resp(200, type, b);
		}
		switch (p) {
		case "/":
			return qiniuUpload(r);
		case "/v2/Account/sendcode": {
			String phone = need(r, "account");
			if (!phone.matches("^1[3-9]\\d{9}$")) {
				throw new Fail(400, 20070, "手机号格式不正确");
			}
			String code = String.format("%06d", RND.nextInt(1000000));
			st.codes.put(phone, code);
			System.out.println("[stub-server] SMS code for " + phone + ": " + code);
			return ok();
		}
		case "/v2/Account/create": {
			String phone = need(r, "account"), pwd = need(r, "password");
			checkCode(phone, r.params.get("code"));
			if (byPhone(phone) != null) {
				throw new Fail(400, 20001, "该手机号已注册");
			}
			if (!pwd.equals(r.params.get("repassword"))) {
				throw new Fail(400, 20003, "两次输入的密码不一致");
			}
			Account a = newAccount(phone.length() > 4 ? "投手" + phone.substring(phone.length() - 4) : phone, "");
			a.phone = phone;
			a.password = pwd;
			return json(oauth(a));
		}
		case "/v2/OAuth/access_token":
			return json(oauth(login(r)));
		case "/v2/Account/find_password": {
			String phone = need(r, "account"), pwd = need(r, "newpassword");
			Account a = byPhone(phone);
			if (a == null) {
				throw new Fail(400, 20005, "该手机号未注册");
			}
			checkCode(phone, r.params.get("code"));
			a.password = pwd;
			return ok();
		}
		case "/v2/AD/startup": {
			JsonObject o = new JsonObject();
			o.addProperty("pic_url", baseUrl() + "/files/startup.png");
			return json(o);
		}
		case "/Api/Index/user_version": {
			JsonObject o = new JsonObject();
			o.addProperty("version", latestVersion);
			return json(o);
		}
		case "/Api/Index/Backrecord_tou":
		case "/Api/Index/Backrecord_gong":
		case "/Api/Index/Backrecord_hui":
			return feedback(r, p.substring(p.lastIndexOf('_') + 1));
		default:
			if (!p.startsWith("/v2/")) {
				throw new Fail(404, 404, "not found: " + p);
			}
			return authed(r, user(r));
		}
	}

	private Resp authed(Req r, Account a) throws IOException {
		switch (r.path) {
		case "/v2/Account/logout":
			st.tokens.remove(r.auth);
			return ok();
		case "/v2/Account/change_password":
			if (a.password != null && !a.password.equals(r.params.get("password"))) {
				throw new Fail(400, 20006, "原密码错误");
			}
			if (!need(r, "newpassword").equals(r.params.get("repassword"))) {
				throw new Fail(400, 20003, "两次输入的密码不一致");
			}
			a.password = r.params.get("newpassword");
			return ok();
		case "/v2/Account/check_nickname":
		case "/v2/Account/change_nickname": {
			String nick = need(r, "nickname");
			for (Account o : st.accounts.values()) {
				if (o != a && nick.equals(o.nickname)) {
					throw new Fail(400, 20061, "该昵称已被使用");
				}
			}
			if (r.path.endsWith("change_nickname")) {
				a.nickname = nick;
			}
			return ok();
		}
		case "/v2/Account/bind": {
			String type = type(need(r, "type")), openid = need(r, "openid");
			Account o = byOpenid(type, openid);
			if (o != null && o != a) {
				throw new Fail(400, 20011, "该账号已绑定其他用户");
			}
			openid(a, type, openid);
			return ok();
		}
		case "/v2/Account/unbind": {
			String type = type(need(r, "type"));
			if (!need(r, "openid").equals(openid(a, type, null))) {
				throw new Fail(400, 20012, "未绑定该账号");
			}
			openid(a, type, "");
			return ok();
		}
		// A real Qiniu upload token is the access key, an HMAC-SHA1 signature and the encoded
		// policy; here the middle part is random hex, and the token works only because it is
		// stored in uptokens.
		case "/v2/Account/uploadtoken": {
			JsonObject policy = new JsonObject();
			policy.addProperty("scope", "avatar");
			policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
			String t = "stub:" + hex(8) + ":" + java.util.Base64.getUrlEncoder().encodeToString(bytes(policy));
			st.uptokens.put(t, a.id);
			JsonObject o = new JsonObject();
			o.addProperty("uptoken", t);
			return json(o);
		}
		case "/v2/Account/change_headimgurl": {
			String key = need(r, "headimgurl");
			if (!a.id.equals(st.uploads.get(key))) {
				throw new Fail(400, 20040, "暂无图片");
			}
			a.headimgurl = "/files/" + avatarName(key);
			JsonObject o = new JsonObject();
			o.addProperty("headimgurl", abs(a.headimgurl));
			return json(o);
		}
		case "/v2/Discover/index":
			return new Resp(200, "text/html; charset=utf-8", discover(a).getBytes(StandardCharsets.UTF_8));
		case "/v2/Sync/platform": {
			String v = r.params.get("version");
			JsonObject o = new JsonObject();
			o.addProperty("platform_version", platformVersion);
			o.add("platformdtos", v != null && v.matches("\\d+") && Integer.parseInt(v) >= platformVersion
					? new JsonArray() : platforms);
			return json(o);
		}
		case "/v2/Sync/download": {
			if (a.snapshot != null) {
				deleteFile(a.snapshot);
			}
			a.snapshot = "sync_" + hex(16) + ".json";
			putFile(a.snapshot, bytes(downData(a)));
			JsonObject o = new JsonObject();
			o.addProperty("url", baseUrl() + "/files/" + a.snapshot);
			return json(o);
		}
		case "/v2/Sync/change_data":
			changeData(a, dataPart(r), "1".equals(r.params.get("restore")));
			return ok();
		case "/v2/Sync/backup": {
			byte[] data = part(r, "data");
			JsonObject d = dataPart(r);
			String name = "backup_" + hex(16) + ".json";
			putFile(name, data);
			JsonObject b = new JsonObject();
			b.addProperty("name", "共" + (d.has("data") ? d.getAsJsonArray("data").size() : 0) + "笔投资");
			b.addProperty("url", "/files/" + name);
			b.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			a.backups.add(b);
			return json(withUrl(b));
		}
		case "/v2/Sync/backuplist": {
			JsonArray arr = new JsonArray();
			a.backups.forEach(b -> arr.add(withUrl(b)));
			return json(arr);
		}
		case "/v2/Sync/backupdelete": {
			String url = need(r, "url"), name = url.substring(url.lastIndexOf('/') + 1);
			for (JsonObject b : a.backups) {
				if (b.get("url").getAsString().equals("/files/" + name)) {
					a.backups.remove(b);
					deleteFile(name);
					return ok();
				}
			}
			throw new Fail(400, 20014, "备份不存在");
		}
		default:
			throw new Fail(404, 404, "not found: " + r.path);
		}
	}

	private Account login(Req r) {
		String grant = String.valueOf(r.params.get("grant_type"));
		if (grant.equals("password")) {
			Account a = byPhone(String.valueOf(r.params.get("account")));
			if (a == null || a.password == null || !a.password.equals(r.params.get("password"))) {
				throw new Fail(400, 21330, "用户不存在或者密码错误");
			}
			return a;
		}
		if (!grant.equals("assertion")) {
			throw new Fail(400, 20000, "不支持的grant_type");
		}
		String type = type(need(r, "assertion_type")), openid = need(r, "assertion");
		Account a = byOpenid(type, openid);
		if (a == null) {
			String nick = r.params.get("nickname"), head = r.params.get("headimgurl");
			a = newAccount(nick == null ? "" : nick, head == null ? "" : head);
			openid(a, type, openid);
		}
		return a;
	}

	/** Upload shape (AllDataUpDTO with SaveOneCongDTO rows) applied to the download shape (UpSaveOne). */
	private void changeData(Account a, JsonObject up, boolean restore) {
		if (restore) {
			a.saveOnes.clear();
			a.customize = null;
			a.fundflow = new JsonArray();
		}
		List<String> rebuilt = new ArrayList<>();
		for (JsonElement e : array(up, "saveOnes")) {
			JsonObject s = e.getAsJsonObject();
			String guid = str(s, "guid");
			JsonObject cur = a.saveOnes.get(guid);
			if (cur == null) {
				cur = new JsonObject();
				cur.addProperty("createtime", new SimpleDateFormat("yyyy.MM.dd.HH.mm").format(new Date()));
				cur.add("upCalDTOs", new JsonArray());
				a.saveOnes.put(guid, cur);
			}
			for (Map.Entry<String, JsonElement> f : s.entrySet()) {
				String k = f.getKey();
				for (String[] m : UP_KEYS) {
					if (m[0].equals(k)) {
						k = m[1];
					}
				}
				if (!k.equals("id")) {
					cur.add(k, f.getValue());
				}
			}
			rebuilt.add(guid);
		}
		for (JsonElement e : array(up, "statas")) {
			JsonObject c = e.getAsJsonObject();
			JsonObject s = a.saveOnes.get(str(c, "guid"));
			if (s == null) {
				continue;
			}
			JsonArray cals = s.getAsJsonArray("upCalDTOs");
			if (rebuilt.remove(str(c, "guid"))) {
				cals = new JsonArray();
				s.add("upCalDTOs", cals);
			}
			for (int i = 0; i < cals.size(); i++) {
				if (str(cals.get(i).getAsJsonObject(), "qishu_id").equals(str(c, "qishu_id"))) {
					cals.remove(i--);
				}
			}
			cals.add(c);
			List<JsonElement> sorted = new ArrayList<>(cals.asList());
			sorted.sort(Comparator.comparingDouble(x -> x.getAsJsonObject().get("qishu_id").getAsDouble()));
			JsonArray ordered = new JsonArray();
			sorted.forEach(ordered::add);
			s.add("upCalDTOs", ordered);
		}
		for (JsonElement g : array(up, "guids")) {
			a.saveOnes.remove(g.getAsString());
		}
		if (up.has("customize") && up.get("customize").isJsonObject()) {
			a.customize = up.getAsJsonObject("customize");
		}
		if (up.has("fundflow") && up.get("fundflow").isJsonArray()) {
			a.fundflow = up.getAsJsonArray("fundflow");
		}
	}

	private JsonObject downData(Account a) {
		JsonObject d = new JsonObject();
		d.addProperty("code", 1);
		d.addProperty("message", "ok");
		if (a.customize != null) {
			d.add("customize", a.customize);
		}
		JsonArray data = new JsonArray();
		a.saveOnes.values().forEach(data::add);
		d.add("data", data);
		d.add("platform", platforms);
		d.add("fundflow", a.fundflow);
		return d;
	}

	/**
	 * Qiniu verifies the token's signature and the scope and deadline in its policy; this only
	 * looks the token up, so the deadline is never checked. The hash returned is the hex of
	 * Arrays.hashCode, not Qiniu's etag of the file.
	 */
	private Resp qiniuUpload(Req r) {
		String key = r.params.get("key"), owner = st.uptokens.get(r.params.get("token"));
		byte[] file = r.files.get("file");
		if (owner == null || key == null || file == null) {
			return new Resp(401, "application/json", "{\"error\":\"bad token or form\"}".getBytes(StandardCharsets.UTF_8));
		}
		putFile(avatarName(key), file);
		st.uploads.put(key, owner);
		JsonObject o = new JsonObject();
		o.addProperty("hash", Integer.toHexString(Arrays.hashCode(file)));
		o.addProperty("key", key);
		return json(o);
	}

	private Resp feedback(Req r, String kind) {
		JsonObject f = new JsonObject();
		try {
			f.add("response", JsonParser.parseString(need(r, "response")).getAsJsonObject());
		} catch (RuntimeException e) {
			return json(GSON.fromJson("{\"code\":0,\"message\":\"response参数错误\"}", JsonObject.class));
		}
		f.addProperty("kind", kind);
		JsonArray images = new JsonArray();
		for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
			String name = "feedback_" + hex(8) + "_" + e.getKey() + ".jpg";
			putFile(name, e.getValue());
			images.add(baseUrl() + "/files/" + name);
		}
		f.add("images", images);
		st.feedback.add(f);
		JsonObject o = new JsonObject();
		o.addProperty("code", 1);
		o.addProperty("message", "ok");
		return json(o);
	}

	private String discover(Account a) {
		StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>发现</title></head><body><h3>")
				.append(esc(a.nickname)).append("，您已记录 ").append(a.saveOnes.size()).append(" 笔投资</h3><ul>");
		for (JsonElement p : platforms) {
			sb.append("<li>").append(esc(str(p.getAsJsonObject(), "place_name"))).append("</li>");
		}
		return sb.append("</ul></body></html>").toString();
	}

	// ---- accounts

	private Account user(Req r) {
		String t = r.auth != null && r.auth.startsWith("OAuth ") ? r.auth.substring(6).trim() : "";
		Account a = st.accounts.get(st.tokens.get(t));
		if (a == null) {
			throw new Fail(401, 21001, "access_token无效或已过期");
		}
		r.auth = t;
		return a;
	}

	private Account newAccount(String nickname, String head) {
		Account a = new Account();
		a.id = "u" + st.nextId++;
		a.nickname = nickname;
		a.headimgurl = head;
		a.first_time = String.valueOf(System.currentTimeMillis() / 1000);
		st.accounts.put(a.id, a);
		return a;
	}

	private JsonObject oauth(Account a) {
		String t = hex(16);
		st.tokens.put(t, a.id);
		JsonObject m = new JsonObject();
		m.addProperty("nickname", a.nickname);
		m.addProperty("first_time", a.first_time);
		m.addProperty("headimgurl", abs(a.headimgurl));
		m.addProperty("qq", a.qq);
		m.addProperty("wechat", a.wechat);
		m.addProperty("weibo", a.weibo);
		JsonObject tok = new JsonObject();
		tok.addProperty("access_token", t);
		tok.addProperty("expires_in", 30 * 24 * 3600);
		JsonObject o = new JsonObject();
		o.add("member", m);
		o.add("token", tok);
		return o;
	}

	/** Stored server paths become URLs at the current base (the port may change between runs). */
	private String abs(String path) {
		return path != null && path.startsWith("/files/") ? baseUrl() + path : path;
	}

	private JsonObject withUrl(JsonObject backup) {
		JsonObject b = backup.deepCopy();
		b.addProperty("url", abs(str(b, "url")));
		return b;
	}

	private Account byPhone(String phone) {
		for (Account a : st.accounts.values()) {
			if (phone.equals(a.phone)) {
				return a;
			}
		}
		return null;
	}

	private Account byOpenid(String type, String openid) {
		for (Account a : st.accounts.values()) {
			if (openid.equals(openid(a, type, null))) {
				return a;
			}
		}
		return null;
	}

	/** Reads (value null) or sets the openid bound for QQ / WECHAT / WEIBO. */
	private static String openid(Account a, String type, String value) {
		if (value != null) {
			if (type.equals("QQ")) {
				a.qq = value;
			} else if (type.equals("WECHAT")) {
				a.wechat = value;
			} else {
				a.weibo = value;
			}
		}
		return type.equals("QQ") ? a.qq : type.equals("WECHAT") ? a.wechat : a.weibo;
	}

	private static String type(String t) {
		if (!t.equals("QQ") && !t.equals("WECHAT") && !t.equals("WEIBO")) {
			throw new Fail(400, 20050, "不支持的第三方类型");
		}
		return t;
	}

	private void checkCode(String phone, String code) {
		if (code == null || !code.equals(st.codes.get(phone))) {
			throw new Fail(400, 20002, "验证码错误");
		}
	}

	// ---- files (dataDir/files or memory)

	private static String avatarName(String key) {
		return "avatar_" + key.replaceAll("[^A-Za-z0-9._-]", "_");
	}

	private File diskFile(String name) {
		return new File(new File(dataDir, "files"), name.replaceAll("[^A-Za-z0-9._-]", "_"));
	}

	private synchronized void putFile(String name, byte[] b) {
		if (dataDir == null) {
			memFiles.put(name, b);
		} else {
			try {
				Files.write(diskFile(name).toPath(), b);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private synchronized byte[] file(String name) throws IOException {
		if (dataDir == null) {
			return memFiles.get(name);
		}
		File f = diskFile(name);
		return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
	}

	private synchronized void deleteFile(String name) {
		if (dataDir == null) {
			memFiles.remove(name);
		} else {
			diskFile(name).delete();
		}
	}

	private static byte[] png(Color c) throws IOException {
		BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(c);
		g.fillRect(0, 0, 360, 640);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	// ---- request parsing and helpers

	private static Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.path = ex.getRequestURI().getPath();
		r.auth = ex.getRequestHeaders().getFirst("Authorization");
		form(ex.getRequestURI().getRawQuery(), r.params);
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
		if (ct.toLowerCase().startsWith("multipart/") && m.find()) {
			multipart(body, m.group(1), r);
		} else if (body.length > 0) {
			form(new String(body, StandardCharsets.UTF_8), r.params);
		}
		return r;
	}

	private static void form(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
	}

	/** Parts with a filename go to files, the others to params; read by field name. */
	private static void multipart(byte[] body, String boundary, Req r) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			int hEnd = indexOf(body, crlf2, start);
			int next = hEnd < 0 ? -1 : indexOf(body, delim, hEnd + 4);
			if (next < 0) {
				return;
			}
			String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
			byte[] data = Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, next - 2));
			String name = attr(headers, "name");
			if (name != null) {
				if (attr(headers, "filename") != null) {
					r.files.put(name, data);
				} else {
					r.params.put(name, new String(data, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	private static String attr(String headers, String key) {
		Matcher m = Pattern.compile("[; ]" + key + "=(?:\"([^\"]*)\"|([^;\r\n]*))").matcher(headers);
		return !m.find() ? null : m.group(1) != null ? m.group(1) : m.group(2).trim();
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer: for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) {
				if (a[i + j] != b[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static String need(Req r, String name) {
		String v = r.params.get(name);
		if (v == null || v.trim().isEmpty()) {
			throw new Fail(400, 20004, "缺少参数 " + name);
		}
		return v;
	}

	private static byte[] part(Req r, String name) {
		byte[] b = r.files.get(name);
		if (b == null && r.params.containsKey(name)) {
			b = r.params.get(name).getBytes(StandardCharsets.UTF_8);
		}
		if (b == null) {
			throw new Fail(400, 20004, "缺少参数 " + name);
		}
		return b;
	}

	private static JsonObject dataPart(Req r) {
		try {
			return JsonParser.parseString(new String(part(r, "data"), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (RuntimeException e) {
			if (e instanceof Fail) {
				throw e;
			}
			throw new Fail(400, 20030, "数据格式错误");
		}
	}

	private static JsonArray array(JsonObject o, String k) {
		return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
	}

	private static String str(JsonObject o, String k) {
		return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
	}

	private static String esc(String s) {
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String hex(int n) {
		byte[] b = new byte[n];
		RND.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x));
		}
		return sb.toString();
	}

	private static byte[] bytes(JsonElement e) {
		return GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
	}

	private static Resp json(JsonElement e) {
		return new Resp(200, "application/json", bytes(e));
	}

	private static Resp ok() {
		return json(GSON.fromJson("{\"result\":\"ok\"}", JsonObject.class));
	}
}
