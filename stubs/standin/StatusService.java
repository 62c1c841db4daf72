// Stands in for status.mojang.com on 127.0.0.1: GET /check?service=<host> answers {"<host>":"<colour>"}
// with the colour it holds for that host, or 404.
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

import com.sun.net.httpserver.HttpServer;
import org.json.simple.JSONObject;

public class StatusService {
	public static HttpServer start(int port, Map<String, String> states) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/check", exchange -> {
			String host = exchange.getRequestURI().getQuery().replaceFirst("^service=", "");
			byte[] body = states.containsKey(host) ? JSONObject.toJSONString(Collections.singletonMap(host, states.get(host))).getBytes("UTF-8") : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	// Arguments: the port (0 for a free one), then host=colour pairs. Prints the port that it listens on.
	public static void main(String[] args) throws IOException {
		Map<String, String> states = new HashMap<>();
		for (String pair : Arrays.copyOfRange(args, 1, args.length)) states.put(pair.split("=")[0], pair.split("=")[1]);
		System.out.println(start(Integer.parseInt(args[0]), states).getAddress().getPort());
	}
}
