// Stand-in for the roles service that the script builder asks for a signed-in user's roles (a sign-in
// service is not rebuilt). It answers GET /api/roles/<user> with {"roles": [...]} on 127.0.0.1; no
// user has a role unless a test's own call grants one.
//   java -cp target/classes:<classpath> rolesservice.RolesService [port]     (default port 8089)
// then start the client with -Dpurebm.roles=http://127.0.0.1:<port>/api/roles/
package rolesservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RolesService
{
    private final Map<String, List<String>> roles = new ConcurrentHashMap<>();
    private final HttpServer server;

    public RolesService(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/roles/", exchange ->
        {
            String user = exchange.getRequestURI().getPath().substring("/api/roles/".length());
            JsonArray userRoles = new JsonArray();
            roles.getOrDefault(user, List.of()).forEach(userRoles::add);
            JsonObject body = new JsonObject();
            body.add("roles", userRoles);
            byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(bytes);
            }
        });
        server.start();
    }

    public int getPort()
    {
        return server.getAddress().getPort();
    }

    public void grant(String user, String role)
    {
        roles.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>()).add(role);
    }

    public void stop()
    {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException
    {
        RolesService service = new RolesService(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Roles service on http://127.0.0.1:" + service.getPort() + "/api/roles/");
    }
}
