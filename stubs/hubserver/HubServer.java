/*
 * Test double serving the hub, push and notice requests from hub.properties, loaded once by
 * start() into data. Each request's path is split into parts, and its second and third parts pick
 * the case. Logins, profile edits and push registrations change data, loggedIn and registrations
 * only in memory; hub.properties is never written back. handle() is synchronized, so requests run
 * one at a time over that shared state. Each answer is sent with status 200, including those that
 * carry an "error".
 */
package hubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the game's hub, push and notice servers: HTTP on this machine, at 127.0.0.1:18080,
 * with the users and notices of hub.properties beside this file. A path is
 * /{live|test}/{hub|push|notice}/{request}; an answer is java.util.Properties text, whose "error"
 * tells why a request failed.
 */
public class HubServer implements HttpHandler {

	private static HubServer running;

	public final Properties data = new Properties();
	public final Set<String> loggedIn = new HashSet<String>();
	/** Push registration ids, each with its game's id. */
	public final Map<String, String> registrations = new HashMap<String, String>();

	/** Starts the server once, and answers the running one. */
	public static synchronized HubServer start() throws IOException {
		if (running == null) {
			HubServer server = new HubServer();
			try (Reader in = new InputStreamReader(new FileInputStream("stubs/hubserver/hub.properties"), UTF_8)) {
				server.data.load(in);
			}
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
			http.createContext("/", server);
			http.start();
			running = server;
		}
		return running;
	}

	public synchronized void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
		}
		Properties answer = new Properties();
		String uid = query.get("uid");
		switch (path.length == 4 ? path[2] + "/" + path[3] : "") {
		case "hub/login":
			uid = find(query.get("nickname"));
			if (uid == null || !data.getProperty(uid + ".password").equals(query.get("password"))) {
				answer.setProperty("error", "Wrong nickname or password");
				break;
			}
			List<String> games = list(uid + ".games");
			if (!games.contains(query.get("game"))) {
				games.add(0, query.get("game"));
				data.setProperty(uid + ".games", String.join(",", games));
			}
			loggedIn.add(uid);
			profile(answer, uid, query);
			break;
		case "hub/logout":
			loggedIn.remove(uid);
			break;
		case "hub/profile":
			profile(answer, uid, query);
			break;
		case "hub/update":
			if (!loggedIn.contains(uid))
				answer.setProperty("error", "Not logged in");
			else if ("".equals(query.get("nickname")))
				answer.setProperty("error", "The nickname can't be empty");
			else {
				for (String field : new String[] { "nickname", "comment" })
					if (query.containsKey(field))
						data.setProperty(uid + "." + field, query.get(field));
				profile(answer, uid, query);
			}
			break;
		case "hub/club":
		case "hub/wall":
			answer.setProperty(path[3], data.getProperty(uid + ".nickname", "nobody"));
			break;
		case "push/register":
			registrations.put(query.get("id"), query.get("game"));
			break;
		case "notice/current":
			String notice = data.getProperty("notice." + path[1] + "." + query.get("lang"));
			if (notice != null)
				answer.setProperty("notice", notice);
			break;
		default:
			answer.setProperty("error", "Unknown request");
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		Writer writer = new OutputStreamWriter(body, UTF_8);
		answer.store(writer, null);
		writer.flush();
		exchange.sendResponseHeaders(200, body.size());
		exchange.getResponseBody().write(body.toByteArray());
		exchange.close();
	}

	/** Puts the user's profile into the answer: its first "games" games and first "friends" friends. */
	private void profile(Properties answer, String uid, Map<String, String> query) {
		if (!data.containsKey(uid + ".nickname")) {
			answer.setProperty("error", "No such user");
			return;
		}
		answer.setProperty("uid", uid);
		answer.setProperty("nickname", data.getProperty(uid + ".nickname"));
		answer.setProperty("comment", data.getProperty(uid + ".comment", ""));
		List<String> games = list(uid + ".games");
		answer.setProperty("games", String.join(",", games.subList(0, Math.min(games.size(), count(query, "games")))));
		List<String> friends = new ArrayList<String>();
		for (String friend : list(uid + ".friends"))
			if (friends.size() < count(query, "friends"))
				friends.add(friend + ":" + data.getProperty(friend + ".nickname"));
		answer.setProperty("friends", String.join(",", friends));
	}

	private static int count(Map<String, String> query, String name) {
		return query.containsKey(name) ? Integer.parseInt(query.get(name)) : Integer.MAX_VALUE;
	}

	private List<String> list(String key) {
		String value = data.getProperty(key, "");
		return new ArrayList<String>(value.isEmpty() ? List.of() : Arrays.asList(value.split(",")));
	}

	private String find(String nickname) {
		for (String key : data.stringPropertyNames())
			if (key.endsWith(".nickname") && data.getProperty(key).equals(nickname))
				return key.substring(0, key.indexOf('.'));
		return null;
	}
}
