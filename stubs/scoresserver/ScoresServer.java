// Stand-in for the game's scores server (the real one is not rebuilt): it keeps scores in memory
// per game id, takes POST /scores with game, player and points, and serves GET /scores?game=ID as
// a simple records page. Built on the JDK's com.sun.net.httpserver; it always binds on loopback.
package scoresserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoresServer {

	private static class Score {
		final String player;
		final int points;

		Score(String player, int points) {
			this.player = player;
			this.points = points;
		}
	}

	// Scores per game id, each list kept best first. Guarded by itself.
	private final Map<String, List<Score>> scores = new HashMap<String, List<Score>>();
	private final HttpServer server;

	private ScoresServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/scores", this::handle);
	}

	/**
	 * Starts a server on loopback; port 0 picks a free port (see getPort).
	 */
	public static ScoresServer start(int port) throws IOException {
		ScoresServer s = new ScoresServer(port);
		s.server.start();
		return s;
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/**
	 * Runs the server on the port given as first argument until the process is killed.
	 */
	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		ScoresServer s = start(port);
		System.out.println("Scores server at http://127.0.0.1:" + s.getPort() + "/scores");
		// The server's own dispatcher thread keeps the process running.
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				post(exchange, parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			} else {
				get(exchange, parseForm(exchange.getRequestURI().getRawQuery()));
			}
		} finally {
			exchange.close();
		}
	}

	private void post(HttpExchange exchange, Map<String, String> form) throws IOException {
		Score score = new Score(form.get("player"), Integer.parseInt(form.get("points")));
		synchronized (scores) {
			List<Score> list = scores.get(form.get("game"));
			if (list == null) {
				list = new ArrayList<Score>();
				scores.put(form.get("game"), list);
			}
			// Insert after every score that is at least as good, so ties keep arrival order.
			int i = 0;
			while (i < list.size() && list.get(i).points >= score.points) {
				i++;
			}
			list.add(i, score);
		}
		send(exchange, "text/plain; charset=utf-8", "OK");
	}

	private void get(HttpExchange exchange, Map<String, String> query) throws IOException {
		String game = query.get("game");
		StringBuilder html = new StringBuilder("<html><body><h1>Records</h1><ol>");
		synchronized (scores) {
			List<Score> list = scores.get(game);
			if (list != null) {
				for (Score score : list) {
					html.append("<li>").append(escape(score.player)).append(" - ").append(score.points).append("</li>");
				}
			}
		}
		html.append("</ol></body></html>");
		send(exchange, "text/html; charset=utf-8", html.toString());
	}

	private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
		Map<String, String> form = new HashMap<String, String>();
		if (text == null || text.isEmpty()) {
			return form;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return form;
	}

	private static String escape(String text) {
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	private static void send(HttpExchange exchange, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
